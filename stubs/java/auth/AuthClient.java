// Stand-in for the carrier's quick-login client: it answers every request as a phone with no carrier network would.
package auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthClient {
  private static AuthClient instance;

  public final Context context;

  public PageStateListener stateListener;

  public AuthPageConfig authPageConfig;

  private AuthClient(Context context) {
    this.context = context;
  }

  public static synchronized AuthClient getInstance(Context context) {
    if (instance == null) {
      instance = new AuthClient(context);
    }
    return instance;
  }

  public RequestTask newRequest(ResultCallback callback) {
    RequestTask request = new RequestTask(4);
    request.put("callback", callback);
    return request;
  }

  /** There is no carrier network to send over: reports 200022 to the callback and refuses. */
  public boolean prepare(RequestTask request, String appId, String appKey, String method, int networkType,
                         ResultCallback callback) {
    callback.onResult((Integer) request.get("SDKRequestCode"), noNetwork());
    return false;
  }

  public void send(RequestTask request) {
    ((ResultCallback) request.get("callback")).onResult((Integer) request.get("SDKRequestCode"), noNetwork());
  }

  private static JSONObject noNetwork() {
    try {
      return new JSONObject().put("resultCode", 200022).put("resultDesc", "无网络");
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
