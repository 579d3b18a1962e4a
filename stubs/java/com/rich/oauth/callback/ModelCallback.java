// Stand-in for RichAuth's result callback, written from auth.AuthSdk, its only caller.
package com.rich.oauth.callback;

public interface ModelCallback {
  void onPreLoginSuccessResult(String result, int type);

  void onPreLoginFailuresResult(String result, int type);

  void onSuccessResult(String result, int type);

  void onFailureResult(String result, int type);

  void onBackPressedListener();

  void onGetAccessCodeSuccessResult(String token, int type);

  void onGetAccessCodeFailureResult(String result, int type);
}
