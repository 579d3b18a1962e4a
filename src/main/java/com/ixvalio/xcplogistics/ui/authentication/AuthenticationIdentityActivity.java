/*
 * Collects a rider's or driver's identity details for registration: name, ID number, area, street
 * address and optional ID card photos. It then passes them as intent extras to the next
 * registration screen, picked by selectType. Photos come from the camera or the album through
 * onActivityResult, are compressed with Luban, base64-encoded and uploaded; a front-side photo
 * also goes to an OCR call that fills in the name and ID fields. The area picker returns province,
 * city and district IDs, and for riders a server check of the district sets districtOpen.
 * checkCanSubmit alone turns the next button on or off, and it runs again after edits, photo
 * removal, uploads and area results.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import bus.EventBus;

import callback.ApiCallback;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.util.AlignedTextUtils;
import com.ixvalio.xcplogistics.util.Base64ToFile;
import com.ixvalio.xcplogistics.util.Image;
import com.ixvalio.xcplogistics.util.PermissionCheckUtil;
import com.ixvalio.xcplogistics.vo.AreaCheckVO;
import com.ixvalio.xcplogistics.vo.BaseSZVO;
import com.ixvalio.xcplogistics.vo.IdCardResultVO;
import com.ixvalio.xcplogistics.widget.BottomMatchDialog;
import com.ixvalio.xcplogistics.widget.NormalShowNoneButtonDialog;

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
 * Registers on the shared EventBus in onCreate and unregisters in onDestroy, so onAuthSuccess can
 * close this screen while it is alive.
 */
