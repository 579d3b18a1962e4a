/*
 * Exercises the three single-order screens under Robolectric against a fake server: the delivery
 * detail, the payment QR screen and the signature QR screen. The user is logged in as a driver
 * with a fixed test location. Each screen opens through open(), which records its controller so
 * close() can tear down every screen after the test. Tests set order state on the server with
 * markPaid, markSigned, or JSON edits under the server's lock. They then click and wait on texts,
 * button bars, toasts, started intents and results. Polling is driven by moving the main looper
 * clock on in 100 ms steps and counting paymentStatus requests recorded by the server.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.constants.AppConstants;
import okhttp3.mockwebserver.RecordedRequest;
import server.XcpServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One order: the detail with its map, collecting payment by QR code, and the receiver's signature. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    private XcpServer s;
    /**
     * Filled by open(), and emptied of live screens only by close() after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        s = Screens.server();
        Screens.loginAs(s, "13800000001");
        // A fixed position that the distance label and route are computed from; close() clears it.
        AMapLocationClient.setTestLocation(28.17, 112.94);
    }

    /** Late answers of this test's requests (the polling too) then reach no screen of the next test. */
    @After
    public void close() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        AMapLocationClient.clearTestLocation();
    }

    @Test
    public void detailShowsTheOrderOnTheMapAndGrabsIt() {
        OrderDeliveryInfoActivity a = detail(1);
        // All fields are joined into one string, so a mismatch shows every value at once.
        assertEquals("12.00 3.50km 顺达物流 SO000001 在线支付 日用品 附加费：夜间费", text(a, R.id.tv_business_price) + " " + text(a, R.id.tv_condition_distance) + " "
                + text(a, R.id.tv_logistics_name) + " " + text(a, R.id.tv_logistics_num) + " " + text(a, R.id.tv_pay_type) + " "
                + text(a, R.id.tv_product_name) + " " + text(a, R.id.tv_fee_name_show));
        // An order not yet grabbed shows the grab-date row and hides the send-date row.
        assertTrue(a.findViewById(R.id.ll_rob_date_layout).isShown() && !a.findViewById(R.id.ll_send_date_layout).isShown());
        assertEquals("抢单", buttons(a));

        assertTrue(Screens.show(a).contains("需要获取位置权限，获取用户位置来定位"));
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The permission is granted in the shadow application first; onRequestPermissionsResult is
        // then called by hand with 0, PERMISSION_GRANTED, for both permissions, since Robolectric
        // does not call it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        // Uses the same distance function from the test location to the pickup at 28.19,112.98,
        // truncated to whole metres. A distance of 4200 m would read 距发4.20km.
        int metres = (int) AMapUtils.calculateLineDistance(new LatLng(28.17, 112.94), new LatLng(28.19, 112.98));
        String label = String.format("距发%.2fkm", metres / 1000.0);
        Screens.waitUntil(() -> Screens.show(a).contains(label));
        assertEquals(1, a.aMap.getPolylines().size());
        a.findViewById(R.id.iv_refresh).performClick();
        // The route is drawn once on load, and a refresh adds a second polyline.
        Screens.waitUntil(() -> a.aMap.getPolylines().size() == 2);

        a.findViewById(R.id.btn_rob).performClick();
        Screens.waitUntil(() -> buttons(a).equals("放弃 确认接单"));
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Grabbing changed the order, so back returns RESULT_OK with hasEdit.
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("hasEdit", false));
    }

    @Test
    public void detailButtonsFollowTheStatus() {
        // Each call opens a new screen, so every status is read from a fresh load. Order 4 moves
        // from 代收款 to 确认揽货 once paid, and order 7 shows no buttons.
        assertEquals("放弃 确认接单", buttons(detail(3)));
        assertEquals("放弃 代收款", buttons(detail(4)));
        s.markPaid(4);
        assertEquals("放弃 确认揽货", buttons(detail(4)));
        assertEquals("拒收 确认送达", buttons(detail(5)));
        assertEquals("确认送达", buttons(detail(6)));
        assertEquals("拒收 代收款", buttons(detail(10)));
        assertEquals("", buttons(detail(7)));
    }

    @Test
    public void detailButtonsMoveTheOrderOn() {
        s.markPaid(10);
        OrderDeliveryInfoActivity a = detail(10);
        a.findViewById(R.id.btn_order_submit).performClick();
        Screens.waitUntil(() -> buttons(a).equals("签收"));
        // Submitting the paid order 10 moves it to waitSign and leaves only 签收.
        assertEquals(AppConstants.waitSign, status(10));
        a.findViewById(R.id.btn_order_sign).performClick();
        Intent sign = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(OrderSignActivity.class.getName() + " 10", sign.getComponent().getClassName() + " " + sign.getLongExtra("orderId", 0));
        // Marked signed before the result arrives, so the reload the result triggers already sees
        // the signed order.
        s.markSigned(10);
        shadowOf(a).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("hasEdit", true));
        Screens.waitUntil(() -> text(a, R.id.tv_order_status).equals("已签收") && buttons(a).isEmpty());

        OrderDeliveryInfoActivity b = detail(4);
        b.findViewById(R.id.btn_collect_money).performClick();
        Intent pay = shadowOf(b).getNextStartedActivityForResult().intent;
        assertEquals(OrderPayActivity.class.getName() + " 4", pay.getComponent().getClassName() + " " + pay.getLongExtra("orderId", 0));
        b.findViewById(R.id.btn_cancel_rob).performClick();
        Screens.waitUntil(() -> buttons(b).equals("抢单"));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());

        // Locked like the other store accesses, because the server reads the store while
        // answering. The order now looks taken by someone else when the next grab arrives.
        synchronized (s) {
            s.order(4).addProperty("ship_status", AppConstants.confirmOrder);
        }
        b.findViewById(R.id.btn_rob).performClick();
        Screens.waitUntil(() -> b.isFinishing());
        assertEquals("订单已被抢", ShadowToast.getTextOfLatestToast());

        OrderDeliveryInfoActivity c = detail(3);
        c.findViewById(R.id.iv_back).performClick();
        // Nothing changed on order 3, so back returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
    }

    @Test
    public void detailNavigatesWithGaodeAndDials() {
        OrderDeliveryInfoActivity a = detail(1);
        a.findViewById(R.id.iv_send_navigation).performClick();
        Intent nav = shadowOf(a).getNextStartedActivity();
        // Pickup navigation carries coordinates, the encoded address, t=3 and the elebike ride
        // type.
        assertEquals("com.autonavi.minimap amapuri://route/plan/?dlat=28.19&dlon=112.98&dname=" + Uri.encode("长沙市芙蓉区五一大道1号") + "&dev=0&t=3&rideType=elebike",
                nav.getPackage() + " " + nav.getDataString());
        a.findViewById(R.id.iv_arrive_phone_call).performClick();
        assertEquals("tel:13900000002", shadowOf(a).getNextStartedActivity().getDataString());
        // With activity checking on, starting an intent that no installed activity can handle
        // throws, which the screen turns into the install toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.iv_arrive_navigation).performClick();
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payShowsTheChargesAndTheQrCodeAndPollsUntilPaid() throws Exception {
        OrderPayActivity a = open(OrderPayActivity.class, 4);
        ImageView code = a.findViewById(R.id.iv_collect_pay_code);
        Screens.waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals("收费详情 38.00 18.00 20.00 SO000004", text(a, R.id.titleNameText) + " " + text(a, R.id.tv_business_price) + " "
                + text(a, R.id.tv_total_fee) + " " + text(a, R.id.tv_total_collection_fee) + " " + text(a, R.id.tv_logistics_num));
        // The body is cloned so reading it does not use up the recorded request's buffer.
        JsonObject init = JsonParser.parseString(last("payment/order/init.jhtml").getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("{\"orderType\":\"ShipOrder\",\"amount\":38.0,\"payerType\":\"driver\",\"orderSn\":\"SO000004\",\"payerId\":1001,"
                + "\"paymentConfigId\":\"131\",\"extraParam\":{\"totalAmount\":38.0,\"discountAmount\":0}}", init.toString());
        // The QR code decodes to the server's base URL followed by pay/ and the order serial.
        assertEquals(s.url() + "pay/SO000004", qr(code));

        poll(1);
        poll(2);
        // Two polls answered as unpaid leave the screen open.
        assertTrue(!a.isFinishing());
        s.markPaid(4);
        poll(3);
        Screens.waitUntil(a::isFinishing);
        assertEquals("收款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("hasEdit", false));
        // Three more seconds after finishing bring no fourth status request, so polling stopped
        // with the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, count("paymentStatus"));
    }

    @Test
    public void payAndSignPollingGoOnAfterANetworkFailure() throws Exception {
        OrderPayActivity a = open(OrderPayActivity.class, 4);
        OrderSignActivity b = open(OrderSignActivity.class, 5);
        Screens.waitUntil(() -> ((ImageView) a.findViewById(R.id.iv_collect_pay_code)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) b.findViewById(R.id.iv_bar_code)).getDrawable() instanceof BitmapDrawable);
        Screens.offline();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        // While offline, the network toast appears and no paymentStatus request reaches the
        // server.
        assertEquals("网络已经断开，请稍后重试 0", ShadowToast.getTextOfLatestToast() + " " + count("paymentStatus"));
        Screens.online();
        s.markPaid(4);
        s.markSigned(5);
        // Once back online and with both orders settled, both screens finish by themselves, so
        // polling went on after the failure.
        advanceUntil(() -> a.isFinishing() && b.isFinishing());
    }

    @Test
    public void detailDrawsTheRouteWithoutALocationFixAndSurvivesAFailedSearch() {
        OrderDeliveryInfoActivity a = detail(1);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED; the route is drawn once even without a location fix.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        Screens.waitUntil(() -> a.aMap.getPolylines().size() == 1);

        OrderDeliveryInfoActivity b;
        synchronized (s) { // the server answers the order only after the grant
            b = open(OrderDeliveryInfoActivity.class, 1);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            b.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        }
        // The grant arrives while the order is still unanswered, and the route is still drawn
        // exactly once.
        Screens.waitUntil(() -> b.aMap.getPolylines().size() == 1);

        // With no active network, the refresh adds no second route and the screen keeps working.
        shadowOf(b.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        b.findViewById(R.id.iv_refresh).performClick();
        Screens.waitUntil(() -> true);
        assertEquals(1, b.aMap.getPolylines().size());
    }

    @Test
    public void signShowsTheQrCodeAndPollsUntilSigned() throws Exception {
        OrderSignActivity a = open(OrderSignActivity.class, 5);
        ImageView code = a.findViewById(R.id.iv_bar_code);
        Screens.waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals(s.url() + "sign/SO000005", qr(code));
        poll(1);
        s.markSigned(5);
        poll(2);
        Screens.waitUntil(a::isFinishing);
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("hasEdit", false));

        OrderSignActivity b = open(OrderSignActivity.class, 6);
        b.findViewById(R.id.tv_close).performClick();
        // Closing needs no server answer, so the screen finishes at once.
        assertTrue(b.isFinishing());
    }

    // --- helpers ---

    private OrderDeliveryInfoActivity detail(long id) {
        OrderDeliveryInfoActivity a = open(OrderDeliveryInfoActivity.class, id);
        // Waits until the serial is shown, formatted from the id: id 4 gives SO000004. That marks
        // the order as loaded.
        Screens.waitUntil(() -> text(a, R.id.tv_logistics_num).equals(String.format("SO%06d", id)));
        return a;
    }

    private <T extends Activity> T open(Class<T> c, long orderId) {
        // setup() runs the screen through create, start and resume before it is recorded for
        // teardown.
        ActivityController<T> screen = Robolectric.buildActivity(c, new Intent().putExtra("orderId", orderId)).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The texts of the visible bottom buttons. */
    private static String buttons(Activity a) {
        ViewGroup bar = a.findViewById(R.id.ll_bottom_view);
        StringBuilder sb = new StringBuilder();
        // A hidden bar yields an empty string even if its children are visible; visible children
        // are joined with single spaces.
        for (int i = 0; bar.isShown() && i < bar.getChildCount(); i++)
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) sb.append(sb.length() == 0 ? "" : " ").append(((TextView) bar.getChildAt(i)).getText());
        return sb.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The clock runs on until the n-th payment status request reaches the server. */
    private void poll(int n) {
        // Moves the clock on until exactly n status requests have been recorded.
        advanceUntil(() -> count("paymentStatus") == n);
    }

    private static void advanceUntil(BooleanSupplier condition) {
        Screens.waitUntil(() -> {
            // Each check first moves the main looper clock 100 ms, so delayed polls become due.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String qr(ImageView v) throws Exception {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies the bitmap into an ARGB array for the luminance source.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    private String status(long id) {
        // Read under the server's lock, because its store is changed while requests are being
        // answered.
        synchronized (s) {
            return s.order(id).get("ship_status").getAsString();
        }
    }

    private int count(String path) {
        synchronized (s) {
            int n = 0;
            // Matches by substring, so any request whose path contains the fragment is counted.
            for (RecordedRequest r : s.requests) if (r.getPath().contains(path)) n++;
            return n;
        }
    }

    private RecordedRequest last(String path) {
        synchronized (s) {
            // Scans from the newest request back; returns null when none matches.
            for (int i = s.requests.size() - 1; i >= 0; i--) if (s.requests.get(i).getPath().contains(path)) return s.requests.get(i);
            return null;
        }
    }
}
