package auth;

/**
 * Told about UI events on the authorization page.
 */
public interface UiEventListener {
  /**
   * Called with an int event type chosen by the authorization page.
   */
  void onUiEvent(int type);
}
