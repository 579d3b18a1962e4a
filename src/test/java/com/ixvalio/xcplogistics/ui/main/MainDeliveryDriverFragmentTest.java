/*
 * Robolectric tests that drive the truck driver's delivery tab inside MainActivity, against an
 * in-process XcpServer that setUp starts and logs into as a driver seed account. Helpers find the
 * wait and sending child pages of MainDeliveryDriverFragment. They also flatten visible text into
 * "|"-joined strings and locate rows and buttons by their text, so the assertions compare strings
 * rather than view trees. Each test acts through clicks and then polls with Screens.waitUntil
 * until the server's answer reaches the screen. Some tests edit s.db directly, or call the server
 * through call(), to set up a trip's state before or between screens.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.ui.order.DeliveryDriverInfoActivity;
import com.ixvalio.xcplogistics.ui.order.maindriver.MainDeliverySendingFragment;
import com.ixvalio.xcplogistics.ui.order.maindriver.MainDeliveryWaitFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.XcpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The truck driver's delivery tab: trips waiting to leave and on the road, departure and arrival. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainDeliveryDriverFragmentTest {
    /**
     * The server of the current test; its db JSON holds the trips that the tests read and change
     * in place.
     */
    private XcpServer s;
    /**
     * Set by open() or directly by a test, and read by tab(), so it must be assigned before any
     * tab lookup.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        s = Screens.server();
        // Logs in before any activity is built, so MainActivity starts with a driver session and
        // sets up the driver's tabs.
        Screens.loginAs(s, "13800000002");
    }

    private View open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View wait = tab(MainDeliveryWaitFragment.class);
        // Tests start only after the first page of waiting trips has arrived and been bound.
        Screens.waitUntil(() -> shown(wait).contains("DO000501"));
        return wait;
    }

    /** The tab's page, once MainActivity has set up the tabs the login's flags ask for. */
    private View tab(Class<? extends Fragment> c) {
        // One-element array, so the polling lambda can hand the found page back out.
        View[] page = new View[1];
        // Polls because the child fragments are added some time after the activity's setup; when
        // several match, the last one scanned wins.
        Screens.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof MainDeliveryDriverFragment)
                    for (Fragment t : f.getChildFragmentManager().getFragments()) if (c.isInstance(t)) page[0] = t.getView();
            // A matching fragment whose view has not been created yet does not count as found.
            return page[0] != null;
        });
        return page[0];
    }

    /** The visible texts under a view, in order. */
    public static String shown(View v) {
        // Only this view's own visibility is checked; hidden subtrees add nothing, so GONE buttons
        // drop out of the string.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        // Empty texts are skipped, and every other text is followed by '|', so a row reads like
        // "DO000501|...|确认发车|".
        if (v instanceof TextView && ((TextView) v).length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The row of a list that shows this text. */
    public static View row(View list, String text) {
        // Only direct children of the list are scanned, which are the rows that are laid out; the
        // tall h2000dp screen lets all the rows these tests use be laid out.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++)
            if (shown(((ViewGroup) list).getChildAt(i)).contains(text)) return ((ViewGroup) list).getChildAt(i);
        // The failure message carries the whole list's text, so a missing row shows what was on
        // screen instead.
        throw new AssertionError(text + " in " + shown(list));
    }

    /** The visible view showing exactly this text. */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Needs an exact text match (contentEquals), and returns the first match in depth-first
        // order under visible views only.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void waitingTripsShowWhatTheAdapterBindsAndOpenTheDetail() throws Exception {
        View list = open().findViewById(R.id.x_recycler_view);
        // The two seed trips show order number, shift time, plate, a count, from, to, amount and
        // the departure button, in that order.
        assertEquals("DO000501|12-05 08:00 班次|湘A12345|2|长沙仓|株洲站|100.00|确认发车|", shown(row(list, "DO000501")));
        assertEquals("DO000502|12-05 14:00 班次|湘A12345|0|长沙仓|岳阳站|80.00|确认发车|", shown(row(list, "DO000502")));
        // No trip has departed yet, so the sending page's list shows no text.
        assertEquals("", shown(tab(MainDeliverySendingFragment.class).findViewById(R.id.x_recycler_view)));

        // Clicking anywhere on the row, not on its button, opens the trip's detail screen.
        row(list, "DO000501").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DeliveryDriverInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501L, detail.getLongExtra("orderId", 0));
        assertEquals("DO000501", detail.getStringExtra("orderSn"));
        // Departs trip 501 straight through the server, as the detail screen would, so the reload
        // that the result triggers no longer lists it.
        call(s, "api/driver/shiporder/dispatchOrderSendCar.jhtml?dispatchDriverId=501");
        // A RESULT_OK carrying hasEdit=true is what makes the wait page reload.
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("hasEdit", true));
        Screens.waitUntil(() -> !shown(list).contains("DO000501"));
    }

    @Test
    public void departureMovesTheTripToTheRoadTab() {
        View wait = open();
        // The departure button inside DO000501's row, found by its exact label.
        find(row(wait.findViewById(R.id.x_recycler_view), "DO000501"), "确认发车").performClick();
        View sending = tab(MainDeliverySendingFragment.class);
        Screens.waitUntil(() -> shown(sending).contains("DO000501"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // get(0) is trip 501 in the seed data; departing it sets its stored status to "shipping".
        assertEquals("shipping", s.db.getAsJsonArray("trips").get(0).getAsJsonObject().get("status").getAsString());
        // After a departure the pager switches to index 1, the sending page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // On the road, the row's button changes from departure to arrival.
        assertTrue(shown(row(sending.findViewById(R.id.x_recycler_view), "DO000501")).endsWith("|100.00|确认到达|"));
        Screens.waitUntil(() -> !shown(wait).contains("DO000501"));
    }

    @Test
    public void arrivalAtTheLastNodeLeavesTheTripWithoutButtons() throws Exception {
        // Departs before the activity is built, so the trip is already listed on the sending page
        // when it opens.
        call(s, "api/driver/shiporder/dispatchOrderSendCar.jhtml?dispatchDriverId=501");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View sending = tab(MainDeliverySendingFragment.class);
        // Each arrival advances activeNodeIndex by one, here from 2 to 3; the loop waits for the
        // server to record each step before the next click, so one button state is never clicked
        // twice.
        for (int node = 2; node <= 3; node++) {
            Screens.waitUntil(() -> shown(sending).contains("确认到达"));
            find(sending, "确认到达").performClick();
            // Copies the loop counter into an effectively final local so the lambda can read it.
            int reached = node;
            Screens.waitUntil(() -> trip(501).get("activeNodeIndex").getAsInt() == reached);
        }
        // After the last node the row ends with the amount and has no button.
        Screens.waitUntil(() -> shown(sending).endsWith("|株洲站|100.00|"));
        // Reaching the last node also moves order 8 to "receivedOrder".
        assertEquals("receivedOrder", s.order(8).get("ship_status").getAsString());
    }

    @Test
    public void sortAndFilterChangeWhatTheServerLists() {
        View wait = open();
        // Default order: DO000502 is listed before DO000501.
        assertTrue(shown(wait).indexOf("DO000502") < shown(wait).indexOf("DO000501"));
        // Each click on the income condition flips the sort: the first click puts DO000501 first,
        // and the second restores the default.
        wait.findViewById(R.id.ll_condition_income).performClick();
        Screens.waitUntil(() -> shown(wait).indexOf("DO000501") < shown(wait).indexOf("DO000502"));
        wait.findViewById(R.id.ll_condition_income).performClick();
        Screens.waitUntil(() -> shown(wait).indexOf("DO000502") < shown(wait).indexOf("DO000501"));

        wait.findViewById(R.id.ll_filter_layout).performClick();
        View panel = wait.findViewById(R.id.ll_filter_layout_show);
        // An always-true wait is used here only to let queued work run before the panel is read.
        Screens.waitUntil(() -> true);
        // Lists two firm chips followed by two line chips; the panel's text is the assertion
        // message.
        assertTrue(shown(panel), shown(panel).contains("顺达物流|快运通|长沙-株洲线|长沙-岳阳线|"));
        // Choosing one firm leaves only the trips of that firm, and the filter label is marked
        // selected while a filter is active.
        find(panel, "快运通").performClick();
        find(panel, "确定").performClick();
        Screens.waitUntil(() -> !shown(wait).contains("DO000501"));
        assertTrue(shown(wait).contains("DO000502"));
        assertTrue(wait.findViewById(R.id.tv_filter_show).isSelected());

        wait.findViewById(R.id.ll_filter_layout).performClick();
        Screens.waitUntil(() -> true);
        // Clicking the firm chip again deselects it, so only the line chip is in force when the
        // panel is confirmed.
        find(panel, "快运通").performClick();
        find(panel, "长沙-株洲线").performClick();
        find(panel, "确定").performClick();
        Screens.waitUntil(() -> !shown(wait).contains("DO000502"));
        assertTrue(shown(wait).contains("DO000501"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Ten more waiting trips, so the wait list has 12: a first page of 10 and a second page of
        // 2.
        copies(10, "distributed");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = tab(MainDeliveryWaitFragment.class).findViewById(R.id.x_recycler_view);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The first scroll to the end loads the two remaining rows; the second one finds no more,
        // and the count stays at 12.
        toEnd(list);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        toEnd(list);
        Screens.waitUntil(() -> true);
        assertTrue(shown(list).contains("DO000501"));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // The wait page gets 12 trips and the sending page gets the 12 shipping copies, so each
        // list pages as 10 and then 12.
        copies(10, "distributed");
        copies(12, "shipping");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Class<? extends Fragment> c : Arrays.asList(MainDeliveryWaitFragment.class, MainDeliverySendingFragment.class)) {
            RecyclerView list = tab(c).findViewById(R.id.x_recycler_view);
            Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10);
            // Wraps the load-more scroll in the Screens helper for a failed load; the list must
            // still reach all 12 rows afterwards.
            Screens.loadMoreAfterAFailure(() -> toEnd(list));
            Screens.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        }
    }

    @Test
    public void answersWithoutABodyChangeNothing() throws Exception {
        // These flags make the second trip's row show 确认到达 instead of 确认发车, so both buttons are on
        // the wait page.
        s.db.getAsJsonArray("trips").get(1).getAsJsonObject().addProperty("confirmSendCarFlag", false);
        s.db.getAsJsonArray("trips").get(1).getAsJsonObject().addProperty("confirmArrivalFlag", true);
        View wait = open(), list = wait.findViewById(R.id.x_recycler_view);
        String before = shown(wait);
        // From here on the server's answers carry no body.
        Screens.noContent();
        find(row(list, "DO000501"), "确认发车").performClick();
        find(row(list, "DO000502"), "确认到达").performClick();
        ((XRecyclerView) tab(MainDeliverySendingFragment.class).findViewById(R.id.x_recycler_view)).refresh();
        Screens.settle();
        // Neither button and neither reload may change anything the wait page shows.
        assertEquals(before, shown(wait));
    }

    /** Adds copies of the second trip with this status (ids from 600 up). */
    private void copies(int n, String status) {
        JsonArray trips = s.db.getAsJsonArray("trips");
        for (int i = 0; i < n; i++) {
            // Deep copy of the second trip, so the seed trip itself is left untouched.
            JsonObject t = trips.get(1).getAsJsonObject().deepCopy();
            // The id is 600 plus the size before adding; with n trips stored, the copies get
            // 600+n, 601+n and so on, and their sn is "DO000" followed by the same number.
            t.addProperty("id", 600 + trips.size());
            t.addProperty("sn", "DO000" + (600 + trips.size()));
            t.addProperty("status", status);
            trips.add(t);
        }
    }

    /** Scrolls the list to its last row and lets it settle there, which loads the next page. */
    public static void toEnd(RecyclerView list) {
        // An empty list would pass -1 here.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitUntil(() -> true);
        // scrollToPosition reports no scroll-state change, so the idle state is handed to the list
        // by hand.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private JsonObject trip(long id) {
        // Linear search over the stored trips; it returns null for an unknown id, which the
        // arrival test would hit as a NullPointerException inside its wait.
        for (com.google.gson.JsonElement e : s.db.getAsJsonArray("trips"))
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /** A call to the server as the logged-in app makes it (GET, the session's token). */
    public static void call(XcpServer s, String path) throws java.io.IOException {
        // Builds a new client per call; the path is appended to s.url() as it stands. The response
        // is closed without its status being checked, so only an IOException fails the caller.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(s.url() + path)
                .header(XcpServer.TOKEN_HEADER, com.ixvalio.xcplogistics.util.LoginUtil.getToken()).build()).execute().close();
    }
}
