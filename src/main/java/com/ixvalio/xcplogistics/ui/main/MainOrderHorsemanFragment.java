/*
 * Shows a paged list of delivery orders with status tabs, quick date chips and a filter panel.
 * onCreateView inflates the layout once and calls initUI, which builds the tabs, the list and
 * every click handler, and ends with a refresh. Each refresh or load-more goes through the list's
 * LoadingListener into initData, which sends the current tab code, paging and filter values and
 * merges the reply into dateBeanList. Filter choices live in two forms: the lists behind the panel
 * adapters, and JSON snapshots (logisticsListStr, shipOrderTypeListStr) that rebuild those lists
 * whenever the panel opens. Only submit copies the panel's choices into the fields that initData
 * sends.
 */
package com.ixvalio.xcplogistics.ui.main;

import app.constants.AppConstants;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import com.ixvalio.xcplogistics.ui.order.OrderDeliveryInfoActivity;
import com.ixvalio.xcplogistics.ui.order.OrderSignActivity;
import com.ixvalio.xcplogistics.ui.order.mainhorseman.MainFilterOrderTypeListAdapter;
import com.ixvalio.xcplogistics.util.DateUtil;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.vo.DeliverySendListVO;
import com.ixvalio.xcplogistics.vo.DictvaluesVO;
import com.ixvalio.xcplogistics.vo.RobNewListVO;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import retrofit2.Call;
import retrofit2.Response;

