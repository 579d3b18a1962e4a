/*
 * Background task for the login page. client.prepare validates and fills the request and must
 * return true before anything is sent. A token built from the context is then added as
 * "phonescrip", and client.send dispatches the request.
 */
package auth;

import android.content.Context;
import android.text.TextUtils;

public class LoginAuthTask extends TaskRunner.SdkTask {
  public final ResultCallback callback;

  public final String appId;

  public final String appKey;

  public final RequestTask request;

  public final AuthClient client;

  public LoginAuthTask(AuthClient authClient, Context context, RequestTask taskArgs, RequestTask request, String appId,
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
    // Network type 3 is fixed here and passed to prepare as is.
    int networkType = 3;
    if (client.prepare(request, appId, appKey, "loginAuth", networkType, callback)) {
      String phonescrip = TokenBuilder.build(client.context);
      // An empty token is skipped, so the request is sent without a "phonescrip" entry.
      if (!TextUtils.isEmpty(phonescrip)) {
        request.put("phonescrip", phonescrip);
      }
      client.send(request);
    }
  }
}
