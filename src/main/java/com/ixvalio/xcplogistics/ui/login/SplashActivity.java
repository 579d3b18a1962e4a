/*
 * Runs the app's launch screen: the first launch shows a non-cancelable consent dialog whose
 * answer is stored under "epcPrivacy", and declining closes the activity. After consent, start
 * initializes SDKs and, one second later, fetches splash ads. A non-empty list becomes a ViewPager
 * of SplashAdFragment pages with dot indicators and a skippable countdown. An empty, unsuccessful
 * or failed response shows a static image for two seconds instead. Both branches end in startApp,
 * which opens MainActivity when a user id is stored and otherwise pre-logs-in and opens a login
 * screen; the countdown Timer thread shares tickTime and isResume with the UI thread.
 */
package com.ixvalio.xcplogistics.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.core.RichAuth;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.XcpApplication;
import com.ixvalio.xcplogistics.adapter.TabAdapter;
import com.ixvalio.xcplogistics.http.CarRestProvider;
import com.ixvalio.xcplogistics.http.HttpClientUtil;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.ui.html.HtmlShowActivity;
import com.ixvalio.xcplogistics.ui.main.MainActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.PreferenceUtils;
import com.ixvalio.xcplogistics.vo.SplashAdVO;
import com.ixvalio.xcplogistics.widget.NormalShowDialog;

import callback.ApiCallback;
import callback.ItemClickListener;

