package com.ixvalio.xcplogistics.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.a_2;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
  private LoginBindPhoneActivity target;

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target, View source) {
    this.target = target;

    target.statusBarView = a_2.b(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = a_2.c(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = a_2.c(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.btnText1 = a_2.c(source, R.id.btnText1, "field 'btnText1'", TextView.class);
    target.btnText2 = a_2.c(source, R.id.btnText2, "field 'btnText2'", TextView.class);
    target.shdzAdd = a_2.c(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = a_2.c(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleNameText = a_2.c(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleNameVtText = a_2.c(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
    target.titleLayout = a_2.c(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.etPhone = a_2.c(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneCode = a_2.c(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    target.tvGetCode = a_2.c(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.btnLoginCode = a_2.c(source, R.id.btn_login_code, "field 'btnLoginCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backBtn = null;
    target.btnText = null;
    target.btnText1 = null;
    target.btnText2 = null;
    target.shdzAdd = null;
    target.llRightBtn = null;
    target.titleNameText = null;
    target.titleNameVtText = null;
    target.titleLayout = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.tvGetCode = null;
    target.btnLoginCode = null;
  }
}
