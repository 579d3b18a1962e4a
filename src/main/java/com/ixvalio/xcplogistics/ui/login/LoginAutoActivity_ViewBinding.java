/*
 * Binds the login screen's eleven view fields to views found by id under a root view, and clears
 * them all again on unbind.
 */
package com.ixvalio.xcplogistics.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

import butterknife.internal.Utils;

public class LoginAutoActivity_ViewBinding implements Unbinder {
  private LoginAutoActivity target;

  /**
   * Searches from the window's decor view, so it must run after setContentView, because every view
   * is looked up at once.
   */
  @UiThread
  public LoginAutoActivity_ViewBinding(LoginAutoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at bind time if the id is missing or the view has another type, and the
   * error names the quoted field. A layout change therefore surfaces at once, not as a later null.
   */
  @UiThread
  public LoginAutoActivity_ViewBinding(LoginAutoActivity target, View source) {
    this.target = target;

    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvGotoOnekeyLogin = Utils.findRequiredViewAsType(source, R.id.tv_goto_onekey_login, "field 'tvGotoOnekeyLogin'", TextView.class);
    target.cbAgreementCode = Utils.findRequiredViewAsType(source, R.id.cb_agreement_code, "field 'cbAgreementCode'", CheckBox.class);
    target.tvLoginAgreementCode = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement_code, "field 'tvLoginAgreementCode'", TextView.class);
    target.btnLoginCode = Utils.findRequiredViewAsType(source, R.id.btn_login_code, "field 'btnLoginCode'", Button.class);
    target.ivLoginWeixin = Utils.findRequiredViewAsType(source, R.id.iv_login_weixin, "field 'ivLoginWeixin'", ImageView.class);
    target.ivPhoneClear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    target.ivCodeClear = Utils.findRequiredViewAsType(source, R.id.iv_code_clear, "field 'ivCodeClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of running again.
    // Nulling each field drops the activity's references to its views.
    LoginAutoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginLogo = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.tvGetCode = null;
    target.tvGotoOnekeyLogin = null;
    target.cbAgreementCode = null;
    target.tvLoginAgreementCode = null;
    target.btnLoginCode = null;
    target.ivLoginWeixin = null;
    target.ivPhoneClear = null;
    target.ivCodeClear = null;
  }
}
