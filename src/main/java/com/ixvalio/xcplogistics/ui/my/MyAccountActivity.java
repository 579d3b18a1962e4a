/*
 * Shows the account screen. It inflates its layout, binds the declared widgets, sets the title,
 * underlines one text link and makes two rows open separate history list screens. The order in
 * onCreate matters because each step reads fields or views prepared by the one before.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;

public class MyAccountActivity extends BaseActivity {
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
    @BindView(R.id.tv_can_take)
    TextView tvCanTake;
    @BindView(R.id.tv_wait_settlement)
    TextView tvWaitSettlement;
    @BindView(R.id.tv_take_balance)
    TextView tvTakeBalance;
    @BindView(R.id.tv_open_wallet)
    TextView tvOpenWallet;
    @BindView(R.id.rl_my_account_take_history)
    RelativeLayout rlMyAccountTakeHistory;
    @BindView(R.id.rl_my_account_income_history)
    RelativeLayout rlMyAccountIncomeHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // Fills every @BindView field from the layout just set; it must follow setContentView,
        // since binding looks the ids up in the content view and throws if they are not there yet.
        ButterKnife.bind(this);
        initBackBtn();
        // Runs after binding because initUI dereferences bound fields that would still be null
        // before it.
        initUI();
    }

    private void initUI() {
        titleNameText.setText("我的账户");
        // setFlags replaces the whole flag set rather than adding to it, so anti-aliasing is lost
        // here and has to be switched back on in the next line; swapping the two lines would leave
        // the text without smoothing.
        tvOpenWallet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvOpenWallet.getPaint().setAntiAlias(true);//抗锯齿

        // Each row click opens its own list screen, and no data is passed along with it.
        rlMyAccountTakeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyAccountTakeHistoryListActivity.class);
            }
        });
        rlMyAccountIncomeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyAccountIncomeHistoryListActivity.class);
            }
        });
    }
}
