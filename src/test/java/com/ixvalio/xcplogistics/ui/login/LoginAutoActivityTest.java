/*
 * Tests the login flows against the test server XcpServer: code login, input checks, a wrong code,
 * WeChat login with phone binding, a cancelled WeChat login and the fallback from one-click login.
 * sendCode types a phone, passes the slider check through its page's JavaScript interface and
 * returns the code the server issued. wechatAnswers plays WeChat's reply through the opensdk
 * channel into WXEntryActivity. next reads which screen was started. The flows finish through
 * asynchronous requests, so the tests wait on Screens.waitUntil.
 */
package com.ixvalio.xcplogistics.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.ui.authentication.AuthenticationTypeSelectActivity;
import com.ixvalio.xcplogistics.ui.main.MainActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

import app.constants.AppConstants;
import server.XcpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginAutoActivityTest {
    /**
     * Kept per test to read issued codes, stored users and received requests.
     */
    private XcpServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    @Test
    public void smsLoginStoresTheUserAndOpensMain() throws Exception {
        LoginAutoActivity a = Robolectric.buildActivity(LoginAutoActivity.class).setup().get();
        a.etPhoneCode.setText(sendCode(a, "13800000001"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After a code is sent, the button counts down from 120 seconds.
        assertEquals("120S重新获取", a.tvGetCode.getText().toString());
        assertTrue(a.btnLoginCode.isEnabled());

        // The agreement box is not checked, so logging in first asks for consent in a dialog.
        // Confirming it continues the login.
        a.btnLoginCode.performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals("同意隐私条款", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        agreement.findViewById(R.id.tv_confire).performClick();
        Screens.waitUntil(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a));
        // The server's user for this phone has id 1001 and is audited, so login goes to Main.
        assertEquals(1001, LoginUtil.getUserId());
        assertEquals(AppConstants.audited, LoginUtil.getStatus());
    }

    @Test
    public void phoneAndCodeChecks() {
        LoginAutoActivity a = Robolectric.buildActivity(LoginAutoActivity.class).setup().get();
        // Neither phone is valid: one starts with 2, and the other has only 10 digits.
        for (String phone : new String[]{"23800000001", "1380000000"}) {
            a.etPhone.setText(phone);
            a.etPhoneCode.setText("123456");
            assertFalse(a.btnLoginCode.isEnabled());
            a.tvGetCode.performClick();
            assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        }
        // Each invalid phone gives only a toast. No slider dialog opens.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        a.etPhone.setText("13800000001");
        assertTrue(a.btnLoginCode.isEnabled());
        // A five-digit code disables login again.
        a.etPhoneCode.setText("12345");
        assertFalse(a.btnLoginCode.isEnabled());

        // The clear buttons empty their fields and then hide themselves.
        a.ivPhoneClear.performClick();
        a.ivCodeClear.performClick();
        assertEquals("", a.etPhone.getText().toString() + a.etPhoneCode.getText());
        assertEquals(View.GONE, a.ivPhoneClear.getVisibility());
        assertEquals(View.GONE, a.ivCodeClear.getVisibility());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndANewUserGoesToVerification() throws Exception {
        LoginAutoActivity a = Robolectric.buildActivity(LoginAutoActivity.class).setup().get();
        a.cbAgreementCode.setChecked(true);
        String code = sendCode(a, "13900000009");
        // Picks a code that surely differs from the one sent.
        a.etPhoneCode.setText(code.equals("000000") ? "111111" : "000000");
        a.btnLoginCode.performClick();
        // The server's own message is shown as the toast, and the screen stays.
        Screens.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        a.etPhoneCode.setText(code);
        a.btnLoginCode.performClick();
        Screens.waitUntil(a::isFinishing);
        assertEquals(AuthenticationTypeSelectActivity.class.getName(), next(a));
        // A new phone is not yet verified, so it goes to the authentication choice screen.
        assertEquals(AppConstants.noAuthInfo, LoginUtil.getStatus());
    }

    @Test
    public void wechatLoginBindsAPhoneWhenTheAccountHasNone() throws Exception {
        LoginAutoActivity a = Robolectric.buildActivity(LoginAutoActivity.class).setup().get();
        a.ivLoginWeixin.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confire).performClick();
        // WeChat is not installed under Robolectric, but its answer can still be delivered by
        // hand.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        wechatAnswers("new", BaseResp.ErrCode.ERR_OK);
        Screens.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The code "new" leads to the open id "wx-new", which the bind screen receives.
        assertEquals("wx-new", bind.getStringExtra("wxOpenId"));

        LoginBindPhoneActivity b = Robolectric.buildActivity(LoginBindPhoneActivity.class, bind).setup().get();
        assertEquals("绑定手机号", b.titleNameText.getText().toString());
        b.etPhoneCode.setText(sendCode(b, "13900000008"));
        b.btnLoginCode.performClick();
        Screens.waitUntil(b::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
        // Binding stores the open id on the new phone's user.
        assertEquals("wx-new", server.user("13900000008").get("wxOpenId").getAsString());
        // The bind screen's result leads the new user on to verification.
        shadowOf(a).receiveResult(bind, Activity.RESULT_OK, shadowOf(b).getResultIntent());
        assertEquals(AuthenticationTypeSelectActivity.class.getName(), next(a));
    }

    @Test
    public void wechatCancelSendsNothingAndAKnownAccountLogsIn() {
        LoginAutoActivity a = Robolectric.buildActivity(LoginAutoActivity.class).setup().get();
        a.cbAgreementCode.setChecked(true);
        a.ivLoginWeixin.performClick();
        // A cancelled answer must send no request to the server.
        wechatAnswers("", BaseResp.ErrCode.ERR_USER_CANCEL);
        Screens.waitUntil(() -> true);
        assertTrue(server.requests.isEmpty());

        a.ivLoginWeixin.performClick();
        // The code "rider" belongs to an account that already has a phone, so it logs in straight
        // to Main.
        wechatAnswers("rider", BaseResp.ErrCode.ERR_OK);
        Screens.waitUntil(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a));
        assertEquals(1001, LoginUtil.getUserId());
    }

    @Test
    public void oneClickFailsOverToCodeLoginWithAWayBack() {
        LoginEmptyActivity e = Robolectric.buildActivity(LoginEmptyActivity.class).setup().get();
        // The one-click screen fails over by itself, finishing and starting code login with
        // isShowOneKey set.
        Screens.waitUntil(e::isFinishing);
        Intent login = shadowOf(e).getNextStartedActivity();
        assertTrue(login.getBooleanExtra("isShowOneKey", false));
        LoginAutoActivity a = Robolectric.buildActivity(LoginAutoActivity.class, login).setup().get();
        assertEquals(View.VISIBLE, a.tvGotoOnekeyLogin.getVisibility());
        a.tvGotoOnekeyLogin.performClick();
        assertEquals(LoginEmptyActivity.class.getName(), next(a));
        // Lets the delayed finish run. Code login closes after sending the user back to one-click
        // login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
        // Without the extra, the way back stays hidden.
        assertEquals(View.GONE, Robolectric.buildActivity(LoginAutoActivity.class).setup().get().tvGotoOnekeyLogin.getVisibility());
    }

    /** Types the phone, passes the slider check as its page does, and returns the code the server sent. */
    private String sendCode(Activity a, String phone) throws Exception {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        // Asking for a code first opens the slider check in a dialog.
        a.findViewById(R.id.tv_get_code).performClick();
        WebView slider = ShadowDialog.getLatestDialog().findViewById(R.id.view_web);
        assertTrue(shadowOf(slider).getLastLoadedUrl().startsWith("file:///android_asset/template/verificationCode.html?width="));
        // Opening the asset fails if the slider page is not packaged with the app.
        a.getAssets().open("template/verificationCode.html").close();
        Object page = shadowOf(slider).getJavascriptInterface("JavaScriptInterface");
        Method pass = page.getClass().getMethod("actionClick");
        pass.setAccessible(true);
        // actionClick is what the slider page calls once the check passes, which leads to the code
        // request.
        pass.invoke(page);
        // The get-code button is disabled once the countdown has started, that is, after the
        // server has answered.
        Screens.waitUntil(() -> !a.findViewById(R.id.tv_get_code).isEnabled());
        return server.codeFor(phone);
    }

    /** WeChat's part: its answer to the auth request, sent to WXEntryActivity over the opensdk's channel. */
    private static void wechatAnswers(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // The state must equal AppConstants.wxAuthState, the state the app's auth request carries.
        resp.state = AppConstants.wxAuthState;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The opensdk sends the answer as an activity start in the app's package, which the shadow
        // application records.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Adds the token extra that the opensdk uses to mark its messages on the recorded intent.
        answer.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // Creating WXEntryActivity with the intent hands the answer to the app.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    private static String next(Activity a) {
        // Takes the next started intent off the queue and returns its class name.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
