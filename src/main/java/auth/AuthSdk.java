/*
 * Runs three phone-authentication flows: pre-login, the login page and access-code retrieval. Each
 * flow gets the shared AuthClient for the application context. It wraps the caller's ModelCallback
 * in a ResultCallback that turns the JSON "resultCode" into success or failure calls, tags a
 * RequestTask with "SDKRequestCode", and hands a task to TaskRunner. login also turns a
 * UIConfigBuild into an AuthPageConfig and stores it on the client before its task starts. In all
 * three flows code 103000 counts as success and a null result is reported as failure code 55552.
 */
package auth;

import android.content.Context;
import android.text.TextUtils;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.RichLogUtil;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Holds the singleton and the client last set by preLogin or login; getAccessCode uses a local
 * client and leaves this field unchanged.
 */
public class AuthSdk {
  /**
   * Volatile so the double-checked locking in getInstance never hands out a partly built object.
   */
  public static volatile AuthSdk instance;
  public AuthClient client;

  /**
   * Returns without doing anything when callback is null; every outcome is reported later on the
   * callback, always with 2 as the second argument.
   */
  public void preLogin(Context context, ModelCallback callback, SdkConfig.AppCredentials appCredentials) {
    if (callback == null) {
      return;
    }
    // The application context is used so the shared client does not keep an activity alive.
    AuthClient authClient = AuthClient.getInstance(context.getApplicationContext());
    this.client = authClient;
    String appId = appCredentials.appId;
    String appKey = appCredentials.appKey;
    ResultCallback resultCallback = new ResultCallback() {
      @Override
      public void onResult(final int requestCode, final JSONObject resultJson) {
        if (resultJson != null) {
          int rcode = resultJson.optInt("resultCode");
          // On success the raw JSON string is passed through unchanged; every other case is
          // rebuilt by JsonBuildUtil from a code and a description.
          if (rcode == 103000) {
            callback.onPreLoginSuccessResult(resultJson.toString(), 2);
          } else if (rcode == 200005) {
            // Codes 200005 and 200022 replace the returned description with fixed texts, the first
            // naming the READ_PHONE_STATE permission.
            callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(rcode, "用户未授权（READ_PHONE_STATE）"), 2);
          } else if (rcode == 200022) {
            callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(rcode, "无网络"), 2);
          } else {
            // optString yields an empty string when "resultDesc" is absent, so the failure JSON
            // still carries the code.
            String resultDesc = resultJson.optString("resultDesc");
            callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(rcode, resultDesc), 2);
          }
        } else {
          callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(55552, "移动预登陆接口json为空"), 2);
        }
      }
    };
    // The same request object is later passed to the task twice, once as task arguments and once
    // as the request it fills.
    RequestTask request = authClient.newRequest(resultCallback);
    // Pre-login tags its request with 8000; login and getAccessCode use -1.
    request.put("SDKRequestCode", 8000);
    TaskRunner.execute(new PreLoginTask(authClient, authClient.context, request, request, appId, appKey, resultCallback));
  }

  public void login(Context context, final ModelCallback callback, SdkConfig.AppCredentials appCredentials, UIConfigBuild uiConfigBuild) {
    if (callback == null) {
      return;
    }
    UIConfigBuild uIConfig;
    // A null UI config falls back to the builder's defaults, so the getters below never run on
    // null.
    if (uiConfigBuild == null) {
      uIConfig = new UIConfigBuild.Builder().build();
    } else {
      uIConfig = uiConfigBuild;
    }
    AuthClient authClient = AuthClient.getInstance(context.getApplicationContext());
    this.client = authClient;
    // The listener only logs; "200087" is treated as the page having been entered and any other
    // event type as not.
    authClient.stateListener = new PageStateListener() {
      @Override
      public void onPageState(final String eventType, JSONObject json) {
        if (eventType.equals("200087")) {
          RichLogUtil.d("initSDK", "page in---------------");
        } else {
          RichLogUtil.d("initSDK", "移动未进入授权页面");
        }
      }
    };
    AuthPageConfig.AuthPageConfigBuilder builder2 = new AuthPageConfig.AuthPageConfigBuilder();
    builder2.contentView = uIConfig.getContentView();
    builder2.contentLayoutId = -1;

    builder2.statusBarColor = uIConfig.getStatusBarBgColor();
    builder2.statusBarTextColor = uIConfig.getStatusBarTextColor();
    int mNumberSize = uIConfig.getNumberSize();
    boolean isnumberSizeBold = uIConfig.getNumberBold();
    // Size and bold are applied together and only above 8; for example a size of 8 keeps both
    // builder defaults, even if bold is requested.
    if (mNumberSize > 8) {
      builder2.numberSize = mNumberSize;
      builder2.numberBold = isnumberSizeBold;
    }

    builder2.numberColor = uIConfig.getNumberColor();
    builder2.numberOffsetX = uIConfig.getNumberOffsetX();
    builder2.fitsSystemWindows = uIConfig.getFitsSystemWindows();

    // -1 means unset, and a top offset and a bottom offset are exclusive: setting one zeroes the
    // other. The bottom offset is checked second, so when both are set it wins and numberOffsetY
    // ends as 0.
    if (uIConfig.getNumFieldOffsetY() != -1) {
      builder2.numberOffsetY = uIConfig.getNumFieldOffsetY();
      builder2.numberOffsetYBottom = 0;
    }
    if (uIConfig.getNumFieldOffsetY_B() != -1) {
      builder2.numberOffsetYBottom = uIConfig.getNumFieldOffsetY_B();
      builder2.numberOffsetY = 0;
    }

    // getResourceEntryName throws Resources.NotFoundException for an id that is not a resource, so
    // the login button background must name a real resource.
    String loginBtnBgName = context.getResources().getResourceEntryName(uIConfig.getLoginBtnBg());
    builder2.privacyNavTextColor = uIConfig.getPrivacyNavTextColor();
    builder2.privacyNavBgColor = uIConfig.getPrivacyNavBgColor();
    builder2.privacyNavTextSize = uIConfig.getPrivacyNavTextSize();
    builder2.privacyNavLayoutId = uIConfig.getPrivacyNavClauseLayoutResID();
    builder2.privacyNavReturnIdName = "returnId";

    String text = uIConfig.getLoginBtnText();
    // Custom text is used only when it is non-empty and not just whitespace; for example "  \n"
    // matches the pattern and the default text stays in use.
    if (!TextUtils.isEmpty(text) && !Pattern.compile("^\\s*\\n*$").matcher(text).matches()) {
      builder2.loginBtnText = text;
      builder2.useDefaultLoginBtnText = false;
    }

    builder2.loginBtnTextColor = uIConfig.getLoginBtnTextColor();
    builder2.loginBtnBgName = loginBtnBgName;
    String text2 = uIConfig.getLoginBtnText();
    int loginTextColor=uIConfig.getLoginBtnTextColor();
    int loginBtnTextSize=uIConfig.getLoginBtnTextSize();
    boolean loginbtnTextBold=uIConfig.isLoginbtnTextBold();
    if (!TextUtils.isEmpty(text2) && !Pattern.compile("^\\s*\\n*$").matcher(text2).matches()) {
      builder2.loginBtnText = text2;
      builder2.useDefaultLoginBtnText = false;
    }

    // Unlike the number size, the button text color, size and bold are copied without any check.
    builder2.loginBtnTextColor = loginTextColor;
    builder2.loginBtnTextSize = loginBtnTextSize;
    builder2.loginBtnTextBold = loginbtnTextBold;
    if (uIConfig.getLogBtnOffsetY_B() != -1) {
      builder2.loginBtnOffsetYBottom = uIConfig.getLogBtnOffsetY_B();
      // Here the bottom offset is checked first, so when both offsets are set the top offset wins,
      // the reverse of the number and privacy offsets.
      builder2.loginBtnOffsetY = 0;
    }

    if (uIConfig.getLogBtnOffsetY() != -1) {
      builder2.loginBtnOffsetY = uIConfig.getLogBtnOffsetY();
      builder2.loginBtnOffsetYBottom = 0;
    }

    builder2.loginBtnWidth = uIConfig.getLoginButtonWidth();
    builder2.loginBtnHeight = uIConfig.getLoginButtonHight();

    builder2.loginBtnMarginLeft = uIConfig.getLogBtnMarginLeft();
    builder2.loginBtnMarginRight = uIConfig.getLogBtnMarginRight();

    // The checkbox, privacy and UI-event listeners are empty, so none of these events reach the
    // ModelCallback.
    builder2.checkBoxListener = new CheckBoxListener() {
      @Override
      public void onChanged(boolean isChecked) {
      }
    };

    // Fixed resource names are used for the checkbox images; the UI config supplies only their
    // size.
    builder2.checkedImageName = "umcsdk_check_image";
    builder2.uncheckedImageName = "umcsdk_uncheck_image";
    builder2.checkBoxWidth = uIConfig.getCheckBoxImageWidth();
    builder2.checkBoxHeight = uIConfig.getCheckBoxImageHeight();
    builder2.protocolSelected = uIConfig.isProtocolSeleted();
    String tipText=uIConfig.getCheckTipText();
    boolean tipInvalid = false;
    // A tip that is empty or longer than 100 characters is replaced by the built-in text; for
    // example a 101-character tip leaves useDefaultCheckTip true.
    if (TextUtils.isEmpty(tipText) || tipText.length() > 100) {
      tipInvalid = true;
    }
    builder2.useDefaultCheckTip = tipInvalid;

    if (tipInvalid) {
      builder2.checkTipText = "请勾选同意服务条款";
    } else {
      builder2.checkTipText = tipText;
    }

    builder2.checkBoxLocation = uIConfig.getCheckBoxLocation();
    builder2.privacyListener = new PrivacyListener() {
      @Override
      public void pageBounce(String protocolText) {
      }
    };

    if (!TextUtils.isEmpty(uIConfig.getPrivacyAnimation())) {
      builder2.privacyAnimation = uIConfig.getPrivacyAnimation();
    }
    // The shake animation name overrides any custom animation set just above when the boolean flag
    // is on.
    if (uIConfig.getPrivacyAnimationBoolean()) {
      builder2.privacyAnimation = "umcsdk_anim_shake";
    }

    String protocolText = uIConfig.getPrivacyContentText();

    String firstProtocolName = uIConfig.getProtocolName();
    String firstProtocolUrl = uIConfig.getProtocolUrl();
    String secondProtocolName = uIConfig.getSecondProtocolName();
    String secondProtocolUrl = uIConfig.getSecondProtocolUrl();
    String extraProtocolName = uIConfig.getThirdProtocolName();
    String extraProtocolUrl = uIConfig.getThirdProtocolUrl();
    // The protocol names and URLs are copied only when the privacy text contains the "$$运营商条款$$"
    // placeholder; otherwise the builder keeps its defaults. The reserved protocol is always
    // cleared on this path.
    if (protocolText.contains("$$运营商条款$$")) {
      builder2.privacyText = protocolText;
      builder2.protocolName = firstProtocolName;
      builder2.protocolUrl = firstProtocolUrl;
      builder2.secondProtocolName = secondProtocolName;
      builder2.secondProtocolUrl = secondProtocolUrl;
      builder2.reservedProtocolName = null;
      builder2.reservedProtocolUrl = null;
      builder2.thirdProtocolName = extraProtocolName;
      builder2.thirdProtocolUrl = extraProtocolUrl;
    }

    builder2.privacyTextSize = uIConfig.getPrivacyTextSize();
    builder2.privacyBaseColor = uIConfig.getClauseBaseColor();
    builder2.privacyClauseColor = uIConfig.getClauseColor();
    builder2.privacyGravityCenter = uIConfig.isGravityCenter();
    builder2.privacyTextBold = false;

    // These reassign the two colors set at 203 and 204, so the values from
    // getPrivacyOtherTextColor and getPrivacyColor are the ones stored.
    builder2.privacyBaseColor = uIConfig.getPrivacyOtherTextColor();
    builder2.privacyClauseColor = uIConfig.getPrivacyColor();

    builder2.privacyMarginLeft = uIConfig.getPrivacyMarginLeft();
    builder2.privacyMarginRight = uIConfig.getPrivacyMarginRight();

    builder2.privacyBookSymbol = uIConfig.getPrivacyBookSymbol();
    if (uIConfig.getPrivacyOffsetY() != -1) {
      builder2.privacyOffsetY = uIConfig.getPrivacyOffsetY();
      builder2.privacyOffsetYBottom = 0;
    }

    if (uIConfig.getPrivacyOffsetY_B() != -1) {
      builder2.privacyOffsetYBottom = uIConfig.getPrivacyOffsetY_B();
      builder2.privacyOffsetY = 0;
    }

    // Page animations go in pairs: if either name of a pair is empty, neither name of that pair is
    // applied.
    if (!TextUtils.isEmpty(uIConfig.getAuthPageActIn_authPagein()) && !TextUtils.isEmpty(uIConfig.getAuthPageActIn_lastPageOut())) {
      builder2.authPageInAnim = uIConfig.getAuthPageActIn_authPagein();
      builder2.lastPageOutAnim = uIConfig.getAuthPageActIn_lastPageOut();
    }
    if (!TextUtils.isEmpty(uIConfig.getAuthPageActOut_authPageOut()) && !TextUtils.isEmpty(uIConfig.getAuthPageActOut_nextPagein())) {
      builder2.authPageOutAnim = uIConfig.getAuthPageActOut_authPageOut();
      builder2.nextPageInAnim = uIConfig.getAuthPageActOut_nextPagein();
    }

    // A width and height of 0 stay in place unless window mode is on. In window mode the size,
    // offsets, bottom placement and back-button visibility are all taken from the config.
    builder2.windowWidth = 0;
    builder2.windowHeight = 0;

    builder2.windowThemeId = uIConfig.getAuthPageWindowThemeId();
    if (uIConfig.getAuthPageWindowMode()) {
      //弹出窗口的宽度
      int windowWidth = uIConfig.getAuthPageWindowWith();
      //弹窗的高度
      int windowHeight = uIConfig.getAuthPageWindowHight();
      builder2.windowWidth = windowWidth;
      builder2.windowHeight = windowHeight;
      //窗口模式下，位于X轴、Y轴方向上的偏移位置
      int windowOffsetX = uIConfig.getAuthPageWindowOffsetX();
      int windowOffsetY = uIConfig.getAuthPageWindowOffsetY();
      builder2.x = windowOffsetX;
      builder2.y = windowOffsetY;
      builder2.windowThemeId = uIConfig.getAuthPageWindowThemeId();
      builder2.windowAtBottom = uIConfig.getAuthPageWindowBottom();
      //窗口模式下返回按钮是否可见
      builder2.backButtonVisible = uIConfig.getBackButton();
    }
    builder2.appLanguageType = uIConfig.getAppLanguageType();

    builder2.uiEventListener = new UiEventListener() {
      @Override
      public void onUiEvent(final int type) {
      }
    };

    builder2.ready = true;
    //配置就写好了
    // The config is stored on the shared client before the task starts, so the page built by the
    // task can read it.
    this.client.authPageConfig = new AuthPageConfig(builder2, null);
    final String appId = appCredentials.appId;
    final String appKey = appCredentials.appKey;

    ResultCallback resultCallback = new ResultCallback() {
      @Override
      public void onResult(final int requestCode, final JSONObject resultJson) {
        // A null result is reported as a failure, as pre-login does.
        if (resultJson == null) {
          // As in pre-login, a null result becomes failure code 55552.
          callback.onFailureResult(JsonBuildUtil.getJsonString(55552, "移动登录接口json为空"), 2);
          return;
        }
        RichLogUtil.e(resultJson.toString());
        int resultCode = resultJson.optInt("resultCode");
        if (resultCode == 103000) {
          callback.onSuccessResult(resultJson.toString(), 2);
        } else if (resultCode == 200020) {
          callback.onBackPressedListener();
        } else {
          String resultDesc = resultJson.optString("resultDesc");
          callback.onFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
        }
      }
    };
    //授权页拉起请求
    RequestTask request = this.client.newRequest(resultCallback);
    request.put("SDKRequestCode", -1);
    TaskRunner.execute(new LoginAuthTask(this.client, this.client.context, request, request, appId, appKey, resultCallback));

  }

  /**
   * Unlike the other entry points, there is no null check on callback.
   */
  public void getAccessCode(Context context, ModelCallback callback, SdkConfig.AppCredentials appCredentials) {
    // The client stays local here, so this.client keeps whatever preLogin or login last stored.
    AuthClient authClient = AuthClient.getInstance(context.getApplicationContext());
    final String appId = appCredentials.appId;
    final String appKey = appCredentials.appKey;
    ResultCallback callBack = new ResultCallback() {
      @Override
      public void onResult(final int requestCode, final JSONObject resultJson) {
        if (resultJson == null) {
          callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(55552, "移动取号接口json为空"), 2);
          return;
        }
        int rcode = resultJson.optInt("resultCode");
        // The token is read before the code is checked but is delivered only on 103000, as a plain
        // string rather than JSON.
        String phonescrip = resultJson.optString("token");
        if (rcode == 103000) {
          callback.onGetAccessCodeSuccessResult(phonescrip,2);
        } else {
          String resultDesc = resultJson.optString("resultDesc");
          callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(rcode, resultDesc), 2);
        }

      }
    };
    RequestTask request = authClient.newRequest(callBack);
    request.put("SDKRequestCode", -1);
    TaskRunner.execute(new AccessCodeTask(authClient, authClient.context, request, request, appId, appKey, callBack));
  }

  /**
   * Double-checked locking: the lock is taken only while the instance is still null, and the
   * second check stops two threads from each creating one.
   */
  public static AuthSdk getInstance() {
    if (instance == null)
      synchronized (AuthSdk.class) {
        if (instance == null)
          instance = new AuthSdk();
      }
    return instance;
  }
}
