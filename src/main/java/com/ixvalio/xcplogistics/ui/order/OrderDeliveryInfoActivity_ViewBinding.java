/*
 * Binds the order delivery screen's views into its activity's fields and later releases them. The
 * constructor looks up each view by resource id under a root view and writes it into the matching
 * field of the target activity. It fails at once if an id is missing or its view has the wrong
 * type. unbind() reverses this by setting each of those fields to null and dropping the activity
 * reference, and it can run only once per binding. The activity's content must be in place before
 * binding, because the lookups read the live view tree.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.ixvalio.xcplogistics.R;

public class OrderDeliveryInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set from construction until unbind(), and null
   * afterwards marks the binding as already released.
   */
  private OrderDeliveryInfoActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window,
   * including the content set with setContentView; binding before that content exists makes the
   * first required lookup throw.
   */
  @UiThread
  public OrderDeliveryInfoActivity_ViewBinding(OrderDeliveryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which finds the view under source by id
   * and casts it to the given class. A missing view, or one of another type, throws
   * IllegalStateException, and the message names the field from the quoted description. Fields are
   * written straight into target, so they must not be private in the activity. Lookups run in the
   * order shown, so a throw part way leaves the earlier fields set and the later ones untouched.
   */
  @UiThread
  public OrderDeliveryInfoActivity_ViewBinding(OrderDeliveryInfoActivity target, View source) {
    this.target = target;

    // The map view is only stored here; none of its lifecycle calls are forwarded by this binding.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
    target.ivTopArraw = Utils.findRequiredViewAsType(source, R.id.iv_top_arraw, "field 'ivTopArraw'", ImageView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", RelativeLayout.class);
    // Typed as SlidingUpPanelLayout from the sliding panel library, so the layout must use that
    // class, or a subclass of it, for this id.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_request_date, "field 'tvRequestDate'", TextView.class);
    target.llRequestDate = Utils.findRequiredViewAsType(source, R.id.ll_request_date, "field 'llRequestDate'", LinearLayout.class);
    target.tvBusinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_business_price, "field 'tvBusinessPrice'", TextView.class);
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
    target.llSendDistanceShow = Utils.findRequiredViewAsType(source, R.id.ll_send_distance_show, "field 'llSendDistanceShow'", LinearLayout.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendUser = Utils.findRequiredViewAsType(source, R.id.tv_send_user, "field 'tvSendUser'", TextView.class);
    target.ivSendPhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_send_phone_call, "field 'ivSendPhoneCall'", ImageView.class);
    target.ivSendNavigation = Utils.findRequiredViewAsType(source, R.id.iv_send_navigation, "field 'ivSendNavigation'", ImageView.class);
    target.tvConditionDistance = Utils.findRequiredViewAsType(source, R.id.tv_condition_distance, "field 'tvConditionDistance'", TextView.class);
    target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
    target.tvArriveUser = Utils.findRequiredViewAsType(source, R.id.tv_arrive_user, "field 'tvArriveUser'", TextView.class);
    target.ivArrivePhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_arrive_phone_call, "field 'ivArrivePhoneCall'", ImageView.class);
    target.ivArriveNavigation = Utils.findRequiredViewAsType(source, R.id.iv_arrive_navigation, "field 'ivArriveNavigation'", ImageView.class);
    target.llArriveAddress = Utils.findRequiredViewAsType(source, R.id.ll_arrive_address, "field 'llArriveAddress'", LinearLayout.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvTotalCollectionFee = Utils.findRequiredViewAsType(source, R.id.tv_total_collection_fee, "field 'tvTotalCollectionFee'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNumShow = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num_show, "field 'tvLogisticsNumShow'", TextView.class);
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvRobDate = Utils.findRequiredViewAsType(source, R.id.tv_rob_date, "field 'tvRobDate'", TextView.class);
    target.tvCollectionDate = Utils.findRequiredViewAsType(source, R.id.tv_collection_date, "field 'tvCollectionDate'", TextView.class);
    target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tv_submit_date, "field 'tvSubmitDate'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    // scOrderInfo must be a ScrollView in the layout; a container under this id that is not a
    // ScrollView subclass fails the type check.
    target.scOrderInfo = Utils.findRequiredViewAsType(source, R.id.sc_order_info, "field 'scOrderInfo'", ScrollView.class);
    // Action controls such as btnRob are bound as TextView rather than Button; because Button
    // extends TextView, either element in the layout passes the cast.
    target.btnRob = Utils.findRequiredViewAsType(source, R.id.btn_rob, "field 'btnRob'", TextView.class);
    target.llProductLayout = Utils.findRequiredViewAsType(source, R.id.ll_product_layout, "field 'llProductLayout'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.llFeeLayout = Utils.findRequiredViewAsType(source, R.id.ll_fee_layout, "field 'llFeeLayout'", LinearLayout.class);
    target.btnCancelRob = Utils.findRequiredViewAsType(source, R.id.btn_cancel_rob, "field 'btnCancelRob'", TextView.class);
    target.btnRejection = Utils.findRequiredViewAsType(source, R.id.btn_rejection, "field 'btnRejection'", TextView.class);
    target.btnGoodsConfire = Utils.findRequiredViewAsType(source, R.id.btn_goods_confire, "field 'btnGoodsConfire'", TextView.class);
    target.btnOrderConfire = Utils.findRequiredViewAsType(source, R.id.btn_order_confire, "field 'btnOrderConfire'", TextView.class);
    target.btnCollectMoney = Utils.findRequiredViewAsType(source, R.id.btn_collect_money, "field 'btnCollectMoney'", TextView.class);
    target.btnOrderSubmit = Utils.findRequiredViewAsType(source, R.id.btn_order_submit, "field 'btnOrderSubmit'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.btnOrderSign = Utils.findRequiredViewAsType(source, R.id.btn_order_sign, "field 'btnOrderSign'", TextView.class);
    target.llRobDateLayout = Utils.findRequiredViewAsType(source, R.id.ll_rob_date_layout, "field 'llRobDateLayout'", LinearLayout.class);
    target.llCollectDateLayout = Utils.findRequiredViewAsType(source, R.id.ll_collect_date_layout, "field 'llCollectDateLayout'", LinearLayout.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
    target.llSendDateLayout = Utils.findRequiredViewAsType(source, R.id.ll_send_date_layout, "field 'llSendDateLayout'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivJuli = Utils.findRequiredViewAsType(source, R.id.iv_juli, "field 'ivJuli'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the per-field nulling below runs.
    OrderDeliveryInfoActivity target = this.target;
    // A null target means unbind() already ran; a second call is treated as a usage error instead
    // of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here is what makes any later unbind() call hit the check above.
    this.target = null;

    // Each field set in the constructor is nulled here; a new binding added there needs a matching
    // line here, or its view stays referenced after unbind.
    target.mMapView = null;
    target.ivTopArraw = null;
    target.llOrderInfo = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.tvRequestDate = null;
    target.llRequestDate = null;
    target.tvBusinessPrice = null;
    target.llPriceLayout = null;
    target.llSendDistanceShow = null;
    target.tvSendAddress = null;
    target.tvSendUser = null;
    target.ivSendPhoneCall = null;
    target.ivSendNavigation = null;
    target.tvConditionDistance = null;
    target.tvArriveAddress = null;
    target.tvArriveUser = null;
    target.ivArrivePhoneCall = null;
    target.ivArriveNavigation = null;
    target.llArriveAddress = null;
    target.tvTotalFee = null;
    target.tvTotalCollectionFee = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNumShow = null;
    target.tvLogisticsNum = null;
    target.tvCreateDate = null;
    target.tvPayType = null;
    target.tvRobDate = null;
    target.tvCollectionDate = null;
    target.tvSubmitDate = null;
    target.tvSignDate = null;
    target.scOrderInfo = null;
    target.btnRob = null;
    target.llProductLayout = null;
    target.ivLocation = null;
    target.ivBack = null;
    target.ivRefresh = null;
    target.llFeeLayout = null;
    target.btnCancelRob = null;
    target.btnRejection = null;
    target.btnGoodsConfire = null;
    target.btnOrderConfire = null;
    target.btnCollectMoney = null;
    target.btnOrderSubmit = null;
    target.llBottomView = null;
    target.btnOrderSign = null;
    target.llRobDateLayout = null;
    target.llCollectDateLayout = null;
    target.tvSendDate = null;
    target.llSendDateLayout = null;
    target.tvOrderStatus = null;
    target.ivJuli = null;
  }
}
