/*
 * Shows a web page in an in-app WebView under a title bar. onCreate sets the layout, binds the
 * views with ButterKnife, wires the back button through the base class and then calls initUI.
 * initUI reads the "title" and "url" extras, configures the WebView and starts loading. The page's
 * own title fills the bar only when no title extra was given. Links the page follows load in the
 * same WebView instead of being handed to another app.
 */
package com.ixvalio.xcplogistics.ui.html;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;

public class HtmlShowActivity extends BaseActivity {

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
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Address from the "url" extra; it is the first page loaded and is not updated as the user
     * navigates.
     */
    private String url;

    private void initUI() {
        String title = getIntent().getStringExtra("title");
        // A missing extra yields null, which leaves the title view empty so onReceivedTitle can
        // fill it later.
        titleNameText.setText(title);
        url = getIntent().getStringExtra("url");

        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport setting, overview mode zooms out so the page's full
        // width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // A page loaded over HTTPS is not allowed to pull in resources over plain HTTP.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //加载打开网页
        webView.loadUrl(url);
        // Uses the page's <title> only while the title bar is still empty, so a title passed in
        // the intent is never overwritten.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webview, String title) {
                super.onReceivedTitle(webview, title);
                if (TextUtils.isEmpty(titleNameText.getText().toString())) {
                    titleNameText.setText(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            //复写shouldOverrideUrlLoading()方法,使得打开网页时不调用系统浏览器, 而是在本WebView中显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the clicked link into this same view and returns true to tell WebView the
                // navigation is handled, so no external app is launched.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_show);
        // Must follow setContentView, because binding looks up the views in the window's decor
        // view.
        ButterKnife.bind(this);
        initBackBtn();
        // Runs last because it uses the bound views and the back button already set up.
        initUI();
    }
}
