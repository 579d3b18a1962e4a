// Stand-in for RichAuth's JSON helper, written from auth.AuthSdk, its only caller.
package com.rich.oauth.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuildUtil {
  public static String getJsonString(int resultCode, String desc) {
    try {
      return new JSONObject().put("resultCode", resultCode).put("desc", desc).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
