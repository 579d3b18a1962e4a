/*
 * Shows the submission-success screen and funnels both the title back button and the hardware back
 * key into startMain. startMain posts an AuthSuccessEvent on the shared EventBus, opens
 * MainActivity and finishes this screen, so listeners such as the type-select screen can close
 * themselves. Views are bound with ButterKnife in onCreate before initBackBtn uses them.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bus.EventBus;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.ui.main.MainActivity;

import event.AuthSuccessEvent;

public class AuthenticationSuccessActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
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

    @Override
    public void initBackBtn() {
        titleNameText.setText("提交成功");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMain();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_success);
        // Must follow setContentView, since the lookups need the inflated layout, and precede
        // initBackBtn, which uses titleNameText and backBtn.
        ButterKnife.bind(this);
        initBackBtn();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default back handling does not also run;
        // other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startMain() {
        // Posted before leaving so subscribers, for example
        // AuthenticationTypeSelectActivity.onAuthSuccess, finish their screens too.
        EventBus.getInstance().post(new AuthSuccessEvent());
        startActivity(MainActivity.class);
        finish();
    }
}
