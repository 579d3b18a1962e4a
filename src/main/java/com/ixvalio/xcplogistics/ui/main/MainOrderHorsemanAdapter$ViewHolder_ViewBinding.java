/*
 * Fills the fifteen view fields of an order row holder from the row view in the constructor and
 * clears them all in unbind. Every lookup is required and type-checked, so the row layout must
 * contain each id with a matching view class. Creating the binding and calling unbind once is the
 * only valid order, because a second unbind throws.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class MainOrderHorsemanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainOrderHorsemanAdapter.ViewHolder target;

  @UiThread
  public MainOrderHorsemanAdapter$ViewHolder_ViewBinding(MainOrderHorsemanAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can reach the same holder and clear its fields.
    this.target = target;

    // If a required id is missing or its view is not a TextView, the lookup throws with a message
    // that names this field.
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    // The layout-type fields are checked as LinearLayout, so changing one of these containers to
    // another layout class breaks binding here.
    target.llOrderSn = Utils.findRequiredViewAsType(source, R.id.ll_order_sn, "field 'llOrderSn'", LinearLayout.class);
    target.tvSignOrder = Utils.findRequiredViewAsType(source, R.id.tv_sign_order, "field 'tvSignOrder'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llSendDistanceShow = Utils.findRequiredViewAsType(source, R.id.ll_send_distance_show, "field 'llSendDistanceShow'", LinearLayout.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendUserName = Utils.findRequiredViewAsType(source, R.id.tv_send_user_name, "field 'tvSendUserName'", TextView.class);
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.tvArriveUserName = Utils.findRequiredViewAsType(source, R.id.tv_arrive_user_name, "field 'tvArriveUserName'", TextView.class);
    target.tvOrderGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_goods, "field 'tvOrderGoods'", TextView.class);
    target.llArriveAddress = Utils.findRequiredViewAsType(source, R.id.ll_arrive_address, "field 'llArriveAddress'", LinearLayout.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvBusinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_business_price, "field 'tvBusinessPrice'", TextView.class);
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
    // llRootView is the view the adapter uses as the whole-row click target.
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderHorsemanAdapter.ViewHolder target = this.target;
    // The guard makes unbind single-use: target is cleared below, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call that reaches the field clearing always passes
    // through the guard first.
    this.target = null;

    // Nulling each field in turn lets the holder drop its references to the row views; the fields
    // here match the constructor's list one for one.
    target.tvOrderSn = null;
    target.llOrderSn = null;
    target.tvSignOrder = null;
    target.tvOrderStatus = null;
    target.llSendDistanceShow = null;
    target.tvSendAddress = null;
    target.tvSendUserName = null;
    target.tvArriveAddress = null;
    target.tvArriveUserName = null;
    target.tvOrderGoods = null;
    target.llArriveAddress = null;
    target.tvOrderDate = null;
    target.tvBusinessPrice = null;
    target.llPriceLayout = null;
    target.llRootView = null;
  }
}
