/*
 * Shows a logistics detail screen as a vertical timeline. onCreate inflates the layout, binds the
 * annotated view fields, wires the back button and then calls initUI. initUI sets the title, gives
 * the NoSRecycleView a vertical LinearLayoutManager and a MyLogisticsDetailAdapter built over
 * dateBeanList, and finally calls initData to fill that list. The adapter holds this same list
 * instance, so rows appear only when entries are added here and the adapter is notified.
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

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

import java.util.ArrayList;
import java.util.List;

public class MyLogisticsDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_address)
    TextView tvLogisticsAddress;
    @BindView(R.id.tv_logistics_contacts_man)
    TextView tvLogisticsContactsMan;
    @BindView(R.id.tv_logistics_contacts_phone)
    TextView tvLogisticsContactsPhone;
    @BindView(R.id.no_recycle_view)
    NoSRecycleView noRecycleView;

    /**
     * Shared by reference with the adapter, whose item count is this list's size, so an edit here
     * shows on screen only after a notify call.
     */
    private List<String> dateBeanList = new ArrayList<>();
    private MyLogisticsDetailAdapter myLogisticsDetailAdapter;

    /**
     * Must run after initUI has created the adapter, or notifyDataSetChanged hits a null field.
     * The three entries give three rows: the first is drawn highlighted and the last has no bottom
     * line.
     */
    private void initData() {
        dateBeanList.add("1");
        dateBeanList.add("1");
        dateBeanList.add("1");
        myLogisticsDetailAdapter.notifyDataSetChanged();
    }

    private void initUI() {
        titleNameText.setText("物流公司");

        //list设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        noRecycleView.setLayoutManager(linearLayoutManager);

        myLogisticsDetailAdapter = new MyLogisticsDetailAdapter(this, dateBeanList,
                new MyLogisticsDetailAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int index) {

                    }
                });
        // The adapter is attached before initData runs, so the notify inside initData reaches a
        // RecyclerView that is already wired up.
        noRecycleView.setAdapter(myLogisticsDetailAdapter);

        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logistics_detail);
        // Must follow setContentView, because the views it looks up exist only once the layout is
        // inflated; initUI depends on these fields being set.
        ButterKnife.bind(this);
        initBackBtn();//返回键监听
        initUI();
    }
}
