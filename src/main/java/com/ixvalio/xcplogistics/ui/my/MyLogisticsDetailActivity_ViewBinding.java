/*
 * Binds the views of MyLogisticsDetailActivity: the constructor looks up each view by id in the
 * source view and stores it in the matching field of the activity, and unbind sets those fields
 * back to null. The one-argument constructor uses the window's decor view as the source, so the
 * content layout must already be set when it runs. A required id that is missing, or that has the
 * wrong class, makes construction fail with a message naming the field. unbind works once; a
 * second call throws.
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
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

public class MyLogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private MyLogisticsDetailActivity target;

  @UiThread
  public MyLogisticsDetailActivity_ViewBinding(MyLogisticsDetailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout are
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLogisticsDetailActivity_ViewBinding(MyLogisticsDetailActivity target, View source) {
    this.target = target;

    // statusBarView only needs to be a View, so no class is checked; each of the other lookups is
    // checked against the declared field type.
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
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.tv_logistics_address, "field 'tvLogisticsAddress'", TextView.class);
    target.tvLogisticsContactsMan = Utils.findRequiredViewAsType(source, R.id.tv_logistics_contacts_man, "field 'tvLogisticsContactsMan'", TextView.class);
    target.tvLogisticsContactsPhone = Utils.findRequiredViewAsType(source, R.id.tv_logistics_contacts_phone, "field 'tvLogisticsContactsPhone'", TextView.class);
    // The list view is looked up as NoSRecycleView, so the layout must use that exact widget type
    // for this id.
    target.noRecycleView = Utils.findRequiredViewAsType(source, R.id.no_recycle_view, "field 'noRecycleView'", NoSRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogisticsDetailActivity target = this.target;
    // Guards against a second unbind: it throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later call trips the guard above.
    this.target = null;

    // Dropping these references lets the inflated views be collected even while the activity
    // object is still reachable.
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
    target.tvLogisticsName = null;
    target.tvLogisticsAddress = null;
    target.tvLogisticsContactsMan = null;
    target.tvLogisticsContactsPhone = null;
    target.noRecycleView = null;
  }
}
