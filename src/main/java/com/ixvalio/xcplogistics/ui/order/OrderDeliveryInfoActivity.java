/*
 * Shows one delivery order to a driver: a map with the driver's position and the planned drive
 * route, plus a sliding panel with addresses, goods, fees, dates and the action buttons that fit
 * the order's status. onCreate binds the views, initUI wires the map, panel and buttons, and
 * initData loads the order. Each successful load goes through updateUI, which fills the panel and
 * decides whether the location layer is needed. Route drawing waits on two flags, so it runs only
 * once the order data is in hand and either a first location update has come or none is needed.
 * The API actions and the rejection and voucher sheets set hasEdit after a change, so the back
 * path can report RESULT_OK to the caller.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ApiCallback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.PriceToLowercaseUtil;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.OrderDetailVO;
import com.ixvalio.xcplogistics.widget.NormalShowNoneButtonDialog;

import app.constants.AppConstants;

import app.logging.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends BaseActivity, whose initApi, requestEnqueue, showToast and fullScreen are used
 * throughout to build API calls, run them, show messages and lay out the window.
 */
public class OrderDeliveryInfoActivity extends BaseActivity {

    /**
     * Map controller taken from mMapView in initUI. Every marker, polyline, camera move and
     * location-layer call in this class goes through it.
     */
    AMap aMap;

