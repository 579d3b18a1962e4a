/*
 * Robolectric tests of MainActivity's "My" tab for several seed accounts, each logged in by myTab,
 * which then waits until the account summary has been filled in. opens() drains the intents the
 * workbench has started and matches them by class-name prefix. That lets a test click a row and
 * poll until the expected screen or WeChat package was launched. Tests change the server's user
 * records between tab switches to check that the tab reloads each time it is shown. Every activity
 * controller a test builds is kept and destroyed in tearDown.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.ui.my.MyBindWechatActivity;
import com.ixvalio.xcplogistics.ui.my.MyBindWechatSuccessActivity;
import com.ixvalio.xcplogistics.ui.my.MyInfoActivity;
import com.ixvalio.xcplogistics.ui.my.MyMessageHttpActivity;
import com.ixvalio.xcplogistics.ui.my.MySettingActivity;
import com.ixvalio.xcplogistics.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.XcpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "My" tab of the workbench: the account summary, its rows, and WeChat binding. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * Each MainActivity controller built in a test; a single test may build several (one per myTab
     * call), and all are destroyed after it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private XcpServer server;
    private MainActivity main;

    @Before
    public void setUp() throws IOException {
        // No login here; each test logs in through myTab as the account it needs.
        server = Screens.server();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.destroy();
    }

    /** The workbench of a seed user, on the My tab once its summary arrived. */
    private void myTab(String mobile) {
        // The login comes before the activity is built, so the workbench starts with that
        // account's session.
        Screens.loginAs(server, mobile);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(c);
        main = c.get();
        // The bottom bar appears only once the workbench is ready, and only then can the My button
        // be clicked.
        Screens.waitUntil(() -> main.findViewById(R.id.ll_bottom_view).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.btn_main_my).performClick();
        // A non-empty withdrawable amount marks the summary's arrival.
        Screens.waitUntil(() -> text(R.id.tv_can_take).length() > 0);
    }

    private String text(int id) {
        TextView v = main.findViewById(id);
        // A view missing from the current layout reads as "".
        return v == null ? "" : v.getText().toString();
    }

    /** Whether the workbench started a screen whose class name begins so (screens started before it are passed over). */
    private boolean opens(String screen) {
        // Each call consumes the started intents it reads, so later calls see only newer launches;
        // intents without a component are passed over.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().startsWith(screen)) return true;
        return false;
    }

    private void opens(int row, Class<?> screen) {
        main.findViewById(row).performClick();
        // Prefix matching means a class whose name extends this one would also count.
        Screens.waitUntil(() -> opens(screen.getName()));
    }

    @Test
    public void theTabShowsTheAccountRefreshesWhenShownAndOpensItsRows() {
        myTab("13800000001");
        assertEquals("李骑手", text(R.id.tv_user_name));
        assertEquals("已认证", text(R.id.tv_check_status));
        // Amounts are shown with two decimals.
        assertEquals("120.50", text(R.id.tv_can_take));
        assertEquals("36.00", text(R.id.tv_wait_settlement));
        // On the My tab the header view and the logistics row are hidden for this account.
        assertEquals(View.GONE, main.findViewById(R.id.ll_head_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_my_logistics).getVisibility());

        // Another tab shows the header view again.
        main.findViewById(R.id.btn_main_rob_horseman).performClick();
        Screens.waitUntil(() -> main.findViewById(R.id.ll_head_view).getVisibility() == View.VISIBLE);
        // The server value changes while the tab is away; returning shows "99.00", so the tab
        // fetches the summary each time it is shown.
        server.user("13800000001").addProperty("canDrawAmount", 99);
        main.findViewById(R.id.btn_main_my).performClick();
        Screens.waitUntil(() -> text(R.id.tv_can_take).equals("99.00"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_head_view).getVisibility());

        opens(R.id.ll_my_info, MyInfoActivity.class);
        opens(R.id.rl_my_message, MyMessageHttpActivity.class);
        opens(R.id.rl_my_setting, MySettingActivity.class);
    }

    @Test
    public void statusTextsFollowTheAccountAndPlatformDriversSeeTheirCompanies() {
        myTab("13800000002");
        // This driver account sees the logistics-companies row.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_my_logistics).getVisibility());
        // Each stored status code paired with the label the tab must show for it.
        String[][] cases = {{"auditing", "审核中"}, {"rejected", "不通过"}, {"disabled", "已停用"}};
        for (String[] c : cases) {
            server.user("13800000002").addProperty("status", c[0]);
            // Switching away and back makes the tab fetch the changed status.
            main.findViewById(R.id.btn_main_order_horseman).performClick();
            main.findViewById(R.id.btn_main_my).performClick();
            Screens.waitUntil(() -> text(R.id.tv_check_status).equals(c[1]));
        }
    }

    @Test
    public void boundAndFollowingBoundOnlyAndNoWeChatAppEachGoTheirWay() throws IOException {
        myTab("13800000002");
        // An account already bound opens the bind-success screen.
        opens(R.id.rl_my_wechat, MyBindWechatSuccessActivity.class);
        myTab("13800000003");
        // This account opens the binding screen instead.
        opens(R.id.rl_my_wechat, MyBindWechatActivity.class);
        myTab("13800000001");
        main.findViewById(R.id.rl_my_wechat).performClick();
        // For this account, with no WeChat app installed, the row only shows a toast.
        Screens.waitUntil(() -> "微信未安装".equals(ShadowToast.getTextOfLatestToast()));
        Screens.noContent(); // profile answers with no body, to the tab shown again and to the row, change nothing
        main.findViewById(R.id.btn_main_order_horseman).performClick();
        main.findViewById(R.id.btn_main_my).performClick();
        main.findViewById(R.id.rl_my_wechat).performClick();
        Screens.settle();
        // The amount from the first load is still shown.
        assertEquals("120.50", text(R.id.tv_can_take));
    }

    /** WeChat's public signing certificate, which the WeChat SDK checks on the installed app. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @Test
    public void unboundAuthorisesWithWeChatBindsAndChecksAgain() {
        // Installs a package under WeChat's name, signed with WECHAT_CERT, so the SDK finds WeChat
        // installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        myTab("13800000001");
        main.findViewById(R.id.rl_my_wechat).performClick();
        // Authorising starts an activity inside the WeChat package.
        Screens.waitUntil(() -> opens("com.tencent.mm."));
        // Plays WeChat's reply carrying code "c1" straight into WXEntryActivity.onResp, on an
        // activity that was built but not set up.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "c1";
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(answer);
        // After the server binds the account, the app opens the binding screen to check again.
        Screens.waitUntil(() -> opens(MyBindWechatActivity.class.getName()));
        assertTrue(server.user("13800000001").get("bindWxFlag").getAsBoolean());
        // The server derives the open id from the code: "c1" gives "wx-c1".
        assertEquals("wx-c1", server.user("13800000001").get("wxOpenId").getAsString());
    }
}
