/*
 * Hosts the courier's order tabs: three child pages for new tasks, orders awaiting pickup and
 * orders in delivery, shown in a ViewPager whose title strip is a MagicIndicator. onCreateView
 * inflates and binds the layout once, and initUI then builds the pages, the tab navigator and the
 * work-status view. The stored online status decides whether the pager or the stop-work layout is
 * shown: setWorkStatus() applies it, and setWorkStatus(String) changes it on the server first. The
 * fragment listens on the event bus from onCreate to onDestroy, switching to the pickup tab after
 * a successful grab and re-applying the status when it is edited.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import bus.EventBus;

import com.squareup.otto.Subscribe;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.adapter.TabAdapter;
import com.ixvalio.xcplogistics.ui.BaseFragment;
import com.ixvalio.xcplogistics.ui.order.mainhorseman.MainRobHorsemanNewFragment;
import com.ixvalio.xcplogistics.ui.order.mainhorseman.MainRobHorsemanShippingFragment;
import com.ixvalio.xcplogistics.ui.order.mainhorseman.MainRobHorsemanWaitFragment;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.vo.BaseVO;

import callback.ApiCallback;

import event.RobOrderSuccessEvent;
import event.WorkStatusEditEvent;

import driver.api.DriverApi;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 抢单菜栏
 */
public class MainRobHorsemanFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    @BindView(R.id.rl_stop_word_layout)
    RelativeLayout rlStopWordLayout;
    /**
     * The three pages are kept in fields because setWorkStatus() refreshes each of them directly;
     * they stay null until initUI runs.
     */
    private TabAdapter tabAdapter;
    private MainRobHorsemanNewFragment mainRobHorsemanNewFragment;
    private MainRobHorsemanWaitFragment mainRobHorsemanWaitFragment;
    private MainRobHorsemanShippingFragment mainRobHorsemanShippingFragment;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Tab titles in page order: index 0 new tasks, 1 awaiting pickup, 2 in delivery;
     * onRobOrderSuccess relies on index 1 being the pickup page.
     */
    private String[] titleList = {"新任务", "待揽货", "配送中"};
    private String mParam1;
    private String mParam2;

    /**
     * Root view cached across view re-creation; once set, onCreateView returns it instead of
     * inflating again.
     */
    private View view;
    Unbinder unbinder;

    public MainRobHorsemanFragment() {
        // Required empty public constructor
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        // A limit of 3 exceeds the two neighbours any of the three pages can have, so every page
        // stays created and keeps its state while the user swipes.
        viewpager.setOffscreenPageLimit(3);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        tabAdapter = new TabAdapter(getChildFragmentManager());
        mainRobHorsemanNewFragment = new MainRobHorsemanNewFragment();
        mainRobHorsemanWaitFragment = new MainRobHorsemanWaitFragment();
        mainRobHorsemanShippingFragment = new MainRobHorsemanShippingFragment();
        // Pages are added in the same order as titleList, so a page index and a tab index always
        // refer to the same entry.
        tabAdapter.addFragment(mainRobHorsemanNewFragment, titleList[0]);
        tabAdapter.addFragment(mainRobHorsemanWaitFragment, titleList[1]);
        tabAdapter.addFragment(mainRobHorsemanShippingFragment, titleList[2]);
        viewpager.setAdapter(tabAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per title; this count has to stay equal to the number of pages added to
                // the adapter.
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // getDimension returns pixels, and dividing by density turns them back into the
                // unit setTextSize takes: for example 30 px on a density-2 screen gives 15.
                colorTransitionPagerTitleView.setTextSize((int) (getResources().getDimension(R.dimen.sp_15) / getResources().getDisplayMetrics().density));
                colorTransitionPagerTitleView.setText(titleList[index]);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_909090));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color222));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves the indicator to the tapped tab at once with zero scroll offset,
                        // then switches the pager to the same index.
                        tablayout.onPageSelected(index);
                        tablayout.onPageScrolled(index, 0, 0);
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 15 dp width set below instead of
                // following the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return linePagerIndicator;
            }
        });
        // Adjust mode is switched on just before the navigator is attached, so this value, not the
        // earlier false, is the one in effect.
        commonNavigator.setAdjustMode(true);
        tablayout.setNavigator(commonNavigator);
        // Binding forwards scroll and selection from the ViewPager to the indicator, so swipes
        // keep the tabs in step.
        ViewPagerHelper.bind(tablayout, viewpager);

        btnLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button on the stop-work layout asks the server to set the status to online;
                // the view changes only after the server confirms.
                setWorkStatus("online");
            }
        });
        // Applies the stored status at start; it has to run after the three pages exist, because
        // the online branch refreshes them.
        setWorkStatus();
    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MainRobHorsemanFragment.
     */
    public static MainRobHorsemanFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle so they are restored when the system re-creates the fragment
        // through its empty constructor.
        MainRobHorsemanFragment fragment = new MainRobHorsemanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events keep arriving while the
        // view is destroyed and rebuilt for the same fragment.
        EventBus.getInstance().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, binding and initUI run only the first time; later calls return the cached
        // view, so listeners and pages are not built twice.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_rob_horseman, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    /**
     * 抢单成功后切换到待揽货页
     */
    @Subscribe
    public void onRobOrderSuccess(RobOrderSuccessEvent event) {
        // Selects index 1, the awaiting-pickup tab, with the same indicator-then-pager sequence a
        // tab tap uses.
        tablayout.onPageSelected(1);
        tablayout.onPageScrolled(1, 0, 0);
        viewpager.setCurrentItem(1);
    }

    /**
     * 设置上班状态
     */
    private void setWorkStatus() {
        // TextUtils.equals handles null, so any status other than "offline", including none
        // stored, takes the online branch.
        if (TextUtils.equals("offline", LoginUtil.getOnlineStatus())) {
            viewpager.setVisibility(View.GONE);
            rlStopWordLayout.setVisibility(View.VISIBLE);
            tablayout.setEnabled(false);
        } else {
            viewpager.setVisibility(View.VISIBLE);
            rlStopWordLayout.setVisibility(View.GONE);
            // Each page reloads its data when the online branch runs, which happens at start and
            // on every later status event.
            mainRobHorsemanNewFragment.refreshData();
            mainRobHorsemanWaitFragment.refreshData();
            mainRobHorsemanShippingFragment.refreshData();
            tablayout.setEnabled(true);
        }
    }

    @Subscribe
    public void onWorkStatusEdit(WorkStatusEditEvent event) {
        // Runs for every WorkStatusEditEvent, including the one this fragment posts after its own
        // successful change, and re-reads the stored status.
        setWorkStatus();
    }

    /**
     * 修改上下班
     */
    private void setWorkStatus(String status) {
        // The stored status and the view change only when the server reports success; an
        // unsuccessful body leaves both as they were.
        requestEnqueue(initApi(DriverApi.class).modifyOnlineStatus(status), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    LoginUtil.setOnlineStatus(status);
                    setWorkStatus();
                    // Posted after the stored status is updated, so any listener reading it sees
                    // the new value.
                    EventBus.getInstance().post(new WorkStatusEditEvent());
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                // A failed call only dismisses dialog; the status is left unchanged.
                dialog.dismiss();
            }

            @Override
            public void onFinal() {

            }
        }, true);
    }
}
