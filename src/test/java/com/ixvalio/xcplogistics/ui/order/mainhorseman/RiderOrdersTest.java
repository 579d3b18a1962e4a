/*
 * Runs MainActivity under Robolectric against the XcpServer from Screens, logged in as a rider
 * with a fixed stub location, and checks the three child pages of the grab tab. Setup polls until
 * each page shows its first known order and keeps the three page fragments in fields. Tests click
 * views inside a row found by its order number, then poll with Screens.waitUntil until the screen
 * or the server's order status changes. Requests the app sent are matched by path and JSON body
 * fields through sent. Teardown destroys the activity, so late answers reach no screen of the next
 * test.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.ui.main.MainActivity;
import com.ixvalio.xcplogistics.ui.main.MainRobHorsemanFragment;
import com.ixvalio.xcplogistics.ui.order.OrderDeliveryInfoActivity;
import com.ixvalio.xcplogistics.ui.order.OrderPayActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.constants.AppConstants;
import okhttp3.mockwebserver.RecordedRequest;
import server.XcpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider's grab tab (新任务 / 待揽货 / 配送中) as MainActivity shows it, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RiderOrdersTest {
    /**
     * The fake backend; tests read its db, images and recorded requests, and status and sent do so
     * inside synchronized (s).
     */
    private XcpServer s;
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    /**
     * Child pages of MainRobHorsemanFragment, assigned by the polling lambda in start and used by
     * the tests and helpers to find rows.
     */
    private Fragment fresh, waiting, shipping;

    @Before
    public void start() throws IOException {
        s = Screens.server();
        Screens.loginAs(s, "13800000001");
        // Granted before the activity is built, so the permissions already hold when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The stub client reports this fix at once; the rider's distance to an order, checked in
        // the first test, is measured from it.
        AMapLocationClient.setTestLocation(28.17, 112.94);
        main = (screen = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // The fields are reassigned on every poll because page gives null until the child fragment
        // has a view; the wait ends only when all three lists show their first expected order:
        // SO000001 new, SO000003 waiting, SO000005 shipping.
        Screens.waitUntil(() -> row(fresh = page(MainRobHorsemanNewFragment.class), "SO000001") != null
                && row(waiting = page(MainRobHorsemanWaitFragment.class), "SO000003") != null
                && row(shipping = page(MainRobHorsemanShippingFragment.class), "SO000005") != null);
        Screens.settle();
    }

    /** Late answers of this test's requests then reach no screen of the next test. */
    @After
    public void close() {
        screen.pause().stop().destroy();
        // Resets the static stub location, so a later test that sets none gets no fix.
        AMapLocationClient.clearTestLocation();
    }

    @Test
    public void grabsANewOrderAndSwitchesToBeforePickup() {
        // The int cast cuts the distance to whole metres before it is divided by 1000 and
        // formatted with two decimals, so the expected label is built from that truncated value.
        int metres = (int) AMapUtils.calculateLineDistance(new LatLng(28.17, 112.94), new LatLng(28.19, 112.98));
        Screens.waitUntil(() -> ((TextView) row(fresh, "SO000001").findViewById(R.id.tv_send_distance)).getText().toString()
                .equals(String.format("%.2fkm", metres / 1000.0)));

        click(fresh, "SO000001", R.id.ll_root_view);
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        // Class name and orderId are joined into one string, so a single assertEquals checks both;
        // 1 is the id of SO000001.
        assertEquals(OrderDeliveryInfoActivity.class.getName() + " 1", detail.getComponent().getClassName() + " " + detail.getLongExtra("orderId", 0));
        // Only requests from this index on are checked below, so the page load from start does not
        // count as the reload.
        int lists = s.requests.size();
        // A RESULT_OK carrying hasEdit=true must make the page ask for the newTask list again,
        // which the wait checks.
        shadowOf(main).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("hasEdit", true));
        Screens.waitUntil(() -> sent("page.jhtml", lists, "tabType=newTask") != null);
        Screens.settle();

        click(fresh, "SO000001", R.id.btn_rob);
        // Both conditions sit in one wait: the grabbed order must appear among the waiting rows
        // and leave the new ones.
        Screens.waitUntil(() -> row(waiting, "SO000001") != null && row(fresh, "SO000001") == null);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        // Item 1 of the pager is the second tab, 待揽货, where the grabbed order went.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // The server's own record changed too, read from its db.
        assertEquals(AppConstants.unReceivedOrder, status(1));
    }

    @Test
    public void handlesAGrabbedOrderBeforePickup() {
        click(waiting, "SO000003", R.id.iv_send_phone_call);
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The phone icon dials with ACTION_DIAL, not a direct call, the number stored for order 3.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000001", dial.getAction() + " " + dial.getDataString());

        click(waiting, "SO000003", R.id.btn_order_confire);
        // Confirming swaps 确认接单 for 确认揽货 while 放弃 stays.
        Screens.waitUntil(() -> buttons(waiting, "SO000003").equals("放弃 确认揽货"));
        assertEquals("已确认", ShadowToast.getTextOfLatestToast());
        click(waiting, "SO000003", R.id.btn_goods_confire);
        Screens.waitUntil(() -> row(waiting, "SO000003") == null);
        assertEquals(AppConstants.receivedOrder, status(3));

        // Order 4 is unpaid, so its second button is 代收款, which opens the pay screen for order 4.
        click(waiting, "SO000004", R.id.btn_collect_money);
        Intent pay = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OrderPayActivity.class.getName() + " 4", pay.getComponent().getClassName() + " " + pay.getLongExtra("orderId", 0));
        // Giving up puts the order back in the pool: status waitRob on the server.
        click(waiting, "SO000004", R.id.btn_cancel_rob);
        Screens.waitUntil(() -> row(waiting, "SO000004") == null);
        assertEquals(AppConstants.waitRob, status(4));
    }

    @Test
    public void deliversOrders() throws IOException {
        // Order 6 shows only 确认送达 and needs no sheet; one tap marks it signed on the server.
        click(shipping, "SO000006", R.id.btn_order_submit);
        Screens.waitUntil(() -> AppConstants.signOrder.equals(status(6)));

        Screens.settle();
        // Order 10 starts unpaid (拒收 代收款); after the server marks it paid, a pull to refresh must
        // bring back the row with 确认送达.
        s.markPaid(10);
        ((XRecyclerView) shipping.getView().findViewById(R.id.x_recycler_view)).refresh();
        Screens.waitUntil(() -> buttons(shipping, "SO000010").equals("拒收 确认送达"));
        click(shipping, "SO000010", R.id.btn_order_submit);
        Screens.waitUntil(() -> buttons(shipping, "SO000010").equals("签收"));
        // Submitting an order without a photo sent no imgList field; from 0 scans every recorded
        // request.
        assertTrue(!sent("shiporder/sended.jhtml", 0, "orderId=10").has("imgList"));

        click(shipping, "SO000005", R.id.btn_order_submit);
        View sheet = sheet("orderSubmitFragment");
        sheet.findViewById(R.id.btn_confire).performClick();
        // Confirming without a receipt photo only toasts; nothing is sent.
        assertEquals("请上传签收单据", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.iv_image_car_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The album choice asks for storage permission only.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, grantAsked());
        Intent album = nextForResult();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album answer is a file URI of a real PNG in the cache dir.
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(new File(main.getCacheDir(), "receipt.png")))));
        // The delete icon of slot 1 shows once the picture is in.
        Screens.waitUntil(() -> sheet.findViewById(R.id.iv_image_car_delete_1).isShown());
        sheet.findViewById(R.id.btn_confire).performClick();
        Screens.waitUntil(() -> buttons(shipping, "SO000005").equals("签收"));
        // Image ids are the keys of s.images; with a single upload the first key is that image,
        // and the list is sent with a trailing comma.
        assertTrue(sent("shiporder/sended.jhtml", 0, "orderId=5", "imgList=" + s.images.keySet().iterator().next() + ",") != null);
    }

    @Test
    public void rejectsAnOrderWithPhotoEvidence() throws IOException {
        click(shipping, "SO000005", R.id.btn_rejection);
        View sheet = sheet("orderRejectionFragment");
        sheet.findViewById(R.id.btn_confire).performClick();
        assertEquals("请上传图片凭证", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.iv_image_car_2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        // The camera needs CAMERA and WRITE_EXTERNAL_STORAGE, asked together in that order.
        assertEquals(Manifest.permission.CAMERA + "," + Manifest.permission.WRITE_EXTERNAL_STORAGE, grantAsked());
        Intent camera = nextForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the PNG under the app's external pictures dir, named by the last segment
        // of EXTRA_OUTPUT, and then returns no data intent; the app has to find the picture at
        // that path.
        photo(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.waitUntil(() -> sheet.findViewById(R.id.iv_image_car_delete_2).isShown());
        // The chosen reason is sent below as reason=包装损坏.
        sheet.findViewById(R.id.rb_check_package).performClick();
        sheet.findViewById(R.id.btn_confire).performClick();
        Screens.waitUntil(() -> row(shipping, "SO000005") == null);
        assertEquals(AppConstants.orderRejected, status(5));
        assertTrue(sent("shiporder/rejected", 0, "orderId=5", "driverId=1001", "reason=包装损坏", "imgList=" + s.images.keySet().iterator().next() + ",") != null);
    }

    @Test
    public void buttonsFollowTheStatusAndPayment() {
        // Buttons follow status and payment: order 3 not yet confirmed shows 确认接单, unpaid order 4
        // shows 代收款, order 6 shows 确认送达 without 拒收, unpaid order 10 shows 代收款.
        assertEquals("放弃 确认接单", buttons(waiting, "SO000003"));
        assertEquals("放弃 代收款", buttons(waiting, "SO000004"));
        assertEquals("拒收 确认送达", buttons(shipping, "SO000005"));
        assertEquals("确认送达", buttons(shipping, "SO000006"));
        assertEquals("拒收 代收款", buttons(shipping, "SO000010"));
        // Paying order 4 on the server and refreshing turns 代收款 into 确认揽货.
        s.markPaid(4);
        ((XRecyclerView) waiting.getView().findViewById(R.id.x_recycler_view)).refresh();
        Screens.waitUntil(() -> buttons(waiting, "SO000004").equals("放弃 确认揽货"));
    }

    @Test
    public void sendsTheSortAndFilterAndShowsWhatTheServerAnswers() {
        View v = fresh.getView();
        asks(v, R.id.ll_condition_income, "sortField=driverFee", "sortType=DESC");
        // A second tap on the income header flips DESC to ASC; the distance header starts again at
        // DESC.
        asks(v, R.id.ll_condition_income, "sortField=driverFee", "sortType=ASC");
        asks(v, R.id.ll_condition_distance, "sortField=distance", "sortType=DESC");
        // The row order is the order the server answered for this sort.
        assertEquals("SO000001 SO000002", rows(fresh));
        asks(v, R.id.ll_condition_normal, "sortField=default", "sortType=DESC");
        assertEquals("SO000002 SO000001", rows(fresh));

        v.findViewById(R.id.ll_filter_layout).performClick();
        assertTrue(v.findViewById(R.id.ll_filter_layout_show).isShown());
        chip(v, R.id.recycleview_logistics, "快运通").performClick();
        chip(v, R.id.recycleview_order_type, "城际配送").performClick();
        // Chips are found by text: 快运通 is sent as logisticsFirmIds=2 and 城际配送 as
        // shipOrderTypes=intercity.
        asks(v, R.id.tv_submit, "logisticsFirmIds=2", "shipOrderTypes=intercity");
        assertEquals("SO000002", rows(fresh));
        // The filter label stays selected while a filter applies.
        assertTrue(v.findViewById(R.id.tv_filter_show).isSelected());

        v.findViewById(R.id.ll_filter_layout).performClick();
        // Reopening the panel keeps the last chosen chip selected.
        assertTrue(chip(v, R.id.recycleview_logistics, "快运通").isSelected());
        v.findViewById(R.id.tv_reset).performClick();
        Screens.waitUntil(() -> !chip(v, R.id.recycleview_logistics, "快运通").isSelected());
        // After reset the filter fields are sent as empty strings, not left out.
        asks(v, R.id.tv_submit, "logisticsFirmIds=", "shipOrderTypes=");
        assertEquals("SO000002 SO000001", rows(fresh));
    }

    @Test
    public void loadsMorePagesWhileTheServerHasNext() {
        // Twelve copies of new order 1 make 14 new orders: a first page of 10 and a second of 4.
        copies(1);
        RecyclerView list = fresh.getView().findViewById(R.id.x_recycler_view);
        ((XRecyclerView) list).refresh();
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        drag(list);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 14 && sent("page.jhtml", 0, "tabType=newTask", "pageNumber=2") != null);
        int requests = s.requests.size();
        drag(list);
        // The condition is true at once, so this returns at the first check of Screens.waitUntil.
        Screens.waitUntil(() -> true);
        // With no next page on the server, the further drag must not have sent another newTask
        // page request.
        assertEquals(null, sent("page.jhtml", requests, "tabType=newTask"));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws IOException {
        // Twelve copies of order 5 join orders 5, 6 and 10 for 15 shipping orders: 10 on the first
        // page, 5 on the second.
        copies(5);
        RecyclerView list = shipping.getView().findViewById(R.id.x_recycler_view);
        ((XRecyclerView) list).refresh();
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The drag is the action Screens.loadMoreAfterAFailure runs; the list must then hold all
        // 15, so the failed page was fetched again.
        Screens.loadMoreAfterAFailure(() -> drag(list));
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 15);
    }

    @Test
    public void answersWithoutABodyLeaveTheListAsItWas() throws IOException {
        String before = rows(fresh);
        // From here the server answers without a body, both for the grab and for the refresh.
        Screens.noContent();
        click(fresh, "SO000001", R.id.btn_rob);
        ((XRecyclerView) fresh.getView().findViewById(R.id.x_recycler_view)).refresh();
        Screens.settle();
        assertEquals(before, rows(fresh));
    }

    // --- helpers ---

    /** Adds twelve copies of the order, ids 11 to 22. */
    private void copies(long id) {
        for (int i = 11; i <= 22; i++) {
            // deepCopy keeps the new id off the source order; every other field is copied, so
            // copies(1) gives ids 11 to 22 that look like order 1.
            JsonObject o = s.order(id).deepCopy();
            o.addProperty("id", i);
            s.db.getAsJsonArray("orders").add(o);
        }
    }

    private Fragment page(Class<? extends Fragment> c) {
        // Searches the top-level fragments for the grab tab, then its children for an instance of
        // c that already has a view; null until then, which the wait in start relies on.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MainRobHorsemanFragment)
                for (Fragment p : f.getChildFragmentManager().getFragments()) if (c.isInstance(p) && p.getView() != null) return p;
        return null;
    }

    private static View row(Fragment page, String sn) {
        // A null page or a hidden list gives null, so waits that expect a row keep polling.
        RecyclerView list = page == null ? null : page.getView().findViewById(R.id.x_recycler_view);
        // Only rows laid out as children of the RecyclerView are searched; the tall h2000dp screen
        // makes room for more of them.
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++)
            if (sn.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_order_sn)).getText().toString())) return list.getChildAt(i);
        return null;
    }

    private static void click(Fragment page, String sn, int id) {
        // The row must be on screen; the click goes to the view with that id inside it.
        row(page, sn).findViewById(id).performClick();
    }

    /** The order numbers of the rows, top to bottom. */
    private static String rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.x_recycler_view);
        StringBuilder sb = new StringBuilder();
        // Only laid-out children are joined, one space apart, e.g. "SO000002 SO000001".
        for (int i = 0; i < list.getChildCount(); i++)
            sb.append(i == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(R.id.tv_order_sn)).getText());
        return sb.toString();
    }

    /** The texts of a row's visible buttons. */
    private static String buttons(Fragment page, String sn) {
        View row = row(page, sn);
        // The button bar is the parent of btn_order_sign; a missing row gives an empty string, so
        // waits comparing texts keep polling.
        ViewGroup bar = row == null ? null : (ViewGroup) row.findViewById(R.id.btn_order_sign).getParent();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; bar != null && i < bar.getChildCount(); i++)
            if (bar.getChildAt(i).isShown()) sb.append(sb.length() == 0 ? "" : " ").append(((TextView) bar.getChildAt(i)).getText());
        return sb.toString();
    }

    /** Taps the view; the new-task list is asked for again with the fields. */
    private void asks(View v, int id, String... fields) {
        // Requests are counted before the tap, so only one sent after it can match.
        int from = s.requests.size();
        v.findViewById(id).performClick();
        String[] all = java.util.Arrays.copyOf(fields, fields.length + 1);
        // tabType=newTask is added to the fields, so a list request from another page does not
        // match.
        all[fields.length] = "tabType=newTask";
        Screens.waitUntil(() -> sent("page.jhtml", from, all) != null);
        Screens.settle();
    }

    /** A chip of the filter panel, once its list has been laid out. */
    private static TextView chip(View v, int list, String name) {
        RecyclerView chips = v.findViewById(list);
        // A one-element array because the lambda cannot assign a local; when several chips share
        // the text, the last laid-out one wins.
        TextView[] found = new TextView[1];
        Screens.waitUntil(() -> {
            for (int i = 0; i < chips.getChildCount(); i++)
                if (name.equals(((TextView) chips.getChildAt(i)).getText().toString())) found[0] = (TextView) chips.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** A finger drag up the list that stops there. */
    private static void drag(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // Down at y 1500, a move to y -5000 10 ms later, and the release 2000 ms after the down:
        // the long hold leaves no fling speed, so the list moves only by the drag, up to its end.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, -5000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, -5000, 0));
    }

    /** The open dialog fragment's views. */
    private View sheet(String tag) {
        // Showing a dialog fragment commits a transaction that runs later, so the lookup waits
        // once first.
        Screens.waitUntil(() -> true);
        // The sheet lives in the manager that holds shipping and is found by its tag; the dialog's
        // decor view holds its views.
        return ((DialogFragment) shipping.getFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Grants the permissions the app asked for, as the system dialog would; answers what was asked. */
    private String grantAsked() {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // An int array of zeros marks every permission granted, since PERMISSION_GRANTED is 0.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // E.g. "android.permission.CAMERA,android.permission.WRITE_EXTERNAL_STORAGE" for the
        // camera choice.
        return String.join(",", asked.requestedPermissions);
    }

    /** The next screen started for a result, past the system's permission dialog. */
    private Intent nextForResult() {
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        // Robolectric records requestPermissions as an intent started for a result whose action
        // ends in REQUEST_PERMISSIONS; such intents are skipped by recursing to the next one.
        return next.getAction().endsWith("REQUEST_PERMISSIONS") ? nextForResult() : next;
    }

    /** A small real picture, as the camera or the album leaves it. */
    private static File photo(File f) throws IOException {
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 100 is ignored for PNG, which is lossless.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private String status(long id) {
        synchronized (s) {
            // The server's monitor is held while ship_status is read from its db.
            return s.order(id).get("ship_status").getAsString();
        }
    }

    /** The body of the last request (from the from-th on) to the path whose body has all the "key=value" fields, or null. */
    private JsonObject sent(String path, int from, String... fields) {
        synchronized (s) {
            // Newest first, down to index from, so the latest match is the one returned.
            for (int i = s.requests.size() - 1; i >= from; i--) {
                RecordedRequest r = s.requests.get(i);
                // clone() reads a copy of the buffer, so the recorded body stays readable for
                // later scans.
                String text = r.getBody().clone().readUtf8();
                // An empty body becomes an empty object, which matches only when no fields are
                // asked for.
                JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                boolean all = r.getPath().contains(path);
                for (String f : fields) {
                    // The split is at the first = only, so "imgList=abc," gives key imgList and
                    // value "abc,"; values compare as strings, so a numeric 10 matches
                    // "orderId=10".
                    String[] kv = f.split("=", 2);
                    all &= body.has(kv[0]) && body.get(kv[0]).getAsString().equals(kv[1]);
                }
                if (all) return body;
            }
            return null;
        }
    }
}
