/*
 * Shows a two-page pager for the delivery driver, with a waiting page at index 0 and a delivering
 * page at index 1, under a tab strip. The view is inflated, bound and set up only the first time
 * `onCreateView` runs; later calls return the cached view, so the pages and the navigator are
 * built once per fragment instance. The fragment listens on the Otto bus from `onCreate` to
 * `onDestroy`. An `OrderRefreshEvent` moves both the tab strip and the pager to index 1.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import bus.EventBus;

import com.squareup.otto.Subscribe;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.adapter.TabAdapter;
import com.ixvalio.xcplogistics.ui.BaseFragment;
import com.ixvalio.xcplogistics.ui.order.maindriver.MainDeliverySendingFragment;
import com.ixvalio.xcplogistics.ui.order.maindriver.MainDeliveryWaitFragment;
import com.ixvalio.xcplogistics.vo.DeliverySendListVO;

import event.OrderRefreshEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 配送司机  主界面 Fragment
 * A simple {@link BaseFragment} subclass.
 * Use the {@link MainDeliveryDriverFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MainDeliveryDriverFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;



    /**
     * Bundle keys written by `newInstance` and read back in `onCreate`.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String lineListStr;
    private String logisticsListStr;

    private String mParam1;
    private String mParam2;
    /**
     * Caches the inflated root so that a second `onCreateView` skips inflating and setting up
     * again.
     */
    private View view;
    private List<String> titleListCode = new ArrayList<>();
    private TabAdapter tabAdapter;
    private MainDeliverySendingFragment mainDeliverySendingFragment;
    private MainDeliveryWaitFragment mainDeliveryWaitFragment;
    private List<DeliverySendListVO.DataBean.DataListBean> dateBeanList = new ArrayList<>();
    private List<DeliverySendListVO.DataBean.LogisticsFirmListBean> dateBeanListLogistics = new ArrayList<>();
    private List<DeliverySendListVO.DataBean.LogiLineListBean> dateBeanListOrdertype = new ArrayList<>();
    private MainDeliveryDriverAdapter mainDeliveryDriverAdapter;
    private MainDeliveryDriverLineListAdapter myAccountIncomeHistoryListOrdertypeAdapter;
    private MainDeliveryDriverLogisticsListAdapter myAccountIncomeHistoryListLogisticsAdapter;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Updated only by tab-title clicks; swipes and the refresh event leave it unchanged.
     */
    private int selectIndex = 0; // 用来区分选中的  分类项
    @BindView(R.id.rl_work_layout)
    LinearLayout rlWorkLayout;//工作状态
    /**
     * Titles by page index; their order must match the order the fragments are added in `initUI`,
     * and `getCount` takes the tab count from this array's length.
     */
    private String[] titleList = {"待发车", "配送中"};

    /**
     * Requires the ButterKnife fields to be bound already, since it uses the pager and the tab
     * strip at once.
     */
    private void initUI() {
        // With only two pages, this keeps both page fragments alive while either one is shown.
        viewpager.setOffscreenPageLimit(2);
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        tabAdapter = new TabAdapter(getChildFragmentManager());

        mainDeliveryWaitFragment = MainDeliveryWaitFragment.newInstance("distributed", "");//加载待配送页面
        mainDeliverySendingFragment = MainDeliverySendingFragment.newInstance("shipping", "");//加载配送中页面

        // Adding in this order fixes the waiting page at index 0 and the delivering page at index
        // 1; the event handler's index 1 depends on this.
        tabAdapter.addFragment(mainDeliveryWaitFragment, titleList[0]);
        tabAdapter.addFragment(mainDeliverySendingFragment, titleList[1]);
        viewpager.setAdapter(tabAdapter);


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        // Sets where the selected title settles horizontally when the strip scrolls, here a
        // quarter of the way across.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the underline uses the fixed 15 dp width below instead of
                // following the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Turns the pixel size of the dimension back into a size scaled by density. For
                // example, 15sp is 30px at density 2.0 with font scale 1.0, and 30/2 gives 15. The
                // int cast drops any fraction.
                colorTransitionPagerTitleView.setTextSize((int) (getResources().getDimension(R.dimen.sp_15) / getResources().getDisplayMetrics().density));
                colorTransitionPagerTitleView.setText(titleList[index]);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_909090));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color222));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Sets the tab strip's state first so it moves at once, then pages the
                        // pager, which also reports the change through the helper binding.
                        selectIndex = index;
                        tablayout.onPageSelected(index);
                        tablayout.onPageScrolled(index, 0.0f, 0);
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public int getCount() {
                return titleList.length;
            }
        });

        // This call, not the earlier false, is the setting in effect when the navigator is
        // attached below.
        commonNavigator.setAdjustMode(true);
        tablayout.setNavigator(commonNavigator);
        // Makes the tab strip follow the pager's swipes and page changes.
        ViewPagerHelper.bind(tablayout, viewpager);

    }

    public MainDeliveryDriverFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MainDeliveryDriverFragment.
     */
    public static MainDeliveryDriverFragment newInstance(String param1, String param2) {
        // Parameters go through the arguments bundle so they are still there when the system
        // recreates the fragment.
        MainDeliveryDriverFragment fragment = new MainDeliveryDriverFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for each onCreate and unregistered in onDestroy, so a view torn down and
        // recreated for the same fragment keeps receiving events.
        EventBus.getInstance().register(this);

        // Without arguments, both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);

        // Only the first call inflates; `ButterKnife.bind` and `initUI` therefore run once, and
        // the bound fields stay set for the life of the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_delivery_driver, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the fragment no longer receives OrderRefreshEvent.
        EventBus.getInstance().unregister(this);
    }

    /**
     * The subscription starts in `onCreate`, before any view exists, so the null check skips the
     * switch when an event arrives before the views are bound. Index 1 is the delivering page
     * added second in `initUI`.
     */
    @Subscribe
    public void onSendOrderSuccess(OrderRefreshEvent event) {
        if (tablayout != null && viewpager != null) {
            tablayout.onPageSelected(1);
            tablayout.onPageScrolled(1, 0.0f, 0);
            viewpager.setCurrentItem(1);
        }
    }

}
