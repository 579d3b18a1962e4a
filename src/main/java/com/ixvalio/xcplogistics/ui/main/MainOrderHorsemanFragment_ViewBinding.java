/*
 * Connects the fragment's view fields to its inflated layout: a MagicIndicator tab strip, the
 * today, yesterday, week and month filter texts, the filter panels, start and end date texts, two
 * NoSRecycleView lists, reset and submit texts, the main XRecyclerView and an empty-state layout.
 * Every field is a required, type-checked lookup except viewLine and viewLineLayout, which may
 * stay null. unbind clears every field once and throws on a second call.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.widget.NoSRecycleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainOrderHorsemanFragment_ViewBinding implements Unbinder {
  private MainOrderHorsemanFragment target;

  @UiThread
  public MainOrderHorsemanFragment_ViewBinding(MainOrderHorsemanFragment target, View source) {
    // The target is saved so that unbind can later clear the same fragment's fields.
    this.target = target;

    // A missing id or wrong view class throws here, and the quoted field name appears in the
    // message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
    target.tvFilterToday = Utils.findRequiredViewAsType(source, R.id.tv_filter_today, "field 'tvFilterToday'", TextView.class);
    target.tvFilterYesterday = Utils.findRequiredViewAsType(source, R.id.tv_filter_yesterday, "field 'tvFilterYesterday'", TextView.class);
    target.tvFilterWeek = Utils.findRequiredViewAsType(source, R.id.tv_filter_week, "field 'tvFilterWeek'", TextView.class);
    target.tvFilterMonth = Utils.findRequiredViewAsType(source, R.id.tv_filter_month, "field 'tvFilterMonth'", TextView.class);
    target.tvFilterShow = Utils.findRequiredViewAsType(source, R.id.tv_filter_show, "field 'tvFilterShow'", TextView.class);
    target.llFilterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout, "field 'llFilterLayout'", LinearLayout.class);
    target.llConditionLayout = Utils.findRequiredViewAsType(source, R.id.ll_condition_layout, "field 'llConditionLayout'", LinearLayout.class);
    // viewLine is looked up with findViewById, not findRequiredView, so it may be absent from the
    // layout and stay null; code using it must check for null.
    target.viewLine = source.findViewById(R.id.view_line);
    // The main list is checked as XRecyclerView, so the layout must use that class for
    // x_recycler_view.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.llFilterLayoutShowEmpty = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show_empty, "field 'llFilterLayoutShowEmpty'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // Both filter lists must be NoSRecycleView; a plain RecyclerView under these ids fails the
    // type check.
    target.recycleviewLogistics = Utils.findRequiredViewAsType(source, R.id.recycleview_logistics, "field 'recycleviewLogistics'", NoSRecycleView.class);
    target.recycleviewOrderType = Utils.findRequiredViewAsType(source, R.id.recycleview_order_type, "field 'recycleviewOrderType'", NoSRecycleView.class);
    target.llFilterLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_content, "field 'llFilterLayoutContent'", LinearLayout.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llFilterLayoutShow = Utils.findRequiredViewAsType(source, R.id.ll_filter_layout_show, "field 'llFilterLayoutShow'", LinearLayout.class);
    target.rlWorkLayout = Utils.findRequiredViewAsType(source, R.id.rl_work_layout, "field 'rlWorkLayout'", RelativeLayout.class);
    // viewLineLayout is looked up the same optional way as viewLine, so it too can be null and
    // needs a check before use.
    target.viewLineLayout = source.findViewById(R.id.view_line_layout);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderHorsemanFragment target = this.target;
    // Stops a repeated unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set back to null so the fragment stops referencing these views after unbind.
    target.tablayout = null;
    target.tvFilterToday = null;
    target.tvFilterYesterday = null;
    target.tvFilterWeek = null;
    target.tvFilterMonth = null;
    target.tvFilterShow = null;
    target.llFilterLayout = null;
    target.llConditionLayout = null;
    // The field is cleared whether or not the optional lookup found a view.
    target.viewLine = null;
    target.xRecyclerView = null;
    target.llFilterLayoutShowEmpty = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.recycleviewLogistics = null;
    target.recycleviewOrderType = null;
    target.llFilterLayoutContent = null;
    target.tvReset = null;
    target.tvSubmit = null;
    target.llFilterLayoutShow = null;
    target.rlWorkLayout = null;
    target.viewLineLayout = null;
    target.llEmptyLayout = null;
  }
}
