/*
 * Shows a refreshable list of joined logistics entries. The title button and an empty-state button
 * both lead to MyLogisticsSelectListActivity. onCreate binds the views and calls initUI, which
 * configures the XRecyclerView, attaches a MyLogisticsJoinListAdapter over dateBeanList, registers
 * the pull-to-refresh and load-more listeners and starts a refresh. Both listeners go through
 * initData, which appends to the shared list, notifies the adapter and then ends the indicators in
 * a posted runnable. Tapping a row opens MyLogisticsDetailActivity.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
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

public class MyLogisticsJoinListActivity extends BaseActivity {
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
    @BindView(R.id.ll_recycleview_layout)
    LinearLayout llRecycleviewLayout;
    @BindView(R.id.btn_goto_join)
    Button btnGotoJoin;
    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    /**
     * Shared by reference with the adapter. A refresh clears it, while load-more only appends.
     */
    private List<String> dateBeanList = new ArrayList<>();
    private MyLogisticsJoinListAdapter myLogisticsJoinListAdapter;
 
    /**
     * Each call appends two entries, so a refresh leaves two rows and each load-more then adds two
     * more: 2, 4, 6.
     */
    private void initData() {
        dateBeanList.add("1");
        dateBeanList.add("1");
        myLogisticsJoinListAdapter.notifyDataSetChanged();
        // Posting runs the indicator reset on a later pass of the UI thread, after the notify has
        // been queued. The null check covers the field being cleared before the runnable runs.
        xRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (xRecyclerView != null) {
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    private void initUI() {
        titleNameText.setText("提现记录");
        btnText.setText("关联");
        btnText.setVisibility(View.VISIBLE);

        //list设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        // 设置刷新和加载更多时的样式
        xRecyclerView.setRefreshProgressStyle(12);
        xRecyclerView.setLoadingMoreProgressStyle(9);
        // Empties the default footer view, so the load-more footer shows no content of its own.
        xRecyclerView.getDefaultFootView().removeAllViews();
        myLogisticsJoinListAdapter = new MyLogisticsJoinListAdapter(this, dateBeanList,
                new MyLogisticsJoinListAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int index) {
                    	//跳转到物流详情界面
                        startActivity(MyLogisticsDetailActivity.class);
                    }
                });
        xRecyclerView.setAdapter(myLogisticsJoinListAdapter);
        //添加上拉和下拉事件
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing first makes a pull replace the rows instead of adding to them.
                dateBeanList.clear();
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });
        //手动调用下拉刷新
        xRecyclerView.refresh();

        //添加按钮点击事件
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyLogisticsSelectListActivity.class);
            }
        });
        // Opens the same selection screen as the title button.
        btnGotoJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyLogisticsSelectListActivity.class);
            }
        });
        //布局切换
        llRecycleviewLayout.setVisibility(View.VISIBLE);
        llEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logistics_join_list);
        ButterKnife.bind(this);
        // initBackBtn comes from BaseActivity and runs once the fields are bound.
        initBackBtn();//返回键监听
        initUI();
    }
}
