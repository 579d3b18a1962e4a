/*
 * Connects each view field of the adapter's ViewHolder to its widget in one item layout, and
 * clears those fields again. The constructor looks up every id under the given source view and
 * stores the result on the holder. unbind nulls the same fields and the stored target.
 * ButterKnife.bind in the ViewHolder constructor reaches this class by its name. Each binding can
 * be unbound once: a second unbind throws because the target is already gone.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class MainRobHorsemanNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It also marks whether the binding is still live,
   * because unbind sets it to null.
   */
  private MainRobHorsemanNewAdapter.ViewHolder target;

  @UiThread
  public MainRobHorsemanNewAdapter$ViewHolder_ViewBinding(MainRobHorsemanNewAdapter.ViewHolder target,
      View source) {
    // The target is stored before any lookup, so a lookup that throws partway leaves the fields
    // bound so far set and the later ones untouched.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field name only appears in that error message.
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_request_date, "field 'tvRequestDate'", TextView.class);
    target.llRequestDate = Utils.findRequiredViewAsType(source, R.id.ll_request_date, "field 'llRequestDate'", LinearLayout.class);
    target.tvBusinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_business_price, "field 'tvBusinessPrice'", TextView.class);
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvSendDistance = Utils.findRequiredViewAsType(source, R.id.tv_send_distance, "field 'tvSendDistance'", TextView.class);
    target.llSendDistanceShow = Utils.findRequiredViewAsType(source, R.id.ll_send_distance_show, "field 'llSendDistanceShow'", LinearLayout.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendUser = Utils.findRequiredViewAsType(source, R.id.tv_send_user, "field 'tvSendUser'", TextView.class);
    target.tvArriveDistance = Utils.findRequiredViewAsType(source, R.id.tv_arrive_distance, "field 'tvArriveDistance'", TextView.class);
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.tvArriveUser = Utils.findRequiredViewAsType(source, R.id.tv_arrive_user, "field 'tvArriveUser'", TextView.class);
    // llLabelLayout is the container the adapter empties and refills with label views on every
    // bind.
    target.llLabelLayout = Utils.findRequiredViewAsType(source, R.id.ll_label_layout, "field 'llLabelLayout'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
    target.llArriveAddress = Utils.findRequiredViewAsType(source, R.id.ll_arrive_address, "field 'llArriveAddress'", LinearLayout.class);
    // btnRob is bound as a TextView, so any view with id btn_rob passes as long as it is a
    // TextView or a subclass such as Button.
    target.btnRob = Utils.findRequiredViewAsType(source, R.id.btn_rob, "field 'btnRob'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    MainRobHorsemanNewAdapter.ViewHolder target = this.target;
    // Guards against a second unbind on the same binding. After the first call the target is null,
    // so the call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the item's views, so the holder no longer keeps them
    // reachable.
    target.tvRequestDate = null;
    target.llRequestDate = null;
    target.tvBusinessPrice = null;
    target.llPriceLayout = null;
    target.tvLogisticsName = null;
    target.tvSendDistance = null;
    target.llSendDistanceShow = null;
    target.tvSendAddress = null;
    target.tvSendUser = null;
    target.tvArriveDistance = null;
    target.tvArriveAddress = null;
    target.tvArriveUser = null;
    target.llLabelLayout = null;
    target.tvRemark = null;
    target.tvSendDate = null;
    target.llArriveAddress = null;
    target.btnRob = null;
    target.llRootView = null;
    target.tvOrderSn = null;
  }
}
