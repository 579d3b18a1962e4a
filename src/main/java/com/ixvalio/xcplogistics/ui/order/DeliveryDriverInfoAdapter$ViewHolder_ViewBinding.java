/*
 * Wires each view of a delivery order row into the matching fields of
 * DeliveryDriverInfoAdapter.ViewHolder, and later clears them. ButterKnife.bind runs the
 * constructor from the holder's constructor. The constructor looks up twenty views by resource id
 * under the row view and stores each one on the holder. unbind later sets the same fields and the
 * stored holder back to null, so it can succeed only once per binding.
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

/**
 * ButterKnife.bind returns an instance of this class as its Unbinder, and the adapter's holder
 * does not keep that return value.
 */
public class DeliveryDriverInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields the constructor fills; unbind sets it to null, and that null marks the
   * binding as cleared.
   */
  private DeliveryDriverInfoAdapter.ViewHolder target;

  /**
   * Runs on the UI thread because it reads the row's view tree. Each lookup fails with an
   * exception if the id is absent under source or the view has a different type. The quoted field
   * description only feeds that error message.
   */
  @UiThread
  public DeliveryDriverInfoAdapter$ViewHolder_ViewBinding(DeliveryDriverInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup writes its own field, so the order of these lines has no effect on the result.
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.llOrderSn = Utils.findRequiredViewAsType(source, R.id.ll_order_sn, "field 'llOrderSn'", LinearLayout.class);
    target.tvBusinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_business_price, "field 'tvBusinessPrice'", TextView.class);
    target.llSendDistanceShow = Utils.findRequiredViewAsType(source, R.id.ll_send_distance_show, "field 'llSendDistanceShow'", LinearLayout.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.ivSendPhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_send_phone_call, "field 'ivSendPhoneCall'", ImageView.class);
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.tvArriveName = Utils.findRequiredViewAsType(source, R.id.tv_arrive_name, "field 'tvArriveName'", TextView.class);
    target.ivArrivePhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_arrive_phone_call, "field 'ivArrivePhoneCall'", ImageView.class);
    target.llLabelLayout = Utils.findRequiredViewAsType(source, R.id.ll_label_layout, "field 'llLabelLayout'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llArriveAddress = Utils.findRequiredViewAsType(source, R.id.ll_arrive_address, "field 'llArriveAddress'", LinearLayout.class);
    target.btnCollectMoney = Utils.findRequiredViewAsType(source, R.id.btn_collect_money, "field 'btnCollectMoney'", TextView.class);
    target.btnOrderConfire = Utils.findRequiredViewAsType(source, R.id.btn_order_confire, "field 'btnOrderConfire'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.btnRejection = Utils.findRequiredViewAsType(source, R.id.btn_rejection, "field 'btnRejection'", TextView.class);
    target.llBusinessPrice = Utils.findRequiredViewAsType(source, R.id.ll_business_price, "field 'llBusinessPrice'", LinearLayout.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDriverInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is dropped before its fields are cleared, so from here on this binding no
    // longer references the holder.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views; after this the holder
    // must not use them.
    target.tvOrderSn = null;
    target.tvSendType = null;
    target.llOrderSn = null;
    target.tvBusinessPrice = null;
    target.llSendDistanceShow = null;
    target.tvSendAddress = null;
    target.tvSendName = null;
    target.ivSendPhoneCall = null;
    target.tvArriveAddress = null;
    target.tvArriveName = null;
    target.ivArrivePhoneCall = null;
    target.llLabelLayout = null;
    target.tvRemark = null;
    target.llArriveAddress = null;
    target.btnCollectMoney = null;
    target.btnOrderConfire = null;
    target.llRootView = null;
    target.btnRejection = null;
    target.llBusinessPrice = null;
    target.tvSendDate = null;
  }
}
