/*
 * Shows the certification data a user has submitted and its review result. onCreate binds the
 * views, registers with the event bus, sets the status title, status icon and labels in initUI
 * from LoginUtil.getStatus(), and then calls initData. initData fetches the full record from
 * DriverApi and, on a complete response, sets the title and icon again from the server's status
 * and fills the remaining fields. It loads each document photo with GlideUtil and makes it open
 * full size on tap. An AuthSuccessEvent posted on the bus closes the page, and onDestroy
 * unregisters the activity from the bus.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import app.constants.AppConstants;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.ui.html.HtmlShowBigImageByUrlActivity;
import com.ixvalio.xcplogistics.util.AlignedTextUtils;
import com.ixvalio.xcplogistics.util.GlideUtil;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.vo.AuthSubmitInfoVO;

import driver.api.DriverApi;
import bus.EventBus;
import callback.ApiCallback;
import event.AuthSuccessEvent;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证资料详情
 */
public class AuthenticationDetailActivity extends BaseActivity {

    /**
     * Every view field below is injected by ButterKnife.bind in onCreate and is null before that
     * call, so no code may touch these fields earlier.
     */
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_auth_submit_date)
    TextView tvAuthSubmitDate;
    @BindView(R.id.tv_auth_check_date)
    TextView tvAuthCheckDate;
    @BindView(R.id.ll_auth_check_reason)
    LinearLayout llAuthCheckReason;
    @BindView(R.id.tv_auth_check_reason)
    TextView tvAuthCheckReason;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_card_id)
    TextView tvCardId;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_user_name_show)
    TextView tvUserNameShow;
    @BindView(R.id.tv_card_id_show)
    TextView tvCardIdShow;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_auth_type)
    TextView tvAuthType;
    @BindView(R.id.tv_driver_has_car)
    TextView tvDriverHasCar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_car_height)
    TextView tvCarHeight;
    @BindView(R.id.tv_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.iv_image_car_1)
    ImageView ivImageCar1;
    @BindView(R.id.iv_image_car_2)
    ImageView ivImageCar2;
    @BindView(R.id.iv_image_car_3)
    ImageView ivImageCar3;
    @BindView(R.id.tv_xingshi)
    TextView tvXingshi;
    @BindView(R.id.iv_up_xingshi)
    ImageView ivUpXingshi;
    @BindView(R.id.rl_up_xingshi)
    RelativeLayout rlUpXingshi;
    @BindView(R.id.tv_jiashi)
    TextView tvJiashi;
    @BindView(R.id.iv_up_jiashi)
    ImageView ivUpJiashi;
    @BindView(R.id.rl_up_jiashi)
    RelativeLayout rlUpJiashi;
    @BindView(R.id.tv_user_area)
    TextView tvUserArea;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.ll_car_info)
    LinearLayout llCarInfo;
    @BindView(R.id.ll_vehicle_img)
    LinearLayout llVehicleImg;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.btnText1)
    TextView btnText1;
    @BindView(R.id.btnText2)
    TextView btnText2;
    @BindView(R.id.tv_user_area_show)
    TextView tvUserAreaShow;
    @BindView(R.id.tv_user_address_show)
    TextView tvUserAddressShow;
    @BindView(R.id.tv_car_number_show)
    TextView tvCarNumberShow;
    @BindView(R.id.tv_car_model_show)
    TextView tvCarModelShow;
    @BindView(R.id.tv_car_height_show)
    TextView tvCarHeightShow;
    @BindView(R.id.tv_car_weight_show)
    TextView tvCarWeightShow;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;

    /**
     * Order matters: views must be bound before initUI and initData use them, and the activity
     * must be registered before any AuthSuccessEvent can reach onAuthSuccess.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**加载视图文件*/
        setContentView(R.layout.activity_authentication_detail);

        // Fills every @BindView field from the layout that setContentView has just inflated.
        ButterKnife.bind(this);

        /**EventBus注册*/
        EventBus.getInstance().register(this);

        //返回按钮初始化
        initBackBtn();

        //视图初始化
        initUI();

        //数据初始化 请求后台接口
        initData();
    }

    /**
     * Asks the server for the submitted certification record and fills the page from it. The
     * request is handed to requestEnqueue with the callback below. onFinal and onFailure do
     * nothing, so on a failed request the page keeps only what initUI set.
     */
    private void initData() {

        DriverApi driverApi = initApi(DriverApi.class);
        Call<AuthSubmitInfoVO> authInfoDetail = driverApi.getAuthInfoDetail();
        requestEnqueue(authInfoDetail, new ApiCallback<AuthSubmitInfoVO>() {
            @Override
            public void onFinal() {

            }

            @Override
            public void onResponse(Call<AuthSubmitInfoVO> call, Response<AuthSubmitInfoVO> response) {

                // All four parts must be present: the body, its success flag, the data, the user
                // info and the vehicle info. If any is missing, nothing in this callback runs and
                // the scroll view is not made visible here. This holds even when only the vehicle
                // object is absent.
                if (response.body() != null && response.body().isSuccess()
                        && response.body().getData() != null
                        && response.body().getData().getDriverUserInfo() != null
                        && response.body().getData().getDriverVehicle() != null) {

                    // This is the only place in this class that makes the detail content visible,
                    // so the record is shown only after a complete response.
                    scrollView.setVisibility(View.VISIBLE);

                    // Both beans are final so the click listeners created below can capture them
                    // and read the image URLs when tapped.
                    final AuthSubmitInfoVO.DataBean.DriverUserInfoBean bean = response.body().getData().getDriverUserInfo();
                    final AuthSubmitInfoVO.DataBean.DriverVehicleBean beanCar = response.body().getData().getDriverVehicle();

                    // Sets the title and icon again from the server's status, so any difference
                    // from the value used in initUI is settled here. A status matching none of the
                    // four constants leaves initUI's title and icon unchanged.
                    if (TextUtils.equals(AppConstants.auditing, bean.getStatusX())) {

                        titleNameText.setText("审核中");
                        ivStatus.setImageResource(R.mipmap.pic_shenhezhong_big);

                    } else if (TextUtils.equals(AppConstants.audited, bean.getStatusX())) {

                        titleNameText.setText("已认证");
                        ivStatus.setImageResource(R.mipmap.pic_yirenzheng_big);

                    } else if (TextUtils.equals(AppConstants.auditRejected, bean.getStatusX())) {

                        // Only the rejected branch makes the reason row and the next button area
                        // visible. The other statuses leave them as the layout defines them.
                        titleNameText.setText("不通过");
                        llAuthCheckReason.setVisibility(View.VISIBLE);
                        llNext.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.pic_butongguo_big);

                    } else if (TextUtils.equals(AppConstants.disabled, bean.getStatusX())) {

                        titleNameText.setText("已停用");
                        ivStatus.setImageResource(R.mipmap.pic_tingyong_big);

                    }

                    //时间
                    tvAuthSubmitDate.setText(bean.getRegTimeStr());
                    tvAuthCheckDate.setText(bean.getAuditDateStr());

                    //审核失败原因
                    tvAuthCheckReason.setText(bean.getAuditResult());

                    //基础信息
                    tvUserName.setText(bean.getName());
                    // Masks the ID number so only its ends are shown. For 18 characters the result
                    // is the first 4, then " **** **** ", then the last 4. For 5 to 8 characters
                    // only the first 4 and the mask appear. For null or 4 characters or fewer the
                    // field is empty.
                    String maskedIdNo = "";
                    if (bean.getIdNo() != null && bean.getIdNo().length() > 4) {
                        maskedIdNo = bean.getIdNo().substring(0, 4) + " **** **** ";
                    }
                    if (bean.getIdNo() != null && bean.getIdNo().length() > 8) {
                        maskedIdNo += bean.getIdNo().substring(bean.getIdNo().length() - 4, bean.getIdNo().length());
                    }
                    tvCardId.setText(maskedIdNo);
                    // The three names are joined with spaces without a null check, so a missing
                    // part appears as the text "null".
                    tvUserArea.setText(bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getDistrictName());
                    tvUserAddress.setText(bean.getAddress());

                    //车辆信息
                    tvCarNumber.setText(beanCar.getPlateNumber());

                    // Each photo below is loaded into its own ImageView with
                    // GlideUtil.displayImageBig. Its click listener then opens
                    // HtmlShowBigImageByUrlActivity with a one-item "imgList" and the indicator
                    // turned off.
                    GlideUtil.displayImageBig(bean.getIdCardFront(), ivIdcardFront);
                    GlideUtil.displayImageBig(bean.getIdCardBack(), ivIdcardBack);

                    ivIdcardFront.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ArrayList<String> imgList = new ArrayList<>();
                            imgList.add(bean.getIdCardFront());
                            Intent intent = new Intent(AuthenticationDetailActivity.this, HtmlShowBigImageByUrlActivity.class);
                            intent.putExtra("imgList", imgList);
                            intent.putExtra("image_is_show_indicator", false);
                            startActivity(intent);
                        }
                    });

                    ivIdcardBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> imgList = new ArrayList<>();
                            imgList.add(bean.getIdCardBack());
                            Intent intent = new Intent(AuthenticationDetailActivity.this, HtmlShowBigImageByUrlActivity.class);
                            intent.putExtra("imgList", imgList);
                            intent.putExtra("image_is_show_indicator", false);
                            startActivity(intent);
                        }
                    });

                    // Only an authType equal to "vehicle" takes the 司机 branch. Any other value,
                    // including null, takes the 骑手 branch.
                    if (TextUtils.equals("vehicle", bean.getAuthType())) {
                        //司机

                        tvAuthType.setText("司机");
                        // Only a value of exactly 1 counts as having a vehicle. Any other number
                        // goes to the else branch.
                        if (bean.getHasVehicle() == 1) {
                            tvDriverHasCar.setText("(有送货车辆)");

                            llCarInfo.setVisibility(View.VISIBLE);
                            llVehicleImg.setVisibility(View.VISIBLE);

                            // The model, length and load texts come from the optional extend
                            // object. When it is null these three views keep their layout text.
                            if (beanCar.getExtend() != null) {

                                tvCarModel.setText(beanCar.getExtend().getVehicleSpecName());
                                tvCarHeight.setText(beanCar.getExtend().getVehicleLengthName());
                                tvCarWeight.setText(beanCar.getExtend().getVehicleLoadName());

                            }

                            // With a vehicle, the DrivingLicense image goes to ivUpXingshi and the
                            // RiderLicense image to ivUpJiashi, each with its own viewer listener.
                            GlideUtil.displayImageBig(beanCar.getDrivingLicense(), ivUpXingshi);
                            GlideUtil.displayImageBig(beanCar.getRiderLicense(), ivUpJiashi);

                            ivUpXingshi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> imgList = new ArrayList<>();
                                    imgList.add(beanCar.getDrivingLicense());
                                    Intent intent = new Intent(AuthenticationDetailActivity.this, HtmlShowBigImageByUrlActivity.class);
                                    intent.putExtra("imgList", imgList);
                                    intent.putExtra("image_is_show_indicator", false);
                                    startActivity(intent);
                                }
                            });
                            ivUpJiashi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> imgList = new ArrayList<>();
                                    imgList.add(beanCar.getRiderLicense());
                                    Intent intent = new Intent(AuthenticationDetailActivity.this, HtmlShowBigImageByUrlActivity.class);
                                    intent.putExtra("imgList", imgList);
                                    intent.putExtra("image_is_show_indicator", false);
                                    startActivity(intent);
                                }
                            });

                            // The three car ImageViews are slots in order, so the image at index i
                            // goes to slot i. For example, two URLs fill ivImageCar1 and
                            // ivImageCar2 and leave ivImageCar3 untouched.
                            final List<ImageView> carImageList = new ArrayList<>();
                            carImageList.add(ivImageCar1);
                            carImageList.add(ivImageCar2);
                            carImageList.add(ivImageCar3);
                            for (int i = 0; i < beanCar.getVehicleImgList().size(); i++) {
                                GlideUtil.displayImageBig(beanCar.getVehicleImgList().get(i), carImageList.get(i));
                                // p is a final copy of i, so each listener opens the URL at its
                                // own index rather than the loop's last value.
                                final int p = i;
                                carImageList.get(i).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ArrayList<String> imgList = new ArrayList<>();
                                        imgList.add(beanCar.getVehicleImgList().get(p));
                                        Intent intent = new Intent(AuthenticationDetailActivity.this, HtmlShowBigImageByUrlActivity.class);
                                        intent.putExtra("imgList", imgList);
                                        intent.putExtra("image_is_show_indicator", false);
                                        startActivity(intent);
                                    }
                                });
                            }

                        } else {

                            tvDriverHasCar.setText("(无送货车辆)");

                            // Without a vehicle, both the car info and vehicle image sections are
                            // hidden. Only one license photo is shown.
                            llCarInfo.setVisibility(View.GONE);
                            llVehicleImg.setVisibility(View.GONE);

                            // Here the RiderLicense image is placed in ivUpXingshi, not
                            // ivUpJiashi. Any label change must keep the text and the image of
                            // each slot consistent.
                            GlideUtil.displayImageBig(beanCar.getRiderLicense(), ivUpXingshi);

                            // tvJiashi gets the 驾驶证照片 caption and tvXingshi is cleared. This is
                            // the reverse of the caption assignment in the 骑手 branch below.
                            tvJiashi.setText("驾驶证照片");
                            tvXingshi.setText("");

                            ivUpXingshi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> imgList = new ArrayList<>();
                                    imgList.add(beanCar.getRiderLicense());
                                    Intent intent = new Intent(AuthenticationDetailActivity.this, HtmlShowBigImageByUrlActivity.class);
                                    intent.putExtra("imgList", imgList);
                                    intent.putExtra("image_is_show_indicator", false);
                                    startActivity(intent);
                                }
                            });

                        }

                    } else {
                        //骑手
                        tvAuthType.setText("骑手");
                        // For 骑手 the has-vehicle note and car info are hidden, but the vehicle
                        // image section stays visible and is filled from getVehicleImgList.
                        tvDriverHasCar.setVisibility(View.GONE);
                        llCarInfo.setVisibility(View.GONE);
                        llVehicleImg.setVisibility(View.VISIBLE);

                        final List<ImageView> carImageList = new ArrayList<>();
                        carImageList.add(ivImageCar1);
                        carImageList.add(ivImageCar2);
                        carImageList.add(ivImageCar3);
                        for (int i = 0; i < beanCar.getVehicleImgList().size(); i++) {
                            GlideUtil.displayImageBig(beanCar.getVehicleImgList().get(i), carImageList.get(i));
                            final int p = i;
                            carImageList.get(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> imgList = new ArrayList<>();
                                    imgList.add(beanCar.getVehicleImgList().get(p));
                                    Intent intent = new Intent(AuthenticationDetailActivity.this, HtmlShowBigImageByUrlActivity.class);
                                    intent.putExtra("imgList", imgList);
                                    intent.putExtra("image_is_show_indicator", false);
                                    startActivity(intent);
                                }
                            });
                        }

                        // In this branch the DrivingLicense image goes to ivUpXingshi. The
                        // captions below put 驾驶证照片 on tvXingshi and clear tvJiashi.
                        GlideUtil.displayImageBig(beanCar.getDrivingLicense(), ivUpXingshi);

                        ivUpXingshi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> imgList = new ArrayList<>();
                                imgList.add(beanCar.getDrivingLicense());
                                Intent intent = new Intent(AuthenticationDetailActivity.this, HtmlShowBigImageByUrlActivity.class);
                                intent.putExtra("imgList", imgList);
                                intent.putExtra("image_is_show_indicator", false);
                                startActivity(intent);
                            }
                        });
                        tvJiashi.setText("");
                        tvXingshi.setText("驾驶证照片");

                    }

                }

            }

            @Override
            public void onFailure(Call<AuthSubmitInfoVO> call, Throwable t) {

            }
        });

    }


    /**
     * Sets the title, status icon, field labels and next-button action before any server data
     * arrives. initData may later replace the title and icon.
     */
    private void initUI() {

        // This chain is the same as the one in onResponse, except that the rejected case here does
        // not show the reason row or the next button. Those depend on the server record.
        if (TextUtils.equals(AppConstants.auditing, LoginUtil.getStatus())) {

            titleNameText.setText("审核中");
            ivStatus.setImageResource(R.mipmap.pic_shenhezhong_big);

        } else if (TextUtils.equals(AppConstants.audited, LoginUtil.getStatus())) {

            titleNameText.setText("已认证");
            ivStatus.setImageResource(R.mipmap.pic_yirenzheng_big);

        } else if (TextUtils.equals(AppConstants.auditRejected, LoginUtil.getStatus())) {

            titleNameText.setText("不通过");
            ivStatus.setImageResource(R.mipmap.pic_butongguo_big);

        } else if (TextUtils.equals(AppConstants.disabled, LoginUtil.getStatus())) {

            titleNameText.setText("已停用");
            ivStatus.setImageResource(R.mipmap.pic_tingyong_big);

        }

        //姓名
        tvUserNameShow.setText(AlignedTextUtils.justifyString("姓名", 4));

        //身份证
        tvCardIdShow.setText(AlignedTextUtils.justifyString("身份证", 4));

        //车牌号
        tvCarNumberShow.setText(AlignedTextUtils.justifyString("车牌号", 4));

        //车型
        tvCarModelShow.setText(AlignedTextUtils.justifyString("车型", 4));

        //车长
        tvCarHeightShow.setText(AlignedTextUtils.justifyString("车长", 4));

        //载重
        tvCarWeightShow.setText(AlignedTextUtils.justifyString("载重", 4));

        // Only the rejected branch in onResponse makes llNext visible. From there this button
        // starts AuthenticationTypeSelectActivity so the user can submit certification again.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AuthenticationTypeSelectActivity.class);
            }
        });

    }


    /**
     * This pairs with the register call in onCreate. Without it the bus would keep a reference to
     * the destroyed activity and could still deliver events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }


    /**
     * Called by the Otto bus when an AuthSuccessEvent is posted while the activity is registered.
     * It closes this page so the user does not return to outdated certification details.
     */
    @Subscribe
    public void onAuthSuccess(AuthSuccessEvent event) {
        finish();//关闭此页面
    }

}
