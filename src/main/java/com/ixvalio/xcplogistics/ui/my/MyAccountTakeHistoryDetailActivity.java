/*
 * Screen for one withdrawal record. onCreate sets the layout, binds its views through ButterKnife,
 * then calls initBackBtn from BaseActivity and initUI. initUI sets only the title and the fee
 * label; the amount and date views keep what the layout gives them.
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

public class MyAccountTakeHistoryDetailActivity extends BaseActivity {

    /**
     * Bound as a plain View, so its binding does no type cast.
     */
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
    @BindView(R.id.tv_take_business_num)
    TextView tvTakeBusinessNum;
    @BindView(R.id.tv_take_business_price)
    TextView tvTakeBusinessPrice;
    @BindView(R.id.tv_take_business_charge_price_show)
    TextView tvTakeBusinessChargePriceShow;
    @BindView(R.id.tv_take_business_charge_price)
    TextView tvTakeBusinessChargePrice;
    @BindView(R.id.tv_take_business_date)
    TextView tvTakeBusinessDate;
    @BindView(R.id.tv_take_business_receipt_date)
    TextView tvTakeBusinessReceiptDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_take_history_detail);
        // Must follow setContentView, since the binding searches the window for these ids and
        // throws if any is absent.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();

    }

    private void initUI() {

        titleNameText.setText("提现详情");
        // Passes the label text and 5 to AlignedTextUtils.justifyString and shows the returned
        // string as the label.
        tvTakeBusinessChargePriceShow.setText(AlignedTextUtils.justifyString("手续费：", 5));
    }
}
