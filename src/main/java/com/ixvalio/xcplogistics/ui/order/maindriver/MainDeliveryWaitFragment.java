/*
 * Shows a paged, pull-to-refresh list of delivery orders for one status, with a sort bar and a
 * filter panel over it. Almost every change goes through xRecyclerView.refresh(), whose onRefresh
 * resets pageNumber to 1 and calls initData. This includes sort taps, filter submit, tapping the
 * empty layout, returning from a details screen with edits, becoming visible, and a successful
 * send or arrive action. initData builds the request from state shared across the listeners:
 * orderStatus, pageNumber, the two id strings, the selected sort TextView and sortType. Page-1
 * responses mark the filter options against the current ids and cache them as JSON, and the panel
 * rebuilds its lists from that cache each time it opens.
 */
package com.ixvalio.xcplogistics.ui.order.maindriver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import app.logging.LogUtil;

import bus.EventBus;

import callback.ApiCallback;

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

import app.constants.AppConstants;

import event.OrderRefreshEvent;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MainDeliveryWaitFragment extends BaseFragment {

    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    @BindView(R.id.ll_condition_layout)
    LinearLayout llConditionLayout;
    @BindView(R.id.view_line_layout)
    View viewLineLayout;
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
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.tv_filter_show)
    TextView tvFilterShow;

    //物流公司列表
    @BindView(R.id.recycleview_logistics)
    NoSRecycleView recycleviewLogistics;
    //订单类型
    @BindView(R.id.recycleview_order_type)
    NoSRecycleView recycleviewOrderType;
    //提交
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    //重置
    @BindView(R.id.tv_reset)
    TextView tvReset;

    @BindView(R.id.ll_filter_layout_show)
    LinearLayout llFilterLayoutShow;
    @BindView(R.id.ll_filter_layout_show_empty)
    LinearLayout llFilterLayoutShowEmpty;
    @BindView(R.id.ll_filter_layout_content)
    LinearLayout llFilterLayoutContent;

    private View view;
    /**
     * Taken from ARG_PARAM1 and sent as "status" in every page request.
     */
    private String orderStatus;
    private String mParam2;
    /**
     * Rows shown by the main adapter. It is cleared and appended in place and followed by
     * notifyDataSetChanged.
     */
    private List<DeliverySendListVO.DataBean.DataListBean> dateBeanList = new ArrayList<>();
    private MainDeliveryDriverAdapter mainDeliveryDriverAdapter;

    /**
     * Working copies behind the two filter grids. They are refilled from the JSON snapshots each
     * time the panel opens, and option taps flip select flags only here.
     */
    private List<DeliverySendListVO.DataBean.LogisticsFirmListBean> dateBeanListLogistics = new ArrayList<>();
    private MainDeliveryDriverLogisticsListAdapter myAccountIncomeHistoryListLogisticsAdapter;
    private List<DeliverySendListVO.DataBean.LogiLineListBean> dateBeanListOrdertype = new ArrayList<>();
    private MainDeliveryDriverLineListAdapter myAccountIncomeHistoryListOrdertypeAdapter;

    private Calendar calendar = Calendar.getInstance();

    /**
     * Null until the first submit. Submit sets it to "" when nothing is picked. Page-1 responses
     * read it to pre-mark the returned options.
     */
    private String logisticsFirmIds; // 物流公司ID，逗号分隔
    private String logiLineIds; // 物流线路ID，逗号分隔
    private int selectIndex = 0;

    // 1:降序  2:升序
    int sortType = 1;

    //列表参数
    private int pageNumber = 1;

    /**
     * JSON snapshots of the option lists with their select flags. Page-1 responses and submit
     * write them, and opening the panel reads them. Toggles made without submitting are therefore
     * lost when the panel is closed and reopened.
     */
    private String logisticsListStr;
    private String lineListStr;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * param1 becomes orderStatus, which filters the list by status. param2 is stored under
     * ARG_PARAM2.
     */
    public static MainDeliveryWaitFragment newInstance(String param1, String param2) {
        MainDeliveryWaitFragment fragment = new MainDeliveryWaitFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Request code 20 belongs to the details screen opened from a row tap. The list reloads only
     * when the result is OK, data is present and "hasEdit" is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 20:
                    boolean hasEdit = data.getBooleanExtra("hasEdit", false);
                    if(hasEdit) {
                        xRecyclerView.refresh();
                    }

                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderStatus = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The inflated view is cached in a field. When the view is requested again, the same view is
     * returned without rebinding, and initUI with its automatic first refresh does not run a
     * second time.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_delivery_wait, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }
        return view;
    }


    /**
     * Asks the server to dispatch the car for one order. On success it toasts the server message,
     * posts OrderRefreshEvent so other subscribers can reload, and refreshes this list. A network
     * failure is silent.
     */
    private void confireSendOrder(long orderId) {

        requestEnqueue(initApi(DriverApi.class).sendDispatchCar(orderId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {

                // A response without a body does nothing; the else branch only toasts a non-null
                // failure message.
                if (response.body() != null && response.body().isSuccess()) {
                    showToast(response.body().getMsg());

                    onSendOrderSuccess();
                    // Posted before this list's own refresh, so subscribers elsewhere reload as
                    // well.
                    EventBus.getInstance().post(new OrderRefreshEvent());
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



    /**
     * Reports arrival for one order. It mirrors the send action but refreshes before toasting and
     * posts no OrderRefreshEvent, so only this list reloads.
     */
    private void confireSubmitOrder(long orderId) {
        requestEnqueue(initApi(DriverApi.class).arriveDispatchTransfer(orderId), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {

                if (response.body() != null && response.body().isSuccess()) {
                    xRecyclerView.refresh();
                    showToast(response.body().getMsg());

                }else if(response.body() !=null){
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

    private void onSendOrderSuccess() {


    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Hides the empty layout before the request. Only a successful response shows it again, so
        // after a failed load the list stays visible.
        llEmptyLayout.setVisibility(View.GONE);
        xRecyclerView.setVisibility(View.VISIBLE);

        // The id strings go in as they stand, whether null, empty or a comma list such as "3,7".
        Map params = new HashMap();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", AppConstants.pageSize);
        params.put("status", orderStatus);
        //物流公司
        params.put("logisticsFirmIds", logisticsFirmIds);
        //订单类型
        params.put("logiLineIds", logiLineIds);

        //排序字段：默认 / 收入 / 距离
        if (tvConditionNormal.isSelected()) {
            // initFilter clears all three before one is selected, so at most one sortField is put.
            // If none is selected, the key is left out.
            params.put("sortField", "default");
        }
        if (tvConditionIncome.isSelected()) {
            params.put("sortField", "driverFee");
        }
        if (tvConditionDistance.isSelected()) {
            params.put("sortField", "skd");
        }

        //正序还是逆序
        if (sortType == 1) {
            // sortType goes with every sort field, including "default". Any other value sends no
            // sortType.
            params.put("sortType", "DESC");
        } else if (sortType == 2) {
            params.put("sortType", "ASC");
        }

        requestEnqueue(initApi(DriverApi.class).findDispatchOrderPage(JsonRequestBody.toRequestBody(params)), new ApiCallback<DeliverySendListVO>() {
            @Override
            public void onResponse(Call<DeliverySendListVO> call, Response<DeliverySendListVO> response) {
                LogUtil.logInfo("onResponse");

                if (response.body() != null && response.body().isSuccess()) {

                    // Only page 1 replaces the list and rebuilds the filter options. Later pages
                    // just append rows.
                    if (pageNumber == 1) {
                        dateBeanList.clear();

                        // Marks each returned option whose id, as a string, equals one of the
                        // current ids. For example, ids "3,7" against returned firms 3, 5 and 7
                        // mark firms 3 and 7 as selected.
                        if(!TextUtils.isEmpty(logisticsFirmIds) && response.body().getData().getLogisticsFirmList()!=null) {
                            String[] split = logisticsFirmIds.split(",");
                            for (int i = 0; i < response.body().getData().getLogisticsFirmList().size(); i++) {
                                for (int i1 = 0; i1 < split.length; i1++) {
                                    if (TextUtils.equals(String.valueOf(response.body().getData().getLogisticsFirmList().get(i).getLogisticsFirmId()), split[i1])) {
                                        response.body().getData().getLogisticsFirmList().get(i).setSelect(true);
                                    }
                                }
                            }
                        }

                        if(!TextUtils.isEmpty(logiLineIds) && response.body().getData().getLogiLineList()!=null) {
                            String[] split = logiLineIds.split(",");
                            for (int i = 0; i < response.body().getData().getLogiLineList().size(); i++) {
                                for (int i1 = 0; i1 < split.length; i1++) {
                                    if (TextUtils.equals(String.valueOf(response.body().getData().getLogiLineList().get(i).getLogiLineId()), split[i1])) {
                                        response.body().getData().getLogiLineList().get(i).setSelect(true);
                                    }
                                }
                            }
                        }

                        // Snapshots the option lists as JSON for the filter panel. Gson writes a
                        // null list as "null", which the panel later parses back to null.
                        logisticsListStr = new Gson().toJson(response.body().getData().getLogisticsFirmList());
                        lineListStr = new Gson().toJson(response.body().getData().getLogiLineList());
                    }

                    dateBeanList.addAll(response.body().getData().getDataList());
                    mainDeliveryDriverAdapter.notifyDataSetChanged();

                    // The server's hasNext flag decides whether load-more stays available after
                    // this page.
                    if (response.body().getData().isHasNext()) {
                        xRecyclerView.setLoadingMoreEnabled(true);
                    } else {
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }

                    // Checks the accumulated rows, not just this page, so an empty load-more page
                    // keeps the earlier rows shown.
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
            public void onFailure(Call<DeliverySendListVO> call, Throwable throwable) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }

            // Stops both indicators whichever one started this request. The null check guards
            // against a missing bound view.
            @Override
            public void onFinal() {

                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
            }
        }, false);
    }

    /**
     * Clears all three sort selections and resets both arrows to the neutral icon. Each caller
     * then selects one condition. The default condition has no arrow.
     */
    private void initFilter() {
        tvConditionNormal.setSelected(false);

        tvConditionIncome.setSelected(false);
        ivConditionIncome.setImageResource(R.mipmap.icon_paixu_x);

        tvConditionDistance.setSelected(false);
        ivConditionDistance.setImageResource(R.mipmap.icon_paixu_x);
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(linearLayoutManager);

        xRecyclerView.setRefreshProgressStyle(12);
        xRecyclerView.setLoadingMoreProgressStyle(9);
        // Empties the default footer view, so load-more shows none of its default children.
        xRecyclerView.getDefaultFootView().removeAllViews();

        mainDeliveryDriverAdapter = new MainDeliveryDriverAdapter(getActivity(), dateBeanList, new MainDeliveryDriverAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, int type) {
                // type 0 opens the details with request code 20, which onActivityResult
                // matches; 1 and 2 call the send and arrive actions for that row's order id.
                if (type == 0) {
                    Intent intent = new Intent(getActivity(), DeliveryDriverInfoActivity.class);
                    intent.putExtra("orderId", dateBeanList.get(position).getId());
                    intent.putExtra("orderSn", dateBeanList.get(position).getSn());
                    startActivityForResult(intent, 20);

                } else if (type == 1) {
                    confireSendOrder(dateBeanList.get(position).getId());

                } else if (type == 2) {
                    confireSubmitOrder(dateBeanList.get(position).getId());
                }

            }
        });
        xRecyclerView.setAdapter(mainDeliveryDriverAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Goes back to page 1 and re-enables load-more. The response then decides from hasNext
            // whether it stays on.
            @Override
            public void onRefresh() {
                pageNumber = 1;
                xRecyclerView.setLoadingMoreEnabled(true);

                initData();
            }

            @Override
            public void onLoadMore() {
                // The page number rises before the request and is rolled back if it fails, so a
                // retry after a failure asks for the same page.
                pageNumber++;

                initData();
            }
        });

        // 触发自动刷新
        xRecyclerView.refresh();

        // 默认
        tvConditionNormal.setSelected(true);
        llConditionNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the already-selected default sort does nothing. Choosing it leaves
                // sortType as it was.
                if (!tvConditionNormal.isSelected()) {
                    initFilter();
                    tvConditionNormal.setSelected(true);
                    xRecyclerView.refresh();
                }
            }
        });

        // 收入排序
        llConditionIncome.setOnClickListener(new View.OnClickListener() {
            // The first tap selects income sorting in descending order. Each further tap flips
            // between descending (1) and ascending (2) and swaps the arrow. For example, tap
            // income gives DESC, tap again gives ASC, then tapping distance resets to DESC on
            // "skd". Every tap refreshes.
            @Override
            public void onClick(View v) {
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

        //距离排序
        llConditionDistance.setOnClickListener(new View.OnClickListener() {
            // Same cycle as income, but on "skd": the first tap selects it descending, and later
            // taps flip the order and the arrow.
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

        //筛选
        llFilterLayout.setOnClickListener(new View.OnClickListener() {
            // Toggles the panel. It opens only once a snapshot exists, which happens after a
            // successful page-1 load. It rebuilds both grids from the snapshots and skips a list
            // that parses to null.
            @Override
            public void onClick(View v) {

                if (llFilterLayoutShow.getVisibility() == View.VISIBLE) {
                    llFilterLayoutShow.setVisibility(View.GONE);
                } else {

                    if (!TextUtils.isEmpty(logisticsListStr)
                            || !TextUtils.isEmpty(lineListStr)) {

                        dateBeanListLogistics.clear();
                        dateBeanListOrdertype.clear();

                        List<DeliverySendListVO.DataBean.LogisticsFirmListBean> logisticsFirmListBeans = new Gson().fromJson(
                                logisticsListStr, new TypeToken<List<DeliverySendListVO.DataBean.LogisticsFirmListBean>>() {
                                }.getType());

                        List<DeliverySendListVO.DataBean.LogiLineListBean> logiLineListBeans = new Gson().fromJson(
                                lineListStr, new TypeToken<List<DeliverySendListVO.DataBean.LogiLineListBean>>() {
                                }.getType());

                        if (logisticsFirmListBeans != null) {
                            dateBeanListLogistics.addAll(logisticsFirmListBeans);
                        }

                        if (logiLineListBeans != null) {
                            dateBeanListOrdertype.addAll(logiLineListBeans);
                        }

                        myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
                        myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();

                        llFilterLayoutShow.setVisibility(View.VISIBLE);

                    }
                }
            }
        });

        // Tapping the dimmed area around the content closes the panel.
        llFilterLayoutShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        });
        // Setting a listener, even null, makes the content clickable. Taps inside it are consumed
        // and do not reach the outer layout that closes the panel.
        llFilterLayoutContent.setOnClickListener(null);

        // Each grid gets its own three-column GridLayoutManager, because a LayoutManager can be
        // attached to only one RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        myAccountIncomeHistoryListLogisticsAdapter = new MainDeliveryDriverLogisticsListAdapter(getActivity(), dateBeanListLogistics, new MainDeliveryDriverLogisticsListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {

                // Toggles the option's flag in the working copy only. The choice takes effect on
                // submit.
                dateBeanListLogistics.get(position).setSelect(!dateBeanListLogistics.get(position).isSelect());
                myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();

            }
        });
        recycleviewLogistics.setLayoutManager(gridLayoutManager);
        recycleviewLogistics.setAdapter(myAccountIncomeHistoryListLogisticsAdapter);


        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3);
        myAccountIncomeHistoryListOrdertypeAdapter = new MainDeliveryDriverLineListAdapter(getActivity(), dateBeanListOrdertype, new MainDeliveryDriverLineListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                dateBeanListOrdertype.get(position).setSelect(!dateBeanListOrdertype.get(position).isSelect());
                myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();

            }
        });
        recycleviewOrderType.setLayoutManager(gridLayoutManager1);
        recycleviewOrderType.setAdapter(myAccountIncomeHistoryListOrdertypeAdapter);


        //提交
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            // Joins the selected ids with commas and trims the trailing comma. Selecting firms 3
            // and 7 builds "3,7," and then "3,7". Nothing selected leaves "". The filter label is
            // highlighted when any option in either grid is picked. The snapshots are rewritten so
            // the next open shows these selections, and the list reloads.
            @Override
            public void onClick(View v) {

                boolean isSubmit = false;

                logisticsFirmIds = "";
                logiLineIds = "";

                for (int i = 0; i < dateBeanListLogistics.size(); i++) {
                    if (dateBeanListLogistics.get(i).isSelect()) {
                        logisticsFirmIds += dateBeanListLogistics.get(i).getLogisticsFirmId() + ",";

                        isSubmit = true;
                    }
                }
                if (!TextUtils.isEmpty(logisticsFirmIds)) {
                    logisticsFirmIds = logisticsFirmIds.substring(0, logisticsFirmIds.length() - 1);
                }

                for (int i = 0; i < dateBeanListOrdertype.size(); i++) {
                    if (dateBeanListOrdertype.get(i).isSelect()) {
                        logiLineIds += dateBeanListOrdertype.get(i).getLogiLineId() + ",";

                        isSubmit = true;
                    }
                }
                if (!TextUtils.isEmpty(logiLineIds)) {
                    logiLineIds = logiLineIds.substring(0, logiLineIds.length() - 1);
                }


                tvFilterShow.setSelected(isSubmit);
                llFilterLayoutShow.setVisibility(View.GONE);

                logisticsListStr = new Gson().toJson(dateBeanListLogistics);
                lineListStr = new Gson().toJson(dateBeanListOrdertype);

                xRecyclerView.refresh();
            }
        });

        //重置
        tvReset.setOnClickListener(new View.OnClickListener() {
            // Clears the flags in the working copies only. The id strings, the snapshots and the
            // list stay as they were until submit. Closing without submitting brings back the
            // earlier selections on the next open.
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

        // Tapping the empty state retries the first page.
        llEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                xRecyclerView.refresh();

            }
        });


    }



    /**
     * Closes an open filter panel both when the fragment is hidden and when it is shown. The list
     * is not reloaded here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(llFilterLayoutShow !=null
                && llFilterLayoutShow.getVisibility() == View.VISIBLE) {
            llFilterLayoutShow.setVisibility(View.GONE);
        }

    }

    /**
     * Closes an open filter panel and reloads the list each time the fragment becomes visible. The
     * null checks cover calls made before the views are bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(llFilterLayoutShow !=null
                && llFilterLayoutShow.getVisibility() == View.VISIBLE) {
            llFilterLayoutShow.setVisibility(View.GONE);
        }

        if(isVisibleToUser) {
            if (xRecyclerView != null) {
                xRecyclerView.refresh();
            }
        }
    }
}
