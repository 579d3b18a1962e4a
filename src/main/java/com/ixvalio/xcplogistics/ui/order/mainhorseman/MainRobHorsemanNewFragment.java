/*
 * Shows a paged list of open delivery orders that a driver can claim, with sort headers and a
 * filter panel, and claims an order when its button is tapped. Every reload goes through the
 * list's refresh, which resets pageNumber to 1 and calls initData; initData builds the request
 * from the submitted filter strings, the selected sort header and sortType, then fills
 * dateBeanList, the list it shares with the adapter. After a non-empty load, a one-shot location
 * fix writes each order's straight-line distance into that list. Filter options are kept as JSON
 * strings and rebuilt into the grid lists whenever the panel opens. Submitting the panel joins the
 * selected options into comma-separated strings for the next request.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseFragment;
import com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverLogisticsListAdapter;
import com.ixvalio.xcplogistics.ui.order.OrderDeliveryInfoActivity;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.vo.DeliverySendListVO;
import com.ixvalio.xcplogistics.vo.DictvaluesVO;
import com.ixvalio.xcplogistics.vo.RobNewListVO;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

import event.RobOrderSuccessEvent;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import callback.ApiCallback;

import app.constants.AppConstants;

import bus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配送接单
 */
public class MainRobHorsemanNewFragment extends BaseFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.tv_filter_show)
    TextView tvFilterShow;
    @BindView(R.id.ll_filter_layout_show)
    LinearLayout llFilterLayoutShow;
    @BindView(R.id.ll_filter_layout_content)
    LinearLayout llFilterLayoutContent;
    @BindView(R.id.ll_filter_layout_show_empty)
    LinearLayout llFilterLayoutShowEmpty;

    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recycleview_logistics)
    NoSRecycleView recycleviewLogistics;
    @BindView(R.id.recycleview_order_type)
    NoSRecycleView recycleviewOrderType;


    @BindView(R.id.ll_condition_layout)
    LinearLayout llConditionLayout;
    @BindView(R.id.rl_work_layout)
    RelativeLayout rlWorkLayout;
    /**
     * Which of the three condition text views is selected decides the sortField that initData
     * sends. The click handlers below keep exactly one of them selected.
     */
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

    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    private MainRobHorsemanNewAdapter mainRobHorsemanNewAdapter;

    /**
     * One-based page that initData requests. onRefresh sets it to 1, onLoadMore adds 1, and a
     * failed request above page 1 subtracts 1 again.
     */
    private int pageNumber = 1;
    /**
     * Rows shown by mainRobHorsemanNewAdapter, which receives this list in initUI. The code always
     * changes it in place with clear, addAll or setDistance, then calls notifyDataSetChanged.
     */
    private List<RobNewListVO.DataBean.DataListBean> dateBeanList = new ArrayList<>();

    /**
     * JSON snapshots of the two filter option lists. The panel rebuilds its grids from them each
     * time it opens. logisticsListStr comes from the first page of each load and from submit;
     * shipOrderTypeListStr comes from initDataDictvalues and from submit.
     */
    private String logisticsListStr, shipOrderTypeListStr;

    private String mParam1;
    private String mParam2;

    private View view;
    /**
     * Comma-separated ids of the submitted logistics firms and order types, for example "3,7".
     * Both are null until the first submit and are put into every request as they stand.
     */
    private String logisticsFirmIds, shipOrderTypes;

    /**
     * Backing lists for the two filter grids. They are cleared and refilled from the JSON
     * snapshots when the panel opens, so toggles that were never submitted are lost when the panel
     * is closed and reopened.
     */
    private List<DeliverySendListVO.DataBean.LogisticsFirmListBean> dateBeanListLogistics = new ArrayList<>();
    private MainDeliveryDriverLogisticsListAdapter myAccountIncomeHistoryListLogisticsAdapter;

    private List<DictvaluesVO.DataBean> dateBeanListOrdertype = new ArrayList<>();
    private MainFilterOrderTypeListAdapter myAccountIncomeHistoryListOrdertypeAdapter;

    /**
     * Built in initUI. Both stay null if building the location client throws, and every caller
     * checks mLocationClient for null.
     */
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;

    /**
     * Sort direction: 1 sends DESC and 2 sends ASC. Switching to the income or distance header
     * resets it to 1, and tapping the same header again flips it. The default header leaves it
     * alone, so the default order still sends the last direction.
     */
    int sortType = 1;
    /**
     * For each fix with non-zero latitude and longitude, measures the distance in meters from the
     * current position to each order's send coordinate and stores it on the row. A fix at 0,0 is
     * treated as no fix and changes nothing.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            LogUtil.logInfo(aMapLocation.getLatitude() + "------" + aMapLocation.getLongitude() + "------" + aMapLocation.getErrorCode());
            if (aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                for (int i = 0; i < dateBeanList.size(); i++) {
                    LatLng latLngFinish = null;
                    if (!TextUtils.isEmpty(dateBeanList.get(i).getSend_coordinate())) {
                        // 坐标格式为 "经度,纬度"
                        String[] strings = dateBeanList.get(i).getSend_coordinate().split(",");
                        // Index 1 holds the latitude. For example, "116.40,39.90" becomes
                        // LatLng(39.90, 116.40).
                        latLngFinish = new LatLng(Double.parseDouble(strings[1]), Double.parseDouble(strings[0]));
                    }
                    // The cast drops the fraction, so 1234.8 m is stored as 1234.
                    int distance = (int) AMapUtils.calculateLineDistance(latLng, latLngFinish);
                    dateBeanList.get(i).setDistance(distance);
                }
                mainRobHorsemanNewAdapter.notifyDataSetChanged();

            }
        }
    };

    public MainRobHorsemanNewFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with its two strings stored in the arguments bundle, which Android
     * keeps when it recreates the fragment.
     */
    public static MainRobHorsemanNewFragment newInstance(String param1, String param2) {
        MainRobHorsemanNewFragment fragment = new MainRobHorsemanNewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached in a field, so when the view is requested again the same
        // view and bindings are returned. initUI and the dictionary request therefore run once per
        // fragment instance.
        if (view == null) {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_main_rob_horseman_new, container, false);
            ButterKnife.bind(this, view);
            initUI();
            initDataDictvalues();
        }

        return view;
    }

    /**
     * Loads page pageNumber with the current filters and sort and merges the result into
     * dateBeanList. It is reached through onRefresh and onLoadMore.
     */
    private void initData() {
        llEmptyLayout.setVisibility(View.GONE);
        xRecyclerView.setVisibility(View.VISIBLE);
        // Filter values are put in even when they are null or empty.
        Map map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", AppConstants.pageSize);
        map.put("tabType", "newTask");
        map.put("logisticsFirmIds", logisticsFirmIds);
        map.put("shipOrderTypes", shipOrderTypes);

        // Only one condition view is ever selected, so exactly one sortField is sent. If several
        // checks matched, the last one would win.
        if (tvConditionNormal.isSelected()) {
            //默认排序
            map.put("sortField", "default");
        }
        if (tvConditionIncome.isSelected()) {
            //运费排序
            map.put("sortField", "driverFee");
        }
        if (tvConditionDistance.isSelected()) {
            //距离排序
            map.put("sortField", "distance");
        }
        // Only 1 and 2 are ever assigned. Any other value would send no sortType at all.
        if (sortType == 1) {
            //降序DESC
            map.put("sortType", "DESC");
        } else if (sortType == 2) {
            //升序ASC
            map.put("sortType", "ASC");
        }


        requestEnqueue(initApi(DriverApi.class).getRobOrderPage(JsonRequestBody.toRequestBody(map)),
                new ApiCallback<RobNewListVO>() {
                    @Override
                    public void onResponse(Call<RobNewListVO> call, Response<RobNewListVO> response) {
                        if (response.body() != null && response.body().isSuccess()) {
                            // A first page replaces the list. Before the firm list is cached, each
                            // firm whose id, compared as text, appears in logisticsFirmIds is
                            // marked selected. For example, with "3,7" and firms 3, 5 and 7, firms
                            // 3 and 7 come back selected, so the reopened panel shows the active
                            // filter.
                            if (pageNumber == 1) {
                                dateBeanList.clear();
                                if (!TextUtils.isEmpty(logisticsFirmIds)) {
                                    if (response.body().getData().getLogisticsFirmList() != null) {
                                        String[] strings = logisticsFirmIds.split(",");
                                        for (int i = 0; i < response.body().getData().getLogisticsFirmList().size(); i++) {
                                            for (int j = 0; j < strings.length; j++) {
                                                if (TextUtils.equals(String.valueOf(response.body().getData().getLogisticsFirmList().get(i).getLogisticsFirmId()), strings[j])) {
                                                    response.body().getData().getLogisticsFirmList().get(i).setSelect(true);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Gson writes a null list as the text null. Reading that back
                                // yields null, which the panel opener skips.
                                logisticsListStr = new Gson().toJson(response.body().getData().getLogisticsFirmList());
                            }

                            // Later pages are appended after the rows already loaded.
                            dateBeanList.addAll(response.body().getData().getDataList());
                            mainRobHorsemanNewAdapter.notifyDataSetChanged();
                            // The server's hasNext flag turns load-more on or off, so the last
                            // page stops further onLoadMore calls until the next refresh turns it
                            // back on.
                            if (response.body().getData().isHasNext()) {
                                xRecyclerView.setLoadingMoreEnabled(true);
                            } else {
                                xRecyclerView.setLoadingMoreEnabled(false);
                            }

                            if (dateBeanList.size() == 0) {
                                llEmptyLayout.setVisibility(View.VISIBLE);
                                xRecyclerView.setVisibility(View.GONE);
                            } else {
                                llEmptyLayout.setVisibility(View.GONE);
                                xRecyclerView.setVisibility(View.VISIBLE);
                            }

                            // Distances are computed only when there are rows. Both location
                            // permissions must already be granted; otherwise they are requested
                            // with code 1, and onRequestPermissionsResult starts the fix. Stopping
                            // before starting makes each load begin a new one-shot fix.
                            if (dateBeanList.size() != 0) {
                                //获取定位权限
                                if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                        && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                                    if (mLocationClient != null) {
                                        mLocationClient.stopLocation();
                                        //启动定位
                                        mLocationClient.startLocation();
                                    }
                                } else {
                                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RobNewListVO> call, Throwable t) {
                        // A failed load-more gives its page back, so the next load-more asks for it again.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        // The rows already shown are kept; only the empty view and the list
                        // visibility are switched to match them.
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
                        // Ends both the refresh and the load-more indicators, whichever one
                        // started this request. The null check guards against the view not being
                        // bound.
                        if (xRecyclerView != null) {
                            xRecyclerView.refreshComplete();
                            xRecyclerView.loadMoreComplete();
                        }
                    }
                }, false);
    }

    /**
     * Fetches the order-type dictionary and caches its entry list as JSON for the filter panel. If
     * it fails, shipOrderTypeListStr stays null and the panel shows only logistics firms.
     */
    private void initDataDictvalues() {
        requestEnqueue(initApi(DriverApi.class).queryDictValues("xcp_ship_order_busi_type"),
                new ApiCallback<DictvaluesVO>() {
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
     * Deselects all three sort headers and resets both arrow icons. It does not touch sortType,
     * which each caller sets itself.
     */
    private void initFilter() {
        tvConditionNormal.setSelected(false);

        tvConditionIncome.setSelected(false);
        ivConditionIncome.setImageResource(R.mipmap.icon_paixu_x);

        tvConditionDistance.setSelected(false);
        ivConditionDistance.setImageResource(R.mipmap.icon_paixu_x);

    }

    /**
     * Sets up the order list, the sort headers, the filter panel and the location client, then
     * starts the first load.
     */
    private void initUI() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(layoutManager);

        xRecyclerView.setRefreshProgressStyle(12);
        xRecyclerView.setLoadingMoreProgressStyle(9);
        xRecyclerView.getDefaultFootView().removeAllViews();
        mainRobHorsemanNewAdapter = new MainRobHorsemanNewAdapter(getActivity(), dateBeanList,
                new MainRobHorsemanNewAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position, int type) {
                        // Type 0 opens the order detail screen with request code 20, which
                        // onActivityResult checks. Type 1 claims the order by its id.
                        if (type == 0) {
                            Intent intent = new Intent(getActivity(), OrderDeliveryInfoActivity.class);
                            intent.putExtra("orderId", dateBeanList.get(position).getId());
                            startActivityForResult(intent, 20);
                        } else if (type == 1) {
                            robOrder(dateBeanList.get(position).getId());
                        }
                    }

                });
        xRecyclerView.setAdapter(mainRobHorsemanNewAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Turning load-more back on undoes a false hasNext from an earlier last page.
                pageNumber = 1;
                xRecyclerView.setLoadingMoreEnabled(true);
                initData();
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                initData();
            }
        });
        // The default header must be selected before the first load, because initData reads the
        // selection to choose sortField.
        tvConditionNormal.setSelected(true);
        // Starts the list's pull-to-refresh, which is the path by which onRefresh resets to page 1
        // and loads. Every sort and filter change below uses the same call.
        xRecyclerView.refresh();


        llConditionNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the default header when it is already active does nothing and avoids a
                // needless reload.
                if (tvConditionNormal.isSelected()) return;
                initFilter();
                tvConditionNormal.setSelected(true);
                xRecyclerView.refresh();
            }
        });


        llConditionIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap on income selects it in descending order. Each later tap flips the
                // direction, so three taps give DESC, then ASC, then DESC. Every tap reloads from
                // page 1.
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
            public void onClick(View view) {

                // Uses the same first-tap-descending, then toggle scheme as the income header,
                // with sortField "distance".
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

        //展开筛选布局
        llFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping toggles the panel. It opens only once at least one option snapshot
                // exists, and each opening rebuilds both grids from the snapshots.
                if (llFilterLayoutShow.getVisibility() == View.VISIBLE) {
                    llFilterLayoutShow.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(logisticsListStr) || !TextUtils.isEmpty(shipOrderTypeListStr)) {
                        dateBeanListLogistics.clear();
                        dateBeanListOrdertype.clear();
                        List<DeliverySendListVO.DataBean.LogisticsFirmListBean> dataBeanListLogistics = new Gson().fromJson(logisticsListStr,
                                new TypeToken<List<DeliverySendListVO.DataBean.LogisticsFirmListBean>>() {
                                }.getType());

                        List<DictvaluesVO.DataBean> shipOrderType = new Gson().fromJson(shipOrderTypeListStr,
                                new TypeToken<List<DictvaluesVO.DataBean>>() {
                                }.getType());

                        if (dataBeanListLogistics != null) {
                            dateBeanListLogistics.addAll(dataBeanListLogistics);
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
        // Tapping the backdrop outside the content closes the panel.
        llFilterLayoutShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        });
        // Setting even a null click listener makes an Android view clickable, so taps on the
        // content are consumed and do not reach the backdrop's close handler.
        llFilterLayoutContent.setOnClickListener(null);

        // Three-column grids of filter options. A tap only toggles that option's select flag;
        // nothing is applied until submit.
        GridLayoutManager layoutManagerLogistics = new GridLayoutManager(getActivity(), 3);
        myAccountIncomeHistoryListLogisticsAdapter = new MainDeliveryDriverLogisticsListAdapter(getActivity(), dateBeanListLogistics,
                new MainDeliveryDriverLogisticsListAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        dateBeanListLogistics.get(position).setSelect(!dateBeanListLogistics.get(position).isSelect());
                        myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
                    }
                });
        recycleviewLogistics.setLayoutManager(layoutManagerLogistics);
        recycleviewLogistics.setAdapter(myAccountIncomeHistoryListLogisticsAdapter);

        GridLayoutManager layoutManagerOrdertype = new GridLayoutManager(getActivity(), 3);
        myAccountIncomeHistoryListOrdertypeAdapter = new MainFilterOrderTypeListAdapter(getActivity(), dateBeanListOrdertype,
                new MainFilterOrderTypeListAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        dateBeanListOrdertype.get(position).setSelect(!dateBeanListOrdertype.get(position).isSelect());
                        myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();
                    }
                });
        recycleviewOrderType.setLayoutManager(layoutManagerOrdertype);
        recycleviewOrderType.setAdapter(myAccountIncomeHistoryListOrdertypeAdapter);


        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds both id strings from the selected options. For example, options 3 and 7
                // give "3,7," and the trailing comma is then cut to "3,7". The filter label is
                // highlighted if anything is selected, the lists are saved as the new snapshots,
                // and the list reloads.
                logisticsFirmIds = "";
                shipOrderTypes = "";

                boolean selectedState = false;
                for (int i = 0; i < dateBeanListLogistics.size(); i++) {
                    if (dateBeanListLogistics.get(i).isSelect()) {
                        logisticsFirmIds = logisticsFirmIds + dateBeanListLogistics.get(i).getLogisticsFirmId() + ",";
                        selectedState = true;
                    }
                }
                if (!TextUtils.isEmpty(logisticsFirmIds)) {
                    logisticsFirmIds = logisticsFirmIds.substring(0, logisticsFirmIds.length() - 1);
                }

                for (int i = 0; i < dateBeanListOrdertype.size(); i++) {
                    if (dateBeanListOrdertype.get(i).isSelect()) {
                        shipOrderTypes = shipOrderTypes + dateBeanListOrdertype.get(i).getDict_value() + ",";
                        selectedState = true;
                    }
                }
                if (!TextUtils.isEmpty(shipOrderTypes)) {
                    shipOrderTypes = shipOrderTypes.substring(0, shipOrderTypes.length() - 1);
                }

                tvFilterShow.setSelected(selectedState);


                llFilterLayoutShow.setVisibility(View.GONE);
                logisticsListStr = new Gson().toJson(dateBeanListLogistics);
                shipOrderTypeListStr = new Gson().toJson(dateBeanListOrdertype);
                xRecyclerView.refresh();

            }
        });


        // Clears the flags in the panel only. The filters already in use stay in force until
        // submit is tapped.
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
        // Tapping the empty view retries the load.
        llEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xRecyclerView.refresh();
            }
        });

        // Builds a high-accuracy, one-shot location client without address lookup. It is only
        // started from initData or after permission is granted. If building it throws, the
        // exception is printed and mLocationClient stays null.
        try {
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //是否单次定位Boolean (boolean b)
            mLocationOption.setOnceLocation(true);
            mLocationOption.setNeedAddress(false);
            //false：会优先判断位置变化再返回上次缓存定位；true：表示定位时即便位置没变化也是重新定位并返回定位结果
            mLocationOption.setOnceLocationLatest(false);
            //初始化定位
            mLocationClient = new AMapLocationClient(getActivity());
            //设置定位回调监听
            mLocationClient.setLocationListener(mAMapLocationListener);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Claims an order by id. If the server accepts, the list reloads, the server message is shown
     * and RobOrderSuccessEvent is posted on the event bus. If the server refuses, the message is
     * shown and the list reloads. A network failure does nothing.
     */
    private void robOrder(long orderId) {
        requestEnqueue(initApi(DriverApi.class).robOrder(orderId),
                new ApiCallback<BaseVO>() {
                    @Override
                    public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                        if (response.body() != null && response.body().isSuccess()) {
                            xRecyclerView.refresh();
                            showToast(response.body().getMsg());

                            EventBus.getInstance().post(new RobOrderSuccessEvent());
                        } else if (response.body() != null) {
                            showToast(response.body().getMsg());
                            xRecyclerView.refresh();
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
     * Reloads only when the detail screen opened with code 20 returns RESULT_OK with the hasEdit
     * extra set to true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 20) {
                    if (data.getBooleanExtra("hasEdit", false)) {
                        xRecyclerView.refresh();
                    }
                }
            }
        }
    }

    /**
     * Entry point for other classes to reload the list. It does nothing if the fragment is not
     * attached or the view is not bound.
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


    /**
     * Hides an open filter panel whenever visibility changes, and reloads when the fragment
     * becomes visible. This can be called before onCreateView, hence the null checks.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (llFilterLayoutShow != null && llFilterLayoutShow.getVisibility() == View.VISIBLE) {
            llFilterLayoutShow.setVisibility(View.GONE);
        }
        if (isVisibleToUser) {
            if (xRecyclerView != null) {
                xRecyclerView.refresh();
            }
        }
    }


    /**
     * Releases the location client when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }

    }

    /**
     * Code 1 matches the request in initData. Location starts only if both permissions, in the
     * order they were requested, were granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults != null && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                LogUtil.logInfo("开始定位");
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    //启动定位
                    mLocationClient.startLocation();
                }
            }
        }
    }
}
