/*
 * Drives the driver's trip detail screen under Robolectric against a local fake server, logged in
 * again as a driver before each test. A test first moves the trip on by calling the departure and
 * arrival endpoints directly. It then opens the screen for trip 501, waits until the order list is
 * drawn, and checks the node strip, the bottom buttons, the order rows and the intents or results
 * the screen produces. The server object is shared by setUp, the helpers and the tests. Tests edit
 * its JSON store to set order state, and read it back to see what the screen's requests changed.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvalio.xcplogistics.R;
import com.google.gson.JsonObject;
import com.ixvalio.xcplogistics.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.XcpServer;

import static com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverFragmentTest.call;
import static com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverFragmentTest.find;
import static com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverFragmentTest.row;
import static com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverFragmentTest.shown;
import static com.ixvalio.xcplogistics.ui.main.MainDeliveryDriverFragmentTest.toEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A trip's detail: its nodes, line and orders, departure, arrival and the work on each order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DeliveryDriverInfoActivityTest {
    /**
     * Replaced in each setUp, so no store edits or recorded requests carry over between tests.
     */
    private XcpServer s;

    @Before
    public void setUp() throws Exception {
        // The server must exist before the login, which is made against it.
        s = Screens.server();
        Screens.loginAs(s, "13800000002");
    }

    /** Opened as the trip lists open it; shown once the trip's orders are listed. */
    private DeliveryDriverInfoActivity open() {
        // The serial is what the title shows, followed by 详情, as the first test asserts.
        Intent intent = new Intent().putExtra("orderId", 501L).putExtra("orderSn", "DO000501");
        DeliveryDriverInfoActivity a = Robolectric.buildActivity(DeliveryDriverInfoActivity.class, intent).setup().get();
        // Setup alone does not wait for the network, so this waits until order SO000009 is drawn
        // and the trip's orders have arrived before any assertion runs.
        Screens.waitUntil(() -> shown(a.findViewById(R.id.recycler_view)).contains("SO000009"));
        return a;
    }

    /** The bottom buttons (the order rows use the same ids). */
    private static View bottom(Activity a, int id) {
        // Looking up inside ll_bottom_view matters because a plain findViewById on the activity
        // could return an order row's button with the same id.
        return a.findViewById(R.id.ll_bottom_view).findViewById(id);
    }

    private static int color(Activity a, String node) {
        // Finds a node label in the head strip by its text; the screen colours the nodes the trip
        // has reached differently from the rest.
        return find(a.findViewById(R.id.recycler_view_head), node).getCurrentTextColor();
    }

    /**
     * Sets the trip's progress on the server before the screen opens: one departure, then the
     * given number of arrivals. With three nodes, depart(2) leaves the trip at the last one.
     */
    private void depart(int arrivals) throws Exception {
        call(s, "api/driver/shiporder/dispatchOrderSendCar.jhtml?dispatchDriverId=501");
        for (int i = 0; i < arrivals; i++) call(s, "api/driver/shiporder/dispatchOrderTransferArrival.jhtml?dispatchDriverId=501");
    }

    @Test
    public void showsTheTripAndConfirmsDeparture() {
        DeliveryDriverInfoActivity a = open();
        assertEquals("DO000501详情", ((TextView) a.findViewById(R.id.titleNameText)).getText().toString());
        assertEquals("长沙-株洲线", ((TextView) a.findViewById(R.id.tv_line_name)).getText().toString());
        assertEquals("(12-05 08:00 班次)", ((TextView) a.findViewById(R.id.tv_line_date)).getText().toString());
        assertEquals("长沙仓|湘潭站|株洲站|", shown(a.findViewById(R.id.recycler_view_head)));
        assertTrue(shown(a.findViewById(R.id.recycler_view)).contains("SO000008"));
        // Before departure the navigation icon keeps its space but is hidden, and only the
        // departure button is usable.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_daohang).getVisibility());
        assertEquals(View.GONE, bottom(a, R.id.btn_order_confire).getVisibility());

        bottom(a, R.id.btn_confire_dispatch).performClick();
        // The arrival button turning visible is the sign that the departure request was answered.
        Screens.waitUntil(() -> bottom(a, R.id.btn_order_confire).getVisibility() == View.VISIBLE);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bottom(a, R.id.btn_confire_dispatch).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_daohang).getVisibility());

        row(a.findViewById(R.id.recycler_view), "SO000008").performClick();
        // Robolectric records started activities without launching them, so the order screen is
        // built from the captured intent.
        ActivityController<OrderDeliveryInfoActivity> order = Robolectric.buildActivity(OrderDeliveryInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        TextView departed = order.get().findViewById(R.id.tv_send_date);
        Screens.waitUntil(() -> departed.isShown() && departed.length() > 0);
        // After departure the order detail shows the departure time as yyyy-MM-dd HH:mm:ss.
        assertTrue(departed.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Destroyed here so that its own late answers do not act on a dead screen.
        order.pause().stop().destroy();

        a.findViewById(R.id.backBtn).performClick();
        assertTrue(a.isFinishing());
        // The departure changed the trip, so going back reports hasEdit to the list that opened
        // the screen.
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("hasEdit", false));
    }

    @Test
    public void theActiveNodeIsTheLastReachedAndArrivalReturnsHasEdit() throws Exception {
        // After one arrival the trip has reached 湘潭站, so the first two nodes take the primary
        // colour and 株洲站 stays grey.
        depart(1);
        DeliveryDriverInfoActivity a = open();
        int primary = a.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, color(a, "长沙仓"));
        assertEquals(primary, color(a, "湘潭站"));
        assertEquals(a.getResources().getColor(R.color.color_555555), color(a, "株洲站"));
        RecyclerView strip = a.findViewById(R.id.recycler_view_head);
        assertEquals(View.VISIBLE, strip.getChildAt(0).findViewById(R.id.ll_select_line).getVisibility());

        a.findViewById(R.id.iv_daohang).performClick();
        Intent nav = shadowOf(a).getNextStartedActivity();
        // Navigation targets the next node's address by name only, with no coordinates, and uses
        // t=0.
        assertEquals("amapuri://route/plan/?dname=" + Uri.encode("湘潭市岳塘区站前路2号") + "&dev=0&t=0", nav.getDataString());
        assertEquals("com.autonavi.minimap", nav.getPackage());

        bottom(a, R.id.btn_order_confire).performClick();
        Screens.waitUntil(a::isFinishing);
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("hasEdit", false));
        // The arrival confirmed through the button moved activeNodeIndex in the server's trip
        // record to 3.
        assertEquals(3, s.db.getAsJsonArray("trips").get(0).getAsJsonObject().get("activeNodeIndex").getAsInt());
    }

    @Test
    public void atTheLastNodeEachOrderIsCollectedOrDelivered() throws Exception {
        // Two arrivals put the trip at its last node; order 9 is made pay-on-delivery and unpaid,
        // so its row offers 代收款 instead of 确认送达.
        depart(2);
        s.order(9).addProperty("payment_method", "send_pay");
        s.order(9).addProperty("payment_status", 0);
        DeliveryDriverInfoActivity a = open();
        View list = a.findViewById(R.id.recycler_view);
        // At the last node there is no next stop, so the arrival button and navigation icon are
        // hidden.
        assertEquals(View.GONE, bottom(a, R.id.btn_order_confire).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_daohang).getVisibility());
        assertTrue(shown(row(list, "SO000008")).endsWith("拒收|确认送达|"));
        assertTrue(shown(row(list, "SO000009")).endsWith("拒收|代收款|"));

        find(row(list, "SO000009"), "代收款").performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(9L, pay.getLongExtra("orderId", 0));
        row(list, "SO000008").performClick();
        assertEquals(8L, shadowOf(a).getNextStartedActivity().getLongExtra("orderId", 0));
        row(list, "SO000008").findViewById(R.id.iv_arrive_phone_call).performClick();
        assertEquals("tel:13900000002", shadowOf(a).getNextStartedActivity().getDataString());
        find(row(list, "SO000008"), "拒收").performClick();
        // Rejection opens a fragment tagged orderRejectionFragment and does not finish the order
        // at once.
        Screens.waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("orderRejectionFragment") != null);

        find(row(list, "SO000008"), "确认送达").performClick();
        Screens.waitUntil(() -> !shown(row(list, "SO000008")).contains("确认送达"));
        assertEquals("已送达", ShadowToast.getTextOfLatestToast());
        // Confirming delivery of order 8 moved its ship_status on the server to waitSign.
        assertEquals("waitSign", s.order(8).get("ship_status").getAsString());
    }

    @Test
    public void confirmingDeliveryFollowsTheRidersSubmitRules() throws Exception {
        depart(2);
        // Order 8 becomes a reject-type order, which loses its 拒收 action; order 9 needs a voucher
        // upload.
        s.order(8).addProperty("shipOrderType", "reject");
        s.order(9).addProperty("uploadVoucherFlag", 1);
        DeliveryDriverInfoActivity a = open();
        View list = a.findViewById(R.id.recycler_view);
        assertFalse(shown(row(list, "SO000008")).contains("拒收"));

        // Request count taken before the clicks, so the next two checks can see whether a click
        // sent anything.
        int sent = s.requests.size();
        find(row(list, "SO000009"), "确认送达").performClick();
        Screens.waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("orderSubmitFragment") != null);
        // For a voucher order the submit fragment opens and no request is sent yet.
        assertEquals(sent, s.requests.size());

        find(row(list, "SO000008"), "确认送达").performClick();
        Screens.waitUntil(() -> !shown(row(list, "SO000008")).contains("确认送达"));
        assertEquals("signOrder", s.order(8).get("ship_status").getAsString());
        // The first request after the snapshot goes to the reject endpoint for order 8, which sets
        // its status to signOrder.
        assertTrue(s.requests.get(sent).getPath().startsWith("/api/driver/shiporder/reject/sended.jhtml?orderId=8"));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // Ten copies of order 8 with ids 11 to 20 join the trip, making 12 orders, so not all of
        // them arrive in the first load.
        for (int i = 11; i <= 20; i++) {
            JsonObject o = s.order(8).deepCopy();
            o.addProperty("id", i);
            s.db.getAsJsonArray("orders").add(o);
            s.db.getAsJsonArray("trips").get(0).getAsJsonObject().getAsJsonArray("orderIds").add(i);
        }
        RecyclerView list = open().findViewById(R.id.recycler_view);
        // Per the test's name, the next-page request triggered by scrolling to the end fails
        // first; the list still reaches all 12 rows, so that page was asked for again.
        Screens.loadMoreAfterAFailure(() -> toEnd(list));
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }
}
