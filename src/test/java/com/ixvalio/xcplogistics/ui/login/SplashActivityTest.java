/*
 * Drives the splash screen under Robolectric against the local XcpServer from Screens.server(). It
 * covers the consent dialog on a first start, the ad pager with its countdown and page dots, the
 * fallback image when ads are empty, missing or unreachable, and routing to login or the
 * workbench. Every test but the first stores "epcPrivacy" as false so the dialog is skipped.
 * Looper time is moved with idle(), and Screens.waitUntil polls for results from other threads.
 * fallBack() holds the start, wait and route sequence that the last two tests share, and
 * assertPage checks an HtmlShowActivity intent.
 */
package com.ixvalio.xcplogistics.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.adapter.TabAdapter;
import com.ixvalio.xcplogistics.ui.html.HtmlShowActivity;
import com.ixvalio.xcplogistics.ui.main.MainActivity;
import com.ixvalio.xcplogistics.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;
import server.XcpServer;
import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Replaced in each setUp; tests edit its db, chiefly the "ads" object, to change what the
     * splash receives.
     */
    private XcpServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        // The device can play the ad video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @Test
    public void firstStartAsksForConsentOnce() {
        // No consent is stored yet, so setup() shows the dialog; cancelling finishes the activity
        // without storing consent, which is why the next start shows the dialog again.
        SplashActivity declined = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(declined.isFinishing());

        ActivityController<SplashActivity> accepted = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity a = accepted.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("服务协议和隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView content = dialog.findViewById(R.id.tv_content);
        // The spans keep their text order: links[0] opens the service agreement and links[1] the
        // privacy page, each with its own title extra.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertPage(shadowOf(a).getNextStartedActivity(), "https://www.sender-terms.example//mobile/protocol/senderAgreement.html", "注册协议");
        links[1].onClick(content);
        assertPage(shadowOf(a).getNextStartedActivity(), "https://www.sender-terms.example//mobile/protocol/senderPrivacy.html", "隐私权限");

        dialog.findViewById(R.id.tv_confire).performClick();
        // The default true passed here makes the assert fail unless confirming actually wrote
        // false.
        assertFalse((boolean) PreferenceUtils.getParam(a, "epcPrivacy", true));
        // One second of looper time lets posted start-up work run before polling for the ad pager.
        idle(1000);
        Screens.waitUntil(() -> a.adViewpager.getVisibility() == View.VISIBLE);
        // Paused, its ad countdown (a Timer thread) stands still and cannot reach later tests.
        accepted.pause();

        Robolectric.buildActivity(SplashActivity.class).setup();
        // A third start after consent adds no dialog, so the count stays at the two from the
        // declined and accepted starts.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void splashAdPagesCountDownFromTheLongestAndOpenTheAd() throws Exception {
        PreferenceUtils.setParam(RuntimeEnvironment.getApplication(), "epcPrivacy", false);
        // Paused straight after setup, so the countdown can be checked while held.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        SplashActivity a = controller.get();
        idle(1000);
        Screens.waitUntil(() -> a.adViewpager.getVisibility() == View.VISIBLE);
        // 1.5 s of real time passes while paused, and the label must still read 5; only after
        // resume must it drop below 5.
        Thread.sleep(1500);
        Screens.waitUntil(() -> true);
        assertEquals("5", a.tvCountDown.getText().toString());
        controller.resume();
        Screens.waitUntil(() -> Integer.parseInt(a.tvCountDown.getText().toString()) < 5);

        // Page 0 holds an image ad and page 1 a video ad; each page shows either the image or the
        // player and hides the other, and the video plays muted.
        TabAdapter pages = (TabAdapter) a.adViewpager.getAdapter();
        View image = pages.getItem(0).getView(), video = pages.getItem(1).getView();
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_ad_img).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.player).getVisibility());
        assertTrue(((VideoView) video.findViewById(R.id.player)).isMute());
        assertEquals(View.GONE, video.findViewById(R.id.iv_ad_img).getVisibility());
        // One dot per ad page; ring() compares background resources, so the orange ring follows
        // the current page and moving to page 1 turns dot 0 grey.
        assertEquals(2, a.llTipLayout.getChildCount());
        assertEquals(View.VISIBLE, a.llTipLayout.getVisibility());
        assertEquals(R.drawable.bg_ff6915_ring_normal, ring(a, 0));
        a.adViewpager.setCurrentItem(1);
        assertEquals(R.drawable.bg_cccccc_ring_normal, ring(a, 0));
        assertEquals(R.drawable.bg_ff6915_ring_normal, ring(a, 1));

        // The click overlay on the video page opens that ad's link with no title extra, so the
        // title is asserted null.
        video.findViewById(R.id.view_click).performClick();
        assertPage(shadowOf(a).getNextStartedActivity(), "https://www.xcplogistics.example/ad2.html", null);
        // Tapping the countdown area skips straight to LoginAutoActivity.
        a.llCountDownLayout.performClick();
        Screens.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginAutoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Skipped, the countdown stands still, so it cannot start the app a second time.
        String left = a.tvCountDown.getText().toString();
        Thread.sleep(1500);
        Screens.waitUntil(() -> true);
        assertEquals(left, a.tvCountDown.getText().toString());
        controller.pause();
    }

    @Test
    public void noAdsFallBackToTheImageFor2Seconds() throws Exception {
        PreferenceUtils.setParam(RuntimeEnvironment.getApplication(), "epcPrivacy", false);
        // Three cases must each reach the fallback and then login: an empty driverAPP array, a
        // missing one, and a server that refuses connections.
        server.db.getAsJsonObject("ads").add("driverAPP", new JsonArray());
        assertEquals(LoginAutoActivity.class.getName(), fallBack().getComponent().getClassName());

        server.db.getAsJsonObject("ads").remove("driverAPP");
        assertEquals(LoginAutoActivity.class.getName(), fallBack().getComponent().getClassName());

        // Starting and then shutting down a MockWebServer yields a URL where nothing answers; the
        // finally block points xcp.baseUrl back at the seeded server for later tests.
        MockWebServer gone = new MockWebServer();
        gone.start();
        gone.shutdown();
        System.setProperty("xcp.baseUrl", gone.url("/").toString());
        try {
            assertEquals(LoginAutoActivity.class.getName(), fallBack().getComponent().getClassName());
            assertEquals("网络已经断开，请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("xcp.baseUrl", server.url());
        }
    }

    @Test
    public void routesByLogin() throws Exception {
        PreferenceUtils.setParam(RuntimeEnvironment.getApplication(), "epcPrivacy", false);
        server.db.getAsJsonObject("ads").add("driverAPP", new JsonArray());
        Intent login = fallBack();
        assertEquals(LoginAutoActivity.class.getName(), login.getComponent().getClassName());
        // The routed login screen is built from the intent the splash produced.
        Robolectric.buildActivity(LoginAutoActivity.class, login).setup();

        // Once a seed user is logged in, the same start routes to MainActivity and marks it with
        // isFromSplash.
        Screens.loginAs(server, "13800000001");
        Intent main = fallBack();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromSplash", false));
        // Destroyed once open, its late answers cannot show dialogs in later tests.
        Robolectric.buildActivity(MainActivity.class, main).setup().pause().stop().destroy();
    }

    /** Starts the splash and waits for its fallback image; returns the screen it routes to 2 s later. */
    private Intent fallBack() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        // The fallback is the single image view; the ad pager must stay gone.
        Screens.waitUntil(() -> a.ivAdImg.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.adViewpager.getVisibility());
        // Timing example: after the image shows, 1.9 s of looper time starts nothing, and the next
        // 0.1 s (2 s in all) starts the routed screen, which pins the delay near 2 s.
        idle(1900);
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(100);
        Screens.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Advances only the main looper's clock, running main-thread tasks due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the resource id that the i-th dot's background was created from, so it can be
     * compared with R.drawable constants.
     */
    private static int ring(SplashActivity a, int i) {
        return shadowOf(a.llTipLayout.getChildAt(i).findViewById(R.id.view_tip).getBackground()).getCreatedFromResId();
    }

    /**
     * A null title asserts that the extra is absent, since getStringExtra returns null for a
     * missing key.
     */
    static void assertPage(Intent page, String url, String title) {
        assertEquals(HtmlShowActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
        assertEquals(title, page.getStringExtra("title"));
    }
}
