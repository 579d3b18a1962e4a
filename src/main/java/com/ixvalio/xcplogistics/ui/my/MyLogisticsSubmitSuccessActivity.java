/*
 * Shows a titled confirmation screen with no data of its own; the logistics selection list opens
 * it on a row tap.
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

public class MyLogisticsSubmitSuccessActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logistics_submit_success);
        // Binding must follow setContentView because the views are looked up in that layout, and
        // initUI writes to a bound field.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("物流公司");
    }
}
