/*
 * Drives the verification detail screen against the server replacement. Seed users are logged in,
 * and their stored JsonObject is edited in place between screens. Each assertion reads the texts
 * and visibilities the detail shows after its fetch. The detail helpers build the activity and run
 * the main looper until the scroll view is visible, which marks that the server's answer has been
 * applied.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.ui.html.HtmlShowBigImageByUrlActivity;
import com.ixvalio.xcplogistics.ui.my.MyInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.XcpServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationDetailActivityTest {
    private XcpServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
    }

    @Test
    public void detailShowsTheSubmissionAndOpensItsImages() {
        // 13800000002 is a seed driver with a vehicle. The auth status row of MyInfoActivity is
        // the way in, and the intent it starts is replayed into the detail.
        Screens.loginAs(server, "13800000002");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_auth_status).performClick();
        AuthenticationDetailActivity a = detail(shadowOf(info).getNextStartedActivity());
        assertEquals("已认证", text(a, R.id.titleNameText));
        // The twelve ids are read in order and joined by single spaces, so a change in the
        // formatting of any one field shows up in this one line.
        assertEquals("司机 (有送货车辆) 2026-11-01 09:00:00 2026-11-02 10:00:00 王司机 4301 **** **** 2222 湖南省 长沙市 芙蓉区 五一大道1号 湘A12345 厢式货车 4.2米 2吨",
                texts(a, R.id.tv_auth_type, R.id.tv_driver_has_car, R.id.tv_auth_submit_date, R.id.tv_auth_check_date, R.id.tv_user_name,
                        R.id.tv_card_id, R.id.tv_user_area, R.id.tv_user_address, R.id.tv_car_number, R.id.tv_car_model, R.id.tv_car_height, R.id.tv_car_weight));
        assertEquals(View.GONE, a.findViewById(R.id.ll_next).getVisibility());

        a.findViewById(R.id.iv_idcard_front).performClick();
        Intent big = shadowOf(a).getNextStartedActivity();
        // Each image tile opens the big-image screen with a one-element imgList that holds the
        // stored path of that photo.
        assertEquals(Arrays.asList("img/1002-front.jpg"), big.getStringArrayListExtra("imgList"));
        HtmlShowBigImageByUrlActivity viewer = Robolectric.buildActivity(HtmlShowBigImageByUrlActivity.class, big).setup().get();
        // With one image, the viewer's pager has a single page and the page indicator is hidden.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.GONE, viewer.findViewById(R.id.indicator).getVisibility());
        a.findViewById(R.id.iv_image_car_2).performClick();
        assertEquals(Arrays.asList("img/1002-vehicle-2.jpg"), shadowOf(a).getNextStartedActivity().getStringArrayListExtra("imgList"));
        a.findViewById(R.id.iv_up_jiashi).performClick();
        assertEquals(Arrays.asList("img/1002-rider.jpg"), shadowOf(a).getNextStartedActivity().getStringArrayListExtra("imgList"));
    }

    @Test
    public void statusTitlesAndResubmitWhenRejected() {
        Screens.loginAs(server, "13800000002");
        JsonObject me = server.user("13800000002");
        String[][] cases = {{"auditing", "审核中"}, {"disabled", "已停用"}, {"rejected", "不通过"}};
        for (String[] c : cases) {
            // me is the server's live user object, so each change is seen by the next detail
            // request without a reset.
            me.addProperty("status", c[0]);
            AuthenticationDetailActivity a = detail();
            assertEquals(c[1], text(a, R.id.titleNameText));
            // Of the three statuses, only rejected shows the resubmit bar.
            assertEquals(c[0].equals("rejected") ? View.VISIBLE : View.GONE, a.findViewById(R.id.ll_next).getVisibility());
        }
        // The status is still rejected from the last loop pass, so the reason row and the resubmit
        // button both show below.
        me.addProperty("auditResult", "身份证照片不清晰");
        AuthenticationDetailActivity a = detail();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_auth_check_reason).getVisibility());
        assertEquals("身份证照片不清晰", text(a, R.id.tv_auth_check_reason));
        a.findViewById(R.id.btn_next).performClick();
        assertEquals(AuthenticationTypeSelectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void riderAndDriverWithoutVehicle() {
        Screens.loginAs(server, "13800000001");
        AuthenticationDetailActivity a = detail();
        assertEquals("骑手", text(a, R.id.tv_auth_type));
        // For a rider, the car flag and the car details are hidden, but the vehicle photos still
        // show.
        assertEquals(View.GONE, a.findViewById(R.id.tv_driver_has_car).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_car_info).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_vehicle_img).getVisibility());

        Screens.loginAs(server, "13800000002");
        // Setting hasVehicle to 0 on the seed driver hides both the car details and the vehicle
        // photos.
        server.user("13800000002").getAsJsonObject("authInfo").addProperty("hasVehicle", 0);
        a = detail();
        assertEquals("(无送货车辆)", text(a, R.id.tv_driver_has_car));
        assertEquals(View.GONE, a.findViewById(R.id.ll_car_info).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_vehicle_img).getVisibility());
    }

    @Test
    public void unOpenScreenTellsTheArea() {
        Activity a = Robolectric.buildActivity(AuthenticationUnOpenActivity.class,
                new Intent().putExtra("districtName", "岳麓区")).setup().get();
        // The district name from the intent extra is placed between the 『』 marks.
        assertEquals("您当前所在区域『岳麓区』未开通骑手业务,无法注册成为骑手", text(a, R.id.tv_tip_show));
    }

    private static AuthenticationDetailActivity detail() {
        return detail(new Intent());
    }

    private static AuthenticationDetailActivity detail(Intent intent) {
        AuthenticationDetailActivity a = Robolectric.buildActivity(AuthenticationDetailActivity.class, intent).setup().get();
        Screens.waitUntil(() -> a.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String texts(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        // A space goes before every text except the first, so the result has no leading or
        // trailing space.
        for (int id : ids) sb.append(sb.length() > 0 ? " " : "").append(text(a, id));
        return sb.toString();
    }
}
