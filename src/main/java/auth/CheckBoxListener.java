package auth;

/**
 * Told when the agreement check box on the authorization page changes.
 */
public interface CheckBoxListener {
  /**
   * isChecked is the state of the box after the change.
   */
  void onChanged(boolean isChecked);
}