    @BindView(R.id.m_map_view)
    MapView mMapView;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_business_price)
    TextView tvBusinessPrice;
    @BindView(R.id.tv_request_date)
    TextView tvRequestDate;
    @BindView(R.id.iv_top_arraw)
    ImageView ivTopArraw;
    @BindView(R.id.tv_condition_distance)
    TextView tvConditionDistance;
    @BindView(R.id.iv_send_phone_call)
    ImageView ivSendPhoneCall;
    @BindView(R.id.iv_send_navigation)
    ImageView ivSendNavigation;
    @BindView(R.id.iv_arrive_phone_call)
    ImageView ivArrivePhoneCall;
    @BindView(R.id.iv_arrive_navigation)
    ImageView ivArriveNavigation;
    @BindView(R.id.btn_rob)
    TextView btnRob;
    @BindView(R.id.dragView)
    RelativeLayout dragView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.btn_cancel_rob)
    TextView btnCancelRob;
    @BindView(R.id.btn_order_confire)
    TextView btnOrderConfire;
    @BindView(R.id.btn_goods_confire)
    TextView btnGoodsConfire;
    @BindView(R.id.btn_collect_money)
    TextView btnCollectMoney;
    @BindView(R.id.btn_order_sign)
    TextView btnOrderSign;
    @BindView(R.id.btn_rejection)
    TextView btnRejection;
    @BindView(R.id.btn_order_submit)
    TextView btnOrderSubmit;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_user)
    TextView tvSendUser;
    @BindView(R.id.tv_arrive_address)
    TextView tvArriveAddress;
    @BindView(R.id.tv_arrive_user)
    TextView tvArriveUser;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_total_collection_fee)
    TextView tvTotalCollectionFee;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_rob_date)
    TextView tvRobDate;
    @BindView(R.id.tv_collection_date)
    TextView tvCollectionDate;
    @BindView(R.id.tv_submit_date)
    TextView tvSubmitDate;
    @BindView(R.id.tv_sign_date)
    TextView tvSignDate;
    @BindView(R.id.ll_send_date_layout)
    LinearLayout llSendDateLayout;
    @BindView(R.id.tv_send_date)
    TextView tvSendDate;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.ll_product_layout)
    LinearLayout llProductLayout;
    @BindView(R.id.ll_fee_layout)
    LinearLayout llFeeLayout;
    @BindView(R.id.ll_price_layout)
    LinearLayout llPriceLayout;
    @BindView(R.id.ll_rob_date_layout)
    LinearLayout llRobDateLayout;
    @BindView(R.id.ll_collect_date_layout)
    LinearLayout llCollectDateLayout;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll_arrive_address)
    LinearLayout llArriveAddress;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ll_request_date)
    LinearLayout llRequestDate;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.iv_juli)
    ImageView ivJuli;
    @BindView(R.id.ll_send_distance_show)
    LinearLayout llSendDistanceShow;
    @BindView(R.id.sc_order_info)
    ScrollView scOrderInfo;
    @BindView(R.id.tv_logistics_num_show)
    TextView tvLogisticsNumShow;

    /**
     * Set when an action changed the order on the server; onFinish then returns it to the caller
     * with RESULT_OK. It is never reset, so one change during the visit is enough.
     */
    private boolean hasEdit;
    /**
     * Becomes true on the first location update that arrives while isShowLocation is false, or
     * when location permission is refused. Together with isRefreshData it decides when routeSearch
     * may run.
     */
    private boolean isRefreshLocation;
    /**
     * Set at the end of each updateUI, so the location listener knows the order data and its
     * coordinates are present before it searches a route.
     */
    private boolean isRefreshData;
    /**
     * Order id read from the launching intent's orderId extra in initUI, or 0 when the extra is
     * absent. It is passed to every API call and to the pay, sign, submit and rejection screens.
     */
    private long orderId;
    /**
     * Once true, location updates stop triggering routeSearch. drawLine sets it after a route is
     * drawn and tapping ivLocation sets it too, so later updates only move the distance marker.
     */
    private boolean isShowLocation = false;
    /**
     * Chosen by updateUI from the ship status: true for waiting rob, robbed, picking up, arrived
     * and delivering; false for waiting sign, signed and rejected. The cancelled status leaves the
     * previous value. It also drives ivLocation visibility and whether the location layer is
     * switched on.
     */
    private boolean isNeedLocation;
    /**
     * Explanation dialog shown while the system permission prompt is up;
     * onRequestPermissionsResult dismisses it whatever the outcome.
     */
    private NormalShowNoneButtonDialog normalShowDialog;
    /**
     * True once the map has loaded with both location permissions held. updateUI switches the
     * location layer on only when this is set, which covers data arriving after the map is ready.
     */
    private boolean isMapFinish;

    /**
     * Request code 20 is shared by the pay and sign screens. A RESULT_OK with a result intent
     * reloads the order so the panel shows the new status; a cancelled result or a null intent
     * leaves the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20) {
            if (resultCode == RESULT_OK && data != null) {
                initData();
            }
        }
    }

    /**
     * Transparent marker placed at the latest location update, whose info window shows the
     * distance text. It is replaced on every update.
     */
    private Marker marker;
    /**
     * Kept as a field, so every point drawn by drawLine in every route search stays included. The
     * camera fit therefore covers all routes drawn during this visit, not only the latest one.
     */
    private LatLngBounds.Builder builder = new LatLngBounds.Builder();
    /**
     * Recreated on each routeSearch call; the field holds the latest instance.
     */
    private RouteSearch mRouteSearch;

    /**
     * The order of steps matters: views must be bound before initUI touches them, and mMapView
     * gets onCreate before initUI configures the map. initData runs last so orderId has already
     * been read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery_info);
        ButterKnife.bind(this);
        fullScreen(this);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);

        initUI();
        initData();

    }

    /**
     * Fetches the order detail for orderId and hands the data to updateUI only when a body is
     * present and reports success. An empty or failed response, or a network failure, leaves the
     * current panel unchanged. It runs on first load and after every successful action, so
     * updateUI has to be safe to run repeatedly.
     */
    private void initData() {
        Call<OrderDetailVO> call = initApi(DriverApi.class).getOrderDetail(orderId);
        requestEnqueue(call, new ApiCallback<OrderDetailVO>() {
            @Override
            public void onFinal() {

            }

            @Override
            public void onResponse(Call<OrderDetailVO> call, Response<OrderDetailVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    updateUI(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<OrderDetailVO> call, Throwable t) {

            }
        });
    }

    /**
     * Stores the detail in dataListBean for the listeners that read it later, then fills the
     * panel. It rebuilds the goods and fee rows, picks the layout for the dispatch type and shows
     * only the buttons the status allows. It then sets isNeedLocation and either starts the route
     * search or leaves it to the first location update.
     */
    private void updateUI(OrderDetailVO.DataBean dataListBean) {
        this.dataListBean = dataListBean;
        tvBusinessPrice.setText(PriceToLowercaseUtil.df.format(dataListBean.getDriverFee()));
        tvRequestDate.setText(dataListBean.getShipMinutesInfo());
        // shipDistance is in metres: 3500 becomes 3.5 before it is formatted with df and given the
        // km suffix.
        double v = dataListBean.getShipDistance() / 1000.0;
        tvConditionDistance.setText(PriceToLowercaseUtil.df.format(v) + "km");
        tvSendAddress.setText(dataListBean.getSendFullAddress());
        // Name and contact are joined with two spaces. Either part may be missing, so the line can
        // hold just one of them or be empty.
        String send = "";
        if (!TextUtils.isEmpty(dataListBean.getSendName())) {
            send += dataListBean.getSendName() + "  ";
        }
        if (!TextUtils.isEmpty(dataListBean.getSendContact())) {
            send += dataListBean.getSendContact();
        }
        tvSendUser.setText(send);
        // The listener reads dataListBean when clicked, so it dials the number of the latest
        // loaded order. An empty mobile number does nothing, and ACTION_DIAL opens the dialer
        // without placing the call.
        ivSendPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(dataListBean.getSendMobile())) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataListBean.getSendMobile()));
                    startActivity(dialIntent);
                }
            }
        });
        tvArriveAddress.setText(dataListBean.getTakeFullAddress());
        String arrive = "";
        if (!TextUtils.isEmpty(dataListBean.getTakeName())) {
            arrive += dataListBean.getTakeName() + "  ";
        }
        if (!TextUtils.isEmpty(dataListBean.getTakeContact())) {
            arrive += dataListBean.getTakeContact();
        }
        tvArriveUser.setText(arrive);
        // Same as the send dial button, for the take mobile number.
        ivArrivePhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(dataListBean.getTakeMobile())) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataListBean.getTakeMobile()));
                    startActivity(dialIntent);
                }
            }
        });
        // Rows are removed before rebuilding, so a reload does not duplicate goods. Each item gets
        // an inflated row with name, fee, collected money and its fee, all formatted with df, plus
        // one grey label view per entry in its label list.
        llProductLayout.removeAllViews();
        if (dataListBean.getShipOrderItemList() != null) {
            for (int i = 0; i < dataListBean.getShipOrderItemList().size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_order_delivery_info_part, null);
                TextView tvName = inflate.findViewById(R.id.tv_product_name);
                TextView tvPrice = inflate.findViewById(R.id.tv_product_price);
                TextView tvCollectMoney = inflate.findViewById(R.id.tv_collect_money);
                TextView tvCollectMoneyFee = inflate.findViewById(R.id.tv_collect_money_fee);
                LinearLayout llLabelLayout = inflate.findViewById(R.id.ll_label_layout);

                tvName.setText(dataListBean.getShipOrderItemList().get(i).getName());
                tvPrice.setText(PriceToLowercaseUtil.df.format(dataListBean.getShipOrderItemList().get(i).getFee()));
                tvCollectMoney.setText(PriceToLowercaseUtil.df.format(dataListBean.getShipOrderItemList().get(i).getCollectMoney()));
                tvCollectMoneyFee.setText( PriceToLowercaseUtil.df.format(dataListBean.getShipOrderItemList().get(i).getCollectMoneyFee()));
                if (dataListBean.getShipOrderItemList().get(i).getLabelList() != null) {
                    for (int j = 0; j < dataListBean.getShipOrderItemList().get(i).getLabelList().size(); j++) {
                        View inflate2 = LayoutInflater.from(this).inflate(R.layout
                                .layout_order_label_grey_show, null);
                        TextView tv_label = inflate2.findViewById(R.id.tv_label);
                        tv_label.setText(dataListBean.getShipOrderItemList().get(i).getLabelList().get(j));
                        llLabelLayout.addView(inflate2);
                    }
                }
                llProductLayout.addView(inflate);

            }
        }



        // Extra fee rows are rebuilt the same way. Each row shows the type name and the name
        // joined by a full-width colon, followed by its fee.
        llFeeLayout.removeAllViews();
        if (dataListBean.getExtraFeeInfo() != null) {
            for (int i = 0; i < dataListBean.getExtraFeeInfo().size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_order_delivery_info_fee, null);
                TextView tvFeeName = inflate.findViewById(R.id.tv_fee_name_show);
                TextView tvFeePrice = inflate.findViewById(R.id.tv_fee_price);

                tvFeeName.setText(dataListBean.getExtraFeeInfo().get(i).getTypeName() + "：" + dataListBean.getExtraFeeInfo().get(i).getName());
                tvFeePrice.setText(PriceToLowercaseUtil.df.format(dataListBean.getExtraFeeInfo().get(i).getFee()));
                llFeeLayout.addView(inflate);

            }
        }
        tvTotalFee.setText(PriceToLowercaseUtil.df.format(dataListBean.getTotalLogiFee()));
        tvTotalCollectionFee.setText(PriceToLowercaseUtil.df.format(dataListBean.getTotalCollectMoney()));
        tvLogisticsName.setText(dataListBean.getLogisticsFirmName());
        tvLogisticsNum.setText(dataListBean.getSn());
        tvCreateDate.setText(dataListBean.getCreateDate());
        tvPayType.setText(dataListBean.getPaymentMethodName());
        tvRobDate.setText(dataListBean.getRobTime());
        tvCollectionDate.setText(dataListBean.getCollectedTime());
        tvSubmitDate.setText(dataListBean.getSendedTime());
        tvSignDate.setText(dataListBean.getSignTime());
        tvSendDate.setText(dataListBean.getDispatchVehicleTimeStr());

        // Dispatch type rob shows the rob and collect dates, the request time and the distance,
        // and hides the status text. Vehicle does the opposite and shows the dispatch time. Any
        // other value keeps whatever visibility the views already had.
        if (TextUtils.equals(dataListBean.getDisType(), "rob")) {
            llCollectDateLayout.setVisibility(View.VISIBLE);
            llRobDateLayout.setVisibility(View.VISIBLE);
            llSendDateLayout.setVisibility(View.GONE);
            llRequestDate.setVisibility(View.VISIBLE);
            tvOrderStatus.setVisibility(View.GONE);
            ivJuli.setVisibility(View.VISIBLE);
            tvConditionDistance.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(dataListBean.getDisType(), "vehicle")) {
            llCollectDateLayout.setVisibility(View.GONE);
            llRobDateLayout.setVisibility(View.GONE);
            llSendDateLayout.setVisibility(View.VISIBLE);
            llRequestDate.setVisibility(View.GONE);
            tvOrderStatus.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the space of the distance icon and text in the row, where GONE would
            // collapse it.
            ivJuli.setVisibility(View.INVISIBLE);
            tvConditionDistance.setVisibility(View.INVISIBLE);
        }

        // All action buttons are hidden first, so the status branches below only switch on what
        // they need. Without this, a button from the previous status would stay visible after a
        // reload.
        btnRob.setVisibility(View.GONE);
        btnCancelRob.setVisibility(View.GONE);
        btnOrderConfire.setVisibility(View.GONE);
        btnGoodsConfire.setVisibility(View.GONE);
        btnCollectMoney.setVisibility(View.GONE);
        btnRejection.setVisibility(View.GONE);
        btnOrderSubmit.setVisibility(View.GONE);
        btnOrderSign.setVisibility(View.GONE);

        tvOrderStatus.setText(dataListBean.getShipStatusName());

        // Each branch compares the status with an AppConstants code and sets the bottom bar, the
        // allowed buttons, isNeedLocation and the status text colour. The rejected branch leaves
        // llBottomView as it was.
        if (TextUtils.equals(AppConstants.waitRob, dataListBean.getShipStatus())) {//待抢单 可抢单
            llBottomView.setVisibility(View.VISIBLE);
            btnRob.setVisibility(View.VISIBLE);
            isNeedLocation = true;
            tvOrderStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (TextUtils.equals(AppConstants.unReceivedOrder, dataListBean.getShipStatus())) {//已抢单待接货 可撤销订单
            llBottomView.setVisibility(View.VISIBLE);
            if (TextUtils.equals(AppConstants.platform, dataListBean.getOrderSource())) {
                btnCancelRob.setVisibility(View.VISIBLE);
                btnOrderConfire.setVisibility(View.VISIBLE);
            } else {
                btnCancelRob.setVisibility(View.VISIBLE);
                btnOrderConfire.setVisibility(View.VISIBLE);
            }
            isNeedLocation = true;
            tvOrderStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (TextUtils.equals(AppConstants.confirmOrder, dataListBean.getShipStatus())) {//接货中
            llBottomView.setVisibility(View.VISIBLE);
            btnCancelRob.setVisibility(View.VISIBLE);
            // While picking up, a paymentStatus of 1 shows goods confirmation. Otherwise a payment
            // method equal to AppConstants.sendPay shows the collect-money button, and any other
            // method also gets goods confirmation.
            if (dataListBean.getPaymentStatus() == 1) {
                btnGoodsConfire.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(AppConstants.sendPay, dataListBean.getPaymentMethod())) {
                btnCollectMoney.setVisibility(View.VISIBLE);
            } else {
                btnGoodsConfire.setVisibility(View.VISIBLE);
            }
            isNeedLocation = true;
            tvOrderStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (TextUtils.equals(AppConstants.receivedOrder, dataListBean.getShipStatus())) {//已到达 等待提交  可以退运
            // In the arrived status a reject-type order only offers submit, which btnOrderSubmit
            // routes to submitOrderReject. For other orders, buttons appear only when arrivalFlag
            // is 1: rejection plus either collect money (when isShowPayBtn) or submit. Any other
            // flag hides the whole bottom bar.
            if (TextUtils.equals(dataListBean.getShipOrderType(), "reject")) {
                llBottomView.setVisibility(View.VISIBLE);
                btnRejection.setVisibility(View.GONE);
                btnOrderSubmit.setVisibility(View.VISIBLE);
            } else {
                if (dataListBean.getArrivalFlag() == 1) {
                    llBottomView.setVisibility(View.VISIBLE);
                    btnRejection.setVisibility(View.VISIBLE);
                    if (dataListBean.isShowPayBtn()) {
                        btnCollectMoney.setVisibility(View.VISIBLE);
                    } else {
                        btnOrderSubmit.setVisibility(View.VISIBLE);
                    }
                } else {
                    llBottomView.setVisibility(View.GONE);
                }
            }
            isNeedLocation = true;
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_ffb42a));
        } else if (TextUtils.equals(AppConstants.delivering, dataListBean.getShipStatus())) {//配送中
            llBottomView.setVisibility(View.GONE);
            btnOrderSign.setVisibility(View.GONE);
            isNeedLocation = true;
            tvOrderStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (TextUtils.equals(AppConstants.waitSign, dataListBean.getShipStatus())) {//待签收
            llBottomView.setVisibility(View.VISIBLE);
            btnOrderSign.setVisibility(View.VISIBLE);
            isNeedLocation = false;
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_31e8b4));
        } else if (TextUtils.equals(AppConstants.signOrder, dataListBean.getShipStatus())) {//已签收
            llBottomView.setVisibility(View.GONE);
            isNeedLocation = false;
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_31e8b4));
        } else if (TextUtils.equals(AppConstants.orderRejected, dataListBean.getShipStatus())) {//已退运
            isNeedLocation = false;
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_ffb42a));
        } else if (TextUtils.equals(AppConstants.cancelled, dataListBean.getShipStatus())) {//已作废
            llBottomView.setVisibility(View.GONE);
            btnOrderSign.setVisibility(View.GONE);
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_ff4d4f));
        }
        // Handles data arriving after the map is ready. The reverse order is covered by
        // onMapLoaded and onRequestPermissionsResult, which check isNeedLocation themselves.
        if (isNeedLocation && isMapFinish) {
            setLocationIcon();
        }

        // Set before deciding, so that a deferred search is started by the next location update.
        // Example: data comes first, with isRefreshLocation still false and location needed, so
        // the search is skipped here; the first update then sets isRefreshLocation, sees
        // isRefreshData and searches.
        isRefreshData = true;
        //定位已刷新过或不需要定位时，直接刷新路线
        if (isRefreshLocation || !isNeedLocation) {
            routeSearch();
        }
        // ivLocation is shown only when the status needs location. The panel listener applies the
        // same rule in the anchored and collapsed states.
        if (isNeedLocation) {
            ivLocation.setVisibility(View.VISIBLE);
        } else {
            ivLocation.setVisibility(View.GONE);
        }

        // Opens the external map app's route-planning URI to the send address. The stored
        // coordinate is longitude,latitude, so split[1] goes to dlat and split[0] to dlon;
        // "116.5,39.9" gives dlat=39.9&dlon=116.5. The address is URI-encoded as the destination
        // name. Drivers whose auth type is vehicle get t=0; others get t=3 with an elebike ride
        // type.
        ivSendNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(dataListBean.getSendCoordinate())) {
                    String[] split = dataListBean.getSendCoordinate().split(",");
                    try {
                        String daText = "";
                        if (TextUtils.equals("vehicle", LoginUtil.getAuthType())) {
                            daText = "&t=0";
                        } else {
                            daText = "&t=3&rideType=elebike";
                        }
                        String corText =  "amapuri://route/plan/?dlat="+split[1]+
                                "&dlon="+split[0]+"&dname="+Uri.encode(dataListBean.getSendFullAddress())+"&dev=0"+daText ;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri data = Uri.parse(corText);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(data);
                        // Setting the package limits the intent to that one app. If the app is
                        // missing, startActivity throws and the catch shows the install toast. A
                        // coordinate without a comma also ends in the catch, because split[1] does
                        // not exist.
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("请先安装高德地图");
                    }

                }
            }
        });

        // Same as the send navigation, using the take coordinate and take address.
        ivArriveNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(dataListBean.getTakeCoordinate())) {
                    String[] split = dataListBean.getTakeCoordinate().split(",");
                    try {
                        String daText = "";
                        if (TextUtils.equals("vehicle", LoginUtil.getAuthType())) {
                            daText = "&t=0";
                        } else {
                            daText = "&t=3&rideType=elebike";
                        }
                        String corText =  "amapuri://route/plan/?dlat="+split[1]+
                                "&dlon="+split[0]+"&dname="+Uri.encode(dataListBean.getTakeFullAddress())+"&dev=0"+daText ;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri data = Uri.parse(corText);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(data);
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("请先安装高德地图");
                    }

                }
            }
        });
    }

    /**
     * Latest loaded order detail, null until the first successful updateUI. btnOrderSubmit and
     * routeSearch check it for null before use.
     */
    private OrderDetailVO.DataBean dataListBean;



    /**
     * Cancels the driver's rob through the API. On success it records the change, reloads and
     * shows the server message. A failed body shows the message and still reloads, so the panel
     * reflects the server's current status. A null body or a network failure does nothing.
     */
    private void cancelOrder(long id) {
        Call<BaseVO> call = initApi(DriverApi.class).cancelRob(id);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onFinal() {

            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    hasEdit = true;
                    initData();
                    showToast(response.body().getMsg());
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                    initData();
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }
        });
    }


    /**
     * Same response handling as cancelOrder, for the confirmOrder call triggered by
     * btnOrderConfire.
     */
    private void confirmedOrder(long id) {
        Call<BaseVO> call = initApi(DriverApi.class).confirmOrder(id);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onFinal() {

            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    hasEdit = true;
                    initData();
                    showToast(response.body().getMsg());
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                    initData();
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }
        });
    }

    /**
     * Same response handling as cancelOrder, for the collectOrder call triggered by
     * btnGoodsConfire.
     */
    private void collectOrder(long id) {
        Call<BaseVO> call = initApi(DriverApi.class).collectOrder(id);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onFinal() {

            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    hasEdit = true;
                    initData();
                    showToast(response.body().getMsg());
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                    initData();
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }
        });
    }

    /**
     * Wires the map, panel and buttons once for the activity. It runs before initData, so orderId
     * is already read when the first request is built; reversing the two would request id 0.
     */
    private void initUI() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish();
            }
        });
        // Defaults to 0 when the extra is missing.
        orderId = getIntent().getLongExtra("orderId", 0L);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //去掉缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置高德图标底部边距
        aMap.getUiSettings().setLogoBottomMargin(200);
        //设置定位 地图加载回调
        aMap.addOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            // On map load, the location layer is switched on only if both coarse and fine location
            // are already granted and the status needs it. Otherwise permissions are requested and
            // an explanation dialog is shown until the answer comes.
            @Override
            public void onMapLoaded() {
                //动态获取权限代码,判读定位权限有没有被赋予
                if (ContextCompat.checkSelfPermission(OrderDeliveryInfoActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        &&
                        ContextCompat.checkSelfPermission(OrderDeliveryInfoActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // isMapFinish is set only once both location permissions are granted: here,
                    // or when the request below is granted.
                    isMapFinish = true;
                    //地图加载完成
                    if (isNeedLocation) {
                        setLocationIcon();
                    }
                } else {
                    // Code 1 is the one onRequestPermissionsResult matches. The permissions are
                    // listed coarse then fine, the same order its grantResults check expects.
                    ActivityCompat.requestPermissions(OrderDeliveryInfoActivity.this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                                    .ACCESS_FINE_LOCATION},
                            1);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("需要获取位置权限，获取用户位置来定位");
                    normalShowDialog = new NormalShowNoneButtonDialog(OrderDeliveryInfoActivity.this, builder);
                    normalShowDialog.show();
                }
            }
        });
        // Keeps the arrow icon and ivLocation in step with the panel state. Expanded and dragging
        // hide the location button; anchored and collapsed show it only when isNeedLocation.
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState
                    newState) {
                LogUtil.logInfo("newState---" + newState.name());
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    //展开
                    ivTopArraw.setImageResource(R.mipmap.dt_icon_shuqi);
                    ivLocation.setVisibility(View.GONE);
                } else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    ivTopArraw.setImageResource(R.mipmap.dt_icon_moren);
                    if (isNeedLocation) {
                        ivLocation.setVisibility(View.VISIBLE);
                    } else {
                        ivLocation.setVisibility(View.GONE);
                    }
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    ivTopArraw.setImageResource(R.mipmap.dt_icon_zhankai);
                    if (isNeedLocation) {
                        ivLocation.setVisibility(View.VISIBLE);
                    } else {
                        ivLocation.setVisibility(View.GONE);
                    }
                } else if (newState == SlidingUpPanelLayout.PanelState.DRAGGING) {
                    ivTopArraw.setImageResource(R.mipmap.dt_icon_moren);
                    ivLocation.setVisibility(View.GONE);
                }
            }
        });
        // The panel opens in the anchored position.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

        // Tapping the location button turns the location layer on and sets isShowLocation, so
        // later location updates no longer re-run the route search.
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logInfo("setOnClickListener");
                setLocationIcon();
                isShowLocation = true;
            }
        });
        // Runs on each location update. While isShowLocation is false, an update records
        // isRefreshLocation and searches the route if the data has loaded. The marker part below
        // runs for every update.
        aMap.addOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (!isShowLocation) {
                    isRefreshLocation = true;
                    if (isRefreshData) {
                        routeSearch();
                    }
                }
                // Only one distance marker is kept: the previous one is removed before the new one
                // is added.
                if (marker != null) {
                    marker.remove();
                }
                String destinationString = "距收";
                LatLng destination = null;
                LatLng locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                // Before pickup (waiting rob, robbed, picking up) the distance is measured to the
                // send coordinate with the send label. After pickup (arrived, delivering) it is
                // measured to the take coordinate with the default label. Other statuses get no
                // destination and an empty label. Coordinates are longitude,latitude, so split1[1]
                // is passed first.
                if (TextUtils.equals(AppConstants.waitRob, dataListBean.getShipStatus())) {
                    if (!TextUtils.isEmpty(dataListBean.getSendCoordinate())) {
                        String[] split1 = dataListBean.getSendCoordinate().split(",");
                        destination = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                    }
                    destinationString = "距发";
                } else if (TextUtils.equals(AppConstants.unReceivedOrder, dataListBean.getShipStatus())) {
                    if (!TextUtils.isEmpty(dataListBean.getSendCoordinate())) {
                        String[] split1 = dataListBean.getSendCoordinate().split(",");
                        destination = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                    }
                    destinationString = "距发";
                } else if (TextUtils.equals(AppConstants.confirmOrder, dataListBean.getShipStatus())) {
                    if (!TextUtils.isEmpty(dataListBean.getSendCoordinate())) {
                        String[] split1 = dataListBean.getSendCoordinate().split(",");
                        destination = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                    }
                    destinationString = "距发";
                } else if (TextUtils.equals(AppConstants.receivedOrder, dataListBean.getShipStatus())) {
                    if (!TextUtils.isEmpty(dataListBean.getTakeCoordinate())) {
                        String[] split1 = dataListBean.getTakeCoordinate().split(",");
                        destination = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                    }
                } else if (TextUtils.equals(AppConstants.delivering, dataListBean.getShipStatus())) {
                    if (!TextUtils.isEmpty(dataListBean.getTakeCoordinate())) {
                        String[] split1 = dataListBean.getTakeCoordinate().split(",");
                        destination = new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0]));
                    }
                } else {
                    destinationString = "";
                }
                // Straight-line distance in metres, truncated to int. Above 1000 it is shown in
                // km, so 1500 gives 1.5 through df plus km, while exactly 1000 stays as 1000m.
                int distance = (int) AMapUtils.calculateLineDistance(locationLatLng, destination);
                String showDis = "";
                if (distance > 1000) {
                    double v = distance / 1000.0;
                    showDis = PriceToLowercaseUtil.df.format(v) + "km";
                } else{
                    showDis = distance + "m";
                }
                // The marker sits at the reported position and carries the label and distance as
                // its title, which the info window adapter set below renders.
                marker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(location.getLatitude(), location.getLongitude()))
                        .title(destinationString + showDis)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.wl_icon_huidian))));
                // Alpha 0 hides the marker icon so only its info window is visible; showInfoWindow
                // opens it at once, without a tap.
                marker.setAlpha(0);
                marker.showInfoWindow();

            }
        });

        // Info windows for markers on aMap are built by this adapter, including the distance
        // marker.
        OrderDeliveryInfoMapShowAdapter infoWindowAdapter = new OrderDeliveryInfoMapShowAdapter(this);

        aMap.setInfoWindowAdapter(infoWindowAdapter);

        // Null listeners leave info-window and marker taps without handling in this activity.
        aMap.setOnInfoWindowClickListener(null);//信息窗点击事件

        aMap.setOnMarkerClickListener(null);

        // Refresh re-runs the route search. Because builder keeps earlier points, the camera still
        // fits every route drawn before.
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routeSearch();
            }
        });


        // Each action button only starts its request; which buttons are visible was decided by
        // updateUI.
        btnRob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                robOrder(orderId);
            }
        });
        btnCancelRob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(orderId);
            }
        });
        btnOrderConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmedOrder(orderId);
            }
        });
        btnGoodsConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectOrder(orderId);
            }
        });
        // Collect money and sign both open a screen with request code 20, so onActivityResult
        // reloads after either one returns RESULT_OK with data.
        btnCollectMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDeliveryInfoActivity.this, OrderPayActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, 20);
            }
        });
        // The rejection sheet gets the order id and an empty second argument. When it calls back,
        // the change is recorded, the sheet is closed and the order is reloaded.
        btnRejection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderRejectionFragment orderRejectionFragment = OrderRejectionFragment.newInstance(orderId, "");
                orderRejectionFragment.setCallBack(new OrderRejectionFragment.Callback() {
                    @Override
                    public void onitemclick() {
                        hasEdit = true;
                        orderRejectionFragment.dismiss();
                        initData();
                    }
                });
                orderRejectionFragment.show(getSupportFragmentManager(), "orderRejectionFragment");

            }
        });
        // Reject-type orders go to submitOrderReject. For other orders, an uploadVoucherFlag of 1
        // opens the voucher upload sheet, which reloads after its callback; any other flag submits
        // straight away. Before the first load, while dataListBean is null, a tap does nothing.
        btnOrderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataListBean != null) {
                    if (TextUtils.equals(dataListBean.getShipOrderType(), "reject")) {
                        submitOrderReject(orderId);
                    } else {
                        if (dataListBean.getUploadVoucherFlag() == 1) {//上传凭证
                            OrderSubmitFragment orderSubmitFragment = OrderSubmitFragment.newInstance
                                    (orderId, "");
                            orderSubmitFragment.setCallBack(new OrderSubmitFragment.Callback() {
                                @Override
                                public void onitemclick() {
                                    hasEdit = true;
                                    orderSubmitFragment.dismiss();
                                    initData();
                                }
                            });
                            orderSubmitFragment.show(getSupportFragmentManager(), "orderSubmitFragment");
                        } else {
                            submitOrder(orderId);
                        }
                    }
                }

            }
        });
        btnOrderSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDeliveryInfoActivity.this, OrderSignActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, 20);
            }
        });
    }


    /**
     * Calls rejectSendedOrder. On success it records the change, shows the message and reloads.
     * Unlike cancelOrder, a failed body only shows its message and does not reload; a null body or
     * a network failure does nothing.
     */
    private void submitOrderReject(long orderId) {
        DriverApi driverApi = initApi(DriverApi.class);
        Call<BaseVO> call = driverApi.rejectSendedOrder(orderId);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onFinal() {

            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    hasEdit = true;
                    showToast(response.body().getMsg());
                    initData();
                } else {
                    if (response.body() != null) {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }
        });
    }

    /**
     * Wraps the id in a one-entry map under the key orderId, turns it into a request body with
     * JsonRequestBody, and handles the response the same way as submitOrderReject.
     */
    private void submitOrder(long orderId) {
        Map<String, Object> map = new HashMap<>();
        DriverApi driverApi = initApi(DriverApi.class);
        map.put("orderId", orderId);
        Call<BaseVO> call = driverApi.sendOrder(JsonRequestBody.toRequestBody(map));
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onFinal() {

            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    hasEdit = true;
                    showToast(response.body().getMsg());
                    initData();
                } else {
                    if (response.body() != null) {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }
        });
    }

    /**
     * On success it records the change and reloads, so the panel moves on to the robbed status. A
     * failed body shows its message and closes the screen with finish directly, bypassing
     * onFinish, so no result intent is set.
     */
    private void robOrder(long id) {
        Call<BaseVO> call = initApi(DriverApi.class).robOrder(id);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onFinal() {
            }

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    hasEdit = true;
                    initData();
                    showToast(response.body().getMsg());
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }
        });
    }

    /**
     * Plans a driving route from the send coordinate to the take coordinate and draws it when the
     * result arrives. Nothing is queried until dataListBean holds both coordinates. Any exception,
     * such as a NumberFormatException from a malformed coordinate, is caught and only printed.
     */
    private void routeSearch() {
        try {
            mRouteSearch = new RouteSearch(this);

            if (dataListBean != null && !TextUtils.isEmpty(dataListBean.getSendCoordinate()) && !TextUtils
                    .isEmpty(dataListBean.getTakeCoordinate())) {
                String[] split = dataListBean.getSendCoordinate().split(",");
                String[] split1 = dataListBean.getTakeCoordinate().split(",");
                // Coordinates are stored as longitude,latitude while LatLonPoint takes latitude
                // first, so index 1 comes before index 0.
                LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(split[1]), Double.parseDouble
                        (split[0]));
                LatLonPoint latLonPoint2 = new LatLonPoint(Double.parseDouble(split1[1]), Double.parseDouble
                        (split1[0]));
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint,
                        latLonPoint2);
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch
                        .DrivingDefault, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
                // The listener is attached to this search's own RouteSearch instance, so each call
                // gets its own callback.
                mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                    @Override
                    public void onDriveRouteSearched(final DriveRouteResult result, int rCode) {

                        LogUtil.logInfo("onDriveRouteSearched" + rCode);
                        // Every returned path is drawn, and each one is added to the shared
                        // bounds. A failed search or one with no path draws nothing.
                        if (result != null && result.getPaths() != null && !result.getPaths().isEmpty()) {
                            drawLine(result.getPaths());
                        }

                    }

                    // Only a drive query is ever made here, so the bus, ride and walk callbacks
                    // just log their result code.
                    @Override
                    public void onBusRouteSearched(BusRouteResult result, int rCode) {
                        LogUtil.logInfo("onBusRouteSearched" + rCode);
                    }

                    @Override
                    public void onRideRouteSearched(RideRouteResult result, int rCode) {
                        LogUtil.logInfo("onRideRouteSearched" + rCode);
                    }

                    @Override
                    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
                        LogUtil.logInfo("onWalkRouteSearched" + rCode);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens every step polyline of every returned path into one ordered point list, and adds
     * each point to the shared bounds. Start and end markers go on the first and last points, a
     * gradient polyline 10 wide is added, and the camera fits the bounds with 300 padding.
     * isShowLocation is then set, so location updates no longer re-run the search.
     */
    private void drawLine(List<DrivePath> paths) {
        ArrayList<LatLng> points = new ArrayList<>();
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        List<Integer> colorList = new ArrayList<>();
        int colorStart = getResources().getColor(R.color.colorPrimary);
        int colorEnd = getResources().getColor(R.color.color_0db6ca);
        for (int i = 0; i < paths.size(); i++) {
            for (int j = 0; j < paths.get(i).getSteps().size(); j++) {
                for (int k = 0; k < paths.get(i).getSteps().get(j).getPolyline().size(); k++) {
                    LatLng latLng = new LatLng(paths.get(i).getSteps().get(j).getPolyline().get(k).getLatitude(), paths.get(i).getSteps().get(j).getPolyline().get(k)
                            .getLongitude());
                    points.add(latLng);
                    builder.include(latLng);

                }
            }

        }
        // Each point's colour is interpolated from colorPrimary to color_0db6ca by its index
        // divided by the point count. With 4 points the fractions are 0, 0.25, 0.5 and 0.75, so
        // the last point stays just short of the end colour.
        for (int i = 0; i < points.size(); i++) {
            Integer integerResult = (Integer) argbEvaluator.evaluate(i / (float) (points.size()), colorStart, colorEnd);
            colorList.add(integerResult);
        }
        // Markers are added on each call and are not removed in this method, so every drawn route
        // adds its own start and end pair.
        aMap.addMarker(new MarkerOptions()
                .position(points.get(0))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.dt_pic_fa))));
        aMap.addMarker(new MarkerOptions()
                .position(points.get(points.size()-1))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.dt_pic_shou))));

        PolylineOptions polylineOption = new PolylineOptions();
        polylineOption.useGradient(true).addAll(points).width(10).colorValues(colorList);
        aMap.addPolyline(polylineOption);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 300));

        isShowLocation = true;
    }

    /**
     * Switches on the map's own location layer with a custom arrow icon, using one colour for both
     * the accuracy circle's stroke and its fill. Enabling it starts locating, which is what feeds
     * the location listener registered in initUI.
     */
    private void setLocationIcon() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // 设置小蓝点的图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dh_jiantou));
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_1aff6915));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_1aff6915));
        myLocationStyle.anchor(0.5f, 0.576f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onFinish so a changed order is reported to the caller;
        // returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With hasEdit set, the caller gets RESULT_OK and a hasEdit extra of true. Otherwise the
     * activity simply closes with no result set here.
     */
    private void onFinish() {
        if (hasEdit) {
            Intent intent = new Intent();
            intent.putExtra("hasEdit", hasEdit);
            setResult(RESULT_OK, intent);
            finish();
        }
        finish();
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Passed on to mMapView after the activity's own step. onPause, onSaveInstanceState and
        // onDestroy below forward their steps the same way.
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * 是否安装了某个软件APP
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Each installed package name is logged with its index and collected. The method then
            // reports whether the given name is among them; flags of 0 ask for no extra package
            // details.
            for (int i = 0; i < packageInfos.size(); i++) {
                LogUtil.logInfo(i + "packageInfos.get(i).packageName------" + packageInfos.get
                        (i).packageName);
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Handles the answer to the location request made in onMapLoaded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation dialog is closed first, for any request code and any outcome.
        if (normalShowDialog != null && normalShowDialog.isShowing()) {
            normalShowDialog.dismiss();
        }
        if (requestCode == 1) {
            // Both permissions must be granted. Anything else counts as refused, including an
            // empty result when the request was interrupted, and leads to the toast and the route
            // search without a location.
            if (grantResults != null && grantResults.length == 2 && grantResults[0] == PackageManager
                    .PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //如果允许权限，开始定位
                LogUtil.logInfo("开始定位");
                // The map asked from onMapLoaded, so it has loaded: order data arriving later
                // switches the location layer on.
                isMapFinish = true;
                if (isNeedLocation) {
                    setLocationIcon();
                }
            } else {
                showToast("权限被禁用");
                // No fix will come, so the route is searched without waiting for one (data that
                // needs no location has searched it already).
                isRefreshLocation = true;
                if (isRefreshData && isNeedLocation) {
                    routeSearch();
                }
            }


        }
    }
}
