/*
 * Shows a paged list of orders fetched from getRobOrderPage with tabType "shipping", with sort
 * tabs (default, driverFee, distance), a filter panel for logistics firms and order types, and
 * per-row actions on each order. initUI wires the list, sort tabs and filter panel, then calls
 * refresh; the onRefresh listener resets pageNumber and calls initData, which builds the request
 * from the page, the selected tab, sortType and the two comma-joined filter strings. The filter
 * panel's choices live between openings as JSON strings: they are filled by the first page's
 * response and by the dictionary query, parsed into the grid lists when the panel opens, and
 * written back on submit. Row actions open activities with request code 20 or dialogs, or call
 * sendOrder or rejectSendedOrder, and each of these paths refreshes the list after a successful
 * result.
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

import callback.ApiCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseFragment;
import com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverLogisticsListAdapter;
import com.ixvalio.xcplogistics.ui.order.OrderDeliveryInfoActivity;
import com.ixvalio.xcplogistics.ui.order.OrderPayActivity;
import com.ixvalio.xcplogistics.ui.order.OrderRejectionFragment;
import com.ixvalio.xcplogistics.ui.order.OrderSubmitFragment;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.DeliverySendListVO;
import com.ixvalio.xcplogistics.vo.DictvaluesVO;
import com.ixvalio.xcplogistics.vo.RobNewListVO;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MainRobHorsemanShippingFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * 1-based page sent with each request: onRefresh sets it to 1, onLoadMore raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int pageNumber = 1;
    /**
     * Cached root view; onCreateView inflates and binds only while this is null, so initUI and the
     * dictionary query run once per fragment instance.
     */
    private View view;
    /**
     * Rows shown by mainRobHorsemanWaitAdapter; initData clears it on page 1 and appends each
     * page, then notifies the adapter.
     */
    private List<RobNewListVO.DataBean.DataListBean> dateBeanList = new ArrayList<>();
    /**
     * Grid data for the filter panel, rebuilt from logisticsListStr and shipOrderTypeListStr each
     * time the panel opens.
     */
    private List<DeliverySendListVO.DataBean.LogisticsFirmListBean> dateBeanListLogistics = new ArrayList<>();
    private List<DictvaluesVO.DataBean> dateBeanListOrdertype = new ArrayList<>();

    private MainRobHorsemanWaitAdapter mainRobHorsemanWaitAdapter;
    private MainDeliveryDriverLogisticsListAdapter myAccountIncomeHistoryListLogisticsAdapter;
    private MainFilterOrderTypeListAdapter myAccountIncomeHistoryListOrdertypeAdapter;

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
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.rl_work_layout)
    RelativeLayout rlWorkLayout;
    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;
    @BindView(R.id.recycleview_logistics)
    NoSRecycleView recycleviewLogistics;
    @BindView(R.id.recycleview_order_type)
    NoSRecycleView recycleviewOrderType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_filter_layout_content)
    LinearLayout llFilterLayoutContent;
    @BindView(R.id.ll_filter_layout_show)
    LinearLayout llFilterLayoutShow;
    @BindView(R.id.tv_filter_show)
    TextView tvFilterShow;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.ll_filter_layout_show_empty)
    LinearLayout llFilterLayoutShowEmpty;

    /**
     * JSON of the logistics firm list with its select flags, written by each page-1 response and
     * by submit; read when the panel opens.
     */
    private String logisticsListStr;
    /**
     * JSON of the order type list, written by the dictionary query and by submit; stays null if
     * the query fails or returns no success.
     */
    private String shipOrderTypeListStr;
    /**
     * Comma-joined ids of the selected firms, null until the first submit and an empty string
     * after a submit with none selected; sent as logisticsFirmIds.
     */
    private String logisticsFirmIds;
    /**
     * Comma-joined dict values of the selected order types, built the same way as logisticsFirmIds
     * and sent as shipOrderTypes.
     */
    private String shipOrderTypes;

    public MainRobHorsemanShippingFragment() {
    }

    public static MainRobHorsemanShippingFragment newInstance(String param1, String param2) {
        MainRobHorsemanShippingFragment fragment = new MainRobHorsemanShippingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On a later onCreateView the cached view is returned as is, so listeners and adapters are
        // not set up a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_rob_horseman_shipping, container, false);
            ButterKnife.bind(this, view);

            // initUI ends by calling refresh, so the first page request starts here, while the
            // order type dictionary loads in parallel below.
            initUI();
            initDataDictvalues();
        }
        return view;
    }


    // 数据字典接口
    private void initDataDictvalues() {
        DriverApi driverApi = initApi(DriverApi.class);
        // Asks for the values under "xcp_ship_order_busi_type" and keeps the list stored under
        // that same key as JSON for the filter panel.
        Call<DictvaluesVO> call = driverApi.queryDictValues("xcp_ship_order_busi_type");
        requestEnqueue(call, new ApiCallback<DictvaluesVO>() {

            @Override
            public void onResponse(Call<DictvaluesVO> call, Response<DictvaluesVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    shipOrderTypeListStr = new Gson().toJson(response.body().getData().get("xcp_ship_order_busi_type"));
                }
            }

            @Override
            public void onFailure(Call<DictvaluesVO> call, Throwable t) {
            }

            @Override
            public void onFinal() {
            }
        }, true);
    }


    /**
     * Sort direction for the selected tab: 0 sends no sortType, 1 sends DESC and 2 sends ASC.
     */
    int sortType = 0;

    /**
     * Sends one page request; callers set pageNumber first, and the response either replaces (page
     * 1) or extends the list.
     */
    private void initData() {
        // The list is shown and the empty view hidden while the request runs; the callbacks decide
        // the final state.
        llEmptyLayout.setVisibility(View.GONE);
        xRecyclerView.setVisibility(View.VISIBLE);

        Map map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", AppConstants.pageSize);
        map.put("tabType", "shipping");
        map.put("logisticsFirmIds", logisticsFirmIds);
        map.put("shipOrderTypes", shipOrderTypes);
        // The tab that is selected picks sortField; the click handlers clear all tabs through
        // initFilter before selecting one, so only one of these applies. If none is selected, no
        // sortField is sent.
        if (tvConditionNormal.isSelected()) {
            map.put("sortField", "default");
        }
        if (tvConditionIncome.isSelected()) {
            map.put("sortField", "driverFee");
        }
        if (tvConditionDistance.isSelected()) {
            map.put("sortField", "distance");
        }
        // The default tab sets sortType to 0, so its requests carry no sortType.
        if (sortType == 1) {
            map.put("sortType", "DESC");
        } else if (sortType == 2) {
            map.put("sortType", "ASC");
        }
        DriverApi driverApi = initApi(DriverApi.class);
        Call<RobNewListVO> call = driverApi.getRobOrderPage(JsonRequestBody.toRequestBody(map));
        requestEnqueue(call, new ApiCallback<RobNewListVO>() {
            @Override
            public void onResponse(Call<RobNewListVO> call, Response<RobNewListVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // Page 1 replaces the rows, and the firm list from this response is the one
                    // the panel will show.
                    if (pageNumber == 1) {
                        dateBeanList.clear();

                        // Marks firms that the current filter already holds, so reopening the
                        // panel shows them ticked. Example: logisticsFirmIds "3,7" splits into "3"
                        // and "7", and a firm whose id is 7 matches as text through String.valueOf
                        // and gets select set to true.
                        if (!TextUtils.isEmpty(logisticsFirmIds)) {
                            if (response.body().getData().getLogisticsFirmList() != null) {
                                String[] split = logisticsFirmIds.split(",");
                                for (int i = 0; i < response.body().getData().getLogisticsFirmList().size(); i++) {
                                    for (int i1 = 0; i1 < split.length; i1++) {
                                        if (TextUtils.equals(String.valueOf(response.body().getData().getLogisticsFirmList().get(i).getLogisticsFirmId()), split[i1])) {
                                            response.body().getData().getLogisticsFirmList().get(i).setSelect(true);
                                        }
                                    }
                                }
                            }
                        }

                        // Only page 1 stores the firm list, so load-more responses never overwrite
                        // the panel's choices.
                        logisticsListStr = new Gson().toJson(response.body().getData().getLogisticsFirmList());
                    }
                    dateBeanList.addAll(response.body().getData().getDataList());
                    mainRobHorsemanWaitAdapter.notifyDataSetChanged();

                    // hasNext from the server turns load-more on or off, so the list stops asking
                    // once the last page has arrived.
                    if (response.body().getData().isHasNext()) {
                        xRecyclerView.setLoadingMoreEnabled(true);
                    } else {
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }

                    // The empty view replaces the list only when no rows are held across all
                    // loaded pages.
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
            public void onFailure(Call<RobNewListVO> call, Throwable t) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                // Rows already loaded stay visible after a failure; the empty view shows only when
                // nothing is held.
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
                // Ends both the pull-to-refresh and load-more indicators whatever the outcome,
                // guarding against the bound view being null when the callback runs.
                if (xRecyclerView != null) {
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                }
            }
        }, false);
    }

    // 重置排序条件
    private void initFilter() {
        // Puts all three tabs in the unselected state and both arrows back to the neutral icon;
        // callers then select exactly one tab.
        tvConditionNormal.setSelected(false);

        tvConditionIncome.setSelected(false);
        ivConditionIncome.setImageResource(R.mipmap.icon_paixu_x);

        tvConditionDistance.setSelected(false);
        ivConditionDistance.setImageResource(R.mipmap.icon_paixu_x);
    }

    private void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(linearLayoutManager);
        //刷新动画
        xRecyclerView.setRefreshProgressStyle(12);
        xRecyclerView.setLoadingMoreProgressStyle(9);
        // Clears the default footer's children, so load-more shows no footer content.
        xRecyclerView.getDefaultFootView().removeAllViews();
        // Row actions by type: 0 and 4 open OrderDeliveryInfoActivity or OrderPayActivity with
        // request code 20, 6 submits or rejects, 7 and 8 dial a phone number, 9 opens
        // OrderRejectionFragment; other types do nothing.
        mainRobHorsemanWaitAdapter = new MainRobHorsemanWaitAdapter(getActivity(), dateBeanList, 1, new MainRobHorsemanWaitAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, int type) {
                if (type == 0) {
                    Intent intent = new Intent(getActivity(), OrderDeliveryInfoActivity.class);
                    intent.putExtra("orderId", dateBeanList.get(position).getId());
                    startActivityForResult(intent, 20);
                } else if (type == 4) {
                    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                    intent.putExtra("orderId", dateBeanList.get(position).getId());
                    startActivityForResult(intent, 20);
                } else if (type == 6) {
                    // 如果需要退回状态
                    if (TextUtils.equals(dateBeanList.get(position).getShipOrderType(), "reject")) {
                        submitOrderReject(dateBeanList.get(position).getId());
                    } else {

                        // With uploadVoucherFlag 1 the order goes through OrderSubmitFragment,
                        // whose callback closes it and refreshes; any other value calls sendOrder
                        // at once.
                        if (dateBeanList.get(position).getUploadVoucherFlag() == 1) {
                            OrderSubmitFragment orderSubmitFragment = OrderSubmitFragment.newInstance(dateBeanList.get(position).getId(), "");
                            orderSubmitFragment.setCallBack(new OrderSubmitFragment.Callback() {
                                @Override
                                public void onitemclick() {
                                    orderSubmitFragment.dismiss();
                                    xRecyclerView.refresh();
                                }
                            });
                            orderSubmitFragment.show(getFragmentManager(), "orderSubmitFragment");

                        } else {
                            submitOrder(dateBeanList.get(position).getId());
                        }
                    }
                } else if (type == 7) {
                    // Dialing is skipped when the number is null or empty; ACTION_DIAL only fills
                    // the dialer and does not place the call.
                    if (!TextUtils.isEmpty(dateBeanList.get(position).getSend_mobile())) {
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dateBeanList.get(position).getSend_mobile()));
                        startActivity(phoneIntent);
                    }
                } else if (type == 8) {
                    if (!TextUtils.isEmpty(dateBeanList.get(position).getTake_mobile())) {
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dateBeanList.get(position).getTake_mobile()));
                        startActivity(phoneIntent);

                    }
                } else if (type == 9) {
                    OrderRejectionFragment orderRejectionFragment = OrderRejectionFragment.newInstance(dateBeanList.get(position).getId(), "");
                    orderRejectionFragment.setCallBack(new OrderRejectionFragment.Callback() {
                        @Override
                        public void onitemclick() {
                            orderRejectionFragment.dismiss();
                            xRecyclerView.refresh();
                        }
                    });
                    orderRejectionFragment.show(getFragmentManager(), "orderRejectionFragment");
                }
            }
        });
        xRecyclerView.setAdapter(mainRobHorsemanWaitAdapter);
        // refresh() on the list goes through onRefresh here, so every refresh in this class starts
        // again from page 1.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                // Load-more is turned back on because the last page of an earlier load may have
                // turned it off.
                xRecyclerView.setLoadingMoreEnabled(true);
                initData();
            }

            @Override
            public void onLoadMore() {
                pageNumber += 1;
                initData();
            }
        });
        // The default tab is selected before the first refresh, so the first request sends
        // sortField "default".
        tvConditionNormal.setSelected(true);
        xRecyclerView.refresh();

        llConditionNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the default tab while it is selected does nothing and sends no request.
                if (!tvConditionNormal.isSelected()) {
                    initFilter();
                    sortType = 0;
                    tvConditionNormal.setSelected(true);
                    xRecyclerView.refresh();
                }
            }
        });
        llConditionIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap on income selects it with DESC (sortType 1); each later tap swaps the
                // direction. Example: tap gives 1 DESC, tap again gives 2 ASC, and a third tap
                // gives 1 again; every tap reloads.
                if (!tvConditionIncome.isSelected()) {
                    initFilter();
                    sortType = 1;
                    tvConditionIncome.setSelected(true);
                    ivConditionIncome.setImageResource(R.mipmap.icon_jiangxu_x);
                } else {
                    if (sortType == 1) {
                        sortType = 2;
                        ivConditionIncome.setImageResource(R.mipmap.icon_shengxu_x);
                    } else {
                        sortType = 1;
                        ivConditionIncome.setImageResource(R.mipmap.icon_jiangxu_x);
                    }
                }
                xRecyclerView.refresh();
            }
        });

        llConditionDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle as the income tab; moving here from income starts again at DESC
                // because initFilter runs and sortType is set to 1.
                if (!tvConditionDistance.isSelected()) {
                    initFilter();
                    sortType = 1;
                    tvConditionDistance.setSelected(true);
                    ivConditionDistance.setImageResource(R.mipmap.icon_jiangxu_x);
                } else {
                    if (sortType == 1) {
                        sortType = 2;
                        ivConditionDistance.setImageResource(R.mipmap.icon_shengxu_x);
                    } else {
                        sortType = 1;
                        ivConditionDistance.setImageResource(R.mipmap.icon_jiangxu_x);
                    }
                }
                xRecyclerView.refresh();
            }
        });

        llFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter label toggles the panel: if it is open, this tap only closes it.
                if (llFilterLayoutShow.getVisibility() == View.VISIBLE) {
                    llFilterLayoutShow.setVisibility(View.GONE);

                    return;
                }

                // The panel opens only when at least one list is known; before the first page or
                // dictionary result arrives, the tap does nothing.
                if (!TextUtils.isEmpty(logisticsListStr) || !TextUtils.isEmpty(shipOrderTypeListStr)) {
                    dateBeanListLogistics.clear();
                    dateBeanListOrdertype.clear();
                    // The grids are rebuilt from the saved JSON, so ticks changed without pressing
                    // submit are lost when the panel closes and reopens; Gson returns null for a
                    // null string, hence the checks below.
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
        });

        // A tap on the dimmed area around the panel closes it.
        llFilterLayoutShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        });
        // Setting a listener, even null, makes the content view clickable, so taps inside the
        // panel are consumed and do not reach the closing listener above.
        llFilterLayoutContent.setOnClickListener(null);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Tapping a firm cell flips its select flag in the grid list only; the request filter
        // changes on submit.
        myAccountIncomeHistoryListLogisticsAdapter = new MainDeliveryDriverLogisticsListAdapter(getActivity(), dateBeanListLogistics, new MainDeliveryDriverLogisticsListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                dateBeanListLogistics.get(position).setSelect(!dateBeanListLogistics.get(position).isSelect());
                myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
            }
        });
        recycleviewLogistics.setLayoutManager(gridLayoutManager);
        recycleviewLogistics.setAdapter(myAccountIncomeHistoryListLogisticsAdapter);


        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3);
        // Tapping an order type cell flips its select flag in the same way as the firm grid.
        myAccountIncomeHistoryListOrdertypeAdapter = new MainFilterOrderTypeListAdapter(getActivity(), dateBeanListOrdertype, new MainFilterOrderTypeListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                dateBeanListOrdertype.get(position).setSelect(!dateBeanListOrdertype.get(position).isSelect());
                myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();
            }
        });
        recycleviewOrderType.setLayoutManager(gridLayoutManager2);
        recycleviewOrderType.setAdapter(myAccountIncomeHistoryListOrdertypeAdapter);

        // Rebuilds both filter strings from the ticked cells, highlights the filter label when
        // anything is ticked, saves the lists with their flags and reloads from page 1.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logisticsFirmIds = "";
                shipOrderTypes = "";
                boolean showTag = false;
                for (int i = 0; i < dateBeanListLogistics.size(); i++) {
                    if (dateBeanListLogistics.get(i).isSelect()) {
                        logisticsFirmIds += dateBeanListLogistics.get(i).getLogisticsFirmId() + ",";
                        showTag = true;
                    }
                }
                if (!TextUtils.isEmpty(logisticsFirmIds)) {
                    // Drops the trailing comma. Example: firms 3 and 7 ticked give "3,7," and then
                    // "3,7"; with none ticked the value stays an empty string.
                    logisticsFirmIds = logisticsFirmIds.substring(0, logisticsFirmIds.length() - 1);
                }


                for (int i = 0; i < dateBeanListOrdertype.size(); i++) {
                    if (dateBeanListOrdertype.get(i).isSelect()) {
                        shipOrderTypes += dateBeanListOrdertype.get(i).getDict_value() + ",";
                        showTag = true;
                    }
                }
                if (!TextUtils.isEmpty(shipOrderTypes)) {
                    shipOrderTypes = shipOrderTypes.substring(0, shipOrderTypes.length() - 1);
                }

                tvFilterShow.setSelected(showTag);
                llFilterLayoutShow.setVisibility(View.GONE);

                // Saving the lists here keeps the submitted ticks for the next time the panel
                // opens.
                logisticsListStr = new Gson().toJson(dateBeanListLogistics);
                shipOrderTypeListStr = new Gson().toJson(dateBeanListOrdertype);
                xRecyclerView.refresh();
            }
        });
        // Clears the ticks in both grids only; the request filter and the saved JSON keep their
        // old values until submit.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Tapping the empty view retries from page 1.
        llEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xRecyclerView.refresh();
            }
        });
    }

    /**
     * Posts the order id as a JSON body; the server's message is shown on success and on a failed
     * result, and only success reloads the list. A transport failure shows nothing.
     */
    private void submitOrder(long orderId) {
        Map map = new HashMap<>();
        DriverApi driverApi = initApi(DriverApi.class);
        map.put("orderId", orderId);
        Call<BaseVO> call = driverApi.sendOrder(JsonRequestBody.toRequestBody(map));
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    showToast(response.body().getMsg());
                    xRecyclerView.refresh();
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

    /**
     * Sends the order id straight to rejectSendedOrder, handling the response the same way as
     * submitOrder.
     */
    private void submitOrderReject(long orderId) {
        DriverApi driverApi = initApi(DriverApi.class);
        Call<BaseVO> call = driverApi.rejectSendedOrder(orderId);
        requestEnqueue(call, new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    showToast(response.body().getMsg());
                    xRecyclerView.refresh();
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20 with RESULT_OK and a hasEdit extra of true reloads; a cancel or
        // missing data leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 20) {
                boolean hasEdit = data.getBooleanExtra("hasEdit", false);
                if (hasEdit) {
                    xRecyclerView.refresh();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Lets outside code reload the list; it returns early when the fragment is not attached or the
     * view is not bound, and prints any exception instead of throwing it.
     */
    public void refreshData() {
        try {
            if (!isAdded() || xRecyclerView == null) {
                return;
            }
            xRecyclerView.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any visibility change closes an open filter panel; the null checks cover calls made
        // before onCreateView has bound the views.
        if (llFilterLayoutShow != null && llFilterLayoutShow.getVisibility() == View.VISIBLE) {
            llFilterLayoutShow.setVisibility(View.GONE);
        }
        // Becoming visible reloads from page 1, so the list is fetched again each time this page
        // is shown.
        if (isVisibleToUser) {
            if (xRecyclerView != null) {
                xRecyclerView.refresh();
            }
        }
    }
}
