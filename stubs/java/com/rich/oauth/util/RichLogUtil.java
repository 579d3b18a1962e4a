// Stand-in for RichAuth's logger, written from auth.AuthSdk, its only caller.
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
  private static final String TAG = "RichAuth";

  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void e(String msg) {
    Log.e(TAG, msg);
  }
}
