package com.ixvalio.xcplogistics;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvalio.xcplogistics.http.HttpClientUtil;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.vo.LoginVO;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowDialog;

import android.support.v4.content.FileProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import server.XcpServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test support: the one server replacement of a run, the main looper, and what a screen shows. */
public class Screens {
    private static XcpServer server;
    /**
     * Started lazily by noContent and kept for the rest of the run.
     */
    private static MockWebServer empty;

    /**
     * The server replacement, started once and reset to its seed; the app's base-URL setting points at it.
     * Also forgets FileProvider's roots: it caches them statically, but each test has its own files dir.
     */
    public static XcpServer server() throws IOException {
        try {
            // sCache is FileProvider's private static map; the field name must match the support
            // library in use.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // One server per run; later calls only reset its data.
        if (server == null) server = XcpServer.start();
        // Undoes an offline or noContent left by an earlier test.
        online();
        server.reset();
        return server;
    }

    /** Points the app back at the server replacement. */
    public static void online() {
        System.setProperty("xcp.baseUrl", server.url());
    }

    /** Points the app at a port where nothing listens: each request fails as with no network. */
    public static void offline() throws IOException {
        // Port 0 lets the system pick a free port; the socket closes at once, so connections to
        // that port are refused.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xcp.baseUrl", HttpUrl.get(server.url()).newBuilder().port(free.getLocalPort()).build().toString());
        }
    }

    /** Loads more once with no network, then once more with it: a failed page must be asked for again. */
    public static void loadMoreAfterAFailure(Runnable loadMore) throws IOException {
        offline();
        loadMore.run();
        // The failed request must finish before the network comes back, or it could still reach
        // the working server.
        settle();
        online();
        loadMore.run();
    }

    /** Points the app at a server that answers each request with 204 and no body. */
    public static void noContent() throws IOException {
        if (empty == null) {
            QueueDispatcher answers = new QueueDispatcher();
            // Fail-fast answers every request with this response instead of waiting for queued
            // ones.
            answers.setFailFast(new MockResponse().setResponseCode(204));
            (empty = new MockWebServer()).setDispatcher(answers);
            empty.start();
        }
        System.setProperty("xcp.baseUrl", empty.url("/").toString());
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten-second limit; the condition is checked after each idle, with 20 ms sleeps so
        // OkHttp's threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    /** Waits until no request is on its way and every answer has reached the screen (answers come in any order). */
    public static void settle() {
        Dispatcher calls = ((OkHttpClient) HttpClientUtil.getBaseProvider().callFactory()).dispatcher();
        waitUntil(() -> {
            // Counted before and after idling: a callback run by idle can start a new request, so
            // both counts must be zero.
            boolean quiet = calls.runningCallsCount() == 0;
            shadowOf(getMainLooper()).idle();
            return quiet && calls.runningCallsCount() == 0;
        });
    }

    /** Logs a seed user in through the server as the login screen does, and stores it with LoginUtil. */
    public static void loginAs(XcpServer s, String mobile) {
        // Parsed as the data part of a login answer, the same shape the login screen stores.
        LoginVO.DataBean data = new Gson().fromJson(s.login(mobile), LoginVO.DataBean.class);
        LoginUtil.saveUserInfo(org.robolectric.RuntimeEnvironment.getApplication(), data);
    }

    /** The activity's class and its visible texts, then each open dialog's (a later one, such as loading, may cover it), one line each. */
    public static String show(Activity a) {
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName()).append(':');
        texts(a.getWindow().getDecorView(), sb);
        // getShownDialogs also lists dialogs since closed; isShowing keeps only the open ones.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) texts(d.getWindow().getDecorView(), sb.append("\n  [dialog]"));
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // A hidden view skips its whole subtree; INVISIBLE counts as hidden too.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts add nothing, not even a separator.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }
}
