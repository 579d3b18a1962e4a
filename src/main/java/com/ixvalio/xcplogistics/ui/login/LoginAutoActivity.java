/*
 * Drives a sign-in screen with two routes, a phone number plus verification code and WeChat
 * authorization, and an optional jump to a one-tap login screen. Text watchers on the two inputs
 * keep the get-code control, the login button and the clear icons in step with what is typed.
 * Asking for a code first goes through a check dialog, and a passed check is relayed through a
 * Handler to the send request. The WeChat route chains three calls: the WeChat SDK returns a code,
 * a lookup turns it into an openid and raw profile JSON, and the login endpoint either finishes
 * sign-in or hands off to a bind-phone screen whose OK result resumes navigation. Both routes need
 * the agreement checkbox ticked or the agreement dialog accepted before any login request is sent.
 */
package com.ixvalio.xcplogistics.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.ui.authentication.AuthenticationTypeSelectActivity;
import com.ixvalio.xcplogistics.ui.html.HtmlShowActivity;
import com.ixvalio.xcplogistics.ui.main.MainActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.MD5;
import com.ixvalio.xcplogistics.util.PhoneCodeTimerUtils;
import com.ixvalio.xcplogistics.vo.BaseSZVO;
import com.ixvalio.xcplogistics.vo.LoginVO;
import com.ixvalio.xcplogistics.vo.WechatAnalysisVO;
import com.ixvalio.xcplogistics.widget.LoginCheckVerificationCodeDialog;
import com.ixvalio.xcplogistics.widget.LoginOnekeyShowAgreementDialog;
import com.ixvalio.xcplogistics.wxapi.WXEntryActivity;

import app.constants.AppConstants;
import app.logging.LogUtil;

import retrofit2.Call;
import retrofit2.Response;

import callback.ApiCallback;
import callback.OnCallListener;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import java.util.HashMap;
import java.util.Map;

