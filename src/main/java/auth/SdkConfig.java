package auth;

/**
 * Settings handed to AuthSdk.
 */
public class SdkConfig {
  /** The app's id and key with the carrier. */
  public static class AppCredentials {
    /**
     * appId and appKey stay null until the caller sets them.
     */
    public String appId;

    public String appKey;
  }
}
