/*
 * Callback that hands a chosen city name back to its listener.
 */
package callback;

public interface OnCallListener {
    void onCall(String city);
}
