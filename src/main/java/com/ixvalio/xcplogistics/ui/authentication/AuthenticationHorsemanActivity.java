/*
 * Collects a rider's vehicle photos and an optional driving-license photo, uploads each one, then
 * submits their server values together with identity and address data passed in through the
 * Intent. Tapping a tile records it in selectImageView and selectImageViewDelete and opens a
 * camera or album sheet, which first checks runtime permissions. The chosen image comes back
 * through onActivityResult, is compressed by Luban, Base64-encoded and uploaded, and the server's
 * value is stored as that tile's tag. submitData later reads those tags. An AuthSuccessEvent on
 * the bus closes the screen.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.util.Base64ToFile;
import com.ixvalio.xcplogistics.util.Image;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.PermissionCheckUtil;
import com.ixvalio.xcplogistics.vo.BaseSZVO;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.widget.BottomMatchDialog;
import com.ixvalio.xcplogistics.widget.NormalShowNoneButtonDialog;

import bus.EventBus;
import callback.ApiCallback;
import event.AuthSuccessEvent;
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
 * 骑手身份认证
 */
public class AuthenticationHorsemanActivity extends BaseActivity {

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.btnText1)
    TextView btnText1;
    @BindView(R.id.btnText2)
    TextView btnText2;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_auth_type_show)
    TextView tvAuthTypeShow;
    @BindView(R.id.ll_xingshi_layout)
    LinearLayout llXingshiLayout;
    @BindView(R.id.iv_up_xingshi_delete)
    ImageView ivUpXingshiDelete;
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
    @BindView(R.id.ll_car_info)
    LinearLayout llCarInfo;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_up_xingshi)
    ImageView ivUpXingshi;

    /**
     * Tile that the next picked image belongs to. Each tile's click listener sets it before the
     * sheet opens, and uploadImage copies it when the upload starts.
     */
    private ImageView selectImageView;
    /**
     * Delete icon paired with selectImageView. uploadImage makes it visible once an upload is
     * accepted.
     */
    private ImageView selectImageViewDelete;
    /**
     * Current bottom sheet. Every listener built in showPhoneDialog dismisses through this field,
     * so it must refer to the sheet that is showing.
     */
    private BottomMatchDialog dialogBottom;
    /**
     * Path returned by Image.goToCamera. It is set either from the sheet or after the camera
     * permission is granted, and is read back when result code 1000 arrives, so it has to be
     * stored before the camera result returns.
     */
    private String mCurrentPhotoPath;
    /**
     * Explanation dialog shown while the system permission prompt is up.
     * onRequestPermissionsResult dismisses it when the prompt is answered.
     */
    private NormalShowNoneButtonDialog normalShowDialog;
    /**
     * Identity and address values from idCardFront to address are read once from the Intent in
     * initUI and sent unchanged by submitData. An absent extra stays null and is sent as null.
     */
    private String idCardFront;
    private String idCardBack;
    private String name;
    private String idNo;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_horseman);
        ButterKnife.bind(this);
        // Registration lets onAuthSuccess receive bus events. It is paired with the unregister
        // call in onDestroy, so the activity is not kept as a subscriber after it is destroyed.
        EventBus.getInstance().register(this);
        initBackBtn();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    private void initUI() {
        titleNameText.setText("身份认证");
        idCardFront = getIntent().getStringExtra("idCardFront");
        idCardBack = getIntent().getStringExtra("idCardBack");
        name = getIntent().getStringExtra("name");
        idNo = getIntent().getStringExtra("idNo");
        provinceId = getIntent().getStringExtra("provinceId");
        provinceName = getIntent().getStringExtra("provinceName");
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        districtId = getIntent().getStringExtra("districtId");
        districtName = getIntent().getStringExtra("districtName");
        address = getIntent().getStringExtra("address");

        // Each tile listener sets the selection pair before showing the sheet, because the image
        // result arrives later and has no other link back to the tile that was tapped.
        ivImageCar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageView = ivImageCar1;
                selectImageViewDelete = ivImageCarDelete1;
                showPhoneDialog();
            }
        });
        ivImageCarDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the tag to an empty string is how a removed photo is marked as not
                // uploaded. submitData treats an empty tag the same as a tile that was never
                // filled, and the placeholder image is restored.
                ivImageCarDelete1.setVisibility(View.GONE);
                ivImageCar1.setTag("");
                ivImageCar1.setImageResource(R.mipmap.pic_shangchuan);
                checkCanSubmit();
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
                checkCanSubmit();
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
                checkCanSubmit();
            }
        });
        // The license tile follows the same pattern as the vehicle tiles, but its delete handler
        // restores the license placeholder instead of the generic upload one.
        ivUpXingshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageView = ivUpXingshi;
                selectImageViewDelete = ivUpXingshiDelete;
                showPhoneDialog();
            }
        });
        ivUpXingshiDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivUpXingshiDelete.setVisibility(View.GONE);
                ivUpXingshi.setTag("");
                ivUpXingshi.setImageResource(R.mipmap.pic_xingshizheng);
                checkCanSubmit();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    /**
     * Compresses the image at path and hands the result to uploadImage. Luban reports onStart,
     * then either onSuccess or onError, and the inherited dialog is shown for that span.
     */
    private void lubanYasuo(String path) {
        LogUtil.logInfo(path);
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIFs and empty paths fail this predicate, so Luban delivers them as they
                        // are instead of compressing them.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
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
                        LogUtil.logInfo("lubanLognew/图片的大小为：" + file.length() / 1024 + "KB");
                        // A zero-length output means nothing usable was read, so the upload is
                        // skipped. For example, a 250 KB photo compressed to 80 KB logs 80KB and
                        // goes on to upload.
                        if (file.length() == 0) {
                            showToast("获取图片失败");
                            return;
                        }
                        uploadImage(file);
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
     * A new sheet view is inflated on every call. Its camera and album options check permissions
     * before launching a picker, and every option closes the sheet through dialogBottom.
     */
    private void showPhoneDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_photo_select_dialog, null);
        LinearLayout ll_root_view = (LinearLayout) view.findViewById(R.id.ll_root_view);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_album = (TextView) view.findViewById(R.id.tv_album);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Tapping the sheet's root layout, outside the option rows, closes it.
        ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
            }
        });

        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is
                // missing, the code falls through to the denial checks.
                if (ContextCompat.checkSelfPermission(AuthenticationHorsemanActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(AuthenticationHorsemanActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    mCurrentPhotoPath = Image.goToCamera(AuthenticationHorsemanActivity.this);
                } else if (PermissionCheckUtil.getPermissionStatus(AuthenticationHorsemanActivity.this, Manifest.permission.CAMERA)) {
                    // The status flag is set to true only in onRequestPermissionsResult after a
                    // denial. Once it is set, taps show this toast and do not request the
                    // permission again.
                    showToast("请手动打开相机、文件夹权限");
                } else {
                    // Request code 2 asks for two permissions. It must match case 2 in
                    // onRequestPermissionsResult, which expects exactly two results.
                    ActivityCompat.requestPermissions(AuthenticationHorsemanActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("需要获取相册权限，上传配送工具、行驶证图片来注册用户");
                    normalShowDialog = new NormalShowNoneButtonDialog(AuthenticationHorsemanActivity.this, builder);
                    normalShowDialog.show();
                }
                // The sheet closes in every branch, whether the picker was launched, a toast was
                // shown or permission was requested.
                dialogBottom.dismiss();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(AuthenticationHorsemanActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The album needs only WRITE_EXTERNAL_STORAGE, and its denial flag is keyed on
                    // that permission rather than on CAMERA.
                    Image.goToAlbum(AuthenticationHorsemanActivity.this);
                } else if (PermissionCheckUtil.getPermissionStatus(AuthenticationHorsemanActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showToast("请手动打开相册权限");
                } else {
                    // Request code 1 ties to case 1 in onRequestPermissionsResult, which opens the
                    // album once the permission is granted.
                    ActivityCompat.requestPermissions(AuthenticationHorsemanActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("需要获取相机权限，上传配送工具、行驶证图片来注册用户");
                    normalShowDialog = new NormalShowNoneButtonDialog(AuthenticationHorsemanActivity.this, builder);
                    normalShowDialog.show();
                }
                dialogBottom.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBottom.dismiss();
            }
        });
        // A new sheet is built only when none is showing. If one is already visible, the view
        // inflated above is dropped and the open sheet keeps its own listeners.
        if (dialogBottom == null || !dialogBottom.isShowing()) {
            dialogBottom = new BottomMatchDialog(this, R.style.ActionSheetDialogStyleBg);
            dialogBottom.setContentView(view);
            dialogBottom.show();
            dialogBottom.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });
        }
    }


    /**
     * Submits the rider authentication: the Intent-supplied identity fields, the logged-in user id
     * and the uploaded vehicle and license photos. On success the auth type is saved locally as
     * "rider" before opening the success screen. A failed body shows its message, and a null body
     * or transport failure shows nothing.
     */
    private void submitData() {
        Map<String, Object> map = new HashMap<>();
        map.put("authType", "rider");
        map.put("driverId", LoginUtil.getUserId());
        map.put("idCardFront", idCardFront);
        map.put("idCardBack", idCardBack);
        map.put("name", name);
        map.put("idNo", idNo);
        map.put("provinceId", provinceId);
        map.put("provinceName", provinceName);
        map.put("cityId", cityId);
        map.put("cityName", cityName);
        map.put("districtId", districtId);
        map.put("districtName", districtName);
        map.put("address", address);
        // Vehicle photos are gathered from the three tiles' tags.
        map.put("vehicleImgList", uploadedPaths(ivImageCar1, ivImageCar2, ivImageCar3));
        // The license is optional. The key is left out entirely when the tag is null or empty, for
        // example when no license was uploaded or it was deleted.
        if (!TextUtils.isEmpty((String) ivUpXingshi.getTag())) {
            map.put("drivingLicense", ivUpXingshi.getTag());
        }
        DriverApi driverApi = initApi(DriverApi.class);
        Call<BaseVO> call = driverApi.submitAuthInfo(JsonRequestBody.toRequestBody(map));
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // The local auth type is saved only when the body reports success, and the success
                // screen opens after that.
                if (response.body() != null && response.body().isSuccess()) {
                    LoginUtil.setAuthType("rider");
                    startActivity(AuthenticationSuccessActivity.class);
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFinal() {
            }
        });

    }


    /**
     * Uploads the image as Base64 JSON through the initApiSz client. The returned content is only
     * accepted when resultCode is "10001" and the content is non-empty. That content is unzipped,
     * stripped of every double quote, and stored as the tag of the image view that was tapped
     * when the upload started.
     */
    private void uploadImage(final File file) {
        // File2StrByBase64 returns an empty string on any read exception, so an empty result here
        // means the file could not be read.
        String encodeStr = File2StrByBase64(file);
        if (TextUtils.isEmpty(encodeStr)) {
            showToast("图片获取失败");
            return;
        }
        // The selection is copied at this point because selectImageView can change while the
        // request is in flight.
        final ImageView imageView = selectImageView;
        final ImageView imageViewDelete = selectImageViewDelete;
        DriverApi driverApi = initApiSz(DriverApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("image_base64", encodeStr);
        Call<BaseSZVO> call = driverApi.uploadImage(JsonRequestBody.toRequestBody(map));
        requestEnqueue(call, new ApiCallback<BaseSZVO>() {
            @Override
            public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
                // The upload is accepted only if all four checks pass: HTTP success, a non-null
                // body, resultCode "10001" and non-empty content. Anything else with a body shows
                // the server's resultMsg.
                if (response.isSuccessful() && response.body() != null && TextUtils.equals("10001", response.body().getResultCode())
                        && !TextUtils.isEmpty(response.body().getResultContent())) {
                    String resultContentString = Base64ToFile.unzipString(response.body().getResultContent());
                    if (!TextUtils.isEmpty(resultContentString)) {
                        // The quote characters are removed before the value is used as the tag.
                        // For example, unzipped content of "abc" including its quotes becomes abc.
                        resultContentString = resultContentString.replaceAll("\"", "");
                    }
                    // imageView was fixed when the upload started. If another tile is tapped
                    // while an upload is in flight, the result still lands on this one.
                    if (imageView != null && !TextUtils.isEmpty(resultContentString)) {
                        // The tile previews the local compressed file. The server value is kept
                        // only in the tag.
                        Uri filePathUri = Uri.parse(file.getPath());
                        imageView.setImageURI(filePathUri);
                        imageView.setTag(resultContentString);
                        if (imageViewDelete != null) {
                            imageViewDelete.setVisibility(View.VISIBLE);
                        }
                    }
                    // checkCanSubmit runs after any accepted response, even when the unzipped
                    // content was empty and no tile was updated.
                    checkCanSubmit();
                } else if (response.body() != null) {
                    showToast(response.body().getResultMsg());
                }
            }
            @Override
            public void onFailure(Call<BaseSZVO> call, Throwable t) {
            }

            @Override
            public void onFinal() {
            }
        });
    }

    /**
     * Reads the whole file into memory and returns its Base64 text, or an empty string if anything
     * throws.
     */
    public String File2StrByBase64(File file) {
        FileInputStream inputFile = null;
        try {
            inputFile = new FileInputStream(file);
            // The buffer is sized from file.length() cast to int, and a single read call fills it.
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            // Base64.DEFAULT inserts line breaks into the output. That text is sent as-is in the
            // image_base64 field.
            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logInfo("requestCode--" + requestCode + "--resultCode--" + resultCode);
        // Result code 1001 is handled as an album pick. The returned Uri is converted to a file
        // path before compression, and a null Intent is ignored.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            lubanYasuo(Base64ToFile.getRealFilePath(this, data.getData()));
        } else if (resultCode == RESULT_OK && requestCode == 1000) {
            // Result code 1000 is handled as the camera. The Intent is not read, and compression
            // uses the path saved when the camera was launched.
            lubanYasuo(mCurrentPhotoPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation dialog is closed as soon as the system prompt is answered, whether the
        // permission was granted or denied.
        if (normalShowDialog != null && normalShowDialog.isShowing()) {
            normalShowDialog.dismiss();
        }
        switch (requestCode) {
            case 1: {
                if (grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Recording the denial routes later album taps to the toast asking for the
                    // permission to be enabled manually, so the system prompt is not shown again.
                    PermissionCheckUtil.setPermissionStatus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    showToast("权限被禁用");
                } else {
                    // Permission Granted
                    Image.goToAlbum(this);
                }
                break;
            }
            case 2: {
                // Both results must be present and granted. For example, a result array of
                // {GRANTED, DENIED} or a single entry takes the denial branch.
                if (grantResults == null || grantResults.length != 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    // The camera denial flag is keyed on CAMERA, which matches the check in the
                    // camera option of the sheet.
                    PermissionCheckUtil.setPermissionStatus(this, Manifest.permission.CAMERA, true);
                    showToast("权限被禁用");
                } else {
                    // Permission Granted
                    mCurrentPhotoPath = Image.goToCamera(this);
                }
                break;
            }
        }
    }

    /**
     * Enables the next button without looking at which tiles hold uploaded values. Both delete
     * handlers and accepted uploads call it.
     */
    private void checkCanSubmit() {
        btnNext.setEnabled(true);
    }

    /**
     * Any AuthSuccessEvent posted on the bus while this activity is registered closes the screen.
     */
    @Subscribe
    public void onAuthSuccess(AuthSuccessEvent event) {
        finish();
    }
}
