/*
 * Collects a driver's vehicle details and license photos, then submits them with identity and
 * address data taken from the launching Intent as one authentication request. On start it binds
 * views, registers with the event bus and fetches three dictionaries that fill the model, length
 * and load pickers. Each image slot follows one path: the tapped slot is recorded, a bottom sheet
 * opens the camera or album after permission checks, and the result is compressed, Base64-encoded
 * and uploaded, with the server path stored in the slot's tag. checkCanSubmit gates the next
 * button, submitData validates again and posts, and an AuthSuccessEvent closes the screen.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.adapter.LitviewAdapterSingle;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.util.AlignedTextUtils;
import com.ixvalio.xcplogistics.util.Base64ToFile;
import com.ixvalio.xcplogistics.util.Image;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.PermissionCheckUtil;
import com.ixvalio.xcplogistics.vo.BaseSZVO;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.DictvaluesVO;
import com.ixvalio.xcplogistics.widget.BottomMatchDialog;
import com.ixvalio.xcplogistics.widget.NormalShowNoneButtonDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.Call;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;
import callback.ApiCallback;

import bus.EventBus;
import event.AuthSuccessEvent;

public class AuthenticationDriverActivity extends BaseActivity {
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.btnText1)
    TextView btnText1;
    @BindView(R.id.btnText2)
    TextView btnText2;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.cb_car_has)
    RadioButton cbCarHas;
    @BindView(R.id.cb_car_un)
    RadioButton cbCarUn;
    @BindView(R.id.tv_auth_type_show)
    TextView tvAuthTypeShow;
    @BindView(R.id.ll_car_info)
    LinearLayout llCarInfo;
    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.tv_car_number_show)
    TextView tvCarNumberShow;
    @BindView(R.id.tv_car_model_show)
    TextView tvCarModelShow;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.iv_arrow_model)
    ImageView ivArrowModel;
    @BindView(R.id.tv_car_length_show)
    TextView tvCarLengthShow;
    @BindView(R.id.tv_car_length)
    TextView tvCarLength;
    @BindView(R.id.iv_arrow_length)
    ImageView ivArrowLength;
    @BindView(R.id.tv_car_weight_show)
    TextView tvCarWeightShow;
    @BindView(R.id.tv_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.iv_arrow_weight)
    ImageView ivArrowWeight;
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
    @BindView(R.id.ll_xingshi_layout)
    LinearLayout llXingshiLayout;
    @BindView(R.id.iv_up_xingshi)
    ImageView ivUpXingshi;
    @BindView(R.id.iv_up_xingshi_delete)
    ImageView ivUpXingshiDelete;
    @BindView(R.id.ll_jiashi_layout)
    LinearLayout llJiashiLayout;
    @BindView(R.id.iv_up_jiashi)
    ImageView ivUpJiashi;
    @BindView(R.id.iv_up_jiashi_delete)
    ImageView ivUpJiashiDelete;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Output path returned by Image.goToCamera when the camera is launched; onActivityResult reads
     * it back for request code 1000 because the camera result carries no usable data Intent here.
     */
    private String mCurrentPhotoPath;
    private BottomMatchDialog dialogBottom;
    private NormalShowNoneButtonDialog normalShowDialog;
    /**
     * The image slot and its delete icon that the next picked photo belongs to, set by each slot's
     * click handler before the picker opens and read by uploadImage when the upload starts.
     */
    private ImageView selectImageView;
    private ImageView selectImageViewDelete;

    /**
     * Dictionary entries filled once by initData, in server order; picker positions index straight
     * into these lists, so their order must match the labels copied into listSingle.
     */
    private List<DictvaluesVO.DataBean> carModelList = new ArrayList<>();
    private List<DictvaluesVO.DataBean> carLengthList = new ArrayList<>();
    private List<DictvaluesVO.DataBean> carLoadList = new ArrayList<>();
    /**
     * plateNumber is never assigned; the plate is read directly from etCarNumber both when gating
     * and when submitting.
     */
    private String plateNumber;//车牌号
    /**
     * These three hold the dict_value (not the label) of the current pick; they stay null until
     * the user picks, which keeps the next button disabled while "has vehicle" is checked.
     */
    private String vehicleSpec;//车型
    private String vehicleLength;//车长
    private String vehicleWeight;//载重


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_driver);
        // Binding must come before initUI and initData, which use the bound views; registering
        // with the bus is what lets onAuthSuccess finish this screen later.
        ButterKnife.bind(this);
        EventBus.getInstance().register(this);

        initBackBtn();

        initUI();

        initData();
    }

    /**
     * Enables the next button only when "has vehicle" is off, or when a plate and all three
     * dictionary picks are present. It is re-run after each pick, plate edit, vehicle choice and
     * each upload or delete.
     */
    private void checkCanSubmit() {
        // Starts as enabled, and any missing field clears it; when "has vehicle" is unchecked no
        // field is tested, so the button is always enabled. The plate only needs one character
        // here, while submitData asks for at least six. Photos are never part of this check.
        boolean flag = true;
        if (cbCarHas.isChecked()) {
            if (etCarNumber.length() == 0) {
                flag = false;
            }
            if (TextUtils.isEmpty(vehicleSpec)) {
                flag = false;
            }
            if (TextUtils.isEmpty(vehicleLength)) {
                flag = false;
            }
            if (TextUtils.isEmpty(vehicleWeight)) {
                flag = false;
            }
        }
        btnNext.setEnabled(flag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so the bus no longer delivers
        // AuthSuccessEvent to a destroyed activity.
        EventBus.getInstance().unregister(this);
    }

    private void initData() {
        DriverApi driverApi = initApi(DriverApi.class);
        // One request fetches all three dictionaries by joining their type keys with commas; the
        // response data is a map keyed by the same three strings.
        Call<DictvaluesVO> call = driverApi.queryDictValues("xcp_driver_vehicle_model,xcp_driver_vehicle_length,xcp_driver_vehicle_load");
        requestEnqueue(call, new ApiCallback<DictvaluesVO>() {
            @Override
            public void onResponse(Call<DictvaluesVO> call, Response<DictvaluesVO> response) {
                // Lists are only filled on a successful body; on failure or an unsuccessful body
                // they stay empty, and the pickers then open with no rows, so the vehicle fields
                // cannot be filled and the button stays disabled.
                if (response.body() != null && response.body().isSuccess()) {
                    carModelList.addAll(response.body().getData().get("xcp_driver_vehicle_model"));
                    carLengthList.addAll(response.body().getData().get("xcp_driver_vehicle_length"));
                    carLoadList.addAll(response.body().getData().get("xcp_driver_vehicle_load"));
                }
            }

            @Override
            public void onFailure(Call<DictvaluesVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        });
    }

    private void initUI() {
        titleNameText.setText("身份认证");

        // Identity and address values from the previous step are held as they arrive and forwarded
        // unchanged by submitData; a missing extra becomes null in the request.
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

        // Each label is padded to the width of four characters so the differently sized labels
        // line up in one column.
        tvCarNumberShow.setText(AlignedTextUtils.justifyString("车牌号", 4));
        tvCarModelShow.setText(AlignedTextUtils.justifyString("车型", 4));
        tvCarLengthShow.setText(AlignedTextUtils.justifyString("车长", 4));
        tvCarWeightShow.setText(AlignedTextUtils.justifyString("载重", 4));

        // The two radio buttons are kept mutually exclusive by hand: each click handler checks
        // itself, unchecks the other, and shows or hides the vehicle and vehicle-license sections
        // before re-running the gate.
        cbCarHas.setOnCheckedChangeListener(null);
        cbCarHas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbCarHas.setChecked(true);
                cbCarUn.setChecked(false);
                llCarInfo.setVisibility(View.VISIBLE);
                // The vehicle-license section is tied to owning a vehicle, while the
                // driver's-license section stays visible in both cases.
                llXingshiLayout.setVisibility(View.VISIBLE);
                checkCanSubmit();
            }
        });
        cbCarUn.setOnCheckedChangeListener(null);
        cbCarUn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbCarHas.setChecked(false);
                cbCarUn.setChecked(true);
                llCarInfo.setVisibility(View.GONE);
                llXingshiLayout.setVisibility(View.GONE);
                checkCanSubmit();
            }
        });
        etCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-gating after every edit keeps the button in step with typing, including clearing
            // the plate to empty.
            @Override
            public void afterTextChanged(Editable s) {
                checkCanSubmit();
            }
        });

        tvCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // poptype tells the shared popup which list it is showing (0 model, 1 length, 2
                // load); listSingle is rebuilt from that dictionary's labels in the same order so
                // a row position maps back to the dictionary entry.
                poptype = 0;
                listSingle.clear();
                for (int i = 0; i < carModelList.size(); i++) {
                    listSingle.add(carModelList.get(i).getDict_label());
                }
                showPopuWindowSingle(tvCarModel);
            }
        });
        tvCarLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poptype = 1;
                listSingle.clear();
                for (int i = 0; i < carLengthList.size(); i++) {
                    listSingle.add(carLengthList.get(i).getDict_label());
                }
                showPopuWindowSingle(tvCarLength);
            }
        });
        tvCarWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poptype = 2;
                listSingle.clear();
                for (int i = 0; i < carLoadList.size(); i++) {
                    listSingle.add(carLoadList.get(i).getDict_label());
                }
                showPopuWindowSingle(tvCarWeight);
            }
        });
        ivImageCar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording the slot and its delete icon before opening the picker is what routes
                // the later upload result into this slot.
                selectImageView = ivImageCar1;
                selectImageViewDelete = ivImageCarDelete1;
                showPhoneDialog();
            }
        });
        ivImageCarDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting empties the slot by setting its tag to "" (which submitData and
                // uploadImage treat as no image) and restoring the placeholder; vehicle slots and
                // the two license slots use different placeholders.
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
        ivUpJiashi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageView = ivUpJiashi;
                selectImageViewDelete = ivUpJiashiDelete;
                showPhoneDialog();
            }
        });
        ivUpJiashiDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivUpJiashiDelete.setVisibility(View.GONE);
                ivUpJiashi.setTag("");
                ivUpJiashi.setImageResource(R.mipmap.pic_jiashizheng);
                checkCanSubmit();
            }
        });

        // The button is only clickable when checkCanSubmit enabled it, but submitData still
        // validates on its own because the plate length rule is stricter there.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    /**
     * Compresses the chosen photo with Luban before upload; ignoreBy(100) leaves files under about
     * 100 KB uncompressed, and the filter skips empty paths and GIFs so those are passed through
     * rather than recompressed.
     */
    private void lubanYasuo(String path) {
        LogUtil.logInfo(path);
        Luban.with(this).load(path).ignoreBy(100).setFocusAlpha(false).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // The base activity's progress dialog covers compression; both success and error
                // dismiss it so it never stays up.
                dialog.show();
            }

            @Override
            public void onSuccess(File file) {
                dialog.dismiss();
                LogUtil.logInfo("lubanLog--" + file.getAbsolutePath());
                LogUtil.logInfo("lubanLognew/图片的大小为：" + file.length() / 1024 + "KB");
                // A zero-length result means nothing usable was read, so the upload is skipped and
                // only a toast is shown.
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
        }).launch();
    }

    /**
     * Builds a bottom sheet with camera, album and cancel actions; every action and a tap on the
     * root area dismiss it, and a tap while a sheet is already showing returns early without
     * opening a second one.
     */
    private void showPhoneDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_photo_select_dialog, null);
        LinearLayout ll_root_view = (LinearLayout) dialogView.findViewById(R.id.ll_root_view);
        TextView tv_camera = (TextView) dialogView.findViewById(R.id.tv_camera);
        TextView tv_album = (TextView) dialogView.findViewById(R.id.tv_album);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is
                // missing it either asks for both under request code 2 or, once a denial has been
                // recorded, only tells the user to enable them manually.
                if (ContextCompat.checkSelfPermission(AuthenticationDriverActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(AuthenticationDriverActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (PermissionCheckUtil.getPermissionStatus(AuthenticationDriverActivity.this, Manifest.permission.CAMERA)) {
                        showToast("请手动打开相机、文件夹权限");
                    } else {
                        // The explanation dialog is shown alongside the system prompt and is
                        // dismissed in onRequestPermissionsResult when the user answers.
                        ActivityCompat.requestPermissions(AuthenticationDriverActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        spannableString.append("需要获取相册权限，上传身份证、驾驶证、行驶证、车辆图片来注册用户");
                        normalShowDialog = new NormalShowNoneButtonDialog(AuthenticationDriverActivity.this, spannableString);
                        normalShowDialog.show();
                    }
                } else {
                    mCurrentPhotoPath = Image.goToCamera(AuthenticationDriverActivity.this);
                }
                dialogBottom.dismiss();
            }
        });

        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album path needs only WRITE_EXTERNAL_STORAGE and uses request code 1; as
                // with the camera, a recorded earlier denial turns the request into a toast.
                if (ContextCompat.checkSelfPermission(AuthenticationDriverActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (PermissionCheckUtil.getPermissionStatus(AuthenticationDriverActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showToast("请手动打开相册权限");
                    } else {
                        ActivityCompat.requestPermissions(AuthenticationDriverActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        spannableString.append("需要获取相机权限，上传身份证、驾驶证、行驶证、车辆图片来注册用户");
                        normalShowDialog = new NormalShowNoneButtonDialog(AuthenticationDriverActivity.this, spannableString);
                        normalShowDialog.show();
                    }
                } else {
                    Image.goToAlbum(AuthenticationDriverActivity.this);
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

        // Listeners were attached above to a freshly inflated view; if a sheet is already visible
        // that view is dropped and the existing sheet stays.
        if (dialogBottom != null && dialogBottom.isShowing()) {
            return;
        }

        dialogBottom = new BottomMatchDialog(this, R.style.ActionSheetDialogStyleBg);
        dialogBottom.setContentView(dialogView);
        dialogBottom.show();
        dialogBottom.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the answer, the explanation dialog opened with the request is closed first.
        if (normalShowDialog != null && normalShowDialog.isShowing()) {
            normalShowDialog.dismiss();
        }
        switch (requestCode) {
            // A denial is stored through setPermissionStatus, which the tap handlers read back
            // through getPermissionStatus to stop asking again; a grant continues straight into
            // the album.
            case 1:
                //相册permission == 1

                if (grantResults == null || grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    PermissionCheckUtil.setPermissionStatus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                    showToast("权限被禁用");
                } else {
                    Image.goToAlbum(AuthenticationDriverActivity.this);
                }
                break;

            // The camera opens only when both requested permissions come back granted, so exactly
            // two results are required; any other outcome records the denial under CAMERA.
            case 2:
                //相机permission == 2
                if (grantResults != null && grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    mCurrentPhotoPath = Image.goToCamera(AuthenticationDriverActivity.this);
                } else {
                    PermissionCheckUtil.setPermissionStatus(this, Manifest.permission.CAMERA, true);
                    showToast("权限被禁用");
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logInfo("requestCode--" + requestCode + "--resultCode--" + resultCode);
        // Code 1001 carries a content Uri in data, resolved to a file path before compression;
        // code 1000 uses the path saved when the camera was started. Cancelled results and other
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            lubanYasuo(Base64ToFile.getRealFilePath(this, data.getData()));
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            lubanYasuo(mCurrentPhotoPath);
        }
    }

    private void uploadImage(File file) {
        // An empty string comes back both for a failed read and for an empty file, and either
        // stops the upload before any request is made.
        String fileStr = File2StrByBase64(file);
        if (TextUtils.isEmpty(fileStr)) {
            showToast("图片获取失败");
            return;
        }
        // The slot is copied into final locals at this moment, before the asynchronous call.
        final ImageView imageView = selectImageView;
        final ImageView imageViewDelete = selectImageViewDelete;
        // Uploads go through initApiSz, a different client from the initApi used for dictionaries
        // and submission; the body is a JSON object with the single key image_base64.
        DriverApi driverApiSz = initApiSz(DriverApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("image_base64", fileStr);

        Call<BaseSZVO> call = driverApiSz.uploadImage(JsonRequestBody.toRequestBody(map));
        requestEnqueue(call, new ApiCallback<BaseSZVO>() {
            @Override
            public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
                // Success needs an HTTP success, a body, a resultCode equal to "10001" and
                // non-empty resultContent; resultContent is passed through
                // Base64ToFile.unzipString and stripped of double quotes to give the stored image
                // path.
                if (response.isSuccessful() && response.body() != null && TextUtils.equals("10001", response.body().getResultCode())
                        && !TextUtils.isEmpty(response.body().getResultContent())) {
                    String imgPath = Base64ToFile.unzipString(response.body().getResultContent());
                    if (!TextUtils.isEmpty(imgPath)) {
                        imgPath = imgPath.replaceAll("\"", "");
                    }
                    // imageView is the slot tapped before the picker opened, kept when the upload
                    // started so a slot tapped meanwhile does not take the result. The server path
                    // goes into its tag, and an empty tag ("" set by the delete buttons) marks an
                    // empty slot. The preview shows the local compressed file, not the server
                    // copy.
                    if (imageView != null && !TextUtils.isEmpty(imgPath)) {
                        Uri uri = Uri.parse(file.getPath());
                        imageView.setImageURI(uri);
                        imageView.setTag(imgPath);
                        if (imageViewDelete != null) {
                            imageViewDelete.setVisibility(View.VISIBLE);
                        }
                    }
                    // Re-gating after an upload leaves the button state unchanged today, since
                    // photos are not part of the check.
                    checkCanSubmit();
                } else {
                    // Server-side rejections show the server's message; network failures in
                    // onFailure show nothing.
                    if (response.body() != null) {
                        showToast(response.body().getResultMsg());
                    }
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
     * Reads the whole file into a buffer sized from file.length() and encodes it with
     * Base64.DEFAULT, which inserts line breaks every 76 characters; any exception, such as a
     * missing file, yields "".
     */
    public String File2StrByBase64(File file) {
        try {

            FileInputStream inputFile = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            return Base64.encodeToString(buffer, Base64.DEFAULT);


        } catch (Exception e) {

            return "";
        }
    }


    /**
     * One popup is reused for all three pickers; its width is taken from the anchor passed on the
     * first call.
     */
    private PopupWindow popupWindowSingle;
    private List<String> listSingle = new ArrayList<>();
    private LitviewAdapterSingle adapterSingle;
    private int poptype;

    private void showPopuWindowSingle(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuwindow_new_add_sale_contract, null, false);
        ListView listView = (ListView) contentView.findViewById(R.id.listview_popuwindow);
        adapterSingle = new LitviewAdapterSingle(this, listSingle);
        listView.setAdapter(adapterSingle);
        // On first use the popup is created focusable and dismissable by an outside touch, with a
        // transparent background; later calls only show it again under the new anchor.
        if (popupWindowSingle == null) {
            popupWindowSingle = new PopupWindow(contentView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindowSingle.setOutsideTouchable(true);
            popupWindowSingle.setTouchable(true);
            //设置PopupWindow弹出窗体的背景
            popupWindowSingle.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindowSingle.showAsDropDown(v);
        } else {
            popupWindowSingle.showAsDropDown(v);
        }
        // The arrow of the active picker switches to its open icon here and back to the closed
        // icon in the dismiss listener below, chosen by poptype.
        if (poptype == 0) {
            ivArrowModel.setImageResource(R.mipmap.icon_shouqi_hei);
        } else if (poptype == 1) {
            ivArrowLength.setImageResource(R.mipmap.icon_shouqi_hei);
        } else if (poptype == 2) {
            ivArrowWeight.setImageResource(R.mipmap.icon_shouqi_hei);
        }


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both listSingle and the dictionary list for the current
                // poptype; for example, tapping the third row of the length picker shows its label
                // and stores carLengthList.get(2).getDict_value() in vehicleLength.
                if (poptype == 0) {
                    tvCarModel.setText(listSingle.get(position));
                    vehicleSpec = carModelList.get(position).getDict_value();
                } else if (poptype == 1) {
                    tvCarLength.setText(listSingle.get(position));
                    vehicleLength = carLengthList.get(position).getDict_value();
                } else if (poptype == 2) {
                    tvCarWeight.setText(listSingle.get(position));
                    vehicleWeight = carLoadList.get(position).getDict_value();
                }
                checkCanSubmit();
                popupWindowSingle.dismiss();
            }
        });

        popupWindowSingle.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (poptype == 0) {
                    ivArrowModel.setImageResource(R.mipmap.icon_xiala_hei);
                } else if (poptype == 1) {
                    ivArrowLength.setImageResource(R.mipmap.icon_xiala_hei);
                } else if (poptype == 2) {
                    ivArrowWeight.setImageResource(R.mipmap.icon_xiala_hei);
                }
            }
        });
    }

    /**
     * Identity and address data filled from Intent extras in initUI and sent as is by submitData.
     */
    private String idCardFront;
    private String idCardBack;
    private String name;
    private String idNo;
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;
    private String districtName;
    private String districtId;
    private String address;

    /**
     * Builds one JSON request; the first failed check shows a toast and returns without sending,
     * in the order plate, model, length, load.
     */
    private void submitData() {
        Map<String, Object> map = new HashMap<>();
        if (cbCarHas.isChecked()) {//有车
            // A plate must have at least six characters here, stricter than the non-empty rule
            // that enables the button.
            if (etCarNumber.length() < 6) {
                showToast("请填写正确的车牌号");
                return;
            }
            if (TextUtils.isEmpty(vehicleSpec)) {
                showToast("请选择车型");
                return;
            }
            if (TextUtils.isEmpty(vehicleLength)) {
                showToast("请选择车长");
                return;
            }
            if (TextUtils.isEmpty(vehicleWeight)) {
                showToast("请选择载重");
                return;
            }

            // hasVehicle is sent as 1 or 0; the vehicle fields, vehicle photos and driving license
            // are only included when it is 1.
            map.put("hasVehicle", 1);
            map.put("plateNumber", etCarNumber.getText().toString());
            map.put("vehicleSpec", vehicleSpec);
            map.put("vehicleLength", vehicleLength);
            map.put("vehicleLoad", vehicleWeight);
            map.put("vehicleImgList", uploadedPaths(ivImageCar1, ivImageCar2, ivImageCar3));
            // An unset tag is null and a deleted slot holds "", and TextUtils.isEmpty treats both
            // as no image, so the key is left out.
            if (!TextUtils.isEmpty((String) ivUpXingshi.getTag())) {
                map.put("drivingLicense", ivUpXingshi.getTag());
            }
        } else {
            map.put("hasVehicle", 0);
        }
        // The driver's license photo is optional and sent in both branches when one has been
        // uploaded.
        if (!TextUtils.isEmpty((String) ivUpJiashi.getTag())) {
            map.put("riderLicense", ivUpJiashi.getTag());
        }
        // authType is fixed to "vehicle" and stored locally with LoginUtil.setAuthType only after
        // the server reports success.
        map.put("authType", "vehicle");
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

        DriverApi driverApi = initApi(DriverApi.class);
        Call<BaseVO> call = driverApi.submitAuthInfo(JsonRequestBody.toRequestBody(map));
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    LoginUtil.setAuthType("vehicle");
                    // This screen is not finished here; it stays on the back stack until an
                    // AuthSuccessEvent arrives through the bus.
                    startActivity(AuthenticationSuccessActivity.class);
                } else {
                    if (response.body() != null) {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
            }

            @Override
            public void onFinal() {

            }
        });
    }

    /**
     * Bus subscriber registered in onCreate; any posted AuthSuccessEvent closes this screen,
     * whichever screen posts it.
     */
    @Subscribe
    public void onAuthSuccess(AuthSuccessEvent event) {
        finish();
    }
}
