/*
 * Binds the main activity's views for ButterKnife and clears them again on unbind. The constructor
 * looks up each view by resource id under a root view and stores it straight into the activity's
 * package-visible fields. `unbind` nulls those same fields and drops the activity reference. The
 * activity must stay bound for as long as it touches these fields; after `unbind`, every bound
 * field reads null.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; `unbind` uses a null value here to detect a second call.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup fails construction if the id is absent under `source` or the view is
    // not of the given class; the quoted field name goes into that error.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.btnMainDeliveryDriver = Utils.findRequiredViewAsType(source, R.id.btn_main_delivery_driver, "field 'btnMainDeliveryDriver'", TextView.class);
    target.btnContainerMainDeliveryDriver = Utils.findRequiredViewAsType(source, R.id.btn_container_main_delivery_driver, "field 'btnContainerMainDeliveryDriver'", RelativeLayout.class);
    target.btnMainOrderDriver = Utils.findRequiredViewAsType(source, R.id.btn_main_order_driver, "field 'btnMainOrderDriver'", TextView.class);
    target.btnContainerMainOrderDriver = Utils.findRequiredViewAsType(source, R.id.btn_container_main_order_driver, "field 'btnContainerMainOrderDriver'", RelativeLayout.class);
    target.btnMainRobHorseman = Utils.findRequiredViewAsType(source, R.id.btn_main_rob_horseman, "field 'btnMainRobHorseman'", TextView.class);
    target.btnContainerMainRobHorseman = Utils.findRequiredViewAsType(source, R.id.btn_container_main_rob_horseman, "field 'btnContainerMainRobHorseman'", RelativeLayout.class);
    target.btnMainOrderHorseman = Utils.findRequiredViewAsType(source, R.id.btn_main_order_horseman, "field 'btnMainOrderHorseman'", TextView.class);
    target.btnContainerMainOrderHorseman = Utils.findRequiredViewAsType(source, R.id.btn_container_main_order_horseman, "field 'btnContainerMainOrderHorseman'", RelativeLayout.class);
    target.btnMainMy = Utils.findRequiredViewAsType(source, R.id.btn_main_my, "field 'btnMainMy'", TextView.class);
    target.btnContainerMainMy = Utils.findRequiredViewAsType(source, R.id.btn_container_main_my, "field 'btnContainerMainMy'", RelativeLayout.class);
    // Looked up without a class argument, so it is kept as a plain View and any view type with
    // this id is accepted.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.llWorkLayout = Utils.findRequiredViewAsType(source, R.id.ll_work_layout, "field 'llWorkLayout'", LinearLayout.class);
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_head_view, "field 'llHeadView'", LinearLayout.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second `unbind` throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a call made while these fields are being
    // nulled still hits the check above.
    this.target = null;

    target.fragmentContainer = null;
    target.btnMainDeliveryDriver = null;
    target.btnContainerMainDeliveryDriver = null;
    target.btnMainOrderDriver = null;
    target.btnContainerMainOrderDriver = null;
    target.btnMainRobHorseman = null;
    target.btnContainerMainRobHorseman = null;
    target.btnMainOrderHorseman = null;
    target.btnContainerMainOrderHorseman = null;
    target.btnMainMy = null;
    target.btnContainerMainMy = null;
    target.statusBarView = null;
    target.llWorkLayout = null;
    target.llHeadView = null;
    target.tvOffline = null;
    target.llBottomView = null;
  }
}
