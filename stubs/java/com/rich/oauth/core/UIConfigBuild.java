// Stand-in for RichAuth's authorization page settings: only the getters auth.AuthSdk reads, at their defaults.
package com.rich.oauth.core;

import android.view.View;

public class UIConfigBuild {
  // -1 leaves an offset unset; the button background must be a resource that exists.
  private View contentView;
  private int statusBarBgColor, statusBarTextColor, numberSize, numberColor, numberOffsetX;
  private int numFieldOffsetY = -1, numFieldOffsetY_B = -1, logBtnOffsetY = -1, logBtnOffsetY_B = -1;
  private int privacyOffsetY = -1, privacyOffsetY_B = -1;
  private int loginBtnBg = android.R.drawable.btn_default;
  private int privacyNavTextColor, privacyNavBgColor, privacyNavTextSize, privacyNavClauseLayoutResID;
  private int loginBtnTextColor, loginBtnTextSize, loginButtonWidth, loginButtonHight, logBtnMarginLeft,
      logBtnMarginRight, checkBoxImageWidth, checkBoxImageHeight, checkBoxLocation, privacyTextSize,
      clauseBaseColor, clauseColor, privacyOtherTextColor, privacyColor, privacyMarginLeft, privacyMarginRight,
      authPageWindowThemeId, authPageWindowWith, authPageWindowHight, authPageWindowOffsetX,
      authPageWindowOffsetY, appLanguageType;
  private boolean numberBold, fitsSystemWindows, loginbtnTextBold, protocolSeleted, privacyAnimationBoolean,
      gravityCenter, privacyBookSymbol, authPageWindowMode, authPageWindowBottom, backButton;
  private String loginBtnText, checkTipText, privacyAnimation, protocolName, protocolUrl, secondProtocolName,
      secondProtocolUrl, thirdProtocolName, thirdProtocolUrl, authPageActIn_authPagein,
      authPageActIn_lastPageOut, authPageActOut_authPageOut, authPageActOut_nextPagein;
  private String privacyContentText = "登录即同意$$运营商条款$$";

  public View getContentView() { return contentView; }
  public int getStatusBarBgColor() { return statusBarBgColor; }
  public int getStatusBarTextColor() { return statusBarTextColor; }
  public int getNumberSize() { return numberSize; }
  public boolean getNumberBold() { return numberBold; }
  public int getNumberColor() { return numberColor; }
  public int getNumberOffsetX() { return numberOffsetX; }
  public boolean getFitsSystemWindows() { return fitsSystemWindows; }
  public int getNumFieldOffsetY() { return numFieldOffsetY; }
  public int getNumFieldOffsetY_B() { return numFieldOffsetY_B; }
  public int getLoginBtnBg() { return loginBtnBg; }
  public int getPrivacyNavTextColor() { return privacyNavTextColor; }
  public int getPrivacyNavBgColor() { return privacyNavBgColor; }
  public int getPrivacyNavTextSize() { return privacyNavTextSize; }
  public int getPrivacyNavClauseLayoutResID() { return privacyNavClauseLayoutResID; }
  public String getLoginBtnText() { return loginBtnText; }
  public int getLoginBtnTextColor() { return loginBtnTextColor; }
  public int getLoginBtnTextSize() { return loginBtnTextSize; }
  public boolean isLoginbtnTextBold() { return loginbtnTextBold; }
  public int getLogBtnOffsetY() { return logBtnOffsetY; }
  public int getLogBtnOffsetY_B() { return logBtnOffsetY_B; }
  public int getLoginButtonWidth() { return loginButtonWidth; }
  public int getLoginButtonHight() { return loginButtonHight; }
  public int getLogBtnMarginLeft() { return logBtnMarginLeft; }
  public int getLogBtnMarginRight() { return logBtnMarginRight; }
  public int getCheckBoxImageWidth() { return checkBoxImageWidth; }
  public int getCheckBoxImageHeight() { return checkBoxImageHeight; }
  public boolean isProtocolSeleted() { return protocolSeleted; }
  public String getCheckTipText() { return checkTipText; }
  public int getCheckBoxLocation() { return checkBoxLocation; }
  public String getPrivacyAnimation() { return privacyAnimation; }
  public boolean getPrivacyAnimationBoolean() { return privacyAnimationBoolean; }
  public String getPrivacyContentText() { return privacyContentText; }
  public String getProtocolName() { return protocolName; }
  public String getProtocolUrl() { return protocolUrl; }
  public String getSecondProtocolName() { return secondProtocolName; }
  public String getSecondProtocolUrl() { return secondProtocolUrl; }
  public String getThirdProtocolName() { return thirdProtocolName; }
  public String getThirdProtocolUrl() { return thirdProtocolUrl; }
  public int getPrivacyTextSize() { return privacyTextSize; }
  public int getClauseBaseColor() { return clauseBaseColor; }
  public int getClauseColor() { return clauseColor; }
  public boolean isGravityCenter() { return gravityCenter; }
  public int getPrivacyOtherTextColor() { return privacyOtherTextColor; }
  public int getPrivacyColor() { return privacyColor; }
  public int getPrivacyMarginLeft() { return privacyMarginLeft; }
  public int getPrivacyMarginRight() { return privacyMarginRight; }
  public boolean getPrivacyBookSymbol() { return privacyBookSymbol; }
  public int getPrivacyOffsetY() { return privacyOffsetY; }
  public int getPrivacyOffsetY_B() { return privacyOffsetY_B; }
  public String getAuthPageActIn_authPagein() { return authPageActIn_authPagein; }
  public String getAuthPageActIn_lastPageOut() { return authPageActIn_lastPageOut; }
  public String getAuthPageActOut_authPageOut() { return authPageActOut_authPageOut; }
  public String getAuthPageActOut_nextPagein() { return authPageActOut_nextPagein; }
  public int getAuthPageWindowThemeId() { return authPageWindowThemeId; }
  public boolean getAuthPageWindowMode() { return authPageWindowMode; }
  public int getAuthPageWindowWith() { return authPageWindowWith; }
  public int getAuthPageWindowHight() { return authPageWindowHight; }
  public int getAuthPageWindowOffsetX() { return authPageWindowOffsetX; }
  public int getAuthPageWindowOffsetY() { return authPageWindowOffsetY; }
  public boolean getAuthPageWindowBottom() { return authPageWindowBottom; }
  public boolean getBackButton() { return backButton; }
  public int getAppLanguageType() { return appLanguageType; }

  public static class Builder {
    public UIConfigBuild build() {
      return new UIConfigBuild();
    }
  }
}
