/*
 * Fills the delivery adapter's row holder with the views of one inflated item and clears them on
 * unbind. The holder's constructor creates this binding through `ButterKnife.bind`, which passes
 * the row's item view as `source`. Each lookup writes directly into the holder's fields, so the
 * view ids here must match the annotations on those fields and the ids in the item layout. After
 * `unbind` the holder's view fields read null.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MainDeliveryDriverAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null once bindings are cleared.
   */
  private MainDeliveryDriverAdapter.ViewHolder target;

  @UiThread
  public MainDeliveryDriverAdapter$ViewHolder_ViewBinding(MainDeliveryDriverAdapter.ViewHolder target,
      View source) {
    // Stored first so that `unbind` can find the holder later.
    this.target = target;

    // A missing id or a wrong view class in the item layout makes this lookup fail, which stops
    // the holder from being built.
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.llOrderSn = Utils.findRequiredViewAsType(source, R.id.ll_order_sn, "field 'llOrderSn'", LinearLayout.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.llSendDistanceShow = Utils.findRequiredViewAsType(source, R.id.ll_send_distance_show, "field 'llSendDistanceShow'", LinearLayout.class);
    target.tvSendStation = Utils.findRequiredViewAsType(source, R.id.tv_send_station, "field 'tvSendStation'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvArriveStation = Utils.findRequiredViewAsType(source, R.id.tv_arrive_station, "field 'tvArriveStation'", TextView.class);
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.llArriveAddress = Utils.findRequiredViewAsType(source, R.id.ll_arrive_address, "field 'llArriveAddress'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvBusinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_business_price, "field 'tvBusinessPrice'", TextView.class);
    // Despite its prefix, this view is looked up as a RelativeLayout, matching the field's
    // declared type; changing either one alone makes the lookup fail.
    target.llCarNum = Utils.findRequiredViewAsType(source, R.id.ll_car_num, "field 'llCarNum'", RelativeLayout.class);
    target.btnConfireDispatch = Utils.findRequiredViewAsType(source, R.id.btn_confire_dispatch, "field 'btnConfireDispatch'", TextView.class);
    target.btnOrderConfire = Utils.findRequiredViewAsType(source, R.id.btn_order_confire, "field 'btnOrderConfire'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.llBusinessPrice = Utils.findRequiredViewAsType(source, R.id.ll_business_price, "field 'llBusinessPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDeliveryDriverAdapter.ViewHolder target = this.target;
    // Calling `unbind` twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's hold on the row views.
    target.tvOrderSn = null;
    target.llOrderSn = null;
    target.tvOrderDate = null;
    target.tvCarNumber = null;
    target.llSendDistanceShow = null;
    target.tvSendStation = null;
    target.tvSendAddress = null;
    target.tvArriveStation = null;
    target.tvArriveAddress = null;
    target.llArriveAddress = null;
    target.tvOrderNumber = null;
    target.tvBusinessPrice = null;
    target.llCarNum = null;
    target.btnConfireDispatch = null;
    target.btnOrderConfire = null;
    target.llRootView = null;
    target.llBusinessPrice = null;
  }
}
