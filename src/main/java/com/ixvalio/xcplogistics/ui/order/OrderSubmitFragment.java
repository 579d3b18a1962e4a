/*
 * Shows a full-screen dialog where the user attaches up to three photos of a signed receipt for
 * one order, then submits them. Tapping a photo slot records that slot in
 * selectImageView/selectImageViewDelete and opens a bottom sheet offering camera or album.
 * Permission checks there either launch the picker, show a hint, or request permissions, whose
 * answers arrive in onRequestPermissionsResult. The chosen image comes back through
 * onActivityResult, is compressed with Luban, Base64-encoded and uploaded, and the string the
 * server returns becomes the slot's tag. Submitting joins the non-empty tags into one list, sends
 * it with orderId and notifies the Callback on success.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseDialogFragment;
import com.ixvalio.xcplogistics.util.Base64ToFile;
import com.ixvalio.xcplogistics.util.Image;
import com.ixvalio.xcplogistics.util.PermissionCheckUtil;
import com.ixvalio.xcplogistics.vo.BaseSZVO;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.widget.BottomMatchDialog;

import callback.ApiCallback;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Each photo slot's tag holds the server string for its uploaded image, or an empty string after
 * deletion; submitData reads only these tags, so the tag, not the displayed picture, decides what
 * is sent.
 */
public class OrderSubmitFragment extends BaseDialogFragment {

