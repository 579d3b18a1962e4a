/*
 * Assigns the ten title-bar view fields of MyLogisticsSubmitSuccessActivity by id and clears them
 * on unbind. Every lookup is required, so construction throws with the field named if the layout
 * lacks any of these ids or holds a view of another type. The stored target is the only state. It
 * is nulled at the start of unbind, so a second unbind fails instead of running twice.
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

public class MyLogisticsSubmitSuccessActivity_ViewBinding implements Unbinder {
  private MyLogisticsSubmitSuccessActivity target;

  @UiThread
  public MyLogisticsSubmitSuccessActivity_ViewBinding(MyLogisticsSubmitSuccessActivity target) {
    // Searches from the decor view, so the layout must already be set on the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLogisticsSubmitSuccessActivity_ViewBinding(MyLogisticsSubmitSuccessActivity target,
      View source) {
    this.target = target;

    // statusBarView is looked up as a plain View, so no type check applies to it.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogisticsSubmitSuccessActivity target = this.target;
    // Clearing target first means a repeated unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its title-bar views.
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
