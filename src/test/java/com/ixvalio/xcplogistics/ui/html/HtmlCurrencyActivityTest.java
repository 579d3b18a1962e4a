/*
 * Robolectric tests drive HtmlCurrencyActivity from outside, through its intent extras, its
 * WebView client callbacks and the JavaScript bridge object it registers as "_dsbridge". They
 * check the views, the scripts the activity evaluates, the intents it starts and the results it
 * returns. open builds an activity, and page calls the bridge by reflection the way the page
 * would. handler parses the last evaluated script back into handler arguments, and finished stands
 * in for a page load. The tests share the logged-in user from setUp and the static shadow state of
 * dialogs and toasts.
 */
package com.ixvalio.xcplogistics.ui.html;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.Screens;
import com.ixvalio.xcplogistics.ui.main.MainActivity;
import com.ixvalio.xcplogistics.util.Base64ToFile;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.widget.NormalShowNoneButtonDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Executors;

import app.constants.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 pages (wallet, logistics companies): what the activity shows and what its bridge carries both ways. */
@RunWith(RobolectricTestRunner.class)
public class HtmlCurrencyActivityTest {
    /**
     * The activity loads this base with the relative "url" extra appended, as the first test
     * asserts.
     */
    private static final String PAGE = "https://www.logistics.example/mobile/index.html#/";
    @Before
    public void setUp() throws Exception {
        // Logs in before each test, because the user info sent to the page carries the stored
        // token and phone, and the login test clears that token.
        Screens.loginAs(Screens.server(), "13800000002");
    }

    /** Started with the extras MyFragment's rl_my_logistics puts. */
    private static HtmlCurrencyActivity logistics() {
        // The right item has level "normal", which the first test expects as color_262626. An item
        // without a level gets color_ff4d4f instead.
        return open(new Intent().putExtra("url", "senders/user/mylogisticslist").putExtra("nextTitle", "物流公司")
                .putExtra("nextPageRightItems", "[{\"type\":\"text\",\"content\":\"关联\",\"level\":\"normal\"}]"));
    }

