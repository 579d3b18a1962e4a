/*
 * Withdrawal history list screen built on XRecyclerView with pull-to-refresh and load-more. initUI
 * sets up the list and an adapter over dateBeanList, registers the loading listener and calls
 * refresh, so the first fill comes through onRefresh. onRefresh clears dateBeanList before
 * initData but onLoadMore does not, so each load-more appends. initData then notifies the adapter
 * and ends both loading states. A tap on any row opens MyAccountTakeHistoryDetailActivity.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAccountTakeHistoryListActivity extends BaseActivity {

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
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    /**
     * Backs the adapter. Only initData adds to it and only onRefresh clears it.
     */
    private List<String> dateBeanList = new ArrayList<>();
    private MyAccountTakeHistoryListAdapter myAccountTakeHistoryListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_take_history_list);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();

    }

    private void initData() {
        // Adds fifteen entries per call, so a refresh leaves 15 rows and two load-mores after it
        // leave 45.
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

        // Redraws every row. This throws if the adapter is still null, so initData may only run
        // after initUI has created it.
        myAccountTakeHistoryListAdapter.notifyDataSetChanged();
        // Ends both the refresh and the load-more indicator, whichever one triggered this call.
        if (xRecyclerView != null) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
        }
    }

    private void initUI() {
        titleNameText.setText("提现记录");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshProgressStyle(12);
        xRecyclerView.setLoadingMoreProgressStyle(9);
        // Empties the default footer view's children; the footer view itself stays attached.
        xRecyclerView.getDefaultFootView().removeAllViews();

        // The click position is not used, so every row opens the same detail screen.
        myAccountTakeHistoryListAdapter = new MyAccountTakeHistoryListAdapter(this, dateBeanList,
                new MyAccountTakeHistoryListAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {

                        startActivity(MyAccountTakeHistoryDetailActivity.class);
                    }
                });
        xRecyclerView.setAdapter(myAccountTakeHistoryListAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                dateBeanList.clear();
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });
        // Runs last, after the adapter and listener are in place, so the refresh it starts reaches
        // onRefresh and fills the list.
        xRecyclerView.refresh();

    }
}
