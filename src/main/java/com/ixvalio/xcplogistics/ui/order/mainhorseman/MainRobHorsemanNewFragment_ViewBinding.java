/*
 * Connects the fragment's view fields to their widgets under its root view, and nulls them again
 * on unbind. These cover the condition bar, the filter toggle, the order list, the filter panel
 * with its two lists and buttons, the work area and the empty state. Each lookup requires the id
 * to exist with a matching view type. Construction therefore throws at the first bad id, leaving
 * later fields unset. As with the adapter's holder binding, unbind works once and throws on a
 * second call.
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

public class MainRobHorsemanNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, which is how a repeat
   * unbind is detected.
   */
  private MainRobHorsemanNewFragment target;

  @UiThread
  public MainRobHorsemanNewFragment_ViewBinding(MainRobHorsemanNewFragment target, View source) {
    this.target = target;

    // The three condition entries are normal, income and distance. Each has a TextView and a
    // LinearLayout container, and only income and distance also get an ImageView.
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
    // Must be an XRecyclerView or a subclass of it; a plain RecyclerView under this id fails the
    // type check.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.llFilterLayoutShowEmpty = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show_empty, "field 'llFilterLayoutShowEmpty'", LinearLayout.class);
    // Both filter lists must be NoSRecycleView instances, which the type check enforces the same
    // way.
    target.recycleviewLogistics = Utils.findRequiredViewAsType(source, R.id.recycleview_logistics, "field 'recycleviewLogistics'", NoSRecycleView.class);
    target.recycleviewOrderType = Utils.findRequiredViewAsType(source, R.id.recycleview_order_type, "field 'recycleviewOrderType'", NoSRecycleView.class);
    target.llFilterLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_content, "field 'llFilterLayoutContent'", LinearLayout.class);
    // The reset and submit controls are bound as TextViews, so any TextView subclass under these
    // ids passes.
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llFilterLayoutShow = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show, "field 'llFilterLayoutShow'", LinearLayout.class);
    target.rlWorkLayout = Utils.findRequiredViewAsType(source, R.id.rl_work_layout, "field 'rlWorkLayout'", RelativeLayout.class);
    // llEmptyLayout is the last lookup, so a missing ll_empty_layout fails only after every other
    // field has already been set.
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRobHorsemanNewFragment target = this.target;
    // Throws IllegalStateException on a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that this binding counts as unbound even while the field
    // reset below runs.
    this.target = null;

    // Releases the fragment's references to its views, so the fragment no longer keeps them
    // reachable.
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
