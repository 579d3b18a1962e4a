/*
 * Connects the holder of LoginOnekeyShowAgreementDialog to its title, content and two button text
 * views. The constructor assigns each one from the layout, and unbind sets them back to null.
 */
package com.ixvalio.xcplogistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class LoginOnekeyShowAgreementDialog$ViewHolder_ViewBinding implements Unbinder {
  private LoginOnekeyShowAgreementDialog.ViewHolder target;

  @UiThread
  public LoginOnekeyShowAgreementDialog$ViewHolder_ViewBinding(
      LoginOnekeyShowAgreementDialog.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfire = Utils.findRequiredViewAsType(source, R.id.tv_confire, "field 'tvConfire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOnekeyShowAgreementDialog.ViewHolder target = this.target;
    // Because target is set to null before the fields, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfire = null;
  }
}
