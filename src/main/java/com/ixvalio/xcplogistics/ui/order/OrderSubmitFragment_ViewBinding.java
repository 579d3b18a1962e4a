/*
 * Connects OrderSubmitFragment's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each id in the source view and assigns the result to the
 * matching field, failing when a view is absent or has the wrong type. unbind clears the target
 * reference and then every field, and a second call throws.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class OrderSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private OrderSubmitFragment target;

  @UiThread
  public OrderSubmitFragment_ViewBinding(OrderSubmitFragment target, View source) {
    this.target = target;

    // When an id is missing or has the wrong type, findRequiredViewAsType raises an error that
    // includes the given field description, so the layout must contain all ten ids.
    target.ivImageCar1 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_1, "field 'ivImageCar1'", ImageView.class);
    target.ivImageCarDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_1, "field 'ivImageCarDelete1'", ImageView.class);
    target.ivImageCar2 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_2, "field 'ivImageCar2'", ImageView.class);
    target.ivImageCarDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_2, "field 'ivImageCarDelete2'", ImageView.class);
    target.ivImageCar3 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_3, "field 'ivImageCar3'", ImageView.class);
    target.ivImageCarDelete3 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_3, "field 'ivImageCarDelete3'", ImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnConfire = Utils.findRequiredViewAsType(source, R.id.btn_confire, "field 'btnConfire'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call reach the exception above.
    this.target = null;

    target.ivImageCar1 = null;
    target.ivImageCarDelete1 = null;
    target.ivImageCar2 = null;
    target.ivImageCarDelete2 = null;
    target.ivImageCar3 = null;
    target.ivImageCarDelete3 = null;
    target.btnCancel = null;
    target.btnConfire = null;
    target.llRootView = null;
    target.llContentView = null;
  }
}