    /**
     * The three photo slots, each paired with a delete icon that becomes visible only after an
     * upload for that slot succeeds.
     */
    @BindView(R.id.iv_image_car_1)
    ImageView ivImageCar1;
    @BindView(R.id.iv_image_car_delete_1)
    ImageView ivImageCarDelete1;
    @BindView(R.id.iv_image_car_2)
    ImageView ivImageCar2;
    @BindView(R.id.iv_image_car_delete_2)
    ImageView ivImageCarDelete2;
    @BindView(R.id.iv_image_car_3)
    ImageView ivImageCar3;
    @BindView(R.id.iv_image_car_delete_3)
    ImageView ivImageCarDelete3;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confire)
    TextView btnConfire;
    /**
     * Tapping the outer area dismisses the dialog, while llContentView is the inner panel that
     * sits inside it.
     */
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate and sent as "orderId" by submitData; it stays 0 when no
     * arguments were set.
     */
    private long orderId;
    private String mParam2;
    /**
     * Set when the camera is launched and compressed by onActivityResult when the camera result
     * arrives, so it must be assigned before that result comes back.
     */
    private String mCurrentPhotoPath;
    /**
     * Assigned through setCallBack and invoked only after the server reports a successful
     * submission.
     */
    private Callback callBack;

    /**
     * Lets the host react once the server accepts the submission.
     */
    public interface Callback {
        void onitemclick();
    }

    public OrderSubmitFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments Bundle so they survive fragment re-creation; onCreate
     * reads them back under the same keys.
     */
    public static OrderSubmitFragment newInstance(long param1, String param2) {
        OrderSubmitFragment fragment = new OrderSubmitFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after ButterKnife.bind in onCreateView, because every listener here uses the bound
     * views.
     */
    private void initUI() {
        ivImageCar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remember the tapped slot before opening the picker; uploadImage writes its
                // result into whichever slot is held here when the upload returns.
                selectImageView = ivImageCar1;
                selectImageViewDelete = ivImageCarDelete1;
                showPhoneDialog();
            }
        });
        ivImageCarDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the tag to an empty string drops this slot from submitData's list, and
                // the placeholder image restores the upload prompt.
                ivImageCarDelete1.setVisibility(View.GONE);
                ivImageCar1.setTag("");
                ivImageCar1.setImageResource(R.mipmap.pic_shangchuan);
            }
        });
        ivImageCar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageView = ivImageCar2;
                selectImageViewDelete = ivImageCarDelete2;
                showPhoneDialog();
            }
        });
        ivImageCarDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivImageCarDelete2.setVisibility(View.GONE);
                ivImageCar2.setTag("");
                ivImageCar2.setImageResource(R.mipmap.pic_shangchuan);
            }
        });
        ivImageCar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageView = ivImageCar3;
                selectImageViewDelete = ivImageCarDelete3;
                showPhoneDialog();
            }
        });
        ivImageCarDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivImageCarDelete3.setVisibility(View.GONE);
                ivImageCar3.setTag("");
                ivImageCar3.setImageResource(R.mipmap.pic_shangchuan);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
        llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Passing null still makes the panel clickable, so taps inside it are consumed and do not
        // reach llRootView's dismiss listener.
        llContentView.setOnClickListener(null);
    }

    /**
     * 利用luban压缩图片
     *
     * @param filePath
     */
    private void lubanYasuo(String filePath) {
        // Compression runs asynchronously: the shared progress dialog is shown in onStart and
        // dismissed on both success and error, and only a non-empty output file goes on to
        // uploadImage.
        LogUtil.logInfo(filePath);
        // ignoreBy(100) sets the size threshold in KB below which files are not compressed, and
        // the filter excludes empty paths and GIFs from compression.
        Luban.with(getActivity())
                .load(filePath)
                .ignoreBy(100)
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String imagePath) {
                        // The extension check is case-insensitive, e.g. "IMG.GIF" lowercases to
                        // "img.gif" and yields false, while "a.jpg" yields true.
                        return !(TextUtils.isEmpty(imagePath) || imagePath.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        dialog.dismiss();
                        LogUtil.logInfo("lubanLog--" + file.getAbsolutePath());
                        LogUtil.logInfo("lubanLognew/" + "图片的大小为：" + file.length() / 1024 + "KB");
                        // A zero-length result is reported as a failed read rather than uploaded.
                        if (file.length() == 0) {
                            showToast("获取图片失败");

                        } else {
                            uploadImage(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        showToast("图片获取失败");
                    }
                })
                .launch();
    }

    /**
     * Inflates a fresh sheet view on every call but shows it only when no sheet is currently
     * showing; otherwise the new view is discarded.
     */
    private void showPhoneDialog() {
        View alertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_photo_select_dialog, null);
        LinearLayout llRootView = alertView.findViewById(R.id.ll_root_view);
        TextView tvCamera = alertView.findViewById(R.id.tv_camera);
        TextView tvAlbum = alertView.findViewById(R.id.tv_album);
        TextView tvCancel = alertView.findViewById(R.id.tv_cancel);
        llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These listeners dismiss whatever dialogBottom holds at click time, which is the
                // sheet created further down in this method.
                dialogBottom.dismiss();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs both camera and storage permission. If either is missing, a
                // recorded CAMERA denial leads to a hint; otherwise both permissions are requested
                // with code 2, handled in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    mCurrentPhotoPath = Image.goToCamera(OrderSubmitFragment.this);
                } else if (PermissionCheckUtil.getPermissionStatus(getActivity(), Manifest.permission.CAMERA)) {
                    showToast("请手动打开相机、文件夹权限");
                } else {
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
                // The sheet closes in every branch, including while a permission request is still
                // pending.
                dialogBottom.dismiss();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album needs only storage permission, and request code 1 routes the answer to
                // the first case of onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    if (PermissionCheckUtil.getPermissionStatus(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showToast("请手动打开相册权限");
                    } else {
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    //跳转相册
                    Image.goToAlbum(OrderSubmitFragment.this);
                }
                dialogBottom.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
            }
        });

        // Keeps a second sheet from stacking on top of one that is already open.
        if (dialogBottom == null || !dialogBottom.isShowing()) {
            dialogBottom = new BottomMatchDialog(getActivity(), R.style.ActionSheetDialogStyleBg);
            dialogBottom.setContentView(alertView);
            dialogBottom.show();
            dialogBottom.setOnDismissListener(new DialogInterface.OnDismissListener() {

                /**
                 * This method will be invoked when the dialog is dismissed.
                 *
                 * @param dialogInterface The dialog that was dismissed will be passed into the
                 *                        method.
                 */
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
        } else {
            return;
        }
    }

    /**
     * Tags are appended in slot order, each followed by a comma, e.g. slots 1 and 3 holding "a"
     * and "c" give "a,c,". Non-String or empty tags are skipped, and an empty list stops with a
     * prompt before any request is made.
     */
    private void submitData() {
        Map<String, Object> map = new HashMap<>();
        String imgList = "";
        if (ivImageCar1.getTag() != null && ivImageCar1.getTag() instanceof String) {
            if (!TextUtils.isEmpty((String) ivImageCar1.getTag())) {
                imgList += ((String) ivImageCar1.getTag()) + ",";
            }
        }
        if (ivImageCar2.getTag() != null && ivImageCar2.getTag() instanceof String) {
            if (!TextUtils.isEmpty((String) ivImageCar2.getTag())) {
                imgList += ((String) ivImageCar2.getTag()) + ",";
            }
        }
        if (ivImageCar3.getTag() != null && ivImageCar3.getTag() instanceof String) {
            if (!TextUtils.isEmpty((String) ivImageCar3.getTag())) {
                imgList += ((String) ivImageCar3.getTag()) + ",";
            }
        }
        if (TextUtils.isEmpty(imgList)) {
            showToast("请上传签收单据");
            return;
        }
        map.put("imgList", imgList);

        // orderId is added only after the image check, so no request is built when nothing was
        // uploaded.
        DriverApi driverApi = initApi(DriverApi.class);
        map.put("orderId", orderId);
        requestEnqueue(driverApi.sendOrder(JsonRequestBody.toRequestBody(map)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // On success the server message is shown and the host is notified; a failure with
                // a body shows its message, and a missing body shows nothing.
                if (response.body() != null && response.body().isSuccess()) {
                    showToast(response.body().getMsg());
                    callBack.onitemclick();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }

        }, true);
    }

    //上传图片
    private void uploadImage(final File file) {
        // The compressed file is sent Base64-encoded under "image_base64" through the API from
        // initApiSz, not the initApi used by submitData.
        String base64 = File2StrByBase64(file);
        if (TextUtils.isEmpty(base64)) {
            showToast("图片获取失败");
            return;
        }
        DriverApi driverApi = initApiSz(DriverApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("image_base64", base64);
        requestEnqueue(driverApi.uploadImage(JsonRequestBody.toRequestBody(map)), new ApiCallback<BaseSZVO>() {
            @Override
            public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
                // The upload is accepted only on an HTTP success whose result code equals the
                // string "10001" and whose content is non-empty; any other outcome shows the
                // body's message when a body exists.
                if (!response.isSuccessful() || !TextUtils.equals("10001", response.body().getResultCode())
                        || TextUtils.isEmpty(response.body().getResultContent())) {
                    if (response.body() != null) {
                        showToast(response.body().getResultMsg());
                    }
                    return;
                }
                // The content goes through Base64ToFile.unzipString and then loses every double
                // quote, e.g. "\"abc\"" becomes abc; this cleaned string is what submitData later
                // sends.
                String content = Base64ToFile.unzipString(response.body().getResultContent());
                if (!TextUtils.isEmpty(content)) {
                    content = content.replaceAll("\"", "");
                }
                // The slot shows the local compressed file, while its tag keeps the server string;
                // the matching delete icon is then revealed.
                if (selectImageView != null && !TextUtils.isEmpty(content)) {
                    Uri uri = Uri.parse(file.getPath());
                    selectImageView.setImageURI(uri);
                    selectImageView.setTag(content);
                    if (selectImageViewDelete != null) {
                        selectImageViewDelete.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseSZVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    /**
     * Reads the file in one read call into a buffer sized by file.length() and encodes it with
     * Base64.DEFAULT, which wraps lines. Any exception returns an empty string, which uploadImage
     * treats as a failure.
     */
    public String File2StrByBase64(File file) {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            inputStream.read(buffer);
            inputStream.close();
            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The slot chosen by the last tap, shared between the click handlers and uploadImage's
     * response callback.
     */
    private ImageView selectImageView, selectImageViewDelete;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logInfo("requestCode--" + requestCode + "--resultCode--" + resultCode);
        // Album results carry a content Uri that Base64ToFile.getRealFilePath turns into a file
        // path; the camera branch ignores data and compresses the path saved when the camera was
        // launched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {//相册
            if (data != null) {
                Uri selectedImage = data.getData();
                lubanYasuo(Base64ToFile.getRealFilePath(getActivity(), selectedImage));
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1000) {//拍照&&图片获取成功
            lubanYasuo(mCurrentPhotoPath);
        }
    }

    /**
     * Holds the most recent photo-source sheet; it is null until showPhoneDialog first runs.
     */
    private BottomMatchDialog dialogBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getLong(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_order_submit, container, false);
        // Binding must come before initUI, which dereferences the bound views.
        ButterKnife.bind(this, root);
        // A transparent window background lets the layout's own root view fill the whole dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUI();
        return root;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // A missing or denied result records a storage denial, so the next album tap shows
                // the manual-settings hint instead of asking again.
                if (grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    PermissionCheckUtil.setPermissionStatus(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    showToast("权限被禁用");
                } else {
                    Image.goToAlbum(OrderSubmitFragment.this);
                }
                break;
            case 2:
                // Both permissions must be granted, checked in request order, before the camera
                // opens; any other outcome records a CAMERA denial.
                if (grantResults != null && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    mCurrentPhotoPath = Image.goToCamera(OrderSubmitFragment.this);
                } else {
                    PermissionCheckUtil.setPermissionStatus(getActivity(), Manifest.permission.CAMERA, true);
                    showToast("权限被禁用");
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to the display size minus a margin converted from dp. With the 0 dp
        // margin, a 1080×1920 display gives a 1080×1920 window.
        if (getDialog() != null) {
            int dialogWidth = this.getDialog().getWindow().getAttributes().width;
            int dialogHeight = this.getDialog().getWindow().getAttributes().height;

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;
            int screenHeight = size.y;

            //dialog宽高为屏幕宽高，边距为0dp
            int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
            dialogWidth = screenWidth - space;
            dialogHeight = screenHeight - 2 * space;

            getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Must be called before a submission can succeed, because the success path calls the callback
     * directly.
     */
    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }
}
