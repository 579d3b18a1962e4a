/*
 * Builds Retrofit instances over two lazily created OkHttp clients, one with a 30-second and one
 * with a 5-second timeout. Both clients share an interceptor that adds the stored login token as a
 * token header. Each provider call builds a new Retrofit over the cached client, reads the base
 * URL afresh and registers the result with CarRestProvider. So whichever call ran last decides
 * what CarRestProvider.getInstance returns. Response callbacks are posted to the main looper.
 */
package com.ixvalio.xcplogistics.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.XcpApplication;
import com.ixvalio.xcplogistics.util.LoginUtil;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit providers of the server (/api/... and /lms/api/... share one host). The base
 * URL is the resource base_url unless the system property xcp.baseUrl overrides it.
 */
public class HttpClientUtil {
    /**
     * Created by the first getBaseProvider call and reused by every later one.
     */
    private static OkHttpClient client;
    /**
     * Created by the first getBaseProviderShot call and reused by every later one.
     */
    private static OkHttpClient clientShot;

    /**
     * 登录后每个请求都带上token
     */
    private static final Interceptor TOKEN_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // The token is read on every request, not when the client is built, so a login or
            // logout takes effect on clients built earlier.
            String token = LoginUtil.getToken();
            // With no token, whether null or empty, the header is left out instead of being sent
            // empty.
            if (!TextUtils.isEmpty(token)) {
                builder.header("token", token);
            }
            return chain.proceed(builder.build());
        }
    };

    /**
     * Callbacks run on the main thread, as Retrofit does by default on a device.
     */
    private static final Executor MAIN_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each callback gets a new Handler on the main looper, so response handlers can update
            // views directly.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static String getBaseUrl() {
        String baseUrl = System.getProperty("xcp.baseUrl");
        if (TextUtils.isEmpty(baseUrl)) {
            // Needs XcpApplication.onCreate to have run, because getInstance returns null before
            // that.
            baseUrl = XcpApplication.getInstance().getString(R.string.base_url);
        }
        return baseUrl;
    }

    /**
     * 普通超时的请求；同时作为 CarRestProvider 提供的实例
     */
    public static Retrofit getBaseProvider() {
        if (client == null) {
            client = buildClient(30);
        }
        // Example: calling getBaseProviderShot and then getBaseProvider leaves the 30-second
        // instance in CarRestProvider.
        return CarRestProvider.setInstance(buildRetrofit(client));
    }

    /**
     * 短超时的请求（开屏广告）；同时作为 CarRestProvider 提供的实例
     */
    public static Retrofit getBaseProviderShot() {
        if (clientShot == null) {
            clientShot = buildClient(5);
        }
        return CarRestProvider.setInstance(buildRetrofit(clientShot));
    }

    private static OkHttpClient buildClient(int timeoutSeconds) {
        // The timeout applies to connect, read and write separately, so one call can take longer
        // than this value in total.
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(TOKEN_INTERCEPTOR)
                .build();
    }

    /**
     * The base URL is read each time a Retrofit is built, so a changed xcp.baseUrl property
     * affects only providers built afterwards.
     */
    private static Retrofit buildRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .callbackExecutor(MAIN_EXECUTOR)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
