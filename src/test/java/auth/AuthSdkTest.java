/*
 * Checks, under Robolectric, that the auth SDK routes each of its three calls to the matching
 * ModelCallback method; with no network each call answers with a failure. Each callback method
 * adds one line to a BlockingQueue. The test polls that queue with a five-second limit after each
 * call, so an answer from another thread is waited for, and a missing answer comes back as null
 * and fails the assertEquals.
 */
package auth;

import android.content.Context;

import com.rich.oauth.callback.ModelCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AuthSdkTest {
    private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();

    @Test
    public void carrierAnswersReachTheirCallbacks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkConfig.AppCredentials app = new SdkConfig.AppCredentials();
        app.appId = "300000000000";
        app.appKey = "key";
        // The string starts with a space because each callback writes its name, a space, the
        // result, a space and the type; the expected line is the name plus this string.
        String noNetwork = " {\"resultCode\":200022,\"desc\":\"无网络\"} 2";
        AuthSdk.getInstance().preLogin(context, callback, app);
        assertEquals("preLoginFailure" + noNetwork, calls.poll(5, TimeUnit.SECONDS));
        AuthSdk.getInstance().login(context, callback, app, null);
        assertEquals("failure" + noNetwork, calls.poll(5, TimeUnit.SECONDS));
        AuthSdk.getInstance().getAccessCode(context, callback, app);
        assertEquals("accessCodeFailure" + noNetwork, calls.poll(5, TimeUnit.SECONDS));
    }

    /**
     * This field is set up when the test instance is built, before the test method runs, even
     * though it is declared after it.
     */
    private final ModelCallback callback = new ModelCallback() {
        public void onPreLoginSuccessResult(String result, int type) { calls.add("preLoginSuccess " + result + " " + type); }
        public void onPreLoginFailuresResult(String result, int type) { calls.add("preLoginFailure " + result + " " + type); }
        public void onSuccessResult(String result, int type) { calls.add("success " + result + " " + type); }
        public void onFailureResult(String result, int type) { calls.add("failure " + result + " " + type); }
        public void onBackPressedListener() { calls.add("back"); }
        public void onGetAccessCodeSuccessResult(String token, int type) { calls.add("accessCode " + token + " " + type); }
        public void onGetAccessCodeFailureResult(String result, int type) { calls.add("accessCodeFailure " + result + " " + type); }
    };
}
