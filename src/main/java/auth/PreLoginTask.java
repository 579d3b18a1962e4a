/*
 * Background task that asks the shared AuthClient to pre-login. The constructor passes taskArgs up
 * to the SdkTask base as its args and keeps a separate request map. execute hands that request,
 * the app's id and key, the callback and the operation name "preLogin" to prepare.
 */
package auth;

import android.content.Context;

/**
 * Task that prepares a pre-login request on the shared client and sends it.
 */
public class PreLoginTask extends TaskRunner.SdkTask {
  public final ResultCallback callback;

  public final String appId;

  public final String appKey;

  public final RequestTask request;

  public final AuthClient client;

  public PreLoginTask(AuthClient authClient, Context context, RequestTask taskArgs, RequestTask request, String appId,
                      String appKey, ResultCallback callback) {
    super(context, taskArgs);
    this.client = authClient;
    this.request = request;
    this.appId = appId;
    this.appKey = appKey;
    this.callback = callback;
  }

  @Override
  public void execute() {
    int networkType = 3;
    // The request is sent only when prepare returns true; on false this method sends nothing and
    // does not call the callback itself.
    if (client.prepare(request, appId, appKey, "preLogin", networkType, callback)) {
      client.send(request);
    }
  }
}
