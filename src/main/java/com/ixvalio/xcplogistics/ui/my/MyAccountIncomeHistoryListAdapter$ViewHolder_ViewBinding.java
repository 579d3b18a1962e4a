/*
 * Connects a MyAccountIncomeHistoryListAdapter.ViewHolder to the views of one inflated row. The
 * constructor looks up five views by resource id and stores them in the holder's fields, and
 * unbind clears those fields again. The holder's constructor reaches this class through
 * ButterKnife.bind, so every id used here must exist in the row layout.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MyAccountIncomeHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private MyAccountIncomeHistoryListAdapter.ViewHolder target;

  @UiThread
  public MyAccountIncomeHistoryListAdapter$ViewHolder_ViewBinding(MyAccountIncomeHistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view found is not of the given class.
    target.tvTakeBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_take_business_num, "field 'tvTakeBusinessNum'", TextView.class);
    target.tvTakeDate = Utils.findRequiredViewAsType(source, R.id.tv_take_date, "field 'tvTakeDate'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvTakePrice = Utils.findRequiredViewAsType(source, R.id.tv_take_price, "field 'tvTakePrice'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountIncomeHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakeBusinessNum = null;
    target.tvTakeDate = null;
    target.ivArrow = null;
    target.tvTakePrice = null;
    target.rlRootView = null;
  }
}
