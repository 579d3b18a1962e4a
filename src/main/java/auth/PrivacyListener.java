package auth;

/**
 * Told when the privacy text is bounced because the agreement box is unchecked.
 */
public interface PrivacyListener {
  /**
   * protocolText is the privacy text that was bounced.
   */
  void pageBounce(String protocolText);
}
