/*
 * Profile screen. During onCreate it fills the name, phone, authentication status and avatar from
 * LoginUtil, and tapping the status row opens the authentication detail screen. The activity
 * registers with the EventBus in onCreate and unregisters in onDestroy. An AuthSuccessEvent
 * delivered in between closes the screen. The status text is a role label plus an optional suffix,
 * and its color is chosen from the current status value.
 */
package com.ixvalio.xcplogistics.ui.my;

import app.constants.AppConstants;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.ui.authentication.AuthenticationDetailActivity;
import com.ixvalio.xcplogistics.util.GlideUtil;
import com.ixvalio.xcplogistics.util.LoginUtil;

import bus.EventBus;

import event.AuthSuccessEvent;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity extends BaseActivity {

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
    @BindView(R.id.iv_my_head_arrow)
    ImageView ivMyHeadArrow;
    @BindView(R.id.iv_my_head)
    CircleImageView ivMyHead;
    @BindView(R.id.rl_my_head)
    RelativeLayout rlMyHead;
    @BindView(R.id.iv_user_name_arrow)
    ImageView ivUserNameArrow;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @BindView(R.id.iv_user_phone_arrow)
    ImageView ivUserPhoneArrow;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rl_user_phone)
    RelativeLayout rlUserPhone;
    @BindView(R.id.iv_auth_status_arrow)
    ImageView ivAuthStatusArrow;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.rl_auth_status)
    RelativeLayout rlAuthStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        // Registered right after binding. onAuthSuccess receives events only between this call and
        // the unregister in onDestroy.
        EventBus.getInstance().register(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("个人信息");

        rlAuthStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the status row has a click handler here. The head, name and phone rows are
                // display-only.
                startActivity(AuthenticationDetailActivity.class);
            }
        });

        // Values are read once per onCreate. Changes to LoginUtil data while the screen is open
        // are not shown unless it is recreated.
        showUserInfo();
    }

    private void showUserInfo() {
        tvUserName.setText(LoginUtil.getUserName());
        tvUserPhone.setText(LoginUtil.getMobile());

        String type = "";
        // TextUtils.equals tolerates null, so any auth type other than "vehicle", including null
        // or empty, gets the second label.
        if(TextUtils.equals("vehicle", LoginUtil.getAuthType())){
            type = "司机";
        }else{
            type = "骑手";
        }
        // Statuses are tested in order against AppConstants. If none matches, the bare role label
        // is shown in the layout's default color. For example, auth type "vehicle" with status
        // audited gives the first label, the "已认证" suffix and color_31e8b4.
        if(TextUtils.equals(AppConstants.auditing, LoginUtil.getStatus())){
            type = type + "(审核中)";
            tvAuthStatus.setTextColor(getResources().getColor(R.color.color_ffb42a));
        }else if(TextUtils.equals(AppConstants.audited, LoginUtil.getStatus())){
            type = type + "(已认证)";
            tvAuthStatus.setTextColor(getResources().getColor(R.color.color_31e8b4));
        }else if(TextUtils.equals(AppConstants.auditRejected, LoginUtil.getStatus())){
            type = type + "(不通过)";
            tvAuthStatus.setTextColor(getResources().getColor(R.color.color_ff4d4f));
        }else if(TextUtils.equals(AppConstants.disabled, LoginUtil.getStatus())){
            type = type + "(已停用)";
            tvAuthStatus.setTextColor(getResources().getColor(R.color.color_ff4d4f));
        }
        tvAuthStatus.setText(type);

        // The avatar is handed to GlideUtil last, after all text fields are set.
        GlideUtil.displayImageHead(LoginUtil.getHeadImage(), ivMyHead);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding this destroyed
        // activity.
        EventBus.getInstance().unregister(this);
    }

    @Subscribe
    public void onAuthSuccess(AuthSuccessEvent event){
        finish();
    }
}
