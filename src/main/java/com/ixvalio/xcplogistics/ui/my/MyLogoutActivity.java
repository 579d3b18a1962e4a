/*
 * Lets the user delete their account after agreeing to the terms. The agreement line becomes
 * styled text with two tappable ranges, each opening a terms page in HtmlShowActivity. The logout
 * button acts only when the checkbox is ticked; it then asks for confirmation in a dialog and, on
 * confirm, sends the logout request. A successful reply shows the server message and calls
 * LoginUtil.onLoginOut, while a reply flagged unsuccessful only shows its message.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.ui.html.HtmlShowActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.widget.NormalShowDialog;

import driver.api.DriverApi;
import callback.ApiCallback;
import callback.ItemClickListener;
import retrofit2.Call;
import retrofit2.Response;
import app.logging.LogUtil;

/**
 * 我的-账号注销
 */
public class MyLogoutActivity extends BaseActivity {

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
    @BindView(R.id.cb_agreement_code)
    CheckBox cbAgreementCode;
    @BindView(R.id.tv_login_agreement_code)
    TextView tvLoginAgreementCode;
    @BindView(R.id.btn_log_out)
    Button btnLogOut;
    /**
     * The span offsets below index into this string by char: the opening brackets sit at 7 and 16
     * and the closing ones at 14 and 21, so rewording means recomputing every range.
     */
    private String xieyiStrCode = "我已阅读并同意《用户注销协议》和《隐私政策》";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logout);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    private void initUI() {
        titleNameText.setText("注销账号");
        btnLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the box is unticked, only a toast appears, with no dialog and no request.
                if (cbAgreementCode.isChecked()){
                    SpannableStringBuilder spannableString = new SpannableStringBuilder("确定要注销账号吗?");
                    NormalShowDialog dialog = new NormalShowDialog(
                            MyLogoutActivity.this, spannableString, "", "确定", "取消",
                            false, new ItemClickListener() {
                        @Override
                        public void onitemclick(int position, int type) {
                            logout();
                        }
                    }, new ItemClickListener() {
                        @Override
                        public void onitemclick(int position, int type) {

                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                }else {
                    showToast("请先阅读并同意用户注销协议");
                }
            }
        });

        //用户注销协议
        SpannableStringBuilder spannable = new SpannableStringBuilder(xieyiStrCode);
        // The end index is exclusive, so 7 to 15 covers the first bracketed title, chars 7 through
        // 14 including both brackets.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent mIntent1 = new Intent(MyLogoutActivity.this, HtmlShowActivity.class);
                mIntent1.putExtra("url", "https://www.shipper.example//mobile/protocol/senderAccountPrivacy.html");
                mIntent1.putExtra("title", "用户注销协议");
                startActivity(mIntent1);
                LogUtil.logInfo("-------------------");
                // Clears the tap highlight colour so the selected link does not show a coloured
                // block behind it.
                avoidHintColor(view);
            }
        }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The no-underline and colour spans share the clickable span's range, so the link is drawn
        // in the primary colour without the underline a plain ClickableSpan draws.
        spannable.setSpan(new NoUnderlineSpan(), 7, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 7, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //隐私权限协议
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent mIntent1 = new Intent(MyLogoutActivity.this, HtmlShowActivity.class);
                mIntent1.putExtra("url", "https://www.shipper.example//mobile/protocol/senderPrivacy.html");
                mIntent1.putExtra("title", "隐私权限");
                startActivity(mIntent1);
                LogUtil.logInfo("-------------------");
                avoidHintColor(view);
            }
        }, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new NoUnderlineSpan(), 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLoginAgreementCode.setText(spannable);
        // Without LinkMovementMethod the TextView passes no taps to the ClickableSpans, and
        // neither page would open.
        tvLoginAgreementCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only a TextView has a highlight colour, hence the type check; the view passed in is the one
     * holding the span.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    //用户注销
    private void logout(){
        requestEnqueue(initApi(DriverApi.class).logOut(), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                // Retrofit leaves the body null for an error status, and in that case neither
                // branch shows a toast.
                if (response.body() != null && response.body().isSuccess()){
                    showToast(response.body().getMsg());
                    LoginUtil.onLoginOut(null);
                }else {
                    if (response.body()!=null){
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        },false);
    }

    /**
     * Draws the text in the paint's link colour with underlining turned off. It is set over each
     * link range to remove the underline a ClickableSpan applies.
     */
    class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setColor(tp.linkColor);
            tp.setUnderlineText(false);
        }
    }
}
