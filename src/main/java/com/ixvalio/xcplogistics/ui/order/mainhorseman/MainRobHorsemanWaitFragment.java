/*
 * Shows a paged, pull-to-refresh list of orders requested with tabType "unCollect", together with
 * a sort bar, a filter panel and actions on each item. Every reload goes through
 * xRecyclerView.refresh(), which fires onRefresh, resets pageNumber to 1 and calls initData.
 * Load-more bumps pageNumber and calls initData again, which appends the new page. Sort state
 * lives in the three selected flags plus sortType, and filter state lives in logisticsFirmIds and
 * shipOrderTypes; initData reads both on every request. The filter panel's choices are kept as
 * JSON snapshots and rebuilt into the grid lists each time the panel opens: the firm snapshot
 * comes from the page-1 response and the order type snapshot from a dictionary lookup.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

import app.constants.AppConstants;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseFragment;
import com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverLogisticsListAdapter;
import com.ixvalio.xcplogistics.ui.order.OrderDeliveryInfoActivity;
import com.ixvalio.xcplogistics.ui.order.OrderPayActivity;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.DeliverySendListVO;
import com.ixvalio.xcplogistics.vo.DictvaluesVO;
import com.ixvalio.xcplogistics.vo.RobNewListVO;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;
import callback.ApiCallback;
import retrofit2.Call;

public class MainRobHorsemanWaitFragment extends BaseFragment {
    /**
     * Argument keys that onCreate reads into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    private String mParam1;
    private String mParam2;
    /**
     * Root view, inflated once and then kept; onCreateView returns this same object on later calls
     * instead of inflating again.
     */
    private View view;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_condition_normal)
    TextView tvConditionNormal;
    @BindView(R.id.ll_condition_normal)
    LinearLayout llConditionNormal;
    @BindView(R.id.tv_condition_income)
    TextView tvConditionIncome;
    @BindView(R.id.iv_condition_income)
    ImageView ivConditionIncome;
    @BindView(R.id.ll_condition_income)
    LinearLayout llConditionIncome;
    @BindView(R.id.tv_condition_distance)
    TextView tvConditionDistance;
    @BindView(R.id.iv_condition_distance)
    ImageView ivConditionDistance;
    @BindView(R.id.ll_condition_distance)
    LinearLayout llConditionDistance;
    @BindView(R.id.ll_condition_layout)
    LinearLayout llConditionLayout;
    @BindView(R.id.rl_work_layout)
    RelativeLayout rlWorkLayout;
    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;


    @BindView(R.id.tv_filter_show)
    TextView tvFilterShow;


    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_filter_layout_show)
    LinearLayout llFilterLayoutShow;
    @BindView(R.id.recycleview_logistics)
    NoSRecycleView recycleviewLogistics;
    @BindView(R.id.recycleview_order_type)
    NoSRecycleView recycleviewOrderType;

    @BindView(R.id.ll_filter_layout_content)
    LinearLayout llFilterLayoutContent;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_filter_layout_show_empty)
    LinearLayout llFilterLayoutShowEmpty;

    /**
     * 1-based page requested by initData; reset to 1 by onRefresh, incremented by onLoadMore, and
     * stepped back after a failed load-more.
     */
    private int pageNumber = 1;
    private MainRobHorsemanWaitAdapter mainRobHorsemanWaitAdapter;
    /**
     * Backing list handed to the list adapter by reference; initData clears it on page 1, appends
     * each page and then notifies the adapter.
     */
    private List<RobNewListVO.DataBean.DataListBean> dateBeanList = new ArrayList<>();
    /**
     * Comma-joined selected firm ids and order type values, built by the submit button and sent
     * with every list request; null until the first submit, and an empty string when nothing is
     * selected.
     */
    private String logisticsFirmIds;
    private String shipOrderTypes;
    /**
     * Items shown in the two filter grids; they are rebuilt from the JSON snapshots each time the
     * panel opens, and grid taps flip their select flags in place.
     */
    private List<DeliverySendListVO.DataBean.LogisticsFirmListBean> dateBeanListLogistics = new ArrayList<>();
    private MainDeliveryDriverLogisticsListAdapter myAccountIncomeHistoryListLogisticsAdapter;
    private List<DictvaluesVO.DataBean> dateBeanListOrdertype = new ArrayList<>();
    /**
     * JSON snapshots of the filter lists, select flags included; they hold the panel state between
     * openings, so toggles made without submitting are lost when the panel is reopened.
     */
    private String logisticsListStr;
    private String shipOrderTypeListStr;

    public MainRobHorsemanWaitFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates, binds and sets up only when no view is cached; initUI already starts the first
     * load, so later calls return the same root without reloading.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_rob_horseman_wait, container, false);
            ButterKnife.bind(this, view);
            initUI();
            initDataDictvalues();
        }


        return view;
    }

    /**
     * Fetches the dictionary entries under "xcp_ship_order_busi_type" and stores that entry list
     * as JSON in shipOrderTypeListStr, which the filter panel later turns into the order type
     * grid; an unsuccessful response leaves the snapshot as it was.
     */
    private void initDataDictvalues() {
        Call<DictvaluesVO> call = initApi(DriverApi.class).queryDictValues("xcp_ship_order_busi_type");
        requestEnqueue(call, new ApiCallback<DictvaluesVO>() {
            @Override
            public void onResponse(Call<DictvaluesVO> call, Response<DictvaluesVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    shipOrderTypeListStr = new Gson().toJson(response.body().getData().get("xcp_ship_order_busi_type"));
                }
            }

            @Override
            public void onFailure(Call<DictvaluesVO> call, Throwable e) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    /**
     * Sends cancelRob for the order. On success it refreshes the list back to page 1 so the
     * changed order is reloaded, and shows the server message. An unsuccessful body only shows its
     * message, and a missing body shows nothing.
     */
    private void cancelOrder(long orderId) {
        Call<BaseVO> call = initApi(DriverApi.class).cancelRob(orderId);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    xRecyclerView.refresh();
                    showToast(response.body().getMsg());
                } else {
                    if (response.body() != null) {

                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable e) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    /**
     * Same flow as cancelOrder, but calls collectOrder: on success it refreshes and shows the
     * message; otherwise it only shows the message.
     */
    private void collectOrder(long orderId) {
        Call<BaseVO> call = initApi(DriverApi.class).collectOrder(orderId);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    xRecyclerView.refresh();
                    showToast(response.body().getMsg());
                } else {
                    if (response.body() != null) {

                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable e) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    /**
     * Same flow as cancelOrder, but calls confirmOrder: on success it refreshes and shows the
     * message; otherwise it only shows the message.
     */
    private void confirmedOrder(long orderId) {
        Call<BaseVO> call = initApi(DriverApi.class).confirmOrder(orderId);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    xRecyclerView.refresh();
                    showToast(response.body().getMsg());
                } else {
                    if (response.body() != null) {

                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable e) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    /**
     * Wires the order list and its paging callbacks, the three sort buttons, the filter panel with
     * its two grids, and the empty view, and fires the first refresh along the way.
     */
    private void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(12);
        xRecyclerView.setLoadingMoreProgressStyle(9);
        // Removes the children of the library's default footer view, so it shows nothing of its
        // own under the list.
        xRecyclerView.getDefaultFootView().removeAllViews();
        // The adapter reports taps as (position, type), and position is used directly as an index
        // into dateBeanList. Types 0 and 4 open activities with request code 20 so
        // onActivityResult can refresh. Types 1 and 2 both cancel, 3 confirms and 5 collects.
        // Types 7 and 8 open the dialer for the sender's or the receiver's number. Any other type
        // does nothing.
        mainRobHorsemanWaitAdapter = new MainRobHorsemanWaitAdapter(getActivity(), dateBeanList, 0, new MainRobHorsemanWaitAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, int type) {
                if (type == 0) {//明细
                    Intent intent = new Intent(getActivity(), OrderDeliveryInfoActivity.class);
                    intent.putExtra("orderId", dateBeanList.get(position).getId());
                    startActivityForResult(intent, 20);
                } else if (type == 1) {// 放弃
                    cancelOrder(dateBeanList.get(position).getId());
                } else if (type == 2) {//取消订单
                    cancelOrder(dateBeanList.get(position).getId());
                } else if (type == 3) {//已接单
                    confirmedOrder(dateBeanList.get(position).getId());
                } else if (type == 4) {//支付佣金
                    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                    intent.putExtra("orderId", dateBeanList.get(position).getId());
                    startActivityForResult(intent, 20);
                } else if (type == 5) {//抢单
                    collectOrder(dateBeanList.get(position).getId());
                } else if (type == 7) {//打电话
                    // Dials only when a number is present; ACTION_DIAL fills in the dialer without
                    // placing the call.
                    if (!TextUtils.isEmpty(dateBeanList.get(position).getSend_mobile())) {
                        Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dateBeanList.get(position).getSend_mobile()));
                        startActivity(intentCall);
                    }
                } else if (type == 8) {//打电话
                    if (!TextUtils.isEmpty(dateBeanList.get(position).getTake_mobile())) {
                        Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dateBeanList.get(position).getTake_mobile()));
                        startActivity(intentCall);
                    }
                }
            }
        });
        xRecyclerView.setAdapter(mainRobHorsemanWaitAdapter);


        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at page 1 and re-enables load-more, which the previous
                // last page may have turned off.
                pageNumber = 1;
                xRecyclerView.setLoadingMoreEnabled(true);
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; initData appends it because pageNumber is no
                // longer 1.
                pageNumber++;
                initData();
            }
        });


        // This refresh triggers onRefresh and so the first load, which runs at once; default sort
        // is marked selected before it, so the first request sends sortField "default".
        tvConditionNormal.setSelected(true);
        xRecyclerView.refresh();
        // Default sort reacts only when not already selected. It clears all three sort buttons,
        // sets sortType to 0 so no sortType is sent, and reloads.
        llConditionNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tvConditionNormal.isSelected()) {
                    initFilter();
                    sortType = 0;
                    tvConditionNormal.setSelected(true);
                    xRecyclerView.refresh();
                }
            }
        });
        // The first tap on income selects it with sortType 1 (DESC); later taps flip between 1 and
        // 2 (ASC), and every tap reloads. Example: tap income → driverFee DESC, tap again →
        // driverFee ASC, tap distance → distance DESC.
        llConditionIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tvConditionIncome.isSelected()) {
                    initFilter();
                    sortType = 1;
                    tvConditionIncome.setSelected(true);
                    ivConditionIncome.setImageResource(R.mipmap.icon_jiangxu_x);
                } else {
                    if (sortType == 1) {//降序变升序
                        sortType = 2;
                        ivConditionIncome.setImageResource(R.mipmap.icon_shengxu_x);
                    } else {//升序变降序
                        sortType = 1;
                        ivConditionIncome.setImageResource(R.mipmap.icon_jiangxu_x);
                    }
                }

                xRecyclerView.refresh();
            }
        });
        // Same cycle as income. Because sortType is shared, switching from income to distance
        // starts again at DESC.
        llConditionDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tvConditionDistance.isSelected()) {
                    initFilter();
                    sortType = 1;
                    tvConditionDistance.setSelected(true);
                    ivConditionDistance.setImageResource(R.mipmap.icon_jiangxu_x);
                } else {
                    if (sortType == 1) {//降序变升序
                        sortType = 2;
                        ivConditionDistance.setImageResource(R.mipmap.icon_shengxu_x);
                    } else {//升序变降序
                        sortType = 1;
                        ivConditionDistance.setImageResource(R.mipmap.icon_jiangxu_x);
                    }
                }

                xRecyclerView.refresh();
            }
        });
        // Closes the panel if it is open. Otherwise it opens the panel only when at least one
        // snapshot is non-empty, rebuilding both grids from the snapshots so they show the last
        // submitted or server-marked selection. Gson returns null for a null snapshot, and that
        // grid then stays empty.
        llFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llFilterLayoutShow.getVisibility() == View.VISIBLE) {
                    llFilterLayoutShow.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(logisticsListStr) || !TextUtils.isEmpty(shipOrderTypeListStr)) {
                        dateBeanListLogistics.clear();
                        dateBeanListOrdertype.clear();
                        List<DeliverySendListVO.DataBean.LogisticsFirmListBean> logisticsFirmList = new Gson().fromJson(logisticsListStr, new TypeToken<List<DeliverySendListVO.DataBean.LogisticsFirmListBean>>() {
                        }.getType());
                        List<DictvaluesVO.DataBean> shipOrderType = new Gson().fromJson(shipOrderTypeListStr, new TypeToken<List<DictvaluesVO.DataBean>>() {
                        }.getType());
                        if (logisticsFirmList != null) {
                            dateBeanListLogistics.addAll(logisticsFirmList);
                        }
                        if (shipOrderType != null) {
                            dateBeanListOrdertype.addAll(shipOrderType);
                        }

                        myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
                        myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();
                        llFilterLayoutShow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Tapping the outer panel layout closes the panel without submitting.
        llFilterLayoutShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        });

        // Setting even a null listener makes the content clickable, so taps inside it are consumed
        // and never reach the outer layout, which would close the panel.
        llFilterLayoutContent.setOnClickListener(null);


        // Firm grid with three columns; a tap flips that firm's select flag in place, and the
        // choice only reaches requests after submit.
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 3);
        myAccountIncomeHistoryListLogisticsAdapter = new MainDeliveryDriverLogisticsListAdapter(getActivity(), dateBeanListLogistics, new MainDeliveryDriverLogisticsListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                dateBeanListLogistics.get(position).setSelect(!dateBeanListLogistics.get(position).isSelect());
                myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
            }


        });
        recycleviewLogistics.setLayoutManager(layoutManager2);
        recycleviewLogistics.setAdapter(myAccountIncomeHistoryListLogisticsAdapter);

        // Order type grid with the same three-column toggle behavior over dateBeanListOrdertype.
        GridLayoutManager layoutManager3 = new GridLayoutManager(getActivity(), 3);
        myAccountIncomeHistoryListOrdertypeAdapter = new MainFilterOrderTypeListAdapter(getActivity(), dateBeanListOrdertype, new MainFilterOrderTypeListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                dateBeanListOrdertype.get(position).setSelect(!dateBeanListOrdertype.get(position).isSelect());
                myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();
            }
        });
        recycleviewOrderType.setLayoutManager(layoutManager3);
        recycleviewOrderType.setAdapter(myAccountIncomeHistoryListOrdertypeAdapter);

        // Joins the selected firm ids and order type values into comma strings, highlights the
        // filter label when anything is selected, closes the panel, saves both lists as snapshots
        // and reloads from page 1.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logisticsFirmIds = "";
                shipOrderTypes = "";
                boolean isFilter = false;

                for (int i = 0; i < dateBeanListLogistics.size(); i++) {
                    if (dateBeanListLogistics.get(i).isSelect()) {
                        isFilter = true;
                        logisticsFirmIds += dateBeanListLogistics.get(i).getLogisticsFirmId() + ",";
                    }
                }

                if (!TextUtils.isEmpty(logisticsFirmIds)) {
                    // Drops the trailing comma: selecting firms 3 and 7 gives "3,7," and then
                    // "3,7". With nothing selected the string stays empty and no substring is
                    // taken.
                    logisticsFirmIds = logisticsFirmIds.substring(0, logisticsFirmIds.length() - 1);
                }


                for (int i = 0; i < dateBeanListOrdertype.size(); i++) {
                    if (dateBeanListOrdertype.get(i).isSelect()) {
                        isFilter = true;
                        shipOrderTypes += dateBeanListOrdertype.get(i).getDict_value() + ",";
                    }
                }

                if (!TextUtils.isEmpty(shipOrderTypes)) {
                    shipOrderTypes = shipOrderTypes.substring(0, shipOrderTypes.length() - 1);
                }
                tvFilterShow.setSelected(isFilter);
                llFilterLayoutShow.setVisibility(View.GONE);
                // Saving the snapshots here makes the next opening show these selections; the firm
                // snapshot is replaced again by the next page-1 response.
                logisticsListStr = new Gson().toJson(dateBeanListLogistics);
                shipOrderTypeListStr = new Gson().toJson(dateBeanListOrdertype);

                xRecyclerView.refresh();
            }
        });

        // Only clears the select flags in the grids. The sent ids, the snapshots and the list stay
        // unchanged until submit, and reopening the panel without submitting restores the earlier
        // selection.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < dateBeanListLogistics.size(); i++) {
                    if (dateBeanListLogistics.get(i).isSelect()) {
                        dateBeanListLogistics.get(i).setSelect(false);
                    }
                }
                myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
                for (int i = 0; i < dateBeanListOrdertype.size(); i++) {
                    if (dateBeanListOrdertype.get(i).isSelect()) {
                        dateBeanListOrdertype.get(i).setSelect(false);
                    }
                }
                myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();
            }
        });
        // The empty view also works as a retry button that reloads from page 1.
        llEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xRecyclerView.refresh();
            }
        });


    }

    /**
     * Sort direction for income and distance: 0 sends no sortType, 1 sends DESC and 2 sends ASC.
     */
    int sortType = 0;
    private MainFilterOrderTypeListAdapter myAccountIncomeHistoryListOrdertypeAdapter;

    /**
     * Deselects all three sort buttons and puts the neutral icon back on income and distance; the
     * callers then select one button and set sortType.
     */
    private void initFilter() {
        tvConditionNormal.setSelected(false);
        tvConditionIncome.setSelected(false);
        ivConditionIncome.setImageResource(R.mipmap.icon_paixu_x);
        tvConditionDistance.setSelected(false);
        ivConditionDistance.setImageResource(R.mipmap.icon_paixu_x);
    }

    /**
     * Requests one page using the current paging, filter and sort state; a page-1 response
     * replaces the list, and any other page is appended. It hides the empty view up front so the
     * list is visible while the request runs.
     */
    private void initData() {
        llEmptyLayout.setVisibility(View.GONE);
        xRecyclerView.setVisibility(View.VISIBLE);
        Map<String, Object> request = new HashMap<>();
        request.put("pageNumber", pageNumber);
        request.put("pageSize", AppConstants.pageSize);
        request.put("tabType", "unCollect");
        request.put("logisticsFirmIds", logisticsFirmIds);
        request.put("shipOrderTypes", shipOrderTypes);
        // sortField follows the selected button. The checks run in order, so if several were
        // selected the last one would win, and with none selected no sortField is sent.
        if (tvConditionNormal.isSelected()) {
            request.put("sortField", "default");
        }
        if (tvConditionIncome.isSelected()) {
            request.put("sortField", "driverFee");
        }
        if (tvConditionDistance.isSelected()) {
            request.put("sortField", "distance");
        }
        if (sortType == 1) {
            request.put("sortType", "DESC");
        } else if (sortType == 2) {
            request.put("sortType", "ASC");
        }
        Call<RobNewListVO> call = initApi(DriverApi.class).getRobOrderPage(JsonRequestBody.toRequestBody(request));
        requestEnqueue(call, new ApiCallback<RobNewListVO>() {
            @Override
            public void onResponse(Call<RobNewListVO> call, Response<RobNewListVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // Page 1 also carries the firm list for the filter panel. Each firm whose id,
                    // as text, matches one of the submitted ids is marked selected before the list
                    // is stored as logisticsListStr. Example: with logisticsFirmIds "3,7", a
                    // returned firm with id 7 gives "7", which matches, so it is marked selected.
                    if (pageNumber == 1) {
                        dateBeanList.clear();
                        if (!TextUtils.isEmpty(logisticsFirmIds)) {
                            if (response.body().getData().getLogisticsFirmList() != null) {
                                String[] firmIds = logisticsFirmIds.split(",");
                                for (int j = 0; j < response.body().getData().getLogisticsFirmList().size(); j++) {
                                    for (int k = 0; k < firmIds.length; k++) {
                                        if (TextUtils.equals(String.valueOf(response.body().getData().getLogisticsFirmList().get(j).getLogisticsFirmId()), firmIds[k])) {
                                            response.body().getData().getLogisticsFirmList().get(j).setSelect(true);
                                        }
                                    }
                                }
                            }
                        }
                        logisticsListStr = new Gson().toJson(response.body().getData().getLogisticsFirmList());
                    }

                    dateBeanList.addAll(response.body().getData().getDataList());
                    mainRobHorsemanWaitAdapter.notifyDataSetChanged();
                    // hasNext decides whether load-more stays available after this page.
                    if (response.body().getData().isHasNext()) {
                        xRecyclerView.setLoadingMoreEnabled(true);
                    } else {
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }

                    // The empty view replaces the list only when nothing at all is loaded, for
                    // example when page 1 returns no rows.
                    if (dateBeanList.size() == 0) {
                        llEmptyLayout.setVisibility(View.VISIBLE);
                        xRecyclerView.setVisibility(View.GONE);
                    } else {

                        llEmptyLayout.setVisibility(View.GONE);
                        xRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<RobNewListVO> call, Throwable e) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                // After a failed request the empty view appears only if nothing is loaded, so a
                // failed load-more keeps the rows already on screen.
                if (dateBeanList.size() == 0) {
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                } else {

                    llEmptyLayout.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFinal() {
                // Ends both the refresh and the load-more spinner, since this callback does not
                // know which one started the request; the null check covers a list field that is
                // not bound.
                if (xRecyclerView != null) {
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();

                }
            }
        }, false);
    }

    /**
     * Both the detail and the pay activities use request code 20. The list reloads only when one
     * of them returns RESULT_OK with a true "hasEdit" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 20) {
                    boolean hasEdit = data.getBooleanExtra("hasEdit", false);
                    if (hasEdit) {
                        xRecyclerView.refresh();
                    }
                }
            }
        }

    }

    /**
     * Only calls super; the cached root in view is kept, so the next onCreateView reuses it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Runs on every visibility change, possibly before the views are bound, hence the null checks.
     * Any change closes an open filter panel, and becoming visible reloads from page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (llFilterLayoutShow != null) {
            if (llFilterLayoutShow.getVisibility() == View.VISIBLE) {
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        }
        if (isVisibleToUser) {
            if (xRecyclerView != null) {
                xRecyclerView.refresh();
            }
        }
    }

    /**
     * Public hook that reloads from page 1. It does nothing when the fragment is not added or the
     * list is not bound, and it prints any exception from the refresh instead of passing it on.
     */
    public void refreshData() {
        try {
            if (isAdded()) {
                if (xRecyclerView != null) {
                    xRecyclerView.refresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