import driver.api.DriverApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_ad_img)
    ImageView ivAdImg;
    @BindView(R.id.ad_viewpager)
    ViewPager adViewpager;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ll_count_down_layout)
    LinearLayout llCountDownLayout;
    private CountDownTimer countDownTimer;

    /**
     * True only between onResume and onPause; the countdown task skips its tick while false, so
     * time spent in the background does not count toward the ad length.
     */
    boolean isResume;
    @BindView(R.id.iv_splash_img)
    ImageView ivSplashImg;
    @BindView(R.id.ll_tip_layout)
    LinearLayout llTipLayout;
    @BindView(R.id.iv_logo_bottom)
    ImageView ivLogoBottom;

    /**
     * Requests the driver app's splash ads and chooses between the ad pager and the static
     * fallback; every outcome that is not a non-empty successful list goes to showNormalAd.
     */
    private void getAdList() {
        HttpClientUtil.getBaseProviderShot();
        // Indicator dots in page order, so onPageSelected can recolor them by the same index the
        // pager reports.
        final List<View> tipView = new ArrayList<>();
        requestEnqueue(CarRestProvider.getInstance().create(DriverApi.class).findSplashAd("driverAPP"), new ApiCallback<SplashAdVO>() {
            @Override
            public void onResponse(Call<SplashAdVO> call, Response<SplashAdVO> response) {
                if (response.body().isSuccess()) {
                    if (response.body().getData() == null || response.body().getData().size() == 0) {
                        showNormalAd();
                        return;
                    }
                    // Keeping as many offscreen pages as there are ads keeps every ad page created
                    // while the user swipes between them.
                    adViewpager.setOffscreenPageLimit(response.body().getData().size());
                    TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
                    llTipLayout.removeAllViews();
                    // Tracks the longest ad length, in seconds, to size the countdown; for lengths
                    // 5, 3 and 8 it ends at 8, and with all lengths 0 it stays 0.
                    int length = 0;
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        adapter.addFragment(SplashAdFragment.newInstance(response.body().getData().get(i).getUrl(),
                                response.body().getData().get(i).getAdUrl()), "");
                        if (length == 0) {
                            length = response.body().getData().get(i).getLength();
                        } else {
                            if (length < response.body().getData().get(i).getLength()) {
                                length = response.body().getData().get(i).getLength();
                            }
                        }
                        // One dot per ad; only the first starts highlighted, matching the pager's
                        // initial page 0.
                        View tips = LayoutInflater.from(SplashActivity.this).inflate(R.layout.item_splash_tip, null);
                        View viewTip = tips.findViewById(R.id.view_tip);

                        tipView.add(viewTip);
                        llTipLayout.addView(tips);
                        if (i == 0)
                            viewTip.setBackground(getResources().getDrawable(R.drawable.bg_ff6915_ring_normal));
                        else
                            viewTip.setBackground(getResources().getDrawable(R.drawable.bg_cccccc_ring_normal));
                    }
                    // A single ad needs no page indicator, so the dot row is hidden.
                    if (response.body().getData().size() == 1) {
                        llTipLayout.setVisibility(View.GONE);
                    } else {
                        llTipLayout.setVisibility(View.VISIBLE);
                    }

                    adViewpager.setAdapter(adapter);
                    adViewpager.setVisibility(View.VISIBLE);
                    adViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            for (int i = 0; i < tipView.size(); i++) {
                                if (i == position) {
                                    tipView.get(i).setBackground(getResources().getDrawable(R.drawable.bg_ff6915_ring_normal));
                                } else {
                                    tipView.get(i).setBackground(getResources().getDrawable(R.drawable.bg_cccccc_ring_normal));
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    ivSplashImg.setVisibility(View.GONE);
                    llCountDownLayout.setVisibility(View.VISIBLE);
                    // Countdown trace for length 3: the label starts at 3, the first run at time 0
                    // drops tickTime to 2000 and shows 2, then come 1 and 0, and the run at about
                    // 3 seconds takes it to -1000 and calls startApp.
                    tvCountDown.setText(String.valueOf(length));
                    tickTime = length * 1000;
                    // java.util.Timer runs the task on its own background thread, so label updates
                    // are posted with runOnUiThread and startApp is entered from that thread.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            if (isResume) {
                                tickTime -= 1000;
                                if (tickTime < 0) {
                                    // Cancelling the Timer stops this task and ends its thread
                                    // before startApp, so it is called only once from here.
                                    timer.cancel();
                                    startApp();
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvCountDown.setText(String.valueOf(tickTime / 1000));
                                        }
                                    });

                                }
                            }

                        }
                    };
                    timer.scheduleAtFixedRate(task, 0, 1000);

                    // Tapping the countdown skips the rest of it: the Timer is cancelled and
                    // startApp runs immediately.
                    llCountDownLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            timer.cancel();
                            startApp();
                            isStartMain = true;
                        }
                    });
                    ivLogoBottom.setVisibility(View.GONE);
                    LogUtil.logInfo("显示adViewpager");

                } else {
                    showNormalAd();
                }
            }

            @Override
            public void onFailure(Call<SplashAdVO> call, Throwable t) {
                showNormalAd();

            }

            @Override
            public void onFinal() {
            }
        }, false);
    }

    /**
     * Fallback used when there are no ads to page through: the static ad image replaces the splash
     * image and the app continues after skipMain's delay.
     */
    private void showNormalAd() {
        ivAdImg.setVisibility(View.VISIBLE);
        ivSplashImg.setVisibility(View.GONE);
        adViewpager.setVisibility(View.GONE);

        skipMain();
    }

    private void skipMain() {
        // Posts startApp to run once after 2000 ms through a Handler on the calling thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startApp();
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Lets the layout extend under the status bar while keeping insets stable, so the splash
        // image can fill the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        initStart();
    }

    /**
     * Remaining countdown in milliseconds; written by the Timer thread and read by the label
     * runnable on the UI thread.
     */
    private long tickTime = 0;
    private boolean isStartMain = false;

    /**
     * Consent text shown in the dialog; the clickable ranges in initStartPrivacy are fixed
     * character offsets into this string, so any wording change must move them too.
     */
    private String xieyiStr = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。\n" +
            "你可阅读《注册协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";

    private void initStart() {
        // Defaults to true when the key was never written, so a fresh install sees the dialog;
        // agreeing stores false and later launches go straight to start.
        boolean isPrivacy = (boolean) PreferenceUtils.getParam(this, "epcPrivacy", true);
        if (isPrivacy) {
            initStartPrivacy();
        } else {
            start();
        }
    }

    private void initStartPrivacy() {
        // Ranges 83 to 89 and 90 to 96 are end-exclusive offsets; each gets a clickable span, a
        // span that draws it in link color without underline, and a primary-color foreground.
        SpannableStringBuilder sb = new SpannableStringBuilder(xieyiStr);
        ClickableSpan clickableSpan_xieyi = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page in HtmlShowActivity, passing its address and title as
                // the url and title extras.
                Intent intent = new Intent(SplashActivity.this, HtmlShowActivity.class);
                intent.putExtra("url", "https://www.sender-terms.example//mobile/protocol/senderAgreement.html");
                intent.putExtra("title", "注册协议");
                startActivity(intent);
            }
        };
        //去除下滑线，原样式
        sb.setSpan(clickableSpan_xieyi, 83, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new NoUnderlineSpan(), 83, 89, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 文字颜色
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 83, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan_yinsi = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, HtmlShowActivity.class);
                intent.putExtra("url", "https://www.sender-terms.example//mobile/protocol/senderPrivacy.html");
                intent.putExtra("title", "隐私权限");
                startActivity(intent);

            }
        };
        sb.setSpan(clickableSpan_yinsi, 90, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new NoUnderlineSpan(), 90, 96, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // The first listener records consent and continues to start; the second closes the splash,
        // so nothing else is initialized until the user agrees.
        NormalShowDialog dialog = new NormalShowDialog(this, sb, "服务协议和隐私政策", "同意", "暂不使用", false, new ItemClickListener() {
            @Override
            public void onitemclick(int index, int viewId) {
                PreferenceUtils.setParam(SplashActivity.this, "epcPrivacy", false);
                start();
            }
        }, new ItemClickListener() {
            @Override
            public void onitemclick(int index, int viewId) {
                finish();
            }
        });
        // Back press cannot dismiss the dialog, so the user has to pick one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 取消下划线
     */
    class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the covered text in the paint's link color with underline turned off.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * SDK initialization happens here so it only runs after consent was given now or stored
     * earlier; the ad request then waits one second.
     */
    private void start() {
        XcpApplication.getInstance().initSdks();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAdList();
            }
        }, 1000);
    }


    /**
     * Routes the user once the splash is done; it may be entered from the countdown Timer thread,
     * the skip click, or skipMain's Handler.
     */
    private void startApp() {
        // A user id of 0 is treated as nobody logged in, which sends the user through pre-login
        // instead of to MainActivity.
        if (LoginUtil.getUserId() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shown on the UI thread because this method can run on the Timer thread; an
                    // exception from show is printed and ignored so routing continues.
                    if (dialog != null)
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            });
            // 登录接口
            RichAuth.getInstance().preLogin(SplashActivity.this, new PreLoginCallback() {
                // Either pre-login result opens a login screen and finishes the splash: failure
                // leads to LoginAutoActivity, success to LoginEmptyActivity.
                @Override
                public void onPreLoginFailure(String errorMsg) {
                    LogUtil.logInfo("预登录失败：" + errorMsg);
                    Intent intent = new Intent(SplashActivity.this, LoginAutoActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void onPreLoginSuccess() {
                    LogUtil.logInfo("预登录成功");

                    // 跳转到登录授权页接口
                    Intent intent = new Intent(SplashActivity.this, LoginEmptyActivity.class);
                    startActivity(intent);
                    finish();
                    // Dismissal is posted to the UI thread and only happens if the dialog is still
                    // showing.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null && dialog.isShowing())
                                dialog.dismiss();
                        }
                    });
                }
            });
        } else {
            // Finishing after starting MainActivity keeps the splash out of the back stack.
            initMain();
            finish();
        }
    }

    private void initMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromSplash", true);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

}
