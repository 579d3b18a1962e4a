/*
 * Robolectric tests of the rider's order history on MainActivity's orders tab, logged in as a
 * rider seed account against XcpServer. start() opens the tab and waits until the default list
 * shows six known order numbers. It then keeps the history fragment's root view in page for the
 * tests to click through. Tests switch status tabs, open orders, and apply date, firm and type
 * filters. They check both the order numbers on screen (orders()) and the JSON body of the latest
 * list request (sent()). Server data changes are made under the server object's lock, the same
 * lock sent() holds while reading the recorded requests.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.ui.order.OrderDeliveryInfoActivity;
import com.ixvalio.xcplogistics.ui.order.OrderSignActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.mockwebserver.RecordedRequest;
import server.XcpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider's order history (MainActivity's 订单 tab) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RiderOrderHistoryTest {
    private XcpServer s;
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    /**
     * Root view of the history fragment, captured once when the first list has loaded.
     */
    private View page;

    @Before
    public void start() throws IOException {
        s = Screens.server();
        Screens.loginAs(s, "13800000001");
        main = (screen = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // The orders button is clicked only once the fragment manager holds fragments.
        Screens.waitUntil(() -> main.getSupportFragmentManager().getFragments().size() > 0);
        main.findViewById(R.id.btn_main_order_horseman).performClick();
        // The default tab lists these six orders in this order, with each number separated by a
        // single space.
        Screens.waitUntil(() -> history() != null && orders().equals("SO000003 SO000004 SO000005 SO000006 SO000007 SO000010"));
        page = history().getView();
    }

    /** Late answers of this test's requests then reach no screen of the next test. */
    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    @Test
    public void browsesTheTabsAndOpensOrders() {
        // Screens.show joins texts with " | ", unlike the "|" used in the driver tests.
        assertTrue(Screens.show(main).contains("| 全部 | 待揽货 | 配送中 | 已完成 |"));
        find(page, "已完成").performClick();
        Screens.waitUntil(() -> orders().equals("SO000007"));
        // The completed tab is asked for with tabType "view_complete".
        assertTrue(sent().contains("\"tabType\":\"view_complete\""));
        assertEquals("已签收", text(row(0), R.id.tv_order_status));
        row(0).findViewById(R.id.ll_root_view).performClick();
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        // The row opens the delivery detail for result, passing the order id 7.
        assertEquals(OrderDeliveryInfoActivity.class.getName() + " 7", detail.getComponent().getClassName() + " " + detail.getLongExtra("orderId", 0));

        // Takes the server's lock, the one sent() also holds, while changing an order.
        synchronized (s) {
            s.order(5).addProperty("ship_status", "waitSign");
        }
        find(page, "配送中").performClick();
        Screens.waitUntil(() -> orders().equals("SO000005 SO000006 SO000010"));
        // Only the order waiting for a signature shows a sign button; the other rows' sign views
        // are hidden and read as "".
        assertEquals("待签收 签收 /  / ", text(row(0), R.id.tv_order_status) + " " + text(row(0), R.id.tv_sign_order) + " / "
                + text(row(1), R.id.tv_sign_order) + " / " + text(row(2), R.id.tv_sign_order));
        row(0).findViewById(R.id.tv_sign_order).performClick();
        Intent sign = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OrderSignActivity.class.getName() + " 5", sign.getComponent().getClassName() + " " + sign.getLongExtra("orderId", 0));
        // Marks order 5 signed on the server, as the sign screen would, before handing back its
        // result.
        s.markSigned(5);
        shadowOf(main).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("hasEdit", true));
        // The hasEdit result reloads the tab, and the signed order leaves the in-delivery list.
        Screens.waitUntil(() -> orders().equals("SO000006 SO000010"));
    }

    @Test
    public void filtersByDateChipPickedDatesFirmAndType() throws Exception {
        synchronized (s) {
            // Order 3 is stamped with the current time so the today chip matches it; order 4 gets
            // a fixed time on another day.
            s.order(3).addProperty("ship_order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.order(4).addProperty("ship_order_time", "2026-11-30 23:00");
        }
        page.findViewById(R.id.tv_filter_today).performClick();
        Screens.waitUntil(() -> orders().equals("SO000003"));
        assertTrue(sent().contains("\"dateType\":\"today\""));
        // A second click on the today chip turns the date filter off again.
        page.findViewById(R.id.tv_filter_today).performClick();
        Screens.waitUntil(() -> orders().startsWith("SO000003 SO000004"));

        page.findViewById(R.id.ll_filter_layout).performClick();
        // Start and end are both set to the same picked day.
        pick(R.id.tv_start_date);
        pick(R.id.tv_end_date);
        assertEquals("2026-12-01", text(page, R.id.tv_start_date));
        chip(R.id.recycleview_logistics, "顺达物流");
        page.findViewById(R.id.tv_submit).performClick();
        Screens.waitUntil(() -> orders().equals("SO000005 SO000007"));
        long day = new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-01").getTime();
        // Both dates go out as that day's local midnight in epoch milliseconds, and the chosen
        // firm goes out as the id string "1".
        assertTrue(sent().contains("\"startDate\":" + day) && sent().contains("\"endDate\":" + day) && sent().contains("\"logisticsFirmIds\":\"1\""));
        // The filter label stays selected while panel filters are applied.
        assertTrue(page.findViewById(R.id.tv_filter_show).isSelected());

        page.findViewById(R.id.ll_filter_layout).performClick();
        // Reset clears the dates and the firm, so only the order-type chip is sent afterwards.
        page.findViewById(R.id.tv_reset).performClick();
        chip(R.id.recycleview_order_type, "退货");
        page.findViewById(R.id.tv_submit).performClick();
        Screens.waitUntil(() -> orders().equals("SO000006"));
        assertTrue(sent().contains("\"shipOrderTypes\":\"reject\"") && !sent().contains("startDate"));
    }

    private Fragment history() {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MainOrderHorsemanFragment && f.getView() != null) return f;
        return null;
    }

    private void chip(int list, String name) {
        // The chip lists fill in after their data arrives, so the click waits until the chip is
        // there.
        Screens.waitUntil(() -> find(page.findViewById(list), name) != null);
        find(page.findViewById(list), name).performClick();
    }

    /** Sets 2026-12-01 in the date picker that the text view opens. */
    private void pick(int id) {
        page.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so index 11 is the twelfth month.
        picker.updateDate(2026, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next pick or click runs only after the dialog has closed.
        Screens.waitUntil(() -> !picker.isShowing());
    }

    private RecyclerView list() {
        return history().getView().findViewById(R.id.x_recycler_view);
    }

    private View row(int i) {
        // The i-th laid-out child, not adapter position i; the tall h2000dp screen keeps all rows
        // laid out.
        return list().getChildAt(i);
    }

    private String orders() {
        // A hidden list reads as "", so polls never match rows left over from an earlier state.
        if (!list().isShown()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list().getChildCount(); i++) sb.append(i == 0 ? "" : " ").append(text(row(i), R.id.tv_order_sn));
        return sb.toString();
    }

    private static String text(View v, int id) {
        TextView t = v.findViewById(id);
        // Hidden views read as ""; an id missing under v throws a NullPointerException.
        return t.isShown() ? t.getText().toString() : "";
    }

    private static TextView find(View v, String text) {
        // Exact match and, unlike the driver test's find, no visibility check.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The body of the last history list request. */
    private String sent() {
        synchronized (s) {
            // Scans from newest to oldest, so the latest history list request wins.
            for (int i = s.requests.size() - 1; i >= 0; i--) {
                RecordedRequest r = s.requests.get(i);
                // The body buffer is cloned because reading an okio Buffer consumes it, and later
                // calls must still read the same request.
                if (r.getPath().contains("viewShiporderPage")) return r.getBody().clone().readUtf8();
            }
            return "";
        }
    }
}