    private static HtmlCurrencyActivity open(Intent intent) {
        // setup() runs the lifecycle through resume, so the script the activity evaluates on
        // resume has already run when this returns.
        return Robolectric.buildActivity(HtmlCurrencyActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(Activity a) {
        // The cast picks the WebView overload of shadowOf, which gives access to the last loaded
        // URL, the last script and the registered interfaces.
        return shadowOf((WebView) a.findViewById(R.id.main_webview));
    }

    /** The page calls Java as DSBridge's JavaScript does: _dsbridge.call(name, {data, callback}). */
    private static String page(Activity a, String method, Object data) throws Exception {
        Object bridge = web(a).getJavascriptInterface("_dsbridge");
        // getMethod finds only public methods, and setAccessible lets invoke work whatever the
        // access of the interface's own class.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The bridge argument is {"data": data, "callback": "cb"}. "cb" is the window function
        // that asynchronous answers later call, as in window["cb"](...). The return value is the
        // synchronous answer, such as "\"ping\"" for testSyn.
        return (String) call.invoke(bridge, method, new JSONObject().put("data", data).put("callback", "cb").toString());
    }

    /** The arguments of the page handler the activity called last (null if the last script was not that call). */
    private static JSONArray handler(Activity a, String name) throws Exception {
        String js = web(a).getLastEvaluatedJavascript();
        // A handler call names its handler as ["name"], so any other last script yields null.
        if (js == null || !js.contains("[\"" + name + "\"]")) return null;
        // The arguments are the JSON array between "h.apply(null," (13 characters, hence the
        // offset) and "):null;".
        return new JSONArray(js.substring(js.indexOf("h.apply(null,") + 13, js.lastIndexOf("):null;")));
    }

    /** The WebView tells of a page it finished loading. */
    private static void finished(Activity a) {
        WebView view = a.findViewById(R.id.main_webview);
        // Robolectric loads no real page, so the client's onPageFinished is called directly with
        // the view's current URL.
        view.getWebViewClient().onPageFinished(view, view.getUrl());
    }

    @Test
    public void logisticsPageShowsItsTitleAndRightItemAndReloadsAfterAnError() throws Exception {
        HtmlCurrencyActivity a = logistics();
        assertEquals(PAGE + "senders/user/mylogisticslist", web(a).getLastLoadedUrl());
        assertEquals("物流公司", ((TextView) a.findViewById(R.id.titleNameText)).getText().toString());
        TextView right = a.findViewById(R.id.btnText);
        assertEquals("关联", right.getText().toString());
        assertEquals(a.getResources().getColor(R.color.color_262626), right.getCurrentTextColor());
        // Only one right item was given, so the second slot stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btnText1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.titleLayout).getVisibility());

        WebView view = a.findViewById(R.id.main_webview);
        // A subresource error comes first, then a main-frame error, so the error view must stay
        // hidden after the first and appear after the second.
        for (boolean mainFrame : new boolean[]{false, true}) {
            // The proxy answers getUrl with PAGE and every other call with mainFrame, so
            // isForMainFrame follows the loop.
            view.getWebViewClient().onReceivedError(view, (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{WebResourceRequest.class}, (p, m, args) -> m.getName().equals("getUrl") ? Uri.parse(PAGE) : mainFrame), new WebResourceError() {
                public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
                public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
            });
            // Only the page itself failing shows the error view, not one of its images or scripts.
            assertEquals(mainFrame ? View.VISIBLE : View.GONE, a.findViewById(R.id.iv_empty).getVisibility());
        }
        // Loading finishes after the error, and the WebView must stay hidden behind the error
        // view.
        finished(a);
        assertEquals(View.GONE, view.getVisibility());
        web(a).getLastEvaluatedJavascriptCallback().onReceiveValue("null"); // the page took its user data
        // Runs main-looper tasks posted up to 800 ms ahead, so that delayed work after the load
        // has happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        web(a).performSuccessfulPageLoadClientCallbacks();
        // Tapping the error view reloads. The WebView comes back and the error view goes away once
        // the load succeeds.
        a.findViewById(R.id.iv_empty).performClick();
        Screens.waitUntil(() -> view.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.iv_empty).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cameraAndAlbumExplainThePermissionTheyAskFor() throws Exception {
        HtmlCurrencyActivity a = logistics();
        for (String method : new String[]{"onOpenCamera", "onOpenAlbum"}) {
            // The count is taken before each call, so the second pass waits for a new dialog
            // rather than the first one.
            int shown = ShadowDialog.getShownDialogs().size();
            Executors.newSingleThreadExecutor().submit(() -> page(a, method, null)).get(); // the bridge's own thread
            // No permission is granted in this test, so each call must show an explanation dialog
            // of this type instead of opening the camera or album.
            Screens.waitUntil(() -> ShadowDialog.getShownDialogs().size() > shown);
            assertTrue(ShadowDialog.getLatestDialog() instanceof NormalShowNoneButtonDialog);
        }
    }

    @Test
    public void rightItemsFromTheExtra() {
        // NO_WRAP keeps the Base64 on one line so it can sit inside the JSON string.
        String image = android.util.Base64.encodeToString(png(), android.util.Base64.NO_WRAP);
        HtmlCurrencyActivity a = open(new Intent().putExtra("url", "x").putExtra("nextPageRightItems",
                "[{\"type\":\"text\",\"content\":\"删除\"},{\"type\":\"image\",\"content\":\"" + image + "\"},"
                        + "{\"type\":\"text\",\"content\":\"三\",\"level\":\"normal\"}]"));
        // The first item has no level, so it gets color_ff4d4f.
        assertEquals(a.getResources().getColor(R.color.color_ff4d4f), ((TextView) a.findViewById(R.id.btnText)).getCurrentTextColor());
        TextView second = a.findViewById(R.id.btnText1);
        assertEquals(View.VISIBLE, second.getVisibility());
        // Index 0 is the left compound drawable, which is set from the decoded image item.
        assertTrue(second.getCompoundDrawables()[0] != null);
        assertEquals("三", ((TextView) a.findViewById(R.id.btnText2)).getText().toString());
        // isNotShowTitle hides the whole title bar.
        assertEquals(View.GONE, open(new Intent().putExtra("url", "x").putExtra("isNotShowTitle", true))
                .findViewById(R.id.titleLayout).getVisibility());
    }

    private static byte[] png() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A 4×4 PNG serves both as the image right item and as the camera's photo. PNG is
        // lossless, so the quality argument has no effect.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void nativeCallsThePageHandlers() throws Exception {
        HtmlCurrencyActivity a = open(new Intent().putExtra("url", "senders/user/myaccuntinfo").putExtra("nextTitle", "我的钱包")
                .putExtra("nextPageRightItems", "[{\"type\":\"text\",\"content\":\"明细\"}]").putExtra("params", "{\"id\":7}"));
        // On resume refreshPageData gets an empty params string, even though the "params" extra is
        // set. Only refreshUserData carries the extra.
        JSONObject resumed = new JSONObject(handler(a, "refreshPageData").getString(0));
        assertEquals("", resumed.getString("params"));

        finished(a);
        JSONObject loaded = new JSONObject(handler(a, "refreshUserData").getString(0));
        assertEquals("{\"id\":7}", loaded.getString("params"));
        // userInfo is decoded with Base64ToFile.unzipString before it parses as JSON.
        JSONObject user = new JSONObject(Base64ToFile.unzipString(loaded.getString("userInfo")));
        assertEquals(LoginUtil.getToken(), user.getString("token"));
        assertEquals("13800000002", user.getString("mobile"));
        assertEquals("driver", user.getString("systemtype"));
        assertEquals("android", user.getString("clienttype"));

        a.findViewById(R.id.btnText).performClick();
        // Clicking the first right button sends "1" to onClickNavRightButton.
        assertEquals("1", handler(a, "onClickNavRightButton").getString(0));

        // Request code 10000 is the one onStartNewPage uses. A result without a delta only
        // forwards its params, so the page stays open.
        a.onActivityResult(10000, Activity.RESULT_OK, new Intent().putExtra("params", "{\"picked\":1}"));
        assertEquals("{\"picked\":1}", handler(a, "refreshFromLastPageData").getString(0));
        assertFalse(a.isFinishing());

        HtmlCurrencyActivity full = open(new Intent().putExtra("url", "x").putExtra("isFullScreen", true));
        assertEquals(View.GONE, full.findViewById(R.id.titleLayout).getVisibility());
        finished(full);
        // In full screen the title bar is hidden, and the page is told a positive navigation
        // height after loading.
        assertTrue(new JSONObject(handler(full, "refreshNavHeight").getString(0)).getInt("params") > 0);
    }

    @Test
    public void pageOpensAnotherPageAndDeltaUnwinds() throws Exception {
        HtmlCurrencyActivity a = logistics();
        // The data is sent as a JSON string, not an object. nextPageTitle becomes the nextTitle
        // extra, and notShowTitle becomes isNotShowTitle.
        page(a, "onStartNewPage", new JSONObject().put("url", "senders/user/logisticsdetail").put("params", "{\"id\":3}")
                .put("nextPageTitle", "物流详情").put("modal", true).put("notShowTitle", true).put("viewType", "detail").toString());
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        Intent next = started.intent;
        assertEquals(10000, started.requestCode);
        assertEquals(HtmlCurrencyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("senders/user/logisticsdetail", next.getStringExtra("url"));
        assertEquals("{\"id\":3}", next.getStringExtra("params"));
        assertEquals("物流详情", next.getStringExtra("nextTitle"));
        assertTrue(next.getBooleanExtra("modal", false) && next.getBooleanExtra("isNotShowTitle", false));
        assertEquals("detail", next.getStringExtra("viewType"));

        HtmlCurrencyActivity child = open(next);
        // delta counts pages to close. The child closes itself and passes delta − 1 on. Here 2
        // becomes 1, so the parent closes with 0, and a delta of 0 stops the unwinding.
        page(child, "onFinishCallBack", "{\"delta\":2}");
        assertTrue(child.isFinishing());
        ShadowActivity c = shadowOf(child);
        assertEquals(1, c.getResultIntent().getIntExtra("delta", 0));
        assertNotNull(handler(child, "resetPageData"));

        // Delivers the child's result to the parent as the system would on return.
        shadowOf(a).receiveResult(next, c.getResultCode(), c.getResultIntent());
        assertTrue(a.isFinishing());
        assertEquals(0, shadowOf(a).getResultIntent().getIntExtra("delta", -1));
    }

    @Test
    public void pageClosesShowsToastsDialogsAndReadsTheClipboard() throws Exception {
        HtmlCurrencyActivity a = logistics();
        // testSyn answers synchronously with its data as a JSON string.
        assertEquals("\"ping\"", page(a, "testSyn", "ping"));
        page(a, "onShowToast", "已关联");
        assertEquals("已关联", ShadowToast.getTextOfLatestToast());

        page(a, "onCloseDialog", null);
        // Showing and closing dialogs happen after the bridge call returns, so the test waits for
        // them.
        Screens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        page(a, "onShowDialog", null);
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());

        ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "WX 123"));
        page(a, "onGetClipBoard", null);
        // The clipboard text has its space removed ("WX 123" becomes "WX123"). It is passed to the
        // page's callback, which is then deleted.
        assertEquals("window[\"cb\"]&&window[\"cb\"](\"WX123\");delete window[\"cb\"]", web(a).getLastEvaluatedJavascript());

        // onFinish resets the page data before the activity finishes.
        page(a, "onFinish", "");
        assertNotNull(handler(a, "resetPageData"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraAndAlbumAnswerWithTheCompressedPicture() throws Exception {
        // With both permissions granted, the camera opens at once without the explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HtmlCurrencyActivity a = logistics();
        page(a, "onOpenCamera", null);
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written where the EXTRA_OUTPUT uri points, in the app's Pictures directory,
        // as a camera would.
        File photo = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png());
        }
        // The camera writes to EXTRA_OUTPUT, so its result carries no data intent.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.waitUntil(() -> web(a).getLastEvaluatedJavascript().startsWith("window[\"cb\"]"));
        String js = web(a).getLastEvaluatedJavascript();
        // The callback's argument is a JSON string literal, which sits between "](" and
        // ");delete". Wrapping it in [] parses it, and its content is then parsed as the answer
        // object.
        JSONObject answer = new JSONObject(new JSONArray("[" + js.substring(js.indexOf("](") + 2, js.indexOf(");delete")) + "]").getString(0));
        assertEquals("android", answer.getString("type"));
        assertEquals(photo.getAbsolutePath(), answer.getString("filePath"));
        assertEquals(Base64ToFile.fileToBase64(photo), answer.getString("imageBase64"));

        page(a, "onOpenAlbum", null);
        Intent album = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album answers with the photo's uri, and the callback then mentions the file's name.
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.waitUntil(() -> web(a).getLastEvaluatedJavascript().contains(photo.getName()));
    }

    @Test
    public void pageAsksForLoginAndTheSessionEnds() throws Exception {
        AppConstants.lastUpdate = 0; // no logout in the 3 s before
        HtmlCurrencyActivity a = logistics();
        // Asking for login resets the page and clears the token. Main is then started from the
        // application context with the logout action and the page's message.
        page(a, "onStartLogin", "登录已过期");
        assertNotNull(handler(a, "resetPageData"));
        assertEquals("", LoginUtil.getToken());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("logoutaccount", main.getStringExtra("action"));
        assertEquals("登录已过期", main.getStringExtra("msg"));
    }
}
