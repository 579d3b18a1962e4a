/*
 * Shows a list of logistics-company rows in an XRecyclerView with a search box above it.
 * Pull-to-refresh empties the shared list and refills it, while load-more appends to it; both
 * paths end in initData, which grows the list, notifies the adapter and then ends both loading
 * indicators. The search key's action empties the list and asks the list view to refresh. The
 * activity and its adapter hold the same List object, so every change made here must be followed
 * by a notify call on the adapter. Tapping an enabled row button opens the submit-success screen.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

public class MyLogisticsSelectListActivity extends BaseActivity {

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
    @BindView(R.id.et_logistics_search)
    EditText etLogisticsSearch;
    @BindView(R.id.iv_logistics_close)
    ImageView ivLogisticsClose;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    /**
     * Backing list shared by reference with the adapter. Only its size matters there, since rows
     * never read the entries.
     */
    private List<String> dateBeanList = new ArrayList<>();
    private MyLogisticsSelectListAdapter myLogisticsSelectListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logistics_list);
        // Binding must come after setContentView because the annotated views are looked up in that
        // layout, and initUI relies on every one of those fields.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("物流公司");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(12);
        xRecyclerView.setLoadingMoreProgressStyle(9);
        // Empties the library's default footer so nothing is drawn below the rows while more items
        // load.
        xRecyclerView.getDefaultFootView().removeAllViews();
        // The click callback ignores the position, so every enabled row opens the same screen.
        myLogisticsSelectListAdapter = new MyLogisticsSelectListAdapter(this, dateBeanList, new MyLogisticsSelectListAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                startActivity(MyLogisticsSubmitSuccessActivity.class);
            }
        });
        xRecyclerView.setAdapter(myLogisticsSelectListAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh replaces rather than extends: clearing first keeps the count at eight
                // after initData. Load-more keeps the old rows and grows the count from 8 to 16 to
                // 24.
                dateBeanList.clear();
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });

        etLogisticsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The close icon is shown only while the box holds text, and it is hidden again
                // once the text is cleared to empty.
                if (etLogisticsSearch.length() == 0){
                    ivLogisticsClose.setVisibility(View.GONE);
                }else {
                    ivLogisticsClose.setVisibility(View.VISIBLE);
                }
            }
        });


        etLogisticsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action so the keyboard does not run its
                // default action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The rows are dropped and the adapter notified before refresh() so the old
                    // rows do not stay on screen meanwhile.
                    dateBeanList.clear();
                    myLogisticsSelectListAdapter.notifyDataSetChanged();
                    xRecyclerView.refresh();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Appends eight identical entries and notifies the adapter of a whole-data change. It then
     * posts completion of both indicators, which runs on a later pass of the main loop after this
     * call returns. Both indicators are ended because initData serves refresh and load-more alike.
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
        myLogisticsSelectListAdapter.notifyDataSetChanged();
        xRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Guards against the bound field being null by the time the posted task runs.
                if (xRecyclerView != null) {
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
    }
}
