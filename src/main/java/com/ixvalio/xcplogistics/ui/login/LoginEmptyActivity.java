/*
 * Shows the loading dialog while RichAuth pre-login runs. Both the success and the failure
 * callback log their result and then call otherLogin, which hides the dialog and replaces this
 * screen with LoginAutoActivity.
 */
package com.ixvalio.xcplogistics.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.core.RichAuth;
import com.ixvalio.xcplogistics.ui.BaseActivity;

import app.logging.LogUtil;

/**
 * 本机号码一键登录入口（运营商）。RichAuth 只提供预登录，没有授权页可打开，
 * 所以预登录结束后都转到 LoginAutoActivity，并带 isShowOneKey 显示返回一键登录的入口。
 */
public class LoginEmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog exists at this point because BaseActivity.onCreate ran on the line above.
        dialog.show();
        RichAuth.getInstance().preLogin(this, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                LogUtil.logInfo("预登录成功");
                otherLogin();
            }

            @Override
            public void onPreLoginFailure(String errorMsg) {
                LogUtil.logInfo("预登录失败：" + errorMsg);
                // Failure takes the same path as success, so either result leaves this screen.
                otherLogin();
            }
        });
    }

    /**
     * 其他方式登录
     */
    private void otherLogin() {
        // The pre-login callback may arrive off the main thread, so the dialog and the navigation
        // are moved onto it here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(LoginEmptyActivity.this, LoginAutoActivity.class);
                intent.putExtra("isShowOneKey", true);
                startActivity(intent);
                // finish removes this empty screen from the back stack, so Back from
                // LoginAutoActivity does not return to it.
                finish();
            }
        });
    }
}