public class AuthenticationIdentityActivity extends BaseActivity {
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_auth_type_show)
    TextView tvAuthTypeShow;
    @BindView(R.id.tv_card_name_show)
    TextView tvCardNameShow;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.tv_card_id_show)
    TextView tvCardIdShow;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_card_area_show)
    TextView tvCardAreaShow;
    @BindView(R.id.tv_card_area)
    TextView tvCardArea;
    @BindView(R.id.tv_card_address_show)
    TextView tvCardAddressShow;
    @BindView(R.id.et_card_address)
    EditText etCardAddress;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;
    @BindView(R.id.iv_idcard_front_delete)
    ImageView ivIdcardFrontDelete;
    @BindView(R.id.iv_idcard_back_delete)
    ImageView ivIdcardBackDelete;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.btnText1)
    TextView btnText1;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.btnText2)
    TextView btnText2;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    /**
     * Set by the front or back image tap just before the photo chooser opens. When compression
     * finishes, it decides whether OCR runs and which preview the upload fills.
     */
    private ImageView selectImageView;
    /**
     * Paired with selectImageView. The delete icon is shown once an upload for that image
     * succeeds.
     */
    private ImageView selectImageViewDelete;
    /**
     * Kept as a field so showPhoneDialog can see that a chooser is already open and avoid stacking
     * a second one.
     */
    private BottomMatchDialog dialogBottom;
    // 拍照回调地址
    private String mCurrentPhotoPath;
    //true-骑手,false-司机
    private boolean selectType;
    private NormalShowNoneButtonDialog normalShowDialog;
    //高德
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    //所属区域
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    /**
     * Reset to false on each new area result. Only checkAreaCanUse sets it to true, and only rider
     * submissions depend on it.
     */
    private boolean districtOpen = false;//代表骑手是否开通平台

    /**
     * 判断当前区域是否开放骑手业务
     */
    private void checkAreaCanUse() {
        // Built with initApi, while both image uploads below use initApiSz. The request sends only
        // districtId, the most specific level chosen.
        final DriverApi driverApi = initApi(DriverApi.class);
        Call<AreaCheckVO> call = driverApi.getAreaOpenStatus(districtId);
        requestEnqueue(call, new ApiCallback<AreaCheckVO>() {
            @Override
            public void onFailure(Call<AreaCheckVO> call, Throwable t) {
                // On network failure only the dialog is dismissed. districtOpen and the chosen
                // area are left untouched.
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call<AreaCheckVO> call, Response<AreaCheckVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // Only an open flag of exactly 1 counts as open. Any other value clears the
                    // chosen area and its displayed text, so the rider has to pick again.
                    if (response.body().getData().getOpenFlag() == 1) {
                        districtOpen = true;
                    } else {
                        districtOpen = false;
                        showToast("您当前所在区域『" + districtName + "』未开通骑手业务,无法注册成为骑手");
                        provinceId = "";
                        provinceName = "";
                        cityId = "";
                        cityName = "";
                        districtId = "";
                        districtName = "";
                        tvCardArea.setText(null);
                    }
                    // This is reached only when the body reports success. A failed check leaves
                    // districtOpen as it was.
                    checkCanSubmit();
                }
            }

            @Override
            public void onFinal() {
            }
        });
    }

    /**
     * Recomputes the next button's state from scratch on each call. Example: name "张三", an
     * 18-character ID, all three area IDs set and a non-empty address enable the button for a
     * driver; a rider also needs districtOpen to be true. ID photos are not part of this check.
     */
    private void checkCanSubmit() {
        boolean flag = etCardName.length() != 0;
        flag = flag && etCardId.length() != 0;
        // This requires at least 18 characters, the length of an ID number. Any longer text also
        // passes.
        flag = flag && !(etCardId.length() < 18);
        if (selectType) {
            // Both branches apply the same area test, so whichever role is selected, all three IDs
            // must be non-empty.
            flag = flag && !(TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(districtId));
        } else {
            flag = flag && !(TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(districtId));
        }
        flag = flag && etCardAddress.length() != 0;
        //骑手要校验开通状态是否开通
        if (selectType) {
            // Riders also need the chosen district confirmed as open. Drivers never consult
            // districtOpen.
            flag = flag && districtOpen;
        }
        btnNext.setEnabled(flag);
    }

    private File getDiskCacheDir(Context context) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath);
    }

    /**
     * selectType is read here before any listener can run, so the click handlers and
     * checkCanSubmit always see the intended role.
     */
    private void initUI() {
        titleNameText.setText("身份认证");
        // The name label is padded by AlignedTextUtils so that it lines up with the other
        // four-character labels.
        tvCardNameShow.setText(AlignedTextUtils.justifyString("姓名", 4));
        selectType = getIntent().getBooleanExtra("selectType", false);
        if (selectType) {
            tvAuthTypeShow.setText("骑手");
        } else {
            tvAuthTypeShow.setText("司机");
        }
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks repeat checkCanSubmit for the case where a click still arrives.
                // They do not check districtOpen.
                if (etCardName.length() == 0) {
                    showToast("请输入真实姓名");
                    return;
                }
                if (etCardId.length() == 0) {
                    showToast("请输入身份证号");
                    return;
                }
                if (etCardId.length() < 18) {
                    showToast("请输入正确的身份证号");
                    return;
                }
                if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(districtId)) {
                    showToast("请选择所在地区");
                    return;
                }
                if (etCardAddress.length() == 0) {
                    showToast("请输入详细地址");
                    return;
                }
                Intent intent = new Intent();
                // false opens the driver screen and true opens the rider screen. Every field
                // gathered here goes along as an extra.
                if (!selectType) {
                    intent.setClass(AuthenticationIdentityActivity.this, AuthenticationDriverActivity.class);
                } else {
                    intent.setClass(AuthenticationIdentityActivity.this, AuthenticationHorsemanActivity.class);
                }

                // The image tags hold the URLs returned by the upload. After a delete the tag is
                // "" rather than null, so the extra is still sent, with an empty value.
                if (ivIdcardFront.getTag() != null) {
                    intent.putExtra("idCardFront", (String) ivIdcardFront.getTag());
                }
                if (ivIdcardBack.getTag() != null) {
                    intent.putExtra("idCardBack", (String) ivIdcardBack.getTag());
                }
                intent.putExtra("name", etCardName.getText().toString());
                intent.putExtra("idNo", etCardId.getText().toString());
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("cityId", cityId);
                intent.putExtra("cityName", cityName);
                intent.putExtra("districtId", districtId);
                intent.putExtra("districtName", districtName);
                intent.putExtra("address", etCardAddress.getText().toString());
                startActivity(intent);
            }
        });
        ivIdcardFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target image and its delete icon must be recorded before the chooser opens,
                // because the photo result arrives later through onActivityResult with no link
                // back to the image that was tapped.
                selectImageView = ivIdcardFront;
                selectImageViewDelete = ivIdcardFrontDelete;
                showPhoneDialog();
            }
        });
        ivIdcardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageView = ivIdcardBack;
                selectImageViewDelete = ivIdcardBackDelete;
                showPhoneDialog();
            }
        });
        ivIdcardFrontDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivIdcardFrontDelete.setVisibility(View.GONE);
                // The tag is reset to the empty string and the placeholder artwork is put back,
                // undoing what a successful upload set.
                ivIdcardFront.setTag("");
                ivIdcardFront.setImageResource(R.mipmap.rz_pic_sfzzm);
                checkCanSubmit();
            }
        });
        ivIdcardBackDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivIdcardBackDelete.setVisibility(View.GONE);
                ivIdcardBack.setTag("");
                ivIdcardBack.setImageResource(R.mipmap.rz_pic_sfzbm);
                checkCanSubmit();
            }
        });
        tvCardArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AuthenticationIdentityActivity.this,AuthenticationAreaActivity.class);
                // Request code 101 is the one onActivityResult treats as an area selection.
                startActivityForResult(intent,101);
            }
        });
        // Each of the three watchers re-runs checkCanSubmit after every edit, so the button
        // follows the text as it is typed.
        etCardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanSubmit();
            }
        });
        etCardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanSubmit();
            }
        });
        etCardAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanSubmit();
            }
        });
    }

    /**
     * 使用鲁班 进行压缩
     *
     * @param mPath 源文件路径
     */
    private void lubanYasuo(String mPath) {
        // Compresses the picked photo and hands the result to the upload calls. With
        // ignoreBy(100), files under 100 KB are left uncompressed, and setFocusAlpha keeps
        // transparency.
        LogUtil.logInfo(mPath);
        Luban.with(this)
                .load(mPath)
                .ignoreBy(100)
                .setFocusAlpha(true)
                //过滤器
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        //滤镜过滤掉gif
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The shared progress dialog stays up for the whole compression. onSuccess
                        // and onError both dismiss it.
                        dialog.show();

                    }

                    //压缩成功
                    @Override
                    public void onSuccess(final File file) {
                        dialog.dismiss();
                        LogUtil.logInfo("lubanLog--" + file.getAbsolutePath());
                        LogUtil.logInfo("lubanLognew/图片的大小为：" + file.length() / 1024 + "KB");
                        // A zero-length result would encode to an empty string, so it is reported
                        // here and no upload starts.
                        if (file.length() == 0) {
                            showToast("获取图片失败");
                        } else {
                            // Only a front-side photo also goes through OCR. Both requests are
                            // queued from the same compressed file, and uploadImage runs for
                            // either side.
                            if (selectImageView == ivIdcardFront) {
                                uploadImageFront(file);
                            }
                            uploadImage(file);
                        }
                    }

                    //压缩异常
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        showToast("图片获取失败");
                    }
                }).launch();
    }


    /**
     * 选择拍照或相册dialog
     */
    private void showPhoneDialog() {
        // The view and its listeners are built before the guard below. If a chooser is already
        // showing, this newly inflated view is thrown away.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_photo_select_dialog, null);
        LinearLayout ll_root_view = (LinearLayout) view.findViewById(R.id.ll_root_view);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_album = (TextView) view.findViewById(R.id.tv_album);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking a photo needs both CAMERA and WRITE_EXTERNAL_STORAGE. Having only one of
                // them sends the flow to the request branch.
                if ((ContextCompat.checkSelfPermission(AuthenticationIdentityActivity.this, android.Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(AuthenticationIdentityActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED)) { //已经获取权限

                    mCurrentPhotoPath = Image.goToCamera(AuthenticationIdentityActivity.this);

                } else {
                    // This status is set to true in onRequestPermissionsResult after a denial.
                    // From then on the user only sees a toast asking them to enable the
                    // permissions by hand, and no new request is made.
                    if (PermissionCheckUtil.getPermissionStatus(AuthenticationIdentityActivity.this, android.Manifest.permission.CAMERA)) {
                        showToast("请手动打开相机、文件夹权限");
                    } else {
                        //申请相机权限
                        ActivityCompat.requestPermissions(AuthenticationIdentityActivity.this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("需要获取相册权限，上传身份证正面、背面图片来注册用户");
                        // This explanation dialog sits beside the system prompt and is dismissed
                        // in onRequestPermissionsResult once the user answers.
                        normalShowDialog = new NormalShowNoneButtonDialog(
                                AuthenticationIdentityActivity.this,
                                builder);
                        normalShowDialog.show();
                    }
                }
                dialogBottom.dismiss();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(AuthenticationIdentityActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) { //没有获取权限
                    if (PermissionCheckUtil.getPermissionStatus(AuthenticationIdentityActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showToast("请手动打开相册权限");
                    } else {
                        //申请相册权限
                        ActivityCompat.requestPermissions(AuthenticationIdentityActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("需要获取相机权限，上传身份证正面、背面图片来注册用户");
                        normalShowDialog = new NormalShowNoneButtonDialog(
                                AuthenticationIdentityActivity.this,
                                builder);
                        normalShowDialog.show();
                    }
                } else {
                    Image.goToAlbum(AuthenticationIdentityActivity.this);
                }
                dialogBottom.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
            }
        });
        // A second tap while the chooser is open returns here. Because selectImageView was already
        // updated by the tap, the open chooser now feeds the newly tapped image.
        if (dialogBottom != null && dialogBottom.isShowing()) {
            return;
        }
        dialogBottom = new BottomMatchDialog(this, R.style.ActionSheetDialogStyleBg);
        dialogBottom.setContentView(view);
        dialogBottom.show();

        dialogBottom.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }


    /**
     * Uploads the compressed photo as a JSON body with a single "image_base64" field. A reply
     * counts as success only with an HTTP success status, a result code of "10001" and non-empty
     * result content. That content goes through Base64ToFile.unzipString to give the image URL.
     */
    private void uploadImage(final File file) {
        String encodeStr = File2StrByBase64(file);
        // File2StrByBase64 returns "" when reading fails, so an empty string here means the file
        // could not be read.
        if (TextUtils.isEmpty(encodeStr)) {
            showToast("图片获取失败");
            return;
        }
        final ImageView imageView = selectImageView;
        final ImageView imageViewDelete = selectImageViewDelete;
        final DriverApi driverApi = initApiSz(DriverApi.class);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("image_base64", encodeStr);
        Call<BaseSZVO> call = driverApi.uploadImage(JsonRequestBody.toRequestBody(paramMap));
        requestEnqueue(call, new ApiCallback<BaseSZVO>() {
            @Override
            public void onFailure(Call<BaseSZVO> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
                if (response.isSuccessful() && response.body() != null && TextUtils.equals("10001", response.body().getResultCode()) && !TextUtils.isEmpty(response.body().getResultContent())) {
                    String url = Base64ToFile.unzipString(response.body().getResultContent());
                    if (!TextUtils.isEmpty(url)) {
                        // Removes every double quote, so a JSON-style string such as "\"abc\""
                        // becomes abc before it is stored as the tag.
                        url = url.replaceAll("\"", "");
                    }

                    // The preview shows the local compressed file, while the tag keeps the server
                    // URL. imageView was kept when the upload started, so an image tapped while
                    // it is in flight does not take its result.
                    if (imageView != null && !TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(file.getPath());
                        imageView.setImageURI(uri);
                        imageView.setTag(url);
                        if (imageViewDelete != null) {
                            imageViewDelete.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs after any successful reply, even one with an empty URL, so the button
                    // state is refreshed.
                    checkCanSubmit();
                } else if (response.body() != null) {
                    // A reply whose body has any other result code shows the server's message. A
                    // null body or a network failure shows nothing.
                    showToast(response.body().getResultMsg());
                }
            }

            @Override
            public void onFinal() {
            }
        });
    }

    /**
     * Sends the same base64 image with "id_card_side" set to FRONT to the OCR call. Unlike
     * uploadImage, the result content is parsed directly as IdCardResultVO JSON, without
     * unzipping.
     */
    private void uploadImageFront(final File file) {
        String encodeStr = File2StrByBase64(file);
        if (TextUtils.isEmpty(encodeStr)) {
            showToast("图片获取失败");
            return;
        }
        final DriverApi driverApi = initApiSz(DriverApi.class);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("image_base64", encodeStr);
        paramMap.put("id_card_side", "FRONT");
        Call<BaseSZVO> call = driverApi.getIdCardOcr(JsonRequestBody.toRequestBody(paramMap));
        requestEnqueue(call, new ApiCallback<BaseSZVO>() {
            @Override
            public void onFailure(Call<BaseSZVO> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && TextUtils.equals("10001", response.body().getResultCode()) && !TextUtils.isEmpty(response.body().getResultContent())) {
                        String result = response.body().getResultContent();
                        try {
                            Gson gson = new Gson();
                            // A parse failure is caught and printed, and the name and ID fields
                            // keep whatever they held before.
                            IdCardResultVO idCardResultVO = gson.fromJson(result, IdCardResultVO.class);
                            // Filling the name and ID fields fires their text watchers. Those
                            // watchers already call checkCanSubmit, and it is called again below.
                            if (idCardResultVO != null && idCardResultVO.getIdCard() != null) {
                                // OCR values overwrite anything the user already typed into these
                                // two fields.
                                etCardName.setText(idCardResultVO.getIdCard().getName());
                                etCardId.setText(idCardResultVO.getIdCard().getIdNum());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        checkCanSubmit();
                    }
                }
            }

            @Override
            public void onFinal() {
            }
        });
    }

    //将File转换成String类型
    public String File2StrByBase64(File file) {
        try {
            FileInputStream inputFile = new FileInputStream(file.getAbsoluteFile());
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            return Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logInfo("requestCode--" + requestCode + "--resultCode--" + resultCode);
        // An album result carries a content Uri in data, which Base64ToFile.getRealFilePath turns
        // into a file path.
        if ((resultCode == RESULT_OK) && (requestCode == 1001) && (data != null)) { // 相册
            lubanYasuo(Base64ToFile.getRealFilePath(this, data.getData()));
        } else if ((resultCode == RESULT_OK) && (requestCode == 1000)) { //相机
            // A camera result is not read from data. The photo is compressed from the path saved
            // in mCurrentPhotoPath when the camera was launched.
            lubanYasuo(mCurrentPhotoPath);
        }else if((resultCode == RESULT_OK) && (requestCode == 101)){//选择地区
            //省，市，区ID
            provinceId = data.getStringExtra("provinceId");
            //省，市，区名称
            provinceName = data.getStringExtra("provinceName");
            cityId = data.getStringExtra("cityId");
            cityName = data.getStringExtra("cityName");
            // The picker returns the district under the keys "areaId" and "areaName", not under
            // district-named keys.
            districtId = data.getStringExtra("areaId");
            districtName = data.getStringExtra("areaName");
            // Example: "广东省", "深圳市" and "南山区" show as "广东省 深圳市 南山区", joined by single spaces.
            tvCardArea.setText(provinceName +" "+ cityName + " " + districtName);
            // The previous district's result does not hold for this one. For a rider the button
            // stays off until the new check answers, and the answer may then clear the area.
            districtOpen = false;
            checkCanSubmit();
            //如果是骑手，要判断所选地区是否开通状态
            if (selectType) {
                checkAreaCanUse();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initUI, since initUI sets text and listeners on the
        // bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_identity);
        ButterKnife.bind(this);
        // The bus registration is what lets onAuthSuccess receive events, and onDestroy undoes it.
        EventBus.getInstance().register(this);
        initBackBtn();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the explanation dialog from the permission request, whether the user granted or
        // denied.
        if ((normalShowDialog != null) && (normalShowDialog.isShowing())) {
            normalShowDialog.dismiss();
        }
        switch (requestCode) {
            case 1: // 相册
                // A null, empty or denied result records the permission as denied, so the next
                // album tap shows a toast instead of asking again.
                if ((grantResults == null) || (grantResults.length == 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    //如果请求取消和没有权限，会走入。
                    PermissionCheckUtil.setPermissionStatus(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    showToast("权限被禁用");
                } else {
                    //允许权限
                    Image.goToAlbum(this);
                }
                break;
            case 2: //相机
                // Both requested permissions must come back granted, in a result array of exactly
                // two entries, before the camera opens.
                if ((grantResults != null) && (grantResults.length == 2) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1]
                        == PackageManager.PERMISSION_GRANTED)) {
                    mCurrentPhotoPath = Image.goToCamera(this);
                } else {
                    //如果请求取消和没有权限，会走入。
                    PermissionCheckUtil.setPermissionStatus(this, android.Manifest.permission.CAMERA, true);
                    showToast("权限被禁用");
                }
                break;
        }
    }

    @Subscribe
    public void onAuthSuccess(AuthSuccessEvent event) {
        finish();
    }
}