public class LoginAutoActivity extends BaseActivity {

    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_goto_onekey_login)
    TextView tvGotoOnekeyLogin;
    @BindView(R.id.cb_agreement_code)
    CheckBox cbAgreementCode;
    @BindView(R.id.tv_login_agreement_code)
    TextView tvLoginAgreementCode;
    @BindView(R.id.btn_login_code)
    Button btnLoginCode;
    @BindView(R.id.iv_login_weixin)
    ImageView ivLoginWeixin;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.iv_code_clear)
    ImageView ivCodeClear;
    // 静态弹框隐私协议
    private String xieyiStrCodeShow = "登录需您阅读并同意我们的《星禾运用户协议》和《星禾运隐私政策》";
    /**
     * Text of the agreement line under the form; setCodeAgreement styles fixed character offsets
     * of it, so changing the wording means recounting those offsets.
     */
    private String xieyiStrCode = "我已阅读并同意《星禾运用户协议》和\n《星禾运隐私政策》";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_auto);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Wires every listener once; the login button and get-code control keep the enabled state the
     * layout gives them until the first edit fires a watcher.
     */
    private void initUI() {
        // The one-tap link shows only when the caller passes isShowOneKey as true; a missing extra
        // counts as false.
        if (getIntent().getBooleanExtra("isShowOneKey", false)) {
            tvGotoOnekeyLogin.setVisibility(View.VISIBLE);
        } else {
            tvGotoOnekeyLogin.setVisibility(View.GONE);
        }
        setCodeAgreement();
        tvGotoOnekeyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAutoActivity.this, LoginEmptyActivity.class);
                startActivity(intent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks repeat the watcher's rule, so a tap made before any edit, when no
                // watcher has set the enabled state yet, is still validated. Only the leading 1
                // and the length of 11 are tested; the characters are not checked as digits here.
                if (!etPhone.getText().toString().startsWith("1")) {
                    showToast("手机号码格式不正确");
                    return;
                }
                if (etPhone.length() != 11) {
                    showToast("手机号码格式不正确");
                    return;
                }
                getPhoneCodeCheck();
            }
        });
        btnLoginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked box does not block login: the dialog shows the agreement text and,
                // on agreement, runs the same codeLogin. Nothing here ticks the checkbox, so the
                // next tap shows the dialog again.
                if (cbAgreementCode.isChecked()) {
                    codeLogin();
                } else {
                    new LoginOnekeyShowAgreementDialog(LoginAutoActivity.this, getCodeShowDialogStr(), new LoginOnekeyShowAgreementDialog.DialogCallBack() {
                        @Override
                        public void onitemclick() {
                            codeLogin();
                        }
                    }, "同意隐私条款",true).show();
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // checkCanLogin runs on edits to either field, because the login button depends on
                // both.
                checkCanLogin();
                // Example: 10 characters starting with 1 keep get-code disabled, the 11th enables
                // it, and deleting the leading 1 disables it again.
                if (etPhone.getText().toString().startsWith("1") && etPhone.length() == 11) {
                    tvGetCode.setEnabled(true);
                } else {
                    tvGetCode.setEnabled(false);
                }
                if (etPhone.length() == 0) {
                    ivPhoneClear.setVisibility(View.GONE);
                } else {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                }
            }
        });
        ivPhoneClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null clears the field, which fires afterTextChanged, so this icon hides
                // and the enable checks run again.
                etPhone.setText(null);
            }
        });
        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanLogin();
                if (etPhoneCode.length() == 0) {
                    ivCodeClear.setVisibility(View.GONE);
                } else {
                    ivCodeClear.setVisibility(View.VISIBLE);
                }
            }
        });
        ivCodeClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clearing path as the phone field; the watcher then hides this icon and
                // disables login.
                etPhoneCode.setText(null);
            }
        });
        ivLoginWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbAgreementCode.isChecked()) {
                    // The callback receives the WeChat authorization code; a null or empty result
                    // is dropped with no feedback.
                    WXEntryActivity.requestWxLogin(LoginAutoActivity.this, WXEntryActivity.createWxApi(LoginAutoActivity.this, AppConstants.wxAppId), new OnCallListener() {
                        @Override
                        public void onCall(String msg) {
                            if (!TextUtils.isEmpty(msg)) {
                                getWechatInfo(msg);
                            }
                        }
                    });
                } else {
                    // Accepting the dialog starts the same WeChat request as the ticked path.
                    new LoginOnekeyShowAgreementDialog(LoginAutoActivity.this, getCodeShowDialogStr(), new LoginOnekeyShowAgreementDialog.DialogCallBack() {
                        @Override
                        public void onitemclick() {
                            WXEntryActivity.requestWxLogin(LoginAutoActivity.this, WXEntryActivity.createWxApi(LoginAutoActivity.this, AppConstants.wxAppId), new OnCallListener() {
                                @Override
                                public void onCall(String msg) {
                                    if (!TextUtils.isEmpty(msg)) {
                                        getWechatInfo(msg);
                                    }
                                }
                            });
                        }
                    }, "同意隐私条款",true).show();
                }
            }
        });
    }

    /**
     * Builds the dialog copy of the agreement sentence. Characters 12–21 and 22–31 of
     * xieyiStrCodeShow are exactly the two bracketed titles, brackets included. Each range gets a
     * clickable span that opens the matching document in HtmlShowActivity, a no-underline span and
     * the primary colour. Unlike setCodeAgreement, no title extra is passed.
     */
    private SpannableStringBuilder getCodeShowDialogStr() {
        SpannableStringBuilder mSpannableBuilder = new SpannableStringBuilder(xieyiStrCodeShow);

        mSpannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginAutoActivity.this, HtmlShowActivity.class);
                intent.putExtra("url", "https://www.logistics.example//mobile/protocol/senderAgreement.html");
                startActivity(intent);
                avoidHintColor(widget);
            }
        }, 12, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//协议
        mSpannableBuilder.setSpan(new NoUnderlineSpan(), 12, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//去下划线
        mSpannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 12, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//加颜色

        mSpannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginAutoActivity.this, HtmlShowActivity.class);
                intent.putExtra("url", "https://www.logistics.example//mobile/protocol/senderPrivacy.html");
                startActivity(intent);
                avoidHintColor(widget);
            }
        }, 22, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//协议
        mSpannableBuilder.setSpan(new NoUnderlineSpan(), 22, 31, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//去下划线
        mSpannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 22, 31, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//加颜色
        return mSpannableBuilder;
    }

    /**
     * The dialog reports through a callback; only a true result sends message 1, and a false one
     * does nothing.
     */
    private void getPhoneCodeCheck() {
        LoginCheckVerificationCodeDialog dialog = new LoginCheckVerificationCodeDialog(LoginAutoActivity.this,
                new LoginCheckVerificationCodeDialog.DialogCallBack() {
                    @Override
                    public void onitemclick(boolean isCheck) {
                        if (isCheck) {
                            Message message = handler.obtainMessage(1);
                            handler.sendMessage(message);
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Built in a field initializer, so it is bound to the thread that creates the activity, the
     * main thread, and getPhoneCode runs there. Message 1 is the only one handled; any other is
     * ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    getPhoneCode();
                    break;
            }
        }
    };

    /**
     * Posts the number plus a sign, the MD5 of the number followed by a fixed suffix. The
     * countdown on the get-code control starts only when the result code is the string 10001; any
     * other code just shows the server message. onFailure and onFinal are empty, so a network
     * failure shows nothing from this method.
     */
    private void getPhoneCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("Mobile", etPhone.getText().toString());
        map.put("sign", MD5.MD5(etPhone.getText().toString() + "/abc"));
        requestEnqueue(initApiSz(DriverApi.class).sendMessages(JsonRequestBody.toRequestBody(map)), new ApiCallback<BaseSZVO>() {
            @Override
            public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
                if (TextUtils.equals("10001", response.body().getResultCode())) {
                    showToast(response.body().getResultMsg());
                    new PhoneCodeTimerUtils(tvGetCode, 120000, 1000, getResources().getColor(R.color.colorwhite)).start();
                } else {
                    showToast(response.body().getResultMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseSZVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        });
    }

    /**
     * Second step of the WeChat route: sends the authorization code with type 0. Only when the
     * HTTP call succeeded, the result code is 10001 and the result content is non-empty is that
     * content parsed as JSON into WechatAnalysisVO. The openid from it and the raw JSON string
     * both go on to loginByWechat. Otherwise the server message is shown only when a body exists.
     */
    private void getWechatInfo(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("type", "0");
        requestEnqueue(initApiSz(DriverApi.class).wechatAppLogin(JsonRequestBody.toRequestBody(map)), new ApiCallback<BaseSZVO>() {
            @Override
            public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
                if (response.isSuccessful() && TextUtils.equals("10001", response.body().getResultCode()) && !TextUtils.isEmpty(response.body().getResultContent())) {
                    WechatAnalysisVO wechatAnalysisVO = new Gson().fromJson(response.body().getResultContent(), WechatAnalysisVO.class);
                    if (wechatAnalysisVO != null)
                        loginByWechat(wechatAnalysisVO.getOpenid(), response.body().getResultContent());
                } else {
                    if (response.body() != null)
                        showToast(response.body().getResultMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseSZVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        });
    }

    /**
     * Final WeChat step, against the main login endpoint with loginType wx. Status noMobile sends
     * the openid and raw info to LoginBindPhoneActivity under request code 10, and
     * onActivityResult picks up from there. Any other status stores the user through LoginUtil and
     * navigates through skipNext, which reads the status back from LoginUtil.
     */
    private void loginByWechat(String wxOpenId, String wxInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("wxOpenId", wxOpenId);
        map.put("wxInfo", wxInfo);
        map.put("loginType", "wx");
        requestEnqueue(initApi(DriverApi.class).login(JsonRequestBody.toRequestBody(map)), new ApiCallback<LoginVO>() {
            @Override
            public void onResponse(Call<LoginVO> call, Response<LoginVO> response) {
                if (response.body().isSuccess() && response.body().getData() != null) {
                    if (TextUtils.equals("noMobile", response.body().getData().getStatus())) {
                        Intent intent = new Intent(LoginAutoActivity.this, LoginBindPhoneActivity.class);
                        intent.putExtra("wxOpenId", wxOpenId);
                        intent.putExtra("wxInfo", wxInfo);
                        startActivityForResult(intent, 10);
                    } else {
                        LoginUtil.saveUserInfo(LoginAutoActivity.this, response.body().getData());
                        skipNext();
                    }
                } else {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<LoginVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        });
    }

    /**
     * Phone-route login with the typed number and code and loginType mobile. On success the user
     * is saved first, then this response's own status picks the next screen: the no-auth-info
     * constant leads to the authentication type picker, anything else to the main screen, and this
     * activity finishes. A failed result shows the server message and keeps the screen open.
     */
    private void codeLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("verifyCode", etPhoneCode.getText().toString());
        map.put("loginType", "mobile");
        requestEnqueue(initApi(DriverApi.class).login(JsonRequestBody.toRequestBody(map)), new ApiCallback<LoginVO>() {
            @Override
            public void onResponse(Call<LoginVO> call, Response<LoginVO> response) {
                if (response.body().isSuccess() && response.body().getData() != null) {
                    LoginUtil.saveUserInfo(LoginAutoActivity.this, response.body().getData());
                    if (TextUtils.equals(AppConstants.noAuthInfo, response.body().getData().getStatus())) {
                        startActivity(AuthenticationTypeSelectActivity.class);
                    } else {
                        startActivity(MainActivity.class);
                    }
                    finish();
                } else {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<LoginVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        });
    }

    /**
     * Moves on only for request 10 with RESULT_OK and a non-null data intent; a cancelled bind, or
     * one that returns no intent, leaves the user here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            skipNext();
        }
    }

    /**
     * Picks the next screen from the status LoginUtil holds at call time, so after the bind screen
     * it depends on what has been stored by then. Finishing means back does not return to login.
     */
    private void skipNext() {
        if (TextUtils.equals(AppConstants.noAuthInfo, LoginUtil.getStatus())) {
            startActivity(AuthenticationTypeSelectActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        finish();
    }

    /**
     * Enabled only for an 11-character number starting with 1 and a code of exactly 6 characters;
     * for instance, a 5-character code keeps the button disabled even with a valid number.
     */
    private void checkCanLogin() {
        if (etPhone.getText().toString().startsWith("1") && etPhone.length() == 11 && etPhoneCode.length() == 6) {
            btnLoginCode.setEnabled(true);
        } else {
            btnLoginCode.setEnabled(false);
        }
    }

    /**
     * Offsets 7–16 cover the first bracketed title. Offsets 17–27 start at the line break and end
     * after the second title's closing bracket, so the break is part of the second link. Each link
     * opens HtmlShowActivity with a URL and a title extra. LinkMovementMethod is what lets the
     * ClickableSpans respond to taps in a plain TextView.
     */
    private void setCodeAgreement() {
        SpannableStringBuilder mSpannableBuilder = new SpannableStringBuilder(xieyiStrCode);
        mSpannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginAutoActivity.this, HtmlShowActivity.class);
                intent.putExtra("url", "https://www.logistics.example//mobile/protocol/senderAgreement.html");
                intent.putExtra("title", "注册协议");
                startActivity(intent);
                LogUtil.logInfo("-------------------");
                avoidHintColor(widget);
            }
        }, 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//协议
        mSpannableBuilder.setSpan(new NoUnderlineSpan(), 7, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//去下划线
        mSpannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 7, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//加颜色

        mSpannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginAutoActivity.this, HtmlShowActivity.class);
                intent.putExtra("url", "https://www.logistics.example//mobile/protocol/senderPrivacy.html");
                intent.putExtra("title", "隐私权限");
                startActivity(intent);
                LogUtil.logInfo("-------------------");
                avoidHintColor(widget);
            }
        }, 17, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//协议
        mSpannableBuilder.setSpan(new NoUnderlineSpan(), 17, 27, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//去下划线
        mSpannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 17, 27, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//加颜色
        tvLoginAgreementCode.setText(mSpannableBuilder);
        tvLoginAgreementCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 去下划线
     */
    class NoUnderlineSpan extends UnderlineSpan {
        /**
         * ClickableSpan underlines its text by default; this span, laid over the same range,
         * paints in the paint's link colour and turns the underline off.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * A transparent highlight colour hides the selection background that the link movement method
     * leaves behind a tapped span; widgets that are not TextViews are left as they are.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
    }
}
