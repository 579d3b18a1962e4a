/*
 * Binds the views of an OrderRejectionFragment layout to the fragment's fields and later clears
 * them. The constructor looks up each required id in the given source view and assigns the result
 * to the matching field on the target. unbind then nulls the same twelve fields and forgets the
 * target. The binding can be cleared only once: a second unbind finds target null and throws
 * IllegalStateException.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class OrderRejectionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields this binding fills; unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  private OrderRejectionFragment target;

  @UiThread
  public OrderRejectionFragment_ViewBinding(OrderRejectionFragment target, View source) {
    // Kept so that unbind clears the fields of the same fragment that the constructor filled.
    this.target = target;

    // Each lookup goes through Utils.findRequiredViewAsType with the field name as its description, and the view is cast
    // to the given class.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rbCheckGoods = Utils.findRequiredViewAsType(source, R.id.rb_check_goods, "field 'rbCheckGoods'", RadioButton.class);
    target.rbCheckPackage = Utils.findRequiredViewAsType(source, R.id.rb_check_package, "field 'rbCheckPackage'", RadioButton.class);
    // The three car images are bound as numbered pairs, each image with its own delete icon, and
    // every view comes from a separate id.
    target.ivImageCar1 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_1, "field 'ivImageCar1'", ImageView.class);
    target.ivImageCarDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_1, "field 'ivImageCarDelete1'", ImageView.class);
    target.ivImageCar2 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_2, "field 'ivImageCar2'", ImageView.class);
    target.ivImageCarDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_2, "field 'ivImageCarDelete2'", ImageView.class);
    target.ivImageCar3 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_3, "field 'ivImageCar3'", ImageView.class);
    target.ivImageCarDelete3 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_3, "field 'ivImageCarDelete3'", ImageView.class);
    // btnConfire is cast to TextView, so the field must be able to hold a TextView.
    target.btnConfire = Utils.findRequiredViewAsType(source, R.id.btn_confire, "field 'btnConfire'", TextView.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the null check and the clearing use one reference even after
    // this.target is nulled below.
    OrderRejectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the views, so any access after
    // unbind sees null.
    target.ivClose = null;
    target.rbCheckGoods = null;
    target.rbCheckPackage = null;
    target.ivImageCar1 = null;
    target.ivImageCarDelete1 = null;
    target.ivImageCar2 = null;
    target.ivImageCarDelete2 = null;
    target.ivImageCar3 = null;
    target.ivImageCarDelete3 = null;
    target.btnConfire = null;
    target.llContentView = null;
    target.llRootView = null;
  }
}
