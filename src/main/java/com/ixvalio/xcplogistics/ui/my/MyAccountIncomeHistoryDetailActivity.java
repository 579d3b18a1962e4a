/*
 * Shows the detail screen for one income record. It inflates its layout, binds the widgets, sets
 * the title and fills the label placed before the business number. Only these fixed texts are set
 * in this class.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.util.AlignedTextUtils;

public class MyAccountIncomeHistoryDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_income_logisctics)
    TextView tvIncomeLogisctics;
    @BindView(R.id.tv_income_business_num_show)
    TextView tvIncomeBusinessNumShow;
    @BindView(R.id.tv_income_business_num)
    TextView tvIncomeBusinessNum;
    @BindView(R.id.tv_income_price)
    TextView tvIncomePrice;
    @BindView(R.id.tv_income_date)
    TextView tvIncomeDate;
    @BindView(R.id.tv_income_settlement_date)
    TextView tvIncomeSettlementDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_income_history_detail);
        ButterKnife.bind(this);
        initBackBtn();
        // Runs after ButterKnife.bind so the title and label views it writes to are already
        // assigned.
        initUI();
    }

    private void initUI() {
        titleNameText.setText("流水详情");
        // The label text and the number 5 are passed to AlignedTextUtils.justifyString, and
        // whatever it returns is shown in the label view.
        tvIncomeBusinessNumShow.setText(AlignedTextUtils.justifyString("运单号：", 5));
    }
}
