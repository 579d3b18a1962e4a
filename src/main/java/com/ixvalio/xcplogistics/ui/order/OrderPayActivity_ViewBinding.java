/*
 * Wires the views of the order payment screen into the fields of an OrderPayActivity and later
 * releases them. The two-argument constructor looks up each view by resource id under a root view
 * and assigns it to the matching activity field. unbind then nulls the same fields so the activity
 * no longer holds the view tree. The binding must be created after the activity's layout is in
 * place, and it can be unbound only once.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the only reference to the activity between binding and unbinding; a null value marks the
   * binding as already cleared.
   */
  private OrderPayActivity target;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout. The
    // typed variant also throws when the view is not of the requested class; statusBarView is kept
    // as a plain View.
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
    target.ivCollectPayCode = Utils.findRequiredViewAsType(source, R.id.iv_collect_pay_code, "field 'ivCollectPayCode'", ImageView.class);
    target.tvBusinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_business_price, "field 'tvBusinessPrice'", TextView.class);
    target.llProductLayout = Utils.findRequiredViewAsType(source, R.id.ll_product_layout, "field 'llProductLayout'", LinearLayout.class);
    target.llFeeLayout = Utils.findRequiredViewAsType(source, R.id.ll_fee_layout, "field 'llFeeLayout'", LinearLayout.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvTotalCollectionFee = Utils.findRequiredViewAsType(source, R.id.tv_total_collection_fee, "field 'tvTotalCollectionFee'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNumShow = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num_show, "field 'tvLogisticsNumShow'", TextView.class);
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are released, so a second call
    // hits the null check and throws instead of running again.
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so none of the views stays
    // reachable through the activity.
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
    target.ivCollectPayCode = null;
    target.tvBusinessPrice = null;
    target.llProductLayout = null;
    target.llFeeLayout = null;
    target.tvTotalFee = null;
    target.tvTotalCollectionFee = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNumShow = null;
    target.tvLogisticsNum = null;
    target.tvCreateDate = null;
    target.tvPayType = null;
  }
}
