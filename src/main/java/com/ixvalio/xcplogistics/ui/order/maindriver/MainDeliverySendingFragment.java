/*
 * Shows a paged, pull-to-refresh list of dispatch orders for one status, with three sort tabs and
 * a filter panel of logistics firms and lines. Each change to what is shown (a sort tap, a filter
 * submit, becoming visible, an edit reported back by the detail screen) calls
 * xRecyclerView.refresh(), whose listener resets the page to 1 and runs initData. initData builds
 * the request from shared fields: the selected sort tab, sortType and the comma-joined id strings.
 * A first-page response marks the firms and lines matching those ids and keeps them as JSON
 * snapshots, which the filter panel copies from when it opens and which submit writes back. Row
 * buttons open the order editor or send or submit the order through the API.
 */
package com.ixvalio.xcplogistics.ui.order.maindriver;

import app.constants.AppConstants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseFragment;
import com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverAdapter;
import com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverLineListAdapter;
import com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverLogisticsListAdapter;
import com.ixvalio.xcplogistics.ui.order.DeliveryDriverInfoActivity;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.DeliverySendListVO;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import callback.ApiCallback;

import app.logging.LogUtil;

public class MainDeliverySendingFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_condition_normal)
    LinearLayout llConditionNormal;
    @BindView(R.id.tv_condition_normal)
    TextView tvConditionNormal;
    @BindView(R.id.ll_condition_income)
    LinearLayout llConditionIncome;
    @BindView(R.id.tv_condition_income)
    TextView tvConditionIncome;
    @BindView(R.id.iv_condition_income)
    ImageView ivConditionIncome;
    @BindView(R.id.ll_condition_distance)
    LinearLayout llConditionDistance;
    @BindView(R.id.tv_condition_distance)
    TextView tvConditionDistance;
    @BindView(R.id.iv_condition_distance)
    ImageView ivConditionDistance;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.tv_filter_show)
    TextView tvFilterShow;
    @BindView(R.id.ll_condition_layout)
    LinearLayout llConditionLayout;
    @BindView(R.id.view_line_layout)
    View viewLineLayout;

    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    /**
     * Comma-joined ids of the chosen lines and firms, for example "3,7". Both are null until the
     * first filter submit and "" after a submit with nothing chosen. initData sends them as they
     * are.
     */
    private String logiLineIds;
    private String logisticsFirmIds;

    /**
     * Owned here and handed by reference to the row adapter, so it is only changed in place
     * (clear, addAll) and the adapter is then notified. Row clicks index into it by adapter
     * position.
     */
    private List<DeliverySendListVO.DataBean.DataListBean> dateBeanList = new ArrayList<>();
    private MainDeliveryDriverAdapter mainDeliveryDriverAdapter;

    @BindView(R.id.recycleview_order_type)
    NoSRecycleView recycleviewOrderType;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recycleview_logistics)
    NoSRecycleView recycleviewLogistics;

    private MainDeliveryDriverLogisticsListAdapter myAccountIncomeHistoryListLogisticsAdapter;
    /**
     * The panel's working lists. They are rebuilt from the JSON snapshots each time the panel
     * opens, so toggles made without pressing submit are dropped on the next open.
     */
    private List<DeliverySendListVO.DataBean.LogisticsFirmListBean> dateBeanListLogistics = new ArrayList<>();
    private MainDeliveryDriverLineListAdapter myAccountIncomeHistoryListOrdertypeAdapter;
    private List<DeliverySendListVO.DataBean.LogiLineListBean> dateBeanListOrdertype = new ArrayList<>();
    /**
     * JSON snapshots of the firm and line lists, including their select flags. They are written by
     * a first-page response and by submit, and read when the panel opens.
     */
    private String logisticsListStr;
    private String lineListStr;

    @BindView(R.id.ll_filter_layout_content)
    LinearLayout llFilterLayoutContent;
    @BindView(R.id.ll_filter_layout_show)
    LinearLayout llFilterLayoutShow;

    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    @BindView(R.id.ll_filter_layout_show_empty)
    LinearLayout llFilterLayoutShowEmpty;

    /**
     * Status sent with every page request, taken from param1.
     */
    private String orderStatus;
    private String mParam2;

    /**
     * Cached root view. onCreateView returns it again on later calls, so ButterKnife binding and
     * initUI run once per fragment instance.
     */
    private View view;

    private Calendar c = Calendar.getInstance();
    private int selectIndex = 0;

    /**
     * In initData, 1 sends DESC and 2 sends ASC. Any other value would leave the sortType key out.
     */
    int sortType = 1;//排序方式 默认降序
    /**
     * Page counter starting at 1. onRefresh resets it and onLoadMore raises it.
     */
    private int pageNumber = 1;

    public MainDeliverySendingFragment() {
    }

    /**
     * param1 becomes the status for every list request. param2 is kept in mParam2.
     */
    public static MainDeliverySendingFragment newInstance(String param1, String param2) {
        MainDeliverySendingFragment fragment = new MainDeliverySendingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 matches the startActivityForResult call in the item click handler, and
        // the list reloads only when the detail screen reports an edit.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 20:
                    if (data.getBooleanExtra("hasEdit", false)) {
                        xRecyclerView.refresh();
                    }
                    break;

                default:

                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderStatus stays null and the request carries a null status.
        if (getArguments() != null) {
            orderStatus = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, binding and listener setup happen only when no view is cached yet, so
        // listeners are never attached twice.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_delivery_sending, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }

        return view;
    }

    /**
     * Any visibility change closes an open filter panel, and becoming visible reloads from page 1.
     * The null checks cover calls that arrive before onCreateView has bound the views.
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
     * Only closes the filter panel. Unlike setUserVisibleHint, it does not reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (llFilterLayoutShow != null) {
            if (llFilterLayoutShow.getVisibility() == View.VISIBLE) {
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts arriveDispatchTransfer for the order. On success it reloads the list from page 1 and
     * shows the server message. When the server rejects the call, only the message is shown.
     */
    private void confireSubmitOrder(long orderId) {

        requestEnqueue(initApi(DriverApi.class).arriveDispatchTransfer(orderId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    xRecyclerView.refresh();
                    showToast(response.body().getMsg());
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
     * Posts sendDispatchCar for the order and shows the server message either way. On success it
     * calls onSendOrderSuccess and does not reload the list.
     */
    private void confireSendOrder(long orderId) {

        requestEnqueue(initApi(DriverApi.class).sendDispatchCar(orderId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    showToast(response.body().getMsg());
                    onSendOrderSuccess();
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

    private void onSendOrderSuccess() {
    }

    /**
     * Switches back from the empty view to the list before the request, so the refresh indicator
     * can be seen. The parameters are sent as a JSON body, and the callback either replaces (page
     * 1) or extends (later pages) dateBeanList.
     */
    private void initData() {

        llEmptyLayout.setVisibility(View.GONE);
        xRecyclerView.setVisibility(View.VISIBLE);

        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", AppConstants.pageSize);

        // The status this tab lists, as taken from the fragment arguments.
        map.put("status", orderStatus);

        map.put("logisticsFirmIds", logisticsFirmIds);
        map.put("logiLineIds", logiLineIds);

        // Each tab click runs initFilter before selecting its own tab, so only one text view is
        // selected. Even so, later checks would overwrite the same sortField key.
        if (tvConditionNormal.isSelected()) {
            map.put("sortField", "default");
        }
        if (tvConditionIncome.isSelected()) {
            map.put("sortField", "driverFee");
        }
        if (tvConditionDistance.isSelected()) {
            map.put("sortField", "skd");
        }
        if (sortType == 1) {
            map.put("sortType", "DESC");
        } else if (sortType == 2) {
            map.put("sortType", "ASC");
        }

        requestEnqueue(initApi(DriverApi.class).findDispatchOrderPage(JsonRequestBody.toRequestBody(map)), new ApiCallback<DeliverySendListVO>() {
            @Override
            public void onResponse(Call<DeliverySendListVO> call, Response<DeliverySendListVO> response) {
                LogUtil.logInfo("onResponse");
                if (response.body() != null && response.body().isSuccess()) {
                    // A first page replaces the rows and rebuilds the filter state from the
                    // server's firm and line lists. Entries whose id matches a chosen id are
                    // flagged. For example, logisticsFirmIds "4,9" with firms 4, 5 and 9 flags 4
                    // and 9. The match is an exact text comparison of String.valueOf(id) with each
                    // split piece.
                    if (pageNumber == 1) {
                        dateBeanList.clear();
                        if (!TextUtils.isEmpty(logisticsFirmIds) && response.body().getData().getLogisticsFirmList() != null) {
                            String[] logisticsFirmIdsTmp = logisticsFirmIds.split(",");
                            for (int i = 0; i < response.body().getData().getLogisticsFirmList().size(); i++) {
                                for (int j = 0; j < logisticsFirmIdsTmp.length; j++) {
                                    if (TextUtils.equals(String.valueOf(response.body().getData().getLogisticsFirmList().get(i).getLogisticsFirmId()), logisticsFirmIdsTmp[j])) {
                                        response.body().getData().getLogisticsFirmList().get(i).setSelect(true);
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(logiLineIds) && response.body().getData().getLogiLineList() != null) {
                            String[] logiLineIdsTmp = logiLineIds.split(",");
                            for (int i = 0; i < response.body().getData().getLogiLineList().size(); i++) {
                                for (int j = 0; j < logiLineIdsTmp.length; j++) {
                                    if (TextUtils.equals(String.valueOf(response.body().getData().getLogiLineList().get(i).getLogiLineId()), logiLineIdsTmp[j])) {
                                        response.body().getData().getLogiLineList().get(i).setSelect(true);
                                    }
                                }
                            }
                        }

                        // Snapshots are taken only on page 1, so loading more pages never changes
                        // the filter panel's choices.
                        logisticsListStr = new Gson().toJson(response.body().getData().getLogisticsFirmList());
                        lineListStr = new Gson().toJson(response.body().getData().getLogiLineList());
                    }

                    // Rows append, so after page 3 the list holds pages 1 to 3 in order.
                    dateBeanList.addAll(response.body().getData().getDataList());
                    mainDeliveryDriverAdapter.notifyDataSetChanged();

                    // The server's hasNext flag turns load-more on or off. This overrides the
                    // enable done in onRefresh.
                    if (response.body().getData().isHasNext()) {
                        xRecyclerView.setLoadingMoreEnabled(true);
                    } else {
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }

                    // The empty view depends on all accumulated rows, not on this page alone, so
                    // an empty later page keeps the list showing.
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
            public void onFailure(Call<DeliverySendListVO> call, Throwable t) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }

            // Runs after either callback, so both the pull-refresh and load-more spinners always
            // stop.
            @Override
            public void onFinal() {
                if (xRecyclerView != null) {
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                }
            }
        }, false);
    }

    /**
     * 初始化条件状态
     */
    private void initFilter() {
        tvConditionNormal.setSelected(false);

        tvConditionIncome.setSelected(false);
        ivConditionIncome.setImageResource(R.mipmap.icon_paixu_x);

        tvConditionDistance.setSelected(false);
        ivConditionDistance.setImageResource(R.mipmap.icon_paixu_x);
    }

    /**
     * Called once from onCreateView after binding. It attaches the row adapter and paging
     * listener, starts the first load, and wires the sort tabs, filter panel and empty view.
     */
    private void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(linearLayoutManager);

        //设置刷新样式
        xRecyclerView.setRefreshProgressStyle(12);
        //设置加载更多的样式（可选）
        xRecyclerView.setLoadingMoreProgressStyle(9);

        // 去掉默认的底部提示
        xRecyclerView.getDefaultFootView().removeAllViews();

        // The adapter reports a row position and an action code. The row's id, and for editing
        // also its sn, are passed on.
        mainDeliveryDriverAdapter = new MainDeliveryDriverAdapter(getActivity(), dateBeanList, new MainDeliveryDriverAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, int status) {

                if (status == 0) {//编辑 进入填单页
                    Intent intent = new Intent(getActivity(), DeliveryDriverInfoActivity.class);
                    intent.putExtra("orderId", dateBeanList.get(position).getId());
                    intent.putExtra("orderSn", dateBeanList.get(position).getSn());
                    startActivityForResult(intent, 20);
                } else if (status == 1) {//确认发送
                    confireSendOrder(dateBeanList.get(position).getId());
                } else if (status == 2) {//提交
                    confireSubmitOrder(dateBeanList.get(position).getId());
                }
            }
        });
        xRecyclerView.setAdapter(mainDeliveryDriverAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                xRecyclerView.setLoadingMoreEnabled(true);
                initData();
            }

            @Override
            public void onLoadMore() {
                // The page number moves forward before the request; a failed request moves it back.
                pageNumber++;
                initData();
            }
        });
        // Starts the first load through onRefresh, the same path every later reload uses.
        xRecyclerView.refresh();

        //排序条件
        tvConditionNormal.setSelected(true);
        llConditionNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the default tab when it is already selected does nothing and makes no
                // request.
                if (!tvConditionNormal.isSelected()) {
                    initFilter();

                    tvConditionNormal.setSelected(true);

                    xRecyclerView.refresh();
                }
            }
        });

        llConditionIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap selects income sorting descending. Later taps flip sortType: tap 1
                // gives DESC, tap 2 ASC, tap 3 DESC again, with the arrow icon following. Every
                // tap reloads.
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

        // Same tap cycle as the income tab, but sorting by the "skd" field.
        llConditionDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        //filter
        llFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap closes the panel. It only opens once a first page has produced at
                // least one snapshot.
                if (llFilterLayoutShow.getVisibility() == View.VISIBLE) {
                    llFilterLayoutShow.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(logisticsListStr) && TextUtils.isEmpty(lineListStr)) {
                    } else {
                        dateBeanListLogistics.clear();
                        dateBeanListOrdertype.clear();
                        // Parsing the snapshots gives new objects, so panel toggles change only
                        // these copies until submit writes them back.
                        List<DeliverySendListVO.DataBean.LogisticsFirmListBean> logisticsListTmp = new Gson().fromJson(logisticsListStr, new TypeToken<List<DeliverySendListVO.DataBean.LogisticsFirmListBean>>() {
                        }.getType());
                        List<DeliverySendListVO.DataBean.LogiLineListBean> lineListTmp = new Gson().fromJson(lineListStr, new TypeToken<List<DeliverySendListVO.DataBean.LogiLineListBean>>() {
                        }.getType());

                        if (logisticsListTmp != null) {
                            dateBeanListLogistics.addAll(logisticsListTmp);
                        }
                        if (lineListTmp != null) {
                            dateBeanListOrdertype.addAll(lineListTmp);
                        }

                        myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
                        myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();

                        llFilterLayoutShow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // A tap on the area around the content closes the panel without applying anything.
        llFilterLayoutShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        });
        // Setting a listener, even null, makes the content view clickable. It then takes taps
        // inside the panel, so they do not reach the outer view that closes it.
        llFilterLayoutContent.setOnClickListener(null);

        // Both option lists are laid out in three columns.
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(getActivity(), 3);
        myAccountIncomeHistoryListLogisticsAdapter = new MainDeliveryDriverLogisticsListAdapter(getActivity(), dateBeanListLogistics, new MainDeliveryDriverLogisticsListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {

                // Toggles the option's flag in the working list only. Nothing is sent until
                // submit.
                dateBeanListLogistics.get(position).setSelect(!dateBeanListLogistics.get(position).isSelect());

                myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();

            }
        });

        recycleviewLogistics.setLayoutManager(gridlayoutmanager);
        recycleviewLogistics.setAdapter(myAccountIncomeHistoryListLogisticsAdapter);

        GridLayoutManager gridlayoutmanager2 = new GridLayoutManager(getActivity(), 3);
        myAccountIncomeHistoryListOrdertypeAdapter = new MainDeliveryDriverLineListAdapter(getActivity(), dateBeanListOrdertype, new MainDeliveryDriverLineListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                dateBeanListOrdertype.get(position).setSelect(!dateBeanListOrdertype.get(position).isSelect());
                myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();
            }
        });
        recycleviewOrderType.setLayoutManager(gridlayoutmanager2);
        recycleviewOrderType.setAdapter(myAccountIncomeHistoryListOrdertypeAdapter);

        // Joins the flagged ids with commas and then strips the trailing comma. With firms 4 and 9
        // flagged, "4,9," becomes "4,9". With none flagged it stays "". isSelect highlights the
        // filter label when any firm or line is chosen. The snapshots are rewritten so the next
        // open shows these choices, and then the list reloads from page 1.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isSelect = false;

                logisticsFirmIds = "";
                logiLineIds = "";

                for (int i = 0; i < dateBeanListLogistics.size(); i++) {
                    if (dateBeanListLogistics.get(i).isSelect()) {
                        logisticsFirmIds = logisticsFirmIds + dateBeanListLogistics.get(i).getLogisticsFirmId() + ",";
                        isSelect = true;
                    }
                }

                if (!TextUtils.isEmpty(logisticsFirmIds)) {
                    logisticsFirmIds = logisticsFirmIds.substring(0, logisticsFirmIds.length() - 1);

                }

                for (int i = 0; i < dateBeanListOrdertype.size(); i++) {
                    if (dateBeanListOrdertype.get(i).isSelect()) {
                        logiLineIds = logiLineIds + dateBeanListOrdertype.get(i).getLogiLineId() + ",";
                        isSelect = true;
                    }
                }

                if (!TextUtils.isEmpty(logiLineIds)) {
                    logiLineIds = logiLineIds.substring(0, logiLineIds.length() - 1);

                }

                tvFilterShow.setSelected(isSelect);

                llFilterLayoutShow.setVisibility(View.GONE);

                logisticsListStr = new Gson().toJson(dateBeanListLogistics);
                lineListStr = new Gson().toJson(dateBeanListOrdertype);

                xRecyclerView.refresh();

            }
        });

        // Clears only the panel's flags. The id strings and snapshots stay as they were until
        // submit. If the panel is closed instead, the earlier choices come back on the next open.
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

        // Tapping the empty view retries the load from page 1.
        llEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xRecyclerView.refresh();
            }
        });

    }
}
