/*
 * Shows an income history screen: a pull-to-refresh list whose rows open a detail screen, a row of
 * period tabs, and an overlay filter panel with two toggle grids and start and end date pickers.
 * onCreate binds the views, then initUI wires every listener and starts the first refresh. Refresh
 * and load-more both go through initData, which appends rows to dateBeanList, the list the adapter
 * shows, and then stops the loading indicators. The two Boolean lists hold the checked state of
 * the grid cells. The back key closes the overlay before it closes the screen.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 收入流水
 */
public class MyAccountIncomeHistoryListActivity extends BaseActivity {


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
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_filter_today)
    TextView tvFilterToday;
    @BindView(R.id.tv_filter_yesterday)
    TextView tvFilterYesterday;
    @BindView(R.id.tv_filter_week)
    TextView tvFilterWeek;
    @BindView(R.id.tv_filter_month)
    TextView tvFilterMonth;
    @BindView(R.id.tv_filter_show)
    TextView tvFilterShow;
    @BindView(R.id.ll_filter_layout)
    LinearLayout llFilterLayout;
    @BindView(R.id.ll_top_layout)
    LinearLayout llTopLayout;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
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
    @BindView(R.id.ll_filter_layout_show)
    LinearLayout llFilterLayoutShow;
    @BindView(R.id.ll_filter_layout_show_empty)
    LinearLayout llFilterLayoutShowEmpty;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    private MyAccountIncomeHistoryListAdapter myAccountIncomeHistoryListAdapter;
    private MyAccountIncomeHistoryListLogisticsAdapter myAccountIncomeHistoryListLogisticsAdapter;
    /**
     * Row data for the main list, held by reference by its adapter; onRefresh clears it and
     * initData appends to it, so each refresh leaves fifteen entries and each load-more adds
     * fifteen more.
     */
    private List<String> dateBeanList = new ArrayList<>();

    /**
     * One checked flag per cell of the logistics grid; the adapter reads the flags by position, so
     * the five entries added in initUI set the cell count.
     */
    private List<Boolean> dateBeanListLogistics = new ArrayList<>();
    /**
     * One checked flag per cell of the order type grid, seven entries added in initUI, read by
     * position the same way as the logistics flags.
     */
    private List<Boolean> dateBeanListOrdertype = new ArrayList<>();
    private MyAccountIncomeHistoryListOrdertypeAdapter myAccountIncomeHistoryListOrdertypeAdapter;
    /**
     * Taken once when the activity is created, so both date pickers open on the day the screen was
     * opened, not the day of the click.
     */
    private Calendar c = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_income_history_list);
        // Binding must come before initUI, since initUI reads the bound view fields, which stay
        // null until bind assigns them.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }


    /**
     * Wires all views in one pass: list setup and first refresh, period tabs, filter overlay, the
     * two toggle grids, the date pickers, and the submit and reset actions.
     */
    private void initUI() {
        titleNameText.setText("收入流水");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(12);
        xRecyclerView.setLoadingMoreProgressStyle(9);
        // Empties the default footer view, so no footer content is shown while more rows load.
        xRecyclerView.getDefaultFootView().removeAllViews();
        myAccountIncomeHistoryListAdapter = new MyAccountIncomeHistoryListAdapter(this, dateBeanList,
                new MyAccountIncomeHistoryListAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // Every row opens the same detail screen; the clicked position is not
                        // passed on.
                        startActivity(MyAccountIncomeHistoryDetailActivity.class);
                    }
                });
        xRecyclerView.setAdapter(myAccountIncomeHistoryListAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Clearing first makes a refresh replace the rows instead of adding to them: from
                // 15 rows, a refresh gives 15 while a load-more gives 30.
                dateBeanList.clear();
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });
        // xRecyclerView.refresh() is called only after the adapter and loading listener are set, so any
        // load it starts finds both in place.
        xRecyclerView.refresh();
        // Today starts selected; each tab listener below selects its own tab and deselects the
        // other three and the filter tab, and clicking a tab that is already selected changes
        // nothing.
        tvFilterToday.setSelected(true);
        tvFilterToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvFilterToday.isSelected()) {
                    tvFilterToday.setSelected(true);
                    tvFilterYesterday.setSelected(false);
                    tvFilterWeek.setSelected(false);
                    tvFilterMonth.setSelected(false);
                    tvFilterShow.setSelected(false);
                }
            }
        });
        tvFilterYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvFilterYesterday.isSelected()) {
                    tvFilterToday.setSelected(false);
                    tvFilterYesterday.setSelected(true);
                    tvFilterWeek.setSelected(false);
                    tvFilterMonth.setSelected(false);
                    tvFilterShow.setSelected(false);
                }
            }
        });
        tvFilterWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvFilterWeek.isSelected()) {
                    tvFilterToday.setSelected(false);
                    tvFilterYesterday.setSelected(false);
                    tvFilterWeek.setSelected(true);
                    tvFilterMonth.setSelected(false);
                    tvFilterShow.setSelected(false);
                }
            }
        });
        tvFilterMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvFilterMonth.isSelected()) {
                    tvFilterToday.setSelected(false);
                    tvFilterYesterday.setSelected(false);
                    tvFilterWeek.setSelected(false);
                    tvFilterMonth.setSelected(true);
                    tvFilterShow.setSelected(false);
                }
            }
        });
        tvFilterShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出筛选框
                if (llFilterLayoutShow.getVisibility() == View.VISIBLE) {
                    llFilterLayoutShow.setVisibility(View.GONE);
                } else {
                    llFilterLayoutShow.setVisibility(View.VISIBLE);
                }
            }
        });
        llFilterLayoutShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the overlay outside its content area hides it.
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        });
        // Setting even a null listener makes the content area clickable, so taps on it are
        // consumed there and do not reach the overlay listener that would close it.
        llFilterLayoutContent.setOnClickListener(null);
        // Posting defers the read until after layout, when llTopLayout has a measured height; read
        // directly in onCreate, getHeight would return 0. The empty view then takes that height
        // with width 0.
        llFilterLayoutShowEmpty.post(new Runnable() {
            @Override
            public void run() {
                llFilterLayoutShowEmpty.setLayoutParams(new LinearLayout.LayoutParams(0, llTopLayout.getHeight()));
            }
        });

        // Five unchecked flags, shown three per row in the grid below, so two rows.
        dateBeanListLogistics.add(false);
        dateBeanListLogistics.add(false);
        dateBeanListLogistics.add(false);
        dateBeanListLogistics.add(false);
        dateBeanListLogistics.add(false);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        myAccountIncomeHistoryListLogisticsAdapter = new MyAccountIncomeHistoryListLogisticsAdapter(this, dateBeanListLogistics,
                new MyAccountIncomeHistoryListLogisticsAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // Flips the clicked cell's flag and redraws the whole grid so the cell
                        // shows its new state.
                        dateBeanListLogistics.set(position, !dateBeanListLogistics.get(position));
                        myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
                    }
                });
        recycleviewLogistics.setLayoutManager(layoutManager2);
        recycleviewLogistics.setAdapter(myAccountIncomeHistoryListLogisticsAdapter);

        // Seven unchecked flags, three per row, giving rows of 3, 3 and 1.
        dateBeanListOrdertype.add(false);
        dateBeanListOrdertype.add(false);
        dateBeanListOrdertype.add(false);
        dateBeanListOrdertype.add(false);
        dateBeanListOrdertype.add(false);
        dateBeanListOrdertype.add(false);
        dateBeanListOrdertype.add(false);
        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 3);
        myAccountIncomeHistoryListOrdertypeAdapter = new MyAccountIncomeHistoryListOrdertypeAdapter(this, dateBeanListOrdertype,
                new MyAccountIncomeHistoryListOrdertypeAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        dateBeanListOrdertype.set(position, !dateBeanListOrdertype.get(position));
                        myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();
                    }
                });
        recycleviewOrderType.setLayoutManager(layoutManager3);
        recycleviewOrderType.setAdapter(myAccountIncomeHistoryListOrdertypeAdapter);

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(MyAccountIncomeHistoryListActivity.this,
                        R.style.MyDatePickerDialogTheme,//主题
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Builds yyyy-MM-dd text; the dialog's month is zero-based, hence
                                // the +1, and month and day below 10 get a leading zero, so month
                                // index 8 and day 7 become 09 and 07.
                                String time = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                                //设置  TextView内容即可
                                tvStartDate.setText(time);
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));//指定年月日
                datePickerDialog.getDatePicker();//获取日期控件

                datePickerDialog.show();//显示日期选择框

            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(MyAccountIncomeHistoryListActivity.this,
                        R.style.MyDatePickerDialogTheme,//主题
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Same formatting as the start date, written to the end date text.
                                String time = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                                //设置  TextView内容即可
                                tvEndDate.setText(time);
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));//指定年月日
                datePickerDialog.getDatePicker();//获取日期控件

                datePickerDialog.show();//显示日期选择框
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the filter tab the active period, deselecting the four fixed tabs, and
                // hides the overlay; the grid flags and date texts stay as set.
                tvFilterToday.setSelected(false);
                tvFilterYesterday.setSelected(false);
                tvFilterWeek.setSelected(false);
                tvFilterMonth.setSelected(false);
                tvFilterShow.setSelected(true);
                llFilterLayoutShow.setVisibility(View.GONE);
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both date texts and every checked flag in both grids, then redraws
                // each grid; the overlay stays open and the selected tab is unchanged.
                tvStartDate.setText("");
                tvEndDate.setText("");
                //************************************************************************   dateBeanListLogistics change
                for (int i = 0; i < dateBeanListLogistics.size(); i++) {
                    if (dateBeanListLogistics.get(i)) {
                        dateBeanListLogistics.set(i, false);
                    }
                }
                myAccountIncomeHistoryListLogisticsAdapter.notifyDataSetChanged();
                //************************************************************************   dateBeanListOrdertype change
                for (int i = 0; i < dateBeanListOrdertype.size(); i++) {
                    if (dateBeanListOrdertype.get(i)) {
                        dateBeanListOrdertype.set(i, false);
                    }
                }
                myAccountIncomeHistoryListOrdertypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends fifteen "1" rows to the shared list, redraws it, then stops both the refresh and the
     * load-more indicator, since either listener path may have started one.
     */
    private void initData() {
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        myAccountIncomeHistoryListAdapter.notifyDataSetChanged();
        // Skips the indicator calls when the bound field has been cleared.
        if (xRecyclerView != null) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
        }
    }

    /**
     * Back hides the filter overlay if it is showing and otherwise finishes the activity; both
     * cases consume the key by returning true, while other keys get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llFilterLayoutShow.getVisibility() == View.VISIBLE) {
                llFilterLayoutShow.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
