/*
 * Runs the workbench (MainActivity) under Robolectric against the local XcpServer from
 * Screens.server(). The tests cover token refresh and role tabs, logout for disabled accounts or
 * refused tokens, IM notifications and voice tones, duty changes, location reports, update dialogs
 * and logout routing. start() logs in a seed mobile through Screens.loginAs, builds the activity,
 * records its controller for tearDown and lets Screens.settle() deliver replies; started() also
 * waits for the bottom bar. Server state is edited through server.db and server.user(mobile), and
 * requested() checks the server's request log. setUp resets AppConstants.lastUpdate, which
 * LoginUtil.onLoginOut uses to ignore repeated logouts.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.service.AddressGetService;
import com.ixvalio.xcplogistics.ui.login.LoginAutoActivity;
import com.ixvalio.xcplogistics.ui.my.MySettingActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.VoiceNoticeManager;
import com.ixvalio.xcplogistics.widget.CheckVersionDialog;
import com.ixvalio.xcplogistics.widget.NormalShowDialog;
import com.amap.api.location.AMapLocationClient;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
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
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.constants.AppConstants;
import bus.EventBus;
import event.OrderRefreshEvent;
import event.RobOrderSuccessEvent;
import server.XcpServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench as login opens it: start-up, tabs, IM alerts, duty, location, update, logout. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built in a test is destroyed in tearDown, including those added by hand
     * outside start().
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private XcpServer server;

    @Before
    public void setUp() throws IOException {
        server = Screens.server();
        // A second onLoginOut within 3 s of lastUpdate is ignored (see the throttle test), so a
        // stale value from earlier could swallow this test's logout.
        AppConstants.lastUpdate = 0;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.destroy();
        // Removes any fixed location set by a test, so later tests do not report it.
        AMapLocationClient.clearTestLocation();
    }

    /**
     * The workbench as login opens it, for a seed user logged in now (or the one stored when null), once its
     * answers have arrived: a rider's grab list then has shown its loading dialog and asked for location.
     */
    private ActivityController<MainActivity> start(String mobile) {
        if (mobile != null) Screens.loginAs(server, mobile);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(c);
        Screens.settle();
        return c;
    }

    private MainActivity started(String mobile) {
        MainActivity a = start(mobile).get();
        Screens.waitUntil(() -> a.findViewById(R.id.ll_bottom_view).getVisibility() == View.VISIBLE);
        return a;
    }

    private static boolean shown(MainActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private boolean requested(String path) {
        // A prefix match, so query strings still count; it covers every request logged since the
        // server was created or its log was last cleared.
        return server.requests.stream().anyMatch(r -> r.getPath().startsWith(path));
    }

    @Test
    public void startUpRefreshesTheTokenStoresTheUserAndShowsTheRiderTabs() {
        Screens.loginAs(server, "13800000001");
        // The token from login must be replaced at start-up, and a name changed on the server
        // after login must reach LoginUtil, so start-up reads the user again.
        String loginToken = LoginUtil.getToken();
        server.user("13800000001").addProperty("driverName", "李骑手二");
        MainActivity a = started(null);
        assertNotEquals(loginToken, LoginUtil.getToken());
        assertEquals("李骑手二", LoginUtil.getUserName());
        // Seed 13800000001 is a rider: grab, order and my tabs, no delivery tab, the grab tab
        // selected with its fragment, and the work bar shown.
        assertTrue(shown(a, R.id.btn_container_main_rob_horseman) && shown(a, R.id.btn_container_main_order_horseman)
                && shown(a, R.id.btn_container_main_my));
        assertFalse(shown(a, R.id.btn_container_main_delivery_driver));
        assertTrue(a.findViewById(R.id.btn_main_rob_horseman).isSelected());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainRobHorsemanFragment);
        assertTrue(shown(a, R.id.ll_work_layout));
    }

    @Test
    public void bothFlagsShowEveryTabAndShipOnlyStartsOnDelivery() {
        // Seed 13800000003 has both roles: all four tabs, grab selected first, but no work bar.
        MainActivity both = started("13800000003");
        for (int id : new int[]{R.id.btn_container_main_rob_horseman, R.id.btn_container_main_delivery_driver,
                R.id.btn_container_main_order_horseman, R.id.btn_container_main_my}) assertTrue(shown(both, id));
        assertTrue(both.findViewById(R.id.btn_main_rob_horseman).isSelected());
        assertFalse(shown(both, R.id.ll_work_layout));

        // Seed 13800000002 only ships: no grab tab, the delivery tab selected with its fragment in
        // the container, and no work bar.
        MainActivity ship = started("13800000002");
        assertFalse(shown(ship, R.id.btn_container_main_rob_horseman));
        assertTrue(shown(ship, R.id.btn_container_main_delivery_driver) && shown(ship, R.id.btn_container_main_my));
        assertTrue(ship.findViewById(R.id.btn_main_delivery_driver).isSelected());
        assertTrue(ship.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainDeliveryDriverFragment);
        assertFalse(shown(ship, R.id.ll_work_layout));
    }

    @Test
    public void disabledAccountAndRefusedTokenLogOut() {
        // Seed 13800000004 is disabled: the activity finishes, the user id drops to 0, and an
        // intent with action logoutaccount is started.
        MainActivity disabled = start("13800000004").get();
        Screens.waitUntil(disabled::isFinishing);
        assertEquals(0, LoginUtil.getUserId());
        assertEquals("logoutaccount", shadowOf(app).getNextStartedActivity().getStringExtra("action"));

        // Second case: a logged-in user whose token the server refuses; lastUpdate is reset first
        // so this logout is not ignored.
        AppConstants.lastUpdate = 0;
        Screens.loginAs(server, "13800000001");
        LoginUtil.setToken("expired");
        server.requests.clear();
        controllers.add(Robolectric.buildActivity(MainActivity.class).setup());
        Screens.waitUntil(() -> LoginUtil.getUserId() == 0);
        assertEquals("logoutaccount", shadowOf(app).getNextStartedActivity().getStringExtra("action"));
        // The log was cleared before start, so this proves the home request was never sent once
        // the token was refused.
        assertFalse(requested("/api/driver/info/home.jhtml"));
    }

    private static V2TIMMessage order(String description, String voiceType) {
        // custData is itself a JSON string, hence the double escaping; with voiceType none the
        // text is {"custData":"{\"voiceType\":\"none\"}"}.
        String ext = "{\"custData\":\"{\\\"voiceType\\\":\\\"" + voiceType + "\\\"}\"}";
        // An empty data payload, with the description as the text that later shows in the
        // notification.
        return V2TIMManager.getMessageManager().createCustomMessage(new byte[0], description,
                ext.getBytes(StandardCharsets.UTF_8));
    }

    /** The sounds played, recorded as the player asks for each clip (each ends at once). */
    private final List<DataSource> played = new ArrayList<>();

    private DataSource clip(int res) {
        // Builds the data source for a raw resource, so it can be compared with entries in played.
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + res);
    }

    private void recordSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(0, 0);
        });
    }

    @Test
    public void imLoginThenAnOrderMessageIsNotifiedAndSpoken() {
        recordSounds();
        started("13800000001");
        // The request for an IM user signature marks that IM login has begun.
        Screens.waitUntil(() -> requested("/lms/api/tim/createusersig"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message is delivered again on each poll until a notification appears, so the test
        // does not depend on when the listener is registered; more than one may be posted.
        Screens.waitUntil(() -> {
            V2TIMManager.getMessageManager().deliver(order("\"您有新的抢单\"", "newRobDistributeOrder"), null, "平台");
            return shadowOf(nm).size() > 0;
        });
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals("通知消息", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有新的抢单", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("autopartswharf", nm.getNotificationChannel("1").getName().toString());
        assertTrue(played.contains(clip(R.raw.voice_new_rob)));

        int before = shadowOf(nm).size();
        // Group g0 has no name and g1 is named, so the newest notification must come from the g1
        // message.
        V2TIMManager.getMessageManager().deliver(order("无名群", "none"), "g0", "平台");
        V2TIMManager.getGroupManager().setGroupName("g1", "调度群");
        V2TIMManager.getMessageManager().deliver(order("群通知", "none"), "g1", "平台");
        Screens.waitUntil(() -> shadowOf(nm).size() > before);
        posted = shadowOf(nm).getAllNotifications();
        assertEquals("群通知", posted.get(posted.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aRecreatedWorkbenchHoldsOneSetOfTabsAndNotifiesEachMessageOnce() {
        ActivityController<MainActivity> c = start("13800000001");
        c.get().findViewById(R.id.btn_main_my).performClick();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        V2TIMManager.getMessageManager().deliver(order("a", "none"), null, "平台");
        // The count after one message sets the expected rate; if one message posts 1 notification,
        // 2 must exist after the message sent post-recreate, so the recreated activity adds no
        // second listener.
        int perMessage = shadowOf(nm).size();
        c.recreate();
        Screens.settle();
        FragmentManager fm = c.get().getSupportFragmentManager();
        // After recreate, exactly one fragment sits in the container, and it is the grab tab again
        // even though the my tab was open.
        assertEquals(1, fm.getFragments().stream().filter(f -> f.getId() == R.id.fragment_container).count());
        assertTrue(fm.findFragmentById(R.id.fragment_container) instanceof MainRobHorsemanFragment);
        V2TIMManager.getMessageManager().deliver(order("b", "none"), null, "平台");
        assertEquals(2 * perMessage, shadowOf(nm).size());
    }

    @Test
    public void tabsWhoseViewIsRebuiltStillFollowGrabsAndDepartures() {
        MainActivity a = started("13800000003");
        a.findViewById(R.id.btn_main_delivery_driver).performClick();
        Screens.settle();
        FragmentManager fm = a.getSupportFragmentManager();
        // Detaching and attaching each fragment rebuilds its view; after both events every
        // fragment's inner pager must sit on page 1.
        for (Fragment f : fm.getFragments()) {
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
        }
        EventBus.getInstance().post(new RobOrderSuccessEvent());
        EventBus.getInstance().post(new OrderRefreshEvent());
        for (Fragment f : fm.getFragments())
            assertEquals(1, ((ViewPager) f.getView().findViewById(R.id.viewpager)).getCurrentItem());
        Screens.settle();
    }

    @Test
    public void voiceTypeChoosesTheToneAndTonesQueueOnce() {
        recordSounds();
        VoiceNoticeManager voice = VoiceNoticeManager.getInstance();
        // Four requests: a rob tone, two dispatch tones and an unknown type. Only rob then order
        // may play, so the repeated dispatch tone is queued once and the unknown type plays
        // nothing.
        voice.playVoice(order("a", "newRobDistributeOrder"), app);
        voice.playVoice(order("b", "newDispatchOrder"), app);
        voice.playVoice(order("c", "newDispatchOrder"), app);
        voice.playVoice(order("d", "other"), app);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(List.of(clip(R.raw.voice_new_rob), clip(R.raw.voice_new_order)), played);
    }

    @Test
    public void offDutyInTheBarAndBackOnInTheGrabTabAgree() {
        MainActivity a = started("13800000001");
        Screens.waitUntil(() -> a.findViewById(R.id.rl_stop_word_layout) != null);
        // Going offline from the work bar updates both the server user and LoginUtil, hides the
        // bar and pager, and shows the stop-work layout.
        a.findViewById(R.id.tv_offline).performClick();
        Screens.waitUntil(() -> !shown(a, R.id.ll_work_layout));
        assertEquals("offline", server.user("13800000001").get("onlineStatus").getAsString());
        assertEquals("offline", LoginUtil.getOnlineStatus());
        assertTrue(shown(a, R.id.rl_stop_word_layout));
        assertFalse(shown(a, R.id.viewpager));

        // The btn_login_out button in the grab tab brings the rider back online and restores the
        // pager.
        a.findViewById(R.id.btn_login_out).performClick();
        Screens.waitUntil(() -> shown(a, R.id.ll_work_layout));
        assertEquals("online", server.user("13800000001").get("onlineStatus").getAsString());
        assertFalse(shown(a, R.id.rl_stop_word_layout));
        assertTrue(shown(a, R.id.viewpager));
    }

    @Test
    public void locationIsReportedByTheServiceAfterPermissionAndOnComingToTheFront() {
        // The server stores the pair reversed, so this yields "112.98,28.19".
        AMapLocationClient.setTestLocation(28.19, 112.98);
        ActivityController<MainActivity> c = start("13800000001");
        MainActivity a = c.get();
        // The permission rationale dialog comes first; confirming it requests coarse and fine
        // location with request code 1.
        Dialog ask = shown(NormalShowDialog.class);
        assertTrue(Screens.show(a).contains("需要获取定位权限来上报司机/骑手位置"));
        ask.findViewById(R.id.tv_confire).performClick();
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(location);
        // The grant result is passed to onRequestPermissionsResult by hand rather than left to the
        // framework.
        a.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Screens.waitUntil(() -> shadowOf(a).peekNextStartedService() != null);
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(AddressGetService.class.getName(), service.getComponent().getClassName());
        // A started service is only recorded, so it is built from the captured intent and started
        // here to make it report.
        Robolectric.buildService(AddressGetService.class, service).create().startCommand(0, 1);
        Screens.waitUntil(() -> server.user("13800000001").has("location"));
        assertEquals("112.98,28.19", server.user("13800000001").get("location").getAsString());

        AMapLocationClient.setTestLocation(28.2, 113.0);
        // A new location plus a stop, restart and resume cycle must lead to a fresh report when
        // the activity comes back to the front.
        c.pause().stop();
        c.restart().resume();
        Screens.waitUntil(() -> "113.0,28.2".equals(server.user("13800000001").get("location").getAsString()));
    }

    private CheckVersionDialog updateDialog(boolean force) {
        // Version 1.3.0 with the given force flag is offered; the returned dialog is the latest
        // update dialog shown once start-up finishes.
        server.db.getAsJsonObject("version").addProperty("newVersion", "1.3.0");
        server.db.getAsJsonObject("version").addProperty("forceUpdate", force);
        started("13800000001");
        Screens.waitUntil(() -> shown(CheckVersionDialog.class) != null);
        return shown(CheckVersionDialog.class);
    }

    /** The last dialog of this kind that was shown. */
    static <T extends Dialog> T shown(Class<T> kind) {
        // Walks every shown dialog so the latest match wins; returns null if none match.
        T last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (kind.isInstance(d)) last = kind.cast(d);
        return last;
    }

    @Test
    public void anUpdateIsOfferedAndConfirmDownloadsIt() {
        CheckVersionDialog d = updateDialog(false);
        // A normal update keeps a visible cancel button and can be cancelled.
        assertTrue(d.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE && shadowOf(d).isCancelable());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage permission granted, confirming enqueues a download of the server's URL and
        // shows a progress dialog.
        d.findViewById(R.id.tv_confire).performClick();
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(Uri.parse("https://download.xcplogistics.example/xcp.apk"), shadowOf(request).getUri());
        assertTrue(shown(AlertDialog.class).isShowing() && shown(AlertDialog.class).findViewById(R.id.tv_progress) != null);
        ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).remove(0);
        shadowOf(getMainLooper()).idle();
        assertFalse(shown(AlertDialog.class).isShowing());
    }

    @Test
    public void aForcedUpdateCannotBeCancelled() {
        CheckVersionDialog d = updateDialog(true);
        // A forced update hides cancel and cannot be cancelled.
        assertEquals(View.GONE, d.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(shadowOf(d).isCancelable());
    }

    @Test
    public void logoutFromSettingsRoutesToTheLoginScreen() {
        ActivityController<MainActivity> main = start("13800000001");
        ActivityController<MySettingActivity> settings = Robolectric.buildActivity(MySettingActivity.class).setup();
        controllers.add(settings);
        Screens.settle();
        shadowOf(app).clearNextStartedActivities();
        // Logout from settings asks for confirmation, then clears the user and starts MainActivity
        // with a logout intent rather than the login screen.
        settings.get().findViewById(R.id.btn_login_out).performClick();
        assertTrue(Screens.show(settings.get()).contains("确定要退出登录吗?"));
        shown(NormalShowDialog.class).findViewById(R.id.tv_confire).performClick();
        assertEquals(0, LoginUtil.getUserId());
        Intent logout = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), logout.getComponent().getClassName());
        // Handing that intent to the running workbench makes it start LoginAutoActivity and finish
        // within 1 s of looper time.
        main.newIntent(logout);
        Screens.waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        assertEquals(LoginAutoActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void aSecondLogoutWithinThreeSecondsIsIgnoredAndTheMessageIsShown() {
        ActivityController<MainActivity> main = start("13800000001");
        shadowOf(app).clearNextStartedActivities();
        // The first call logs out. The second, within 3 s of lastUpdate, changes nothing: the
        // token set in between survives and no second intent is started.
        LoginUtil.onLoginOut("登录已过期");
        LoginUtil.setToken("kept");
        LoginUtil.onLoginOut("again");
        assertEquals("kept", LoginUtil.getToken());
        Intent logout = shadowOf(app).getNextStartedActivity();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The first message travels in the logout intent and is toasted by the workbench.
        main.newIntent(logout);
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        // Moving lastUpdate back 3001 ms, just past 3 s, lets the third call run and clear the
        // stored token.
        AppConstants.lastUpdate -= 3001;
        LoginUtil.onLoginOut("");
        assertEquals("", LoginUtil.getToken());
    }

    @Test
    public void backOnceAsksForASecondPress() {
        MainActivity a = started("13800000001");
        // The key event is sent straight to onKeyDown, and idle() lets the resulting toast post;
        // one press must not finish the activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
