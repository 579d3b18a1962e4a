/*
 * Connects the holder of LoginCheckVerificationCodeDialog to its WebView. The constructor looks up
 * view_web as a WebView and throws if it is absent or of another type, and unbind clears the
 * field.
 */
package com.ixvalio.xcplogistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class LoginCheckVerificationCodeDialog$ViewHolder_ViewBinding implements Unbinder {
  private LoginCheckVerificationCodeDialog.ViewHolder target;

  @UiThread
  public LoginCheckVerificationCodeDialog$ViewHolder_ViewBinding(
      LoginCheckVerificationCodeDialog.ViewHolder target, View source) {
    this.target = target;

    target.viewWeb = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'viewWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCheckVerificationCodeDialog.ViewHolder target = this.target;
    // unbind works once: after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewWeb = null;
  }
}
