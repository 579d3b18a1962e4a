/*
 * Binds the ten title-bar views of MyBindWechatSuccessActivity by id and clears them on unbind.
 * The activity form of the constructor searches the window decor view, and the other form searches
 * a supplied root. A missing id or a view of the wrong type fails at bind time, not when the field
 * is first used. unbind can succeed only once per binding.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MyBindWechatSuccessActivity_ViewBinding implements Unbinder {
  private MyBindWechatSuccessActivity target;

  @UiThread
  public MyBindWechatSuccessActivity_ViewBinding(MyBindWechatSuccessActivity target) {
    // The decor view holds the content set by setContentView, so this form only works after the
    // layout is installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBindWechatSuccessActivity_ViewBinding(MyBindWechatSuccessActivity target, View source) {
    this.target = target;

    // Only statusBarView skips the typed lookup. It is held as View, so any view class with that
    // id is accepted.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.btnText1 = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnText1'", TextView.class);
    target.btnText2 = Utils.findRequiredViewAsType(source, R.id.btnText2, "field 'btnText2'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    // titleNameText is the one field the success activity writes to after binding.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleNameVtText = Utils.findRequiredViewAsType(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBindWechatSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent; calling unbind again throws IllegalStateException.
    this.target = null;

    // Each field is nulled so the activity no longer holds its detached views.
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
  }
}
