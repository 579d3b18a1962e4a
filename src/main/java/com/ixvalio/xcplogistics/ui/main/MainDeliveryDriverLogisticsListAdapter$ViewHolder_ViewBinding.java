/*
 * Connects one logistics-firm row holder to its row view: the constructor fills tvNameShow, and
 * unbind clears it so the holder no longer refers to the view.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class MainDeliveryDriverLogisticsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainDeliveryDriverLogisticsListAdapter.ViewHolder target;

  @UiThread
  public MainDeliveryDriverLogisticsListAdapter$ViewHolder_ViewBinding(
      MainDeliveryDriverLogisticsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so a row without a TextView with id tv_name_show fails here with an
    // error naming the field.
    target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tvNameShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDeliveryDriverLogisticsListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameShow = null;
  }
}
