/*
 * Binds the single tv_name_show TextView of a
 * MyAccountIncomeHistoryListLogisticsAdapter.ViewHolder when the holder's constructor calls
 * ButterKnife.bind. unbind nulls that field, and any later call is refused with
 * IllegalStateException.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MyAccountIncomeHistoryListLogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAccountIncomeHistoryListLogisticsAdapter.ViewHolder target;

  @UiThread
  public MyAccountIncomeHistoryListLogisticsAdapter$ViewHolder_ViewBinding(
      MyAccountIncomeHistoryListLogisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming tvNameShow if the row has no such id or that view is not
    // a TextView.
    target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tvNameShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountIncomeHistoryListLogisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameShow = null;
  }
}
