/*
 * Links each annotated view field of the driver-info screen to its view by id, and clears those
 * links again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root. Each field is looked up once at construction, and
 * unbind sets every field back to null and can run only once.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;

public class DeliveryDriverInfoActivity_ViewBinding implements Unbinder {
  private DeliveryDriverInfoActivity target;

  @UiThread
  public DeliveryDriverInfoActivity_ViewBinding(DeliveryDriverInfoActivity target) {
    // The whole window decor view is used as the search root, so every bound id must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryDriverInfoActivity_ViewBinding(DeliveryDriverInfoActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing. The quoted field name is used in that error
    // message. The typed variant also checks the view's class.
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
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.tvLineDate = Utils.findRequiredViewAsType(source, R.id.tv_line_date, "field 'tvLineDate'", TextView.class);
    // The XRecyclerView type is required here because the activity calls its refresh and load-more
    // methods.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.btnConfireDispatch = Utils.findRequiredViewAsType(source, R.id.btn_confire_dispatch, "field 'btnConfireDispatch'", TextView.class);
    target.btnOrderConfire = Utils.findRequiredViewAsType(source, R.id.btn_order_confire, "field 'btnOrderConfire'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.recyclerViewHead = Utils.findRequiredViewAsType(source, R.id.recycler_view_head, "field 'recyclerViewHead'", RecyclerView.class);
    target.ivDaohang = Utils.findRequiredViewAsType(source, R.id.iv_daohang, "field 'ivDaohang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDriverInfoActivity target = this.target;
    // Calling unbind a second time fails at this point, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second call is rejected by the check
    // above.
    this.target = null;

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
    target.tvLineName = null;
    target.tvLineDate = null;
    // After this runs, the activity's onFinal sees a null xRecyclerView and skips ending the
    // loading indicators.
    target.xRecyclerView = null;
    target.btnConfireDispatch = null;
    target.btnOrderConfire = null;
    target.llBottomView = null;
    target.recyclerViewHead = null;
    target.ivDaohang = null;
  }
}
