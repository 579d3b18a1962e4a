/*
 * Connects the fragment's view fields to their widgets under its root view, and nulls them on
 * unbind. It uses the same ids and types as the MainRobHorsemanNewFragment binding, plus one
 * divider view, view_line. Every lookup requires its id to be present, so the fragment's layout
 * must contain all 22 of them. A wrong type or a missing id throws during construction and leaves
 * later fields unset. unbind can run once per binding; a second call throws.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

public class MainRobHorsemanShippingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is nulled by unbind, and a null value is what makes a repeat
   * unbind throw.
   */
  private MainRobHorsemanShippingFragment target;

  @UiThread
  public MainRobHorsemanShippingFragment_ViewBinding(MainRobHorsemanShippingFragment target,
      View source) {
    this.target = target;

    // The condition entries: normal has a text and container, while income and distance each add
    // an ImageView.
    target.tvConditionNormal = Utils.findRequiredViewAsType(source, R.id.tv_condition_normal, "field 'tvConditionNormal'", TextView.class);
    target.llConditionNormal = Utils.findRequiredViewAsType(source, R.id.ll_condition_normal, "field 'llConditionNormal'", LinearLayout.class);
    target.tvConditionIncome = Utils.findRequiredViewAsType(source, R.id.tv_condition_income, "field 'tvConditionIncome'", TextView.class);
    target.ivConditionIncome = Utils.findRequiredViewAsType(source, R.id.iv_condition_income, "field 'ivConditionIncome'", ImageView.class);
    target.llConditionIncome = Utils.findRequiredViewAsType(source, R.id.ll_condition_income, "field 'llConditionIncome'", LinearLayout.class);
    target.tvConditionDistance = Utils.findRequiredViewAsType(source, R.id.tv_condition_distance, "field 'tvConditionDistance'", TextView.class);
    target.ivConditionDistance = Utils.findRequiredViewAsType(source, R.id.iv_condition_distance, "field 'ivConditionDistance'", ImageView.class);
    target.llConditionDistance = Utils.findRequiredViewAsType(source, R.id.ll_condition_distance, "field 'llConditionDistance'", LinearLayout.class);
    target.tvFilterShow = Utils.findRequiredViewAsType(source, R.id.tv_filter_show, "field 'tvFilterShow'", TextView.class);
    target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
    target.llConditionLayout = Utils.findRequiredViewAsType(source, R.id.ll_condition_layout, "field 'llConditionLayout'", LinearLayout.class);
    // findRequiredView returns a plain View with no type check, so any view type under view_line
    // satisfies this field. It still throws if the id is missing.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Only an XRecyclerView or a subclass passes here.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.llFilterLayoutShowEmpty = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show_empty, "field 'llFilterLayoutShowEmpty'", LinearLayout.class);
    // Both filter lists are checked against NoSRecycleView, so a different RecyclerView type under
    // these ids throws.
    target.recycleviewLogistics = Utils.findRequiredViewAsType(source, R.id.recycleview_logistics, "field 'recycleviewLogistics'", NoSRecycleView.class);
    target.recycleviewOrderType = Utils.findRequiredViewAsType(source, R.id.recycleview_order_type, "field 'recycleviewOrderType'", NoSRecycleView.class);
    target.llFilterLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_content, "field 'llFilterLayoutContent'", LinearLayout.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llFilterLayoutShow = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show, "field 'llFilterLayoutShow'", LinearLayout.class);
    target.rlWorkLayout = Utils.findRequiredViewAsType(source, R.id.rl_work_layout, "field 'rlWorkLayout'", RelativeLayout.class);
    // The empty-state container is looked up last, after the work area.
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRobHorsemanShippingFragment target = this.target;
    // Fails fast if this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means the binding is marked unbound even if the reset
    // below is interrupted.
    this.target = null;

    // Drops every view reference, including viewLine, so the fragment no longer keeps its views
    // reachable through these fields.
    target.tvConditionNormal = null;
    target.llConditionNormal = null;
    target.tvConditionIncome = null;
    target.ivConditionIncome = null;
    target.llConditionIncome = null;
    target.tvConditionDistance = null;
    target.ivConditionDistance = null;
    target.llConditionDistance = null;
    target.tvFilterShow = null;
    target.llFilterLayout = null;
    target.llConditionLayout = null;
    target.viewLine = null;
    target.xRecyclerView = null;
    target.llFilterLayoutShowEmpty = null;
    target.recycleviewLogistics = null;
    target.recycleviewOrderType = null;
    target.llFilterLayoutContent = null;
    target.tvReset = null;
    target.tvSubmit = null;
    target.llFilterLayoutShow = null;
    target.rlWorkLayout = null;
    target.llEmptyLayout = null;
  }
}
