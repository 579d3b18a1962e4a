/*
 * Callback receiving a page name, an event name and JSON arguments.
 */
package auth;

import org.json.JSONObject;

public interface PageEventListener {
  void onPageEvent(String page, String event, JSONObject args);
}
