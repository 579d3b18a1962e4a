/*
 * Describes how the authorization page looks and which listeners it reports to. Callers write the
 * public fields of the nested builder directly, with no setters and no checks. The builder covers
 * the status bar, the phone number, the privacy page's navigation bar, the login button and the
 * agreement check box. It also covers the privacy text with four protocol name and URL pairs, the
 * page animations, the window size and theme, and the listeners. The wrapper only keeps the
 * builder.
 */
package auth;

import android.view.View;

/**
 * Look and listeners of the authorization page, as AuthSdk.login fills them in the builder.
 */
public class AuthPageConfig {
  /**
   * This is the very builder object passed in, not a copy, so writes made to the builder after
   * construction still show through values.
   */
  public final AuthPageConfigBuilder values;

  /** AuthSdk passes null as the second argument; nothing reads it. */
  public AuthPageConfig(AuthPageConfigBuilder builder, Object extra) {
    this.values = builder;
  }

  /**
   * Plain mutable holder: any field a caller leaves unset keeps Java's default, so an unset colour
   * or size reads as 0 and an unset listener or text as null.
   */
  public static class AuthPageConfigBuilder {
    public View contentView;
    public int contentLayoutId;
    public int statusBarColor;
    public int statusBarTextColor;
    public int numberSize;
    public boolean numberBold;
    public int numberColor;
    public int numberOffsetX;
    public boolean fitsSystemWindows;
    public int numberOffsetY;
    public int numberOffsetYBottom;
    public int privacyNavTextColor;
    public int privacyNavBgColor;
    public int privacyNavTextSize;
    public int privacyNavLayoutId;
    public String privacyNavReturnIdName;
    public String loginBtnText;
    /**
     * This is the only field given an initial value; it stays true unless a caller sets it to
     * false, while every other field starts at 0, false or null.
     */
    public boolean useDefaultLoginBtnText = true;
    public int loginBtnTextColor;
    public String loginBtnBgName;
    public int loginBtnTextSize;
    public boolean loginBtnTextBold;
    public int loginBtnOffsetY;
    public int loginBtnOffsetYBottom;
    public int loginBtnWidth;
    public int loginBtnHeight;
    public int loginBtnMarginLeft;
    public int loginBtnMarginRight;
    public CheckBoxListener checkBoxListener;
    public String checkedImageName;
    public String uncheckedImageName;
    public int checkBoxWidth;
    public int checkBoxHeight;
    public boolean protocolSelected;
    public boolean useDefaultCheckTip;
    public String checkTipText;
    public int checkBoxLocation;
    public PrivacyListener privacyListener;
    public String privacyAnimation;
    public String privacyText;
    public String protocolName;
    public String protocolUrl;
    public String secondProtocolName;
    public String secondProtocolUrl;
    public String reservedProtocolName;
    public String reservedProtocolUrl;
    public String thirdProtocolName;
    public String thirdProtocolUrl;
    public int privacyTextSize;
    public int privacyBaseColor;
    public int privacyClauseColor;
    public boolean privacyGravityCenter;
    public boolean privacyTextBold;
    public int privacyMarginLeft;
    public int privacyMarginRight;
    public boolean privacyBookSymbol;
    public int privacyOffsetY;
    public int privacyOffsetYBottom;
    public String authPageInAnim;
    public String lastPageOutAnim;
    public String authPageOutAnim;
    public String nextPageInAnim;
    public int windowWidth;
    public int windowHeight;
    public int x;
    public int y;
    public int windowThemeId;
    public boolean windowAtBottom;
    public boolean backButtonVisible;
    public int appLanguageType;
    public UiEventListener uiEventListener;
    public boolean ready;
  }
}
