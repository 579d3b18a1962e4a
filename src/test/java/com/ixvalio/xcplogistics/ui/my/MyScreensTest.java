/*
 * Robolectric tests of the screens reached from the "My" tab, each built on its own with open()
 * after logging in a rider seed account against XcpServer. next() clicks a row and takes the next
 * started intent, and shown() picks the latest dialog of a given class, so the tests check
 * launches and dialogs without their target screens. Tests cover the profile, paged messages that
 * are marked read, the WeChat follow screen, settings with a version check, account deletion, and
 * the static wallet and logistics screens. Some tests change server data before opening a screen,
 * and the deletion test checks afterwards that both of its tokens are refused.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.ui.authentication.AuthenticationDetailActivity;
import com.ixvalio.xcplogistics.ui.html.HtmlShowActivity;
import com.ixvalio.xcplogistics.ui.main.MainActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.widget.CheckVersionDialog;
import com.ixvalio.xcplogistics.widget.NormalShowDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.constants.AppConstants;
import server.XcpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the "My" tab opens: profile, messages, WeChat, settings, account deletion, and the unused wallet screens. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {
    private XcpServer server;

    @Before
    public void setUp() throws IOException {
        server = Screens.server();
        // A static field, reset so a value left by an earlier test does not carry over.
        AppConstants.lastUpdate = 0;
        Screens.loginAs(server, "13800000001");
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the screen through creation to visible before it is returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static Intent next(Activity a, int row) {
        a.findViewById(row).performClick();
        // Returns null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Dialog> T shown(Class<T> kind) {
        T last = null;
        // The shown-dialog record only grows, so the last match is the most recent dialog of that
        // kind, or null when none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (kind.isInstance(d)) last = kind.cast(d);
        return last;
    }

    @Test
    public void theProfileShowsTheStoredUserAndOpensTheVerification() {
        MyInfoActivity a = open(MyInfoActivity.class);
        assertTrue(Screens.show(a).contains("个人信息 | 李骑手 | 13800000001 | 骑手(已认证)"));
        // The verification-status row opens the authentication detail.
        assertEquals(AuthenticationDetailActivity.class.getName(), next(a, R.id.rl_auth_status).getComponent().getClassName());

        server.user("13800000002").addProperty("status", AppConstants.auditRejected);
        // The profile shows the stored user, so the changed status appears only after this account
        // logs in again.
        Screens.loginAs(server, "13800000002");
        assertTrue(Screens.show(open(MyInfoActivity.class)).contains("王司机 | 13800000002 | 司机(不通过)"));
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.x_recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void messagesArePagedMarkUnreadOnesAndAreThenSetRead() {
        // Copies of the first message get ids 3 to 12, enough to make the second page end at 12
        // rows.
        for (int i = 3; i <= 12; i++) {
            JsonObject m = server.db.getAsJsonArray("messages").get(0).getAsJsonObject().deepCopy();
            m.addProperty("id", i);
            server.db.getAsJsonArray("messages").add(m);
        }
        MyMessageHttpActivity a = open(MyMessageHttpActivity.class);
        // The first page holds 10 messages.
        Screens.waitUntil(() -> rows(a) == 10);
        assertTrue(Screens.show(a).contains("我的消息 | 系统通知 | 未读 | 2026-12-01 09:00 | 欢迎使用 | 订单通知 | 2026-12-02 09:00 | 您有新的订单 |"));
        // Opening the list sends setReadFlag, after which every stored message is marked read.
        Screens.waitUntil(() -> server.requests.stream().anyMatch(r -> r.getPath().equals("/api/admins/common/message/setReadFlag")));
        server.db.getAsJsonArray("messages").forEach(m -> assertTrue(m.getAsJsonObject().get("readFlag").getAsBoolean()));

        RecyclerView list = a.findViewById(R.id.x_recycler_view);
        list.scrollToPosition(9);
        Screens.waitUntil(() -> true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The idle state at the last row loads the remaining two messages.
        Screens.waitUntil(() -> rows(a) == 12);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screens.waitUntil(() -> true);
        // A further idle state at the end asks for nothing more: two page requests in all.
        assertEquals(2, server.requests.stream().filter(r -> r.getPath().equals("/api/admins/common/message/page")).count());
    }

    @Test
    public void theFollowScreenOpensWeChatAndCopiesTheAccountOrSaysItIsMissing() {
        // With activity checking on, a start that no installed activity resolves fails, which the
        // screen reports as WeChat not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MyBindWechatActivity a = open(MyBindWechatActivity.class);
        a.findViewById(R.id.btn_next).performClick();
        Screens.waitUntil(() -> "微信未安装".equals(ShadowToast.getTextOfLatestToast()));

        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Registers WeChat's launcher activity, so the next click resolves to it.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(weChat, launcher);
        assertEquals(weChat, next(a, R.id.btn_next).getComponent());
        Screens.waitUntil(() -> "已复制公众号".equals(ShadowToast.getTextOfLatestToast()));
        // Besides launching WeChat, the button copies the account name to the clipboard.
        assertEquals("示例物流", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void settingsShowTheVersionCheckForUpdatesOpenThePagesAndDial() {
        // A newer version on the server makes the tip appear on its own, without a dialog.
        server.db.getAsJsonObject("version").addProperty("newVersion", "1.3.0");
        MySettingActivity a = open(MySettingActivity.class);
        Screens.waitUntil(() -> a.findViewById(R.id.tv_new_version_tip).getVisibility() == View.VISIBLE);
        assertEquals("1.2.0", ((android.widget.TextView) a.findViewById(R.id.tv_version_name)).getText().toString());
        assertNull(shown(CheckVersionDialog.class));

        // The same version as the app's, so a manual check finds nothing new and hides the tip.
        server.db.getAsJsonObject("version").addProperty("newVersion", "1.2.0");
        a.findViewById(R.id.rl_setting_check_version).performClick();
        Screens.waitUntil(() -> "暂无新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.tv_new_version_tip).getVisibility());

        // Both agreement rows open the same HTML screen and differ only by their title extra.
        Intent page = next(a, R.id.rl_zhucexieyi);
        assertEquals(HtmlShowActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("注册协议", page.getStringExtra("title"));
        assertEquals("隐私权限", next(a, R.id.rl_yisixieyi).getStringExtra("title"));
        Intent dial = next(a, R.id.rl_kefu);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The support row dials the number rather than calling it.
        assertEquals("tel:10000000000", dial.getDataString());
        assertEquals(MyLogoutActivity.class.getName(), next(a, R.id.rl_logoff).getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountNeedsTheAgreementThenEndsTheAccountAndLogsOut() throws IOException {
        // Logging in twice yields two tokens, and deletion must revoke both.
        String earlier = LoginUtil.getToken();
        Screens.loginAs(server, "13800000001");
        String later = LoginUtil.getToken();
        MyLogoutActivity a = open(MyLogoutActivity.class);
        // Without the agreement box ticked, deletion stops at a toast and shows no dialog.
        a.findViewById(R.id.btn_log_out).performClick();
        assertEquals("请先阅读并同意用户注销协议", ShadowToast.getTextOfLatestToast());
        assertNull(shown(NormalShowDialog.class));

        ((CheckBox) a.findViewById(R.id.cb_agreement_code)).setChecked(true);
        a.findViewById(R.id.btn_log_out).performClick();
        // With the box ticked, a confirmation dialog asks first.
        assertTrue(Screens.show(a).contains("确定要注销账号吗?"));
        shown(NormalShowDialog.class).findViewById(R.id.tv_confire).performClick();
        // A user id of 0 marks the local session as cleared.
        Screens.waitUntil(() -> LoginUtil.getUserId() == 0);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the user and flags it deleted with delFlag 1.
        assertEquals(1, server.user("13800000001").get("delFlag").getAsInt());
        Intent logout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), logout.getComponent().getClassName());
        // Logout restarts MainActivity with the "logoutaccount" action.
        assertEquals("logoutaccount", logout.getStringExtra("action"));
        for (String token : new String[]{earlier, later}) {
            try (okhttp3.Response home = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(server.url() + "api/driver/info/home.jhtml").header(XcpServer.TOKEN_HEADER, token).build()).execute()) {
                // Both the earlier and the later token are now refused with 401.
                assertEquals(401, home.code());
            }
        }
        open(MyMessageHttpActivity.class);
        // A screen opened afterwards gets the expired-login toast.
        Screens.waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theUnusedWalletAndLogisticsScreensOpenWithTheirContent() {
        // These screens show their own content without data from the server.
        assertTrue(Screens.show(open(MyAccountActivity.class)).contains("我的账户 | 提现记录 | 收入流水"));
        assertTrue(Screens.show(open(MyAccountTakeHistoryDetailActivity.class)).contains("提现详情"));
        assertTrue(Screens.show(open(MyAccountIncomeHistoryListActivity.class)).contains("收入流水 | 今日 | 昨日 | 本周 | 本月 | 筛选"));
        assertTrue(Screens.show(open(MyAccountIncomeHistoryDetailActivity.class)).contains("流水详情"));
        assertTrue(Screens.show(open(MyLogisticsDetailActivity.class)).contains("物流公司"));
        assertTrue(Screens.show(open(MyLogisticsSubmitSuccessActivity.class)).contains("物流公司"));
        assertTrue(Screens.show(open(MyLogisticsSelectListActivity.class)).contains("物流公司"));
        // Fixed row counts expected from the withdrawal history and joinable logistics lists.
        assertEquals(15, rows(open(MyAccountTakeHistoryListActivity.class)));
        assertEquals(2, rows(open(MyLogisticsJoinListActivity.class)));
    }
}
