package auth;

import org.json.JSONObject;

/**
 * Receives the carrier client's JSON result for one request.
 */
public interface ResultCallback {
  /**
   * requestCode identifies the request; resultJson is the carrier client's reply to it.
   */
  void onResult(int requestCode, JSONObject resultJson);
}
