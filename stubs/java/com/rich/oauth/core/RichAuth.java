// Stand-in for the RichAuth carrier one-click login: it answers as a phone with no carrier network would.
package com.rich.oauth.core;

import android.app.Activity;

import com.rich.oauth.callback.PreLoginCallback;

public class RichAuth {
  private static final RichAuth INSTANCE = new RichAuth();

  public static RichAuth getInstance() {
    return INSTANCE;
  }

  /** Pre-login needs the carrier network, so it fails; the callback runs on the UI thread. */
  public void preLogin(Activity activity, final PreLoginCallback callback) {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        callback.onPreLoginFailure("无网络");
      }
    });
  }
}
