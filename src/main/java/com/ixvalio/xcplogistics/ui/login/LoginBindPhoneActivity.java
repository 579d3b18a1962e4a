/*
 * A screen where the user enters a phone number and an SMS code, which are sent to the login
 * endpoint together with the wxOpenId and wxInfo values taken from the launching intent. Text
 * watchers on both fields decide when the get-code and login buttons are enabled. Tapping get-code
 * first shows a verification dialog. A passed check posts message 1 to the handler, which requests
 * the SMS code and starts a countdown on the get-code view. A successful login saves the returned
 * user data and finishes with RESULT_OK.
 */
package com.ixvalio.xcplogistics.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.MD5;
import com.ixvalio.xcplogistics.util.PhoneCodeTimerUtils;
import com.ixvalio.xcplogistics.vo.BaseSZVO;
import com.ixvalio.xcplogistics.vo.LoginVO;
import com.ixvalio.xcplogistics.widget.LoginCheckVerificationCodeDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import driver.api.DriverApi;
import driver.api.JsonRequestBody;

import callback.ApiCallback;

public class LoginBindPhoneActivity extends BaseActivity {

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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_login_code)
    Button btnLoginCode;

    private String shareCode;

    /**
     * Read from the intent extras in initUI and forwarded unchanged in the login request; they
     * stay null when the caller did not supply them.
     */
    private String wxOpenId,wxInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind_phone);
        // Binding has to follow setContentView so the views can be found, and initUI needs the
        // bound fields, so it comes after both.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        wxOpenId=getIntent().getStringExtra("wxOpenId");
        wxInfo=getIntent().getStringExtra("wxInfo");
        titleNameText.setText("绑定手机号");
        tvGetCode.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Same rule as the enabled check in the phone watcher: the number must start with
                // "1" and have exactly 11 characters. For example, "1" followed by ten digits
                // passes, while a number starting with "2" shows the format toast.
                if (!etPhone.getText().toString().startsWith("1")) {
                    showToast("手机号码格式不正确");
                } else if (etPhone.length() != 11) {
                    showToast("手机号码格式不正确");
                } else {
                    // The code is not requested here; the request only runs after the verification
                    // dialog reports success.
                    getPhoneCodeCheck();
                }
            }
        });
        btnLoginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This click guard needs 11 phone characters and a code longer than 4 characters,
                // while the button's enabled state comes from checkCanLogin.
                if (etPhone.length()==11&&etPhoneCode.getText().length()>4){
                    bindWechat();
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
                // Any phone edit can change whether login is allowed, so the login button is
                // re-evaluated on every change.
                checkCanLogin();
                if (etPhone.getText().toString().startsWith("1") && etPhone.length() == 11) {
                    tvGetCode.setEnabled(true);
                } else {
                    tvGetCode.setEnabled(false);
                }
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
            public void afterTextChanged(Editable editable) {
                // Code edits also affect the login button, so the same check runs here.
                checkCanLogin();
            }
        });
    }
    /**
     * 绑定微信
     */
    private void bindWechat() {
        // The body mixes the typed phone and code with a fixed loginType of "mobile" and the two
        // intent values.
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("mobile", etPhone.getText().toString());
        jsonMap.put("verifyCode", etPhoneCode.getText().toString());
        jsonMap.put("loginType", "mobile");
        jsonMap.put("wxOpenId", wxOpenId);
        jsonMap.put("wxInfo", wxInfo);
        requestEnqueue(initApi(DriverApi.class).login(JsonRequestBody.toRequestBody(jsonMap)), new ApiCallback<LoginVO>() {
            @Override
            public void onResponse(Call<LoginVO> call, Response<LoginVO> response) {
                // The caller gets RESULT_OK with an empty intent only when the call succeeds and
                // returns data. Otherwise the server message is toasted and the screen stays open.
                if (response.body().isSuccess() && response.body().getData() != null) {
                    LoginUtil.saveUserInfo(LoginBindPhoneActivity.this, response.body().getData());
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(response.body().getMsg());
                }
            }

            // Network failures and the final callback do nothing, so the user gets no feedback
            // when the request fails.
            @Override
            public void onFailure(Call<LoginVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        });
    }



    /**
     * 检测是否可以进行登录
     */
    private void checkCanLogin() {
        // Login is enabled only for a phone starting with "1", exactly 11 characters long, plus a
        // code of exactly 6 characters. Any other combination disables it.
        if (etPhone.getText().toString().startsWith("1") &&
                etPhone.length() == 11 && etPhoneCode.length() == 6) {
            btnLoginCode.setEnabled(true);
        } else {
            btnLoginCode.setEnabled(false);
        }
    }

    private void getPhoneCode() {
        Map<String, String> jsonMap = new HashMap<>();
        // This request goes through initApiSz rather than initApi, with a capitalised "Mobile"
        // key. The sign is the MD5 of the phone number followed by a fixed suffix.
        jsonMap.put("Mobile", etPhone.getText().toString());
        jsonMap.put("sign", MD5.MD5(etPhone.getText().toString() + "/abc"));
        requestEnqueue(initApiSz(DriverApi.class).sendMessages(JsonRequestBody.toRequestBody(jsonMap)), new ApiCallback<BaseSZVO>() {
            @Override
            public void onResponse(Call<BaseSZVO> call, Response<BaseSZVO> response) {
                // Only result code "10001" starts the countdown: 2 * 60 * 1000 = 120000 ms in 1000
                // ms ticks, which is 120 ticks on tvGetCode. Every other code only toasts the
                // message.
                if (TextUtils.equals("10001", response.body().getResultCode())) {
                    showToast(response.body().getResultMsg());
                    new PhoneCodeTimerUtils(tvGetCode, 2 * 60 * 1000L, 1000L, getResources().getColor(R.color.colorwhite)).start();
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


    private void getPhoneCodeCheck() {
        LoginCheckVerificationCodeDialog dialog = new LoginCheckVerificationCodeDialog(this, new LoginCheckVerificationCodeDialog.DialogCallBack() {
            @Override
            public void onitemclick(boolean isCheck) {
                // A failed or cancelled check sends nothing, so no code is requested.
                if (isCheck) {
                    // The request runs from the handler as message 1 instead of directly inside
                    // the dialog callback.
                    Message msg = handler.obtainMessage(1);
                    handler.sendMessage(msg);
                }
            }
        });
        dialog.show();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getPhoneCode();
            }
        }
    };
}
