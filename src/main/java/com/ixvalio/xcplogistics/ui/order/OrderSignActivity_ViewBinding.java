/*
 * Binds OrderSignActivity's views to its fields and clears them again. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the activity has
 * set its content view. Each id is looked up in the source and assigned to its field. unbind nulls
 * all thirteen fields and can succeed only once, because it clears target and a second call throws
 * IllegalStateException.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class OrderSignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound until unbind clears it; a null here means the bindings were
   * already cleared.
   */
  private OrderSignActivity target;

  @UiThread
  public OrderSignActivity_ViewBinding(OrderSignActivity target) {
    // The decor view is the root of the whole window, so ids from the layout set with
    // setContentView are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSignActivity_ViewBinding(OrderSignActivity target, View source) {
    this.target = target;

    // statusBarView is looked up with Utils.findRequiredView, which takes no class, because the field is a plain
    // View and needs no cast.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.btnText1 = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnText1'", TextView.class);
    target.btnText2 = Utils.findRequiredViewAsType(source, R.id.btnText2, "field 'btnText2'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleNameVtText = Utils.findRequiredViewAsType(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // ivBarCode is the view that OrderSignActivity later fills with the QR bitmap.
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the clearing below after this.target is set to
    // null.
    OrderSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any later use of a field
    // sees null.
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
    target.tvClose = null;
    target.llRootView = null;
    target.ivBarCode = null;
  }
}