public class MainOrderHorsemanFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Cached root view, so that onCreateView builds the layout and its listeners only once per
     * fragment instance.
     */
    private View view;

    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_line_layout)
    View viewLineLayout;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.rl_work_layout)
    RelativeLayout rlWorkLayout;
    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    /**
     * Shared by reference with mainOrderHorsemanAdapter. initData clears it for page 1 and appends
     * every page, and the item click handler looks up order ids in it by position.
     */
    private List<RobNewListVO.DataBean.DataListBean> dateBeanList = new ArrayList<>();//数据列表
    private MainOrderHorsemanAdapter mainOrderHorsemanAdapter;
    private Calendar calendar = Calendar.getInstance();
    /**
     * titleList holds tab labels and titleListCode holds the matching request codes at the same
     * index. selectIndex picks from titleListCode in initData. With both flags on, the codes are
     * view_all, view_unCollect, view_unVehicle, view_shipping, view_complete, so index 2 sends
     * view_unVehicle. With only the grab flag on, index 2 sends view_shipping.
     */
    private List<String> titleList=new ArrayList<>();
    private List<String> titleListCode=new ArrayList<>();
    /**
     * Index of the chosen tab. It starts at 0, which is always the "view_all" tab.
     */
    private int selectIndex=0;

    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.tv_filter_show)
    TextView tvFilterShow;
    @BindView(R.id.ll_filter_layout_show)
    LinearLayout llFilterLayoutShow;
    @BindView(R.id.ll_filter_layout_show_empty)
    LinearLayout llFilterLayoutShowEmpty;
    @BindView(R.id.ll_filter_layout_content)
    LinearLayout llFilterLayoutContent;
    @BindView(R.id.tv_filter_today)
    TextView tvFilterToday;
    @BindView(R.id.tv_filter_yesterday)
    TextView tvFilterYesterday;
    @BindView(R.id.tv_filter_week)
    TextView tvFilterWeek;
    @BindView(R.id.tv_filter_month)
    TextView tvFilterMonth;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_condition_layout)
    LinearLayout llConditionLayout;
    @BindView(R.id.recycleview_logistics)
    NoSRecycleView recycleviewLogistics;
    @BindView(R.id.recycleview_order_type)
    NoSRecycleView recycleviewOrderType;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Committed date filters as yyyy-MM-dd text. Submit copies them from the date views, and
     * initData reads them. They stay null until the first submit and become "" when a date view is
     * blank.
     */
    private String startDate;
    private String endDate;

    /**
     * Comma-joined ids of the chosen firms, for example "7,12". Submit sets it to "" when nothing
     * is chosen.
     */
    private String logisticsFirmIds;//物流列表ID
    private String shipOrderTypes;//业务类别
    private MainDeliveryDriverLogisticsListAdapter myAccountIncomeHistoryListLogisticsAdapter;//物流列表Adapter
    /**
     * JSON snapshot of the firm list with its select flags. initData writes it on page 1 and
     * submit writes it again. Opening the panel decodes it.
     */
    private String logisticsListStr;
    /**
     * Backs the firm grid. Each time the panel opens it is rebuilt from logisticsListStr, so
     * toggles that were never submitted are dropped.
     */
    private List<DeliverySendListVO.DataBean.LogisticsFirmListBean> dateBeanListLogistics=new ArrayList<>();
    private MainFilterOrderTypeListAdapter myAccountIncomeHistoryListOrdertypeAdapter;//业务类别Adapter
    /**
     * Backs the business-type grid. It is rebuilt from shipOrderTypeListStr each time the panel
     * opens.
     */
    private List<DictvaluesVO.DataBean> dateBeanListOrdertype = new ArrayList<>();//数据列表
    /**
     * JSON snapshot of the business-type dictionary entries. initDataDictvalues fills it first,
     * and submit rewrites it with the current select flags.
     */
    private String shipOrderTypeListStr;

    /**
     * One-based page index. onRefresh resets it to 1, onLoadMore increments it before requesting,
     * and a failed request of a later page steps it back.
     */
    private int pageNumber=1;

    public MainOrderHorsemanFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle, so they come back through onCreate even when
     * the system recreates the fragment.
     */
    public static MainOrderHorsemanFragment newInstance(String param1, String param2) {
        MainOrderHorsemanFragment fragment = new MainOrderHorsemanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The detail and sign screens both start with request code 20. The list reloads only when the
     * result is OK, data is non-null and the "hasEdit" extra is true. Other results leave the list
     * untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            if (data == null){
                return;
            }
            if (requestCode == 20) {
                if (data.getBooleanExtra("hasEdit",false)) {
                    xRecyclerView.refresh();
                }
            }
        }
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Later calls reuse the cached view, so initUI and the dictionary request run only on the
        // first call. The list and filter state survive re-creation of the view.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_main_order_horseman, container, false);
            ButterKnife.bind(this, view);
            initUI();
            // Runs after initUI, so the first page request is already queued before the dictionary
            // request.
            initDataDictvalues();
        }
        return view;
    }

    /**
     * 获取数据
     */
    private void initData(){
        // Resets the empty state before each request. The response handlers set it again once the
        // result size is known.
        llEmptyLayout.setVisibility(View.GONE);
        xRecyclerView.setVisibility(View.VISIBLE);

        // Builds the request body. logisticsFirmIds and shipOrderTypes go in even when they are
        // null or empty.
        Map map = new HashMap();//筛选条件参数
        map.put("pageNumber",pageNumber);
        map.put("pageSize",AppConstants.pageSize);
        // Relies on initUI having filled titleListCode, and on selectIndex staying inside its
        // size.
        map.put("tabType",titleListCode.get(selectIndex));
        map.put("logisticsFirmIds",logisticsFirmIds);
        map.put("shipOrderTypes",shipOrderTypes);
        // The chip click handlers keep at most one of the four chips selected, so at most one
        // dateType is sent. When none is selected, the key is left out.
        if (tvFilterToday.isSelected()){
            //日期(today:今日, yesterday:昨日, weekly:本周,
            // monthly:本月，不传表示全部)
            map.put("dateType","today");
        }
        if (tvFilterYesterday.isSelected()){
            //日期(today:今日, yesterday:昨日, weekly:本周,
            // monthly:本月，不传表示全部)
            map.put("dateType","yesterday");
        }
        if (tvFilterWeek.isSelected()){
            //日期(today:今日, yesterday:昨日, weekly:本周,
            // monthly:本月，不传表示全部)
            map.put("dateType","weekly");
        }
        if (tvFilterMonth.isSelected()){
            //日期(today:今日, yesterday:昨日, weekly:本周,
            // monthly:本月，不传表示全部)
            map.put("dateType","monthly");
        }

        // A time part is added to the stored date before it goes to DateUtil.dateFormat, and the
        // parsed time is sent in milliseconds. If parsing throws, the error is printed, startDate
        // is left out, and the request is still sent.
        if(!TextUtils.isEmpty(startDate)){
            try {
                Date dateStart=DateUtil.dateFormat.parse(startDate+ " 00-00-00");
                map.put("startDate",dateStart.getTime());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Same as the start date: the end date is parsed with the same appended time. A parse
        // failure only drops the endDate key.
        if(!TextUtils.isEmpty(endDate)){
            try {
                Date dateEnd=DateUtil.dateFormat.parse(endDate+ " 00-00-00");
                map.put("endDate",dateEnd.getTime());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        requestEnqueue(initApi(DriverApi.class).getViewOrderPage(JsonRequestBody.toRequestBody(map)), new ApiCallback<RobNewListVO>() {
            @Override
            public void onResponse(Call<RobNewListVO> call, Response<RobNewListVO> response) {
                // On a missing body or isSuccess false, the list and the empty state stay as they
                // were. Only onFinal's indicator reset takes effect.
                if (response.body() != null && response.body().isSuccess()) {
                    // Page 1 replaces the list instead of adding to it, so a refresh never shows
                    // duplicate rows. This page also refreshes the firm snapshot.
                    if (pageNumber==1){
                        dateBeanList.clear();
                        // Marks each returned firm whose id appears in logisticsFirmIds, so that
                        // reopening the panel shows the committed choices. The comparison is exact
                        // string equality per piece. With "7,12" and firms 7, 9, 12, only 7 and 12
                        // get selected, and "7" never matches a firm 17.
                        if(!TextUtils.isEmpty(logisticsFirmIds)
                                &&response.body().getData().getLogisticsFirmList()!=null){//只有选择就标识是没有选择也是全部
                            String[] split = logisticsFirmIds.split(",");
                            for (int i = 0; i < response.body().getData().getLogisticsFirmList().size(); i++) {//数据循环
                                for (int j = 0; j < split.length; j++) {//选择的循环
                                    if (TextUtils.equals(String.valueOf(response.body().getData().getLogisticsFirmList().get(i).getLogisticsFirmId() ),split[j])){//数据等于选择的
                                        response.body().getData().getLogisticsFirmList().get(i).setSelect(true);
                                    }
                                }
                            }
                        }
                        // Taken only on page 1. Later pages leave the panel's firm list as it is.
                        logisticsListStr = new Gson().toJson(response.body().getData().getLogisticsFirmList());
                    }
                    dateBeanList.addAll(response.body().getData().getDataList());
                    mainOrderHorsemanAdapter.notifyDataSetChanged();

                    // The hasNext flag from the server decides whether pull-up can ask for another
                    // page. onRefresh turns it back on before page 1.
                    if (response.body().getData().isHasNext()){
                        xRecyclerView.setLoadingMoreEnabled(true);
                    }else{
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }
                    // Checked after the merge, so a later empty page never hides rows that are
                    // already loaded.
                    if (dateBeanList.size()==0){
                        llEmptyLayout.setVisibility(View.VISIBLE);
                        xRecyclerView.setVisibility(View.GONE);
                    }else{
                        llEmptyLayout.setVisibility(View.GONE);
                        xRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<RobNewListVO> call, Throwable t) {
                // A failed page is asked for again by the next pull-up.
                if (pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                }
                // The empty state shows only when no rows have been loaded at all. A failed later
                // page keeps the rows that are already shown.
                if (dateBeanList.size()==0){
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                }else{
                    llEmptyLayout.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinal() {
                // The response can arrive after the views are gone, so the indicators are reset
                // only while the list still exists. This stops both the refresh and the load-more
                // spinner, whichever one was running.
                if(xRecyclerView!=null) {
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                }
            }
        }, false);
    }

    /**
     * 获取配送业务类型字典值
     */
    private void initDataDictvalues(){
        // The dictionary name is used twice: as the query argument and as the key into the
        // returned data map.
        requestEnqueue(initApi(DriverApi.class).queryDictValues("xcp_ship_order_busi_type"), new ApiCallback<DictvaluesVO>() {
            @Override
            public void onResponse(Call<DictvaluesVO> call, Response<DictvaluesVO> response) {
                // If this request fails or is unsuccessful, shipOrderTypeListStr stays null. The
                // panel then fills only from the firm snapshot, and the type list decodes to null
                // and stays empty.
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
     * 初始化UI
     */
    private void initUI() {

        // "全部" with code view_all always comes first. The two optional tabs depend on the login
        // flags, and the last two tabs are always present.
        titleList.add("全部");
        titleListCode.add("view_all");
        if (LoginUtil.getGrabOrderFlag()==1&&LoginUtil.getShipOrderFlag()==1){
            titleList.add("待揽货");
            titleList.add("待发车");
            titleListCode.add("view_unCollect");
            titleListCode.add("view_unVehicle");
        }else if(LoginUtil.getGrabOrderFlag()==1){
            titleList.add("待揽货");
            titleListCode.add("view_unCollect");
        }else if(LoginUtil.getShipOrderFlag()==1){
            titleList.add("待发车");
            titleListCode.add("view_unVehicle");
        }
        titleList.add("配送中");
        titleList.add("已完成");
        titleListCode.add("view_shipping");
        titleListCode.add("view_complete");
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The later setAdjustMode(true) call, made before setNavigator, overrides this one.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Divides the pixel size by the screen density and truncates it to an int before
                // passing it to setTextSize. For example, a dimension of 30px on a density-2
                // screen gives 15.
                simplePagerTitleView.setTextSize((int) (getResources().getDimension(R.dimen.sp_15) / getResources().getDisplayMetrics().density));//大小 sp
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_909090));//普通颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color222));//选择颜色
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is stored before the refresh, so initData sends the new tab's
                        // code. No pager drives the indicator, so it is moved by hand with
                        // onPageSelected and onPageScrolled.
                        selectIndex=index;
                        tablayout.onPageSelected(index);
                        tablayout.onPageScrolled(index, 0, 0);
                        xRecyclerView.refresh();
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return linePagerIndicator;

            }
        });
        commonNavigator.setAdjustMode(true);
        tablayout.setNavigator(commonNavigator);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(12); //设置刷新样式
        xRecyclerView.setLoadingMoreProgressStyle(9); //设置加载更多样式

        //修改footView
        ViewGroup customFootView = xRecyclerView.getDefaultFootView();
        customFootView.removeAllViews();

        // Type 0 opens the detail screen and type 1 opens the sign screen. Both pass the order id
        // and use request code 20, so onActivityResult handles a return from either.
        mainOrderHorsemanAdapter = new MainOrderHorsemanAdapter(getActivity(), dateBeanList, new MainOrderHorsemanAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, int type) {
                if (type==0){//详情
                    Intent intent = new Intent(getActivity(), OrderDeliveryInfoActivity.class);
                    intent.putExtra("orderId",dateBeanList.get(position).getId());
                    startActivityForResult(intent,20);
                }else if (type==1){//签收
                    Intent intent = new Intent(getActivity(), OrderSignActivity.class);
                    intent.putExtra("orderId",dateBeanList.get(position).getId());
                    startActivityForResult(intent,20);
                }
            }
        });
        xRecyclerView.setAdapter(mainOrderHorsemanAdapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page so initData clears and replaces the list. Load-more is
                // re-enabled because the previous last page may have turned it off.
                pageNumber = 1;
                xRecyclerView.setLoadingMoreEnabled(true);
                initData();
            }

            @Override
            public void onLoadMore() {
                pageNumber = pageNumber + 1;
                initData();
            }
        });

        // Each chip toggles. Selecting it clears the other three chips and tvFilterShow's
        // highlight. Tapping it again while selected clears only that chip. Both paths reload from
        // page 1. The same pattern is repeated for yesterday, week and month below.
        tvFilterToday.setOnClickListener(new View.OnClickListener() {//今天
            @Override
            public void onClick(View v) {
                if (!tvFilterToday.isSelected()) {
                    tvFilterToday.setSelected(true);
                    tvFilterYesterday.setSelected(false);
                    tvFilterWeek.setSelected(false);
                    tvFilterMonth.setSelected(false);
                    tvFilterShow.setSelected(false);
                    xRecyclerView.refresh();
                }else {
                    tvFilterToday.setSelected(false);
                    xRecyclerView.refresh();
                }
            }
        });
        tvFilterYesterday.setOnClickListener(new View.OnClickListener() {//昨天
            @Override
            public void onClick(View v) {
                if (!tvFilterYesterday.isSelected()) {
                    tvFilterToday.setSelected(false);
                    tvFilterYesterday.setSelected(true);
                    tvFilterWeek.setSelected(false);
                    tvFilterMonth.setSelected(false);
                    tvFilterShow.setSelected(false);
                    xRecyclerView.refresh();
                }else {
                    tvFilterYesterday.setSelected(false);
                    xRecyclerView.refresh();
                }
            }
        });
        tvFilterWeek.setOnClickListener(new View.OnClickListener() {//本周
            @Override
            public void onClick(View v) {
                if (!tvFilterWeek.isSelected()) {
                    tvFilterToday.setSelected(false);
                    tvFilterYesterday.setSelected(false);
                    tvFilterWeek.setSelected(true);
                    tvFilterMonth.setSelected(false);
                    tvFilterShow.setSelected(false);
                    xRecyclerView.refresh();
                }else {
                    tvFilterWeek.setSelected(false);
                    xRecyclerView.refresh();
                }
            }
        });
        tvFilterMonth.setOnClickListener(new View.OnClickListener() {//本月
            @Override
            public void onClick(View v) {
                if (!tvFilterMonth.isSelected()) {
                    tvFilterToday.setSelected(false);
                    tvFilterYesterday.setSelected(false);
                    tvFilterWeek.setSelected(false);
                    tvFilterMonth.setSelected(true);
                    tvFilterShow.setSelected(false);
                    xRecyclerView.refresh();
                }else {
                    tvFilterMonth.setSelected(false);
                    xRecyclerView.refresh();
                }
            }
        });


        // Toggles the panel. On opening, the grids are rebuilt from the JSON snapshots and the
        // date views are reset to the committed dates, which throws away any edits that were never
        // submitted. If both snapshots are empty, the panel opens without rebuilding.
        llFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llFilterLayoutShow.getVisibility() == View.VISIBLE){
                    llFilterLayoutShow.setVisibility(View.GONE);
                }else{
                    llFilterLayoutShow.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(logisticsListStr)||!TextUtils.isEmpty(shipOrderTypeListStr)){
                        dateBeanListLogistics.clear();
                        dateBeanListOrdertype.clear();
                        tvStartDate.setText(startDate);
                        tvEndDate.setText(endDate);

                        List<DeliverySendListVO.DataBean.LogisticsFirmListBean> logisticsList =new  Gson().fromJson(logisticsListStr,new TypeToken<List<DeliverySendListVO.DataBean.LogisticsFirmListBean>>() {}.getType());
                        List<DictvaluesVO.DataBean> orderTypeList =new  Gson().fromJson(shipOrderTypeListStr,new TypeToken<List<DictvaluesVO.DataBean>>() {}.getType());
                        if (logisticsList!=null){
                            dateBeanListLogistics.addAll(logisticsList);
                        }
                        if (orderTypeList!=null){
                            dateBeanListOrdertype.addAll(orderTypeList);
                        }
                        myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
                        myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();
                        llFilterLayoutShow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The outer layer fills the area around the content, so a tap outside the content closes
        // the panel without applying anything.
        llFilterLayoutShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        });
        // Setting a listener, even a null one, makes the content view clickable. Taps inside it
        // are then consumed and do not reach the outer layer's close handler.
        llFilterLayoutContent.setOnClickListener(null);

        // Three-column grid of firms. A tap only flips the item's select flag in
        // dateBeanListLogistics, and the change is applied when submit runs.
        GridLayoutManager myAccountIncomeHistoryListLogistics = new GridLayoutManager(getActivity(), 3);
        myAccountIncomeHistoryListLogisticsAdapter = new MainDeliveryDriverLogisticsListAdapter(getActivity(), dateBeanListLogistics, new MainDeliveryDriverLogisticsListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                dateBeanListLogistics.get(position).setSelect(!dateBeanListLogistics.get(position).isSelect());
                myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
            }
        });
        recycleviewLogistics.setLayoutManager(myAccountIncomeHistoryListLogistics);
        recycleviewLogistics.setAdapter(myAccountIncomeHistoryListLogisticsAdapter);

        // Three-column grid of business types, with the same toggle-until-submit behaviour as the
        // firm grid.
        GridLayoutManager myAccountIncomeHistoryListOrdertype = new GridLayoutManager(getActivity(), 3);
        myAccountIncomeHistoryListOrdertypeAdapter = new MainFilterOrderTypeListAdapter(getActivity(), dateBeanListOrdertype, new MainFilterOrderTypeListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                dateBeanListOrdertype.get(position).setSelect(!dateBeanListOrdertype.get(position).isSelect());
                myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();
            }
        });
        recycleviewOrderType.setLayoutManager(myAccountIncomeHistoryListOrdertype);
        recycleviewOrderType.setAdapter(myAccountIncomeHistoryListOrdertypeAdapter);

        tvStartDate.setOnClickListener(new View.OnClickListener() {//开始日期
            @Override
            public void onClick(View v) {
                // The picker opens at the date held in calendar, which is set when the fragment is
                // created. The month is zero-based, so it is shifted by one and zero-padded: month
                // 2 with day 5 becomes "-03-05". The result is only shown in the view until submit
                // copies it into startDate.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String montStr = ((month + 1) < 10) ? ("0" + (month + 1)) : ((month + 1) + "");
                        String dayOfMonthStr = (dayOfMonth < 10) ? ("0" + dayOfMonth) : (dayOfMonth + "");
                        tvStartDate.setText(year  + "-" + montStr + "-" + dayOfMonthStr);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker();
                datePickerDialog.show();
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {//结束日期
            @Override
            public void onClick(View v) {
                // Same picker for the end date. The text goes into tvEndDate and is committed to
                // endDate only by submit.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String montStr = ((month + 1) < 10) ? ("0" + (month + 1)) : ((month + 1) + "");
                        String dayOfMonthStr = (dayOfMonth < 10) ? ("0" + dayOfMonth) : (dayOfMonth + "");
                        tvEndDate.setText(year  + "-" + montStr + "-" + dayOfMonthStr);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker();
                datePickerDialog.show();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds both comma lists from the selected items. showCeiling turns on when any
                // firm, business type or date is set, but the day chips do not count.
                logisticsFirmIds = "";
                shipOrderTypes = "";

                boolean showCeiling = false;//是否有筛选条件

                for (int i = 0; i < dateBeanListLogistics.size(); i++) {
                    if (dateBeanListLogistics.get(i).isSelect()) {
                        logisticsFirmIds = logisticsFirmIds +dateBeanListLogistics.get(i).getLogisticsFirmId()+ ",";
                        showCeiling = true;
                    }
                }
                // Removes the trailing comma, for example "7,12," becomes "7,12". An empty string
                // is skipped so substring is never called on it.
                if (!TextUtils.isEmpty(logisticsFirmIds)) {
                    logisticsFirmIds = logisticsFirmIds.substring(0, logisticsFirmIds.length() - 1);
                }
                for (int i = 0; i < dateBeanListOrdertype.size(); i++) {
                    if (dateBeanListOrdertype.get(i).isSelect()) {
                        shipOrderTypes = shipOrderTypes +dateBeanListOrdertype.get(i).getDict_value()+ ",";
                        showCeiling = true;
                    }
                }

                // The date views become the committed filter here. A blank view commits "", which
                // initData skips.
                startDate = tvStartDate.getText().toString();
                endDate = tvEndDate.getText().toString();
                if (!TextUtils.isEmpty(startDate)) {
                    showCeiling = true;
                }
                if (!TextUtils.isEmpty(endDate)) {
                    showCeiling = true;
                }
                // Trims the trailing comma from the business types, in the same way as the firm
                // ids.
                if (!TextUtils.isEmpty(shipOrderTypes)) {
                    shipOrderTypes = shipOrderTypes.substring(0, shipOrderTypes.length() - 1);
                }
                // Highlights the filter entry only when the panel has something set, then closes
                // the panel.
                tvFilterShow.setSelected(showCeiling);
                llFilterLayoutShow.setVisibility(View.GONE);
                // The snapshots are rewritten with the current select flags, so reopening the
                // panel shows what was submitted. The refresh after this sends the new values.
                logisticsListStr = new Gson().toJson(dateBeanListLogistics);
                shipOrderTypeListStr = new Gson().toJson(dateBeanListOrdertype);
                xRecyclerView.refresh();
            }
        });

        // Clears the day chips, the date views and every grid selection. It does not change the
        // committed fields or reload. Those values change when submit runs, although the cleared
        // chips already stop dateType from being sent on the next reload.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvFilterToday.setSelected(false);
                tvFilterYesterday.setSelected(false);
                tvFilterWeek.setSelected(false);
                tvFilterMonth.setSelected(false);

                tvStartDate.setText("");
                tvEndDate.setText("");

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

        // Tapping the empty state runs a full page-1 reload.
        llEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xRecyclerView.refresh();
            }
        });

        // The first load goes through onRefresh, which needs titleListCode filled and the adapter
        // attached. Both are done above.
        xRecyclerView.refresh();
    }

    /**
     * Closes an open filter panel whenever the fragment's hidden state changes. The null check
     * covers calls before the views are bound.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (llFilterLayoutShow != null){
            if (llFilterLayoutShow.getVisibility() == View.VISIBLE){
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        }
    }

}
