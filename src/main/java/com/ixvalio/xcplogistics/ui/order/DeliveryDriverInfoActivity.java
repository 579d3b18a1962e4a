/*
 * Shows one dispatch order to a driver: a horizontal strip of transfer nodes, a paged list of ship
 * orders, and buttons to confirm dispatch or arrival. initUI wires the list's refresh and
 * load-more to initData, which posts pageNumber, page size and orderId. On page 1 it replaces both
 * lists and resets the header, buttons and navigation icon; on every page it appends that page's
 * orders. Row actions and the two confirm buttons call the driver API, and each success sets
 * hasEdit and then either refreshes the list or closes the screen. hasEdit travels back to the
 * caller as a RESULT_OK extra from onFinish and confireSubmitOrder.
 */
package com.ixvalio.xcplogistics.ui.order;

import app.constants.AppConstants;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.DeliverySendInfoVO;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public class DeliveryDriverInfoActivity extends BaseActivity {

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.btnText1)
    TextView btnText1;
    @BindView(R.id.btnText2)
    TextView btnText2;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_line_date)
    TextView tvLineDate;
    @BindView(R.id.recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.btn_confire_dispatch)
    TextView btnConfireDispatch;
    @BindView(R.id.btn_order_confire)
    TextView btnOrderConfire;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.recycler_view_head)
    RecyclerView recyclerViewHead;
    @BindView(R.id.iv_daohang)
    ImageView ivDaohang;

    private DeliveryDriverInfoAdapter deliveryDriverInfoAdapter;
    /**
     * This is the same list object the adapter was built with. initData clears and appends to it
     * in place and then notifies the adapter, so the field must not be reassigned.
     */
    private List<DeliverySendInfoVO.DataBean.ShipOrderListBean> dateBeanList = new ArrayList<>();
    /**
     * Page sent with the next request. Page 1 means a full reload of the header and both lists.
     */
    private int pageNumber = 1;//请求页码
    private DeliveryDriverInfoPointAdapter deliveryDriverInfoPointAdapter;
    /**
     * Backs the node strip the same way dateBeanList backs the order list. It is only rebuilt when
     * page 1 is loaded.
     */
    private List<DeliverySendInfoVO.DataBean.TransferNodeListBean> dateBeanListPoint = new ArrayList<>();


    /**
     * Taken from the intent, or 0 if absent. It is used for every page request and for both
     * confirm buttons.
     */
    private long orderId;
    /**
     * Set by any successful action here or in a child screen. onFinish and confireSubmitOrder hand
     * it back to the caller.
     */
    private boolean hasEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_driver_info);
        // Binding must come before initUI, which uses the bound views at once.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish();
            }
        });

        orderId = getIntent().getLongExtra("orderId", 0);
        String orderSn = getIntent().getStringExtra("orderSn");

        titleNameText.setText(orderSn + "详情");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DeliveryDriverInfoActivity.this);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        deliveryDriverInfoAdapter = new DeliveryDriverInfoAdapter(DeliveryDriverInfoActivity.this, dateBeanList, new DeliveryDriverInfoAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, int type) {

                // Types 0 and 1 open child screens with request code 20, which onActivityResult
                // watches. Type 2 submits the row's order, type 3 opens the rejection dialog, and
                // any other type does nothing.
                if (type == 0) {
                    Intent intent = new Intent(DeliveryDriverInfoActivity.this, OrderDeliveryInfoActivity.class);
                    intent.putExtra("orderId", dateBeanList.get(position).getId());
                    startActivityForResult(intent, 20);
                } else if (type == 1) {

                    Intent intent = new Intent(DeliveryDriverInfoActivity.this, OrderPayActivity.class);
                    intent.putExtra("orderId", dateBeanList.get(position).getId());
                    startActivityForResult(intent, 20);
                } else if (type == 2) {

                    // Rows typed "reject" use the reject endpoint. Other rows need the upload
                    // dialog when uploadVoucherFlag is 1, and are otherwise sent straight away.
                    if (TextUtils.equals(dateBeanList.get(position).getShipOrderType(), "reject")) {
                        submitOrderReject(dateBeanList.get(position).getId());
                    } else {
                        if (dateBeanList.get(position).getUploadVoucherFlag() == 1) {
                            final OrderSubmitFragment orderSubmitFragment = OrderSubmitFragment.newInstance(dateBeanList.get(position).getId(), "");
                            orderSubmitFragment.setCallBack(new OrderSubmitFragment.Callback() {
                                @Override
                                public void onitemclick() {
                                    orderSubmitFragment.dismiss();
                                    // Refreshing reloads from page 1, so the submitted row shows
                                    // its new state.
                                    xRecyclerView.refresh();
                                }
                            });
                            orderSubmitFragment.show(getSupportFragmentManager(), "orderSubmitFragment");
                        } else {
                            submitOrder(dateBeanList.get(position).getId());
                        }
                    }

                } else if (type == 3) {
                    final OrderRejectionFragment orderRejectionFragment = OrderRejectionFragment.newInstance(dateBeanList.get(position).getId(), "");
                    orderRejectionFragment.setCallBack(new OrderRejectionFragment.Callback() {
                        @Override
                        public void onitemclick() {
                            orderRejectionFragment.dismiss();
                            xRecyclerView.refresh();
                        }
                    });
                    orderRejectionFragment.show(getSupportFragmentManager(), "orderRejectionFragment");
                }
            }
        });
        xRecyclerView.setAdapter(deliveryDriverInfoAdapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Page 1 replaces all data. Load-more is switched back on because an earlier last
                // page may have turned it off.
                pageNumber = 1;
                xRecyclerView.setLoadingMoreEnabled(true);
                initData();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request is sent, and it is rolled back if
                // the request fails.
                pageNumber++;
                initData();
            }
        });
        // The loading listener is already set, so this refresh runs onRefresh and makes the first
        // request.
        xRecyclerView.refresh();

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(DeliveryDriverInfoActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewHead.setLayoutManager(linearLayoutManager1);
        // Taps on transfer nodes are ignored.
        deliveryDriverInfoPointAdapter = new DeliveryDriverInfoPointAdapter(DeliveryDriverInfoActivity.this, dateBeanListPoint, new DeliveryDriverInfoPointAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, int type) {

            }
        });
        recyclerViewHead.setAdapter(deliveryDriverInfoPointAdapter);
        btnConfireDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confireSendOrder(orderId);
            }
        });
        btnOrderConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confireSubmitOrder(orderId);
            }
        });
    }

    /**
     * Asks the server to confirm the truck's dispatch for this order. On success the list is
     * refreshed, which reloads page 1 and re-evaluates which confirm button is visible.
     */
    private void confireSendOrder(long order) {
        Call<BaseVO> call = initApi(DriverApi.class).sendDispatchCar(order);
        requestEnqueue(call, new ApiCallback<BaseVO>() {

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // A null body shows nothing. A body without success shows its message and leaves
                // the screen as it is.
                if (response.body() != null && response.body().isSuccess()) {
                    hasEdit = true;
                    xRecyclerView.refresh();
                    showToast(response.body().getMsg());
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable throwable) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    /**
     * Confirms arrival for this order. Unlike the dispatch button, success does not refresh: it
     * returns RESULT_OK with hasEdit true and closes the screen.
     */
    private void confireSubmitOrder(long order) {
        Call<BaseVO> call = initApi(DriverApi.class).arriveDispatchTransfer(order);
        requestEnqueue(call, new ApiCallback<BaseVO>() {

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {

                    hasEdit = true;
                    showToast(response.body().getMsg());
                    Intent intent = new Intent();
                    intent.putExtra("hasEdit", hasEdit);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable throwable) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    /**
     * Loads one page of the dispatch order detail. Paging uses pageNumber and
     * AppConstants.pageSize.
     */
    private void initData() {
        // These three values are sent as a JSON request body.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", AppConstants.pageSize);
        params.put("orderId", orderId);
        // The page this request asks for: a refresh started meanwhile must not make its answer page 1.
        final int page = pageNumber;

        Call<DeliverySendInfoVO> call = initApi(DriverApi.class).getDispatchOrderDetail(JsonRequestBody.toRequestBody(params));
        requestEnqueue(call, new ApiCallback<DeliverySendInfoVO>() {

            @Override
            public void onResponse(Call<DeliverySendInfoVO> call, Response<DeliverySendInfoVO> response) {
                LogUtil.logInfo("onResponse");
                if (response.body() != null && response.body().isSuccess()) {
                    // Only page 1 touches the node strip, buttons, line name and navigation icon.
                    // Later pages just append orders below.
                    if (page == 1) {
                        dateBeanList.clear();
                        dateBeanListPoint.clear();
                        dateBeanListPoint.addAll(response.body().getData().getTransferNodeList());
                        // activeNodeIndex counts nodes from 1, and 0 means no active node. In that
                        // case setIndex is not called, so the adapter keeps whatever index it
                        // already had.
                        if (response.body().getData().getActiveNodeIndex() != 0) {
                            deliveryDriverInfoPointAdapter.setIndex(response.body().getData().getActiveNodeIndex() - 1);
                        }
                        deliveryDriverInfoPointAdapter.notifyDataSetChanged();


                        if (response.body().getData().getActiveNodeIndex() != 0) {
                            // This scrolls so the node before the active one starts the strip. For
                            // example, index 5 highlights position 4 and scrolls to position 3.
                            // With index 1 the target would be -1, so no scroll happens.
                            if ((response.body().getData().getActiveNodeIndex() - 2) >= 0) {

                                recyclerViewHead.scrollToPosition(response.body().getData().getActiveNodeIndex() - 2);
                            }
                        }

                        // The dispatch flag wins if both flags are set. With neither flag, both
                        // buttons are hidden.
                        if (response.body().getData().isConfirmSendCarFlag()) {
                            btnConfireDispatch.setVisibility(View.VISIBLE);
                            btnOrderConfire.setVisibility(View.GONE);
                        } else if (response.body().getData().isConfirmArrivalFlag()) {
                            btnConfireDispatch.setVisibility(View.GONE);
                            btnOrderConfire.setVisibility(View.VISIBLE);
                        } else {
                            btnConfireDispatch.setVisibility(View.GONE);
                            btnOrderConfire.setVisibility(View.GONE);
                        }


                        tvLineName.setText(response.body().getData().getLogiLineName());
                        // The schedule name is wrapped in parentheses. If it is empty the text is
                        // cleared, so an old value does not remain after a refresh.
                        if (!TextUtils.isEmpty(response.body().getData().getSkdName())) {
                            tvLineDate.setText("(" + response.body().getData().getSkdName() + ")");
                        } else {
                            tvLineDate.setText("");
                        }

                        // 当前节点有地址时显示导航按钮
                        if (!(response.body().getData().getTransferNodeList().size() == response.body().getData().getActiveNodeIndex() || response.body().getData().getActiveNodeIndex() == 0)) {
                            // This is reached only when activeNodeIndex is between 1 and size - 1.
                            // For example, with 4 nodes, index 2 checks node 1 for a full address.
                            // Index 0, or index 4 (equal to the size), hides the icon through the
                            // outer else.
                            if (response.body().getData().getTransferNodeList().size() > (response.body().getData().getActiveNodeIndex() - 1)
                                    && !TextUtils.isEmpty(response.body().getData().getTransferNodeList().get(response.body().getData().getActiveNodeIndex() - 1).getFullAddress())) {

                                ivDaohang.setVisibility(View.VISIBLE);
                                // The listener keeps this response and reads the address when
                                // tapped, so a later refresh only changes the target by replacing
                                // the listener.
                                ivDaohang.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // setPackage limits the intent to one app. If that app is
                                        // missing, startActivity throws ActivityNotFoundException,
                                        // which is caught here and answered with a toast asking
                                        // the user to install it.
                                        try {
                                            // Builds a route-plan URI whose destination name is
                                            // the node's full address, encoded. dev and t are passed as 0.
                                            String routeUri = "amapuri://route/plan/?dname=" +
                                                    Uri.encode(response.body().getData().getTransferNodeList().get(response.body().getData().getActiveNodeIndex() - 1).getFullAddress())
                                                    + "&dev=0&t=0";

                                            Intent intentAMap = new Intent();
                                            intentAMap.setAction(Intent.ACTION_VIEW);
                                            intentAMap.addCategory(Intent.CATEGORY_DEFAULT);
                                            intentAMap.setData(Uri.parse(routeUri));
                                            intentAMap.setPackage("com.autonavi.minimap");
                                            startActivity(intentAMap);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            showToast("请先安装高德地图");
                                        }
                                    }
                                });
                            } else {
                                ivDaohang.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            ivDaohang.setVisibility(View.INVISIBLE);
                        }
                    }

                    // On page 1 this follows the clear above. On later pages it appends to the
                    // rows already shown.
                    dateBeanList.addAll(response.body().getData().getShipOrderList());
                    deliveryDriverInfoAdapter.notifyDataSetChanged();

                    // hasNext alone decides whether the list may ask for another page.
                    if (response.body().getData().isHasNext()) {
                        xRecyclerView.setLoadingMoreEnabled(true);
                    } else {
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }

                }
            }

            @Override
            public void onFailure(Call<DeliverySendInfoVO> call, Throwable throwable) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }

            @Override
            public void onFinal() {
                // The view is checked for null because the bindings may already be cleared. Both
                // indicators are ended, since this callback does not know whether a refresh or a
                // load-more started it.
                if (xRecyclerView != null) {
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                }
            }
        }, false);
    }

    /**
     * Reports whether packageName is among the installed packages. It does this by copying every
     * installed package name into a list and searching that list. If the package manager returns a
     * null list, the result is false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through onFinish, so the edit result is set before
        // the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onFinish() {
        // Without edits no result is set, and the caller receives the default cancelled result.
        if (hasEdit) {
            Intent intent = new Intent();
            intent.putExtra("hasEdit", hasEdit);
            setResult(RESULT_OK, intent);
            finish();
        }
        finish();
    }

    /**
     * Sends the row's order, with the id wrapped in a JSON body. On success it marks hasEdit and
     * reloads page 1.
     */
    private void submitOrder(long submitOrderId) {
        Map<String, Object> params = new HashMap<>();
        DriverApi driverApi = initApi(DriverApi.class);
        params.put("orderId", submitOrderId);

        Call<BaseVO> call = driverApi.sendOrder(JsonRequestBody.toRequestBody(params));
        requestEnqueue(call, new ApiCallback<BaseVO>() {

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    hasEdit = true;
                    showToast(response.body().getMsg());
                    xRecyclerView.refresh();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable throwable) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    private void submitOrderReject(long submitOrderId) {
        DriverApi driverApi = initApi(DriverApi.class);
        // Unlike submitOrder, the id is passed to the endpoint directly rather than in a JSON
        // body, and the request uses the two-argument requestEnqueue.
        Call<BaseVO> call = driverApi.rejectSendedOrder(submitOrderId);
        requestEnqueue(call, new ApiCallback<BaseVO>() {

            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    hasEdit = true;
                    showToast(response.body().getMsg());
                    xRecyclerView.refresh();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable throwable) {

            }

            @Override
            public void onFinal() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code used by both row screens. Only RESULT_OK with a true hasEdit
        // extra changes anything here.
        if (requestCode == 20) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // A child's edit is adopted into this screen's hasEdit, so it is passed on
                    // when this screen closes, and the list is reloaded.
                    if (data.getBooleanExtra("hasEdit", false)) {
                        hasEdit = true;
                        xRecyclerView.refresh();
                    }
                }
            }
        }
    }
}
