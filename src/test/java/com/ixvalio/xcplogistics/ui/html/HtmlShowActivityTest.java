/*
 * Tests that the legal-text links on the login screen, its WeChat consent dialog, the settings
 * screen and the account cancellation screen each open HtmlShowActivity with the expected url and
 * title extras. The tests also check that HtmlShowActivity shows its title, loads its url, never
 * allows mixed content and keeps link navigation inside its own WebView. When no title is given,
 * it takes the page's title. assertLinks clicks the two spans of a text in order, and assertPage
 * checks the next started intent.
 */
package com.ixvalio.xcplogistics.ui.html;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.ui.login.LoginAutoActivity;
import com.ixvalio.xcplogistics.ui.my.MyLogoutActivity;
import com.ixvalio.xcplogistics.ui.my.MySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HtmlShowActivityTest {
    /**
     * The protocol base the login screen's links use. The double slash is part of the expected
     * URL.
     */
    private static final String LOGIN = "https://www.logistics.example//mobile/protocol/";

    @Test
    public void legalLinksOpenTheirPage() throws Exception {
        // Starts the test server. The login screen is built against it, and the return value is
        // not needed here.
        Screens.server();
        LoginAutoActivity login = Robolectric.buildActivity(LoginAutoActivity.class).setup().get();
        TextView agreement = login.findViewById(R.id.tv_login_agreement_code);
        assertLinks(login, agreement, LOGIN + "senderAgreement.html", "注册协议", LOGIN + "senderPrivacy.html", "隐私权限");
        login.findViewById(R.id.iv_login_weixin).performClick();
        TextView gate = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The consent dialog's links open the same pages but pass no title.
        assertLinks(login, gate, LOGIN + "senderAgreement.html", null, LOGIN + "senderPrivacy.html", null);

        Activity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_zhucexieyi).performClick();
        // The settings screen uses a different host from the login screen.
        assertPage(settings, "https://www.app.example//mobile/protocol/senderAgreement.html", "注册协议");
        settings.findViewById(R.id.rl_yisixieyi).performClick();
        assertPage(settings, "https://www.app.example//mobile/protocol/senderPrivacy.html", "隐私权限");

        Activity logout = Robolectric.buildActivity(MyLogoutActivity.class).setup().get();
        assertLinks(logout, logout.findViewById(R.id.tv_login_agreement_code),
                "https://www.shipper.example//mobile/protocol/senderAccountPrivacy.html", "用户注销协议",
                "https://www.shipper.example//mobile/protocol/senderPrivacy.html", "隐私权限");
    }

    @Test
    public void pageShowsItsTitleAndKeepsLinksInTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlShowActivity.class)
                .putExtra("url", LOGIN + "senderPrivacy.html").putExtra("title", "隐私权限");
        HtmlShowActivity page = Robolectric.buildActivity(HtmlShowActivity.class, intent).setup().get();
        assertEquals("隐私权限", page.titleNameText.getText().toString());
        assertEquals(LOGIN + "senderPrivacy.html", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.getSettings().getMixedContentMode());
        // Returning true means the WebView itself loaded the link, so it stays inside the app, as
        // the next assertion shows.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, LOGIN + "senderAgreement.html"));
        assertEquals(LOGIN + "senderAgreement.html", shadowOf(page.webView).getLastLoadedUrl());

        // Without a title extra, the title bar takes the page's title from onReceivedTitle.
        intent.removeExtra("title");
        HtmlShowActivity untitled = Robolectric.buildActivity(HtmlShowActivity.class, intent).setup().get();
        shadowOf(untitled.webView).getWebChromeClient().onReceivedTitle(untitled.webView, "星禾运隐私政策");
        assertEquals("星禾运隐私政策", untitled.titleNameText.getText().toString());
    }

    private static void assertLinks(Activity a, TextView text, String url1, String title1, String url2, String title2) {
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Each checked text must hold exactly the two links.
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertPage(a, url1, title1);
        links[1].onClick(text);
        assertPage(a, url2, title2);
    }

    private static void assertPage(Activity a, String url, String title) {
        // getNextStartedActivity takes the intent off the queue, so consecutive clicks are checked
        // one by one.
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(HtmlShowActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
        assertEquals(title, page.getStringExtra("title"));
    }
}
