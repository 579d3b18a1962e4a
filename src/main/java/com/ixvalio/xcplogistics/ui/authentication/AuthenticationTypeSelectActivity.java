/*
 * Lets the user pick driver or horseman as the authentication type and forwards the choice to
 * AuthenticationIdentityActivity. selectType is the only selection state: the two card click
 * handlers set it and restyle both cards, and the next button reads it to refuse an empty choice
 * or build the intent. The screen stays open after navigating and registers on the shared EventBus
 * so that an AuthSuccessEvent finishes it; registration happens in onCreate and is undone in
 * onDestroy.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bus.EventBus;

import com.squareup.otto.Subscribe;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;

import event.AuthSuccessEvent;

/**
 * 认证类型选择页面
 */
public class AuthenticationTypeSelectActivity extends BaseActivity {


    /**
     * Bound by ButterKnife.bind in onCreate; null until then.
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
    @BindView(R.id.iv_select_driver)
    ImageView ivSelectDriver;
    @BindView(R.id.tv_select_driver)
    TextView tvSelectDriver;
    @BindView(R.id.iv_select_driver_end)
    ImageView ivSelectDriverEnd;
    @BindView(R.id.ll_select_driver)
    LinearLayout llSelectDriver;
    @BindView(R.id.iv_select_horseman)
    ImageView ivSelectHorseman;
    @BindView(R.id.tv_select_horseman)
    TextView tvSelectHorseman;
    @BindView(R.id.iv_select_horseman_end)
    ImageView ivSelectHorsemanEnd;
    @BindView(R.id.ll_select_horseman)
    LinearLayout llSelectHorseman;
    @BindView(R.id.btn_next)
    Button btnNext;
    //0代表初始状态  1代表司机  2代表骑手
    private int selectType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_type_select);
        ButterKnife.bind(this);
        // Registration comes after binding so a delivered event always finds an initialised
        // activity; onAuthSuccess only receives events while registered.
        EventBus.getInstance().register(this);
        initBackBtn();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getInstance().unregister(this);
    }

    private void initUI() {
        titleNameText.setText("身份认证");
        llSelectDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking an already selected card does nothing; otherwise both cards are
                // restyled so only the chosen one looks active.
                if (selectType != 1) {
                    selectType = 1;
                    llSelectDriver.setBackgroundResource(R.drawable.bg_authentication_select);
                    ivSelectDriver.setImageResource(R.mipmap.rz_icon_siji_bai);
                    tvSelectDriver.setTextColor(getResources().getColor(R.color.colorwhite));
                    ivSelectDriverEnd.setVisibility(View.VISIBLE);

                    llSelectHorseman.setBackgroundResource(R.drawable.bg_authentication_select_un);
                    ivSelectHorseman.setImageResource(R.mipmap.rz_icon_qishou_hei);
                    tvSelectHorseman.setTextColor(getResources().getColor(R.color.color_666666));
                    ivSelectHorsemanEnd.setVisibility(View.GONE);
                }
            }
        });
        llSelectHorseman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the driver handler with the roles swapped, keeping the two cards
                // mutually exclusive.
                if (selectType != 2) {
                    selectType = 2;
                    llSelectHorseman.setBackgroundResource(R.drawable.bg_authentication_select);
                    ivSelectHorseman.setImageResource(R.mipmap.rz_icon_qishou_bai);
                    tvSelectHorseman.setTextColor(getResources().getColor(R.color.colorwhite));
                    ivSelectHorsemanEnd.setVisibility(View.VISIBLE);

                    llSelectDriver.setBackgroundResource(R.drawable.bg_authentication_select_un);
                    ivSelectDriver.setImageResource(R.mipmap.rz_icon_siji_hei);
                    tvSelectDriver.setTextColor(getResources().getColor(R.color.color_666666));
                    ivSelectDriverEnd.setVisibility(View.GONE);
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 means neither card has been clicked yet, so the user is only prompted and no
                // navigation happens.
                if (selectType == 0) {
                    showToast("请选择认证类型");
                } else {
                    Intent intent = new Intent(AuthenticationTypeSelectActivity.this, AuthenticationIdentityActivity.class);
                    // The extra "selectType" is a boolean, not the int: selectType 1 (driver)
                    // sends false and 2 (horseman) sends true.
                    if (selectType == 1) {
                        intent.putExtra("selectType", false);
                    } else {
                        intent.putExtra("selectType", true);
                    }
                    // This screen is not finished here, so going back returns to it; it closes
                    // only when an AuthSuccessEvent arrives.
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Called through the bus when AuthenticationSuccessActivity.startMain posts its event, closing
     * this screen as the flow completes.
     */
    @Subscribe
    public void onAuthSuccess(AuthSuccessEvent event) {
        finish();
    }
}
