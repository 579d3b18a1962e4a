package auth;

import org.json.JSONObject;

/**
 * Told whether the authorization page came up ("200087") or not.
 */
public interface PageStateListener {
  /**
   * eventType carries the code, "200087" when the page came up.
   */
  void onPageState(String eventType, JSONObject json);
}
