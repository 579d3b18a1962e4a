/*
 * Starts the camera or the photo picker for an activity or a fragment. For the camera, it first
 * builds a time-stamped JPEG path in the app's external pictures directory, or in the cache
 * directory when that is unavailable. It then hands a FileProvider content Uri for that path to
 * the camera app and returns the absolute path. The caller must keep that path to read the photo
 * when the result arrives, because the picker is the only flow that returns a Uri in the result
 * intent.
 */
package com.ixvalio.xcplogistics.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 *    desc   : 拍照、相册工具类。拍照结果回到请求码1000，相册结果回到1001
 */
public class Image {

    // 打开相机，照片写入返回的路径
    public static String goToCamera(Activity activity) {
        File file = newPhotoFile(activity);
        activity.startActivityForResult(cameraIntent(activity, file), 1000);
        return file.getAbsolutePath();
    }

    /**
     * The file and provider Uri come from the host activity, but the result is delivered to this
     * fragment's onActivityResult.
     */
    public static String goToCamera(Fragment fragment) {
        File file = newPhotoFile(fragment.getActivity());
        fragment.startActivityForResult(cameraIntent(fragment.getActivity(), file), 1000);
        return file.getAbsolutePath();
    }

    // 打开相册，选中图片的Uri在 data.getData()
    public static void goToAlbum(Activity activity) {
        activity.startActivityForResult(albumIntent(), 1001);
    }

    public static void goToAlbum(Fragment fragment) {
        fragment.startActivityForResult(albumIntent(), 1001);
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable, hence the cache
     * fallback. mkdirs is needed because the directory may not exist yet.
     */
    private static File newPhotoFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    // 相机应用通过FileProvider的content Uri写入照片
    private static Intent cameraIntent(Context context, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared as package name plus .fileprovider, and
        // its paths must cover this file's directory, or getUriForFile throws
        // IllegalArgumentException.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    private static Intent albumIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }
}
