/*
 * Binds the activity's view fields to views found by id and clears them again. The constructor
 * looks up each id under a root view, by default the window's decor view, and assigns the result
 * to the matching field of the activity; unbind nulls the same fields and the stored target. Each
 * lookup is required, so an id that is absent, or a view of another type, fails during
 * construction, with the field name in the message.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

public class MyAccountIncomeHistoryListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MyAccountIncomeHistoryListActivity target;

  @UiThread
  public MyAccountIncomeHistoryListActivity_ViewBinding(
      MyAccountIncomeHistoryListActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountIncomeHistoryListActivity_ViewBinding(MyAccountIncomeHistoryListActivity target,
      View source) {
    // Kept so unbind can reach the same fields later.
    this.target = target;

    // statusBarView is declared as a plain View, so its lookup has no type check; every other
    // field is checked against its declared class.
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
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvFilterToday = Utils.findRequiredViewAsType(source, R.id.tv_filter_today, "field 'tvFilterToday'", TextView.class);
    target.tvFilterYesterday = Utils.findRequiredViewAsType(source, R.id.tv_filter_yesterday, "field 'tvFilterYesterday'", TextView.class);
    target.tvFilterWeek = Utils.findRequiredViewAsType(source, R.id.tv_filter_week, "field 'tvFilterWeek'", TextView.class);
    target.tvFilterMonth = Utils.findRequiredViewAsType(source, R.id.tv_filter_month, "field 'tvFilterMonth'", TextView.class);
    target.tvFilterShow = Utils.findRequiredViewAsType(source, R.id.tv_filter_show, "field 'tvFilterShow'", TextView.class);
    target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
    target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'llTopLayout'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.recycleviewLogistics = Utils.findRequiredViewAsType(source, R.id.recycleview_logistics, "field 'recycleviewLogistics'", NoSRecycleView.class);
    target.recycleviewOrderType = Utils.findRequiredViewAsType(source, R.id.recycleview_order_type, "field 'recycleviewOrderType'", NoSRecycleView.class);
    target.llFilterLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_content, "field 'llFilterLayoutContent'", LinearLayout.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llFilterLayoutShow = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show, "field 'llFilterLayoutShow'", LinearLayout.class);
    target.llFilterLayoutShowEmpty = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show_empty, "field 'llFilterLayoutShowEmpty'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountIncomeHistoryListActivity target = this.target;
    // A second call finds the target already null and throws, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the activity
    // once unbind has run.
    this.target = null;

    // Nulling each field drops the activity's references to its views; after this, code in the
    // activity that reads them, such as the listeners set up in initUI, sees null, which is why
    // initData checks xRecyclerView before using it.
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
    target.tvTotalPrice = null;
    target.tvFilterToday = null;
    target.tvFilterYesterday = null;
    target.tvFilterWeek = null;
    target.tvFilterMonth = null;
    target.tvFilterShow = null;
    target.llFilterLayout = null;
    target.llTopLayout = null;
    target.xRecyclerView = null;
    target.recycleviewLogistics = null;
    target.recycleviewOrderType = null;
    target.llFilterLayoutContent = null;
    target.tvReset = null;
    target.tvSubmit = null;
    target.llFilterLayoutShow = null;
    target.llFilterLayoutShowEmpty = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
  }
}
