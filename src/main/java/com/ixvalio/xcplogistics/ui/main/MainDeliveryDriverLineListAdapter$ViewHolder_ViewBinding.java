/*
 * Connects one line-list row holder to its row view: the constructor fills the holder's only
 * field, tvNameShow, from the row, and unbind clears that field again, so the holder stops
 * referencing the view.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class MainDeliveryDriverLineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainDeliveryDriverLineListAdapter.ViewHolder target;

  @UiThread
  public MainDeliveryDriverLineListAdapter$ViewHolder_ViewBinding(
      MainDeliveryDriverLineListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no tv_name_show or it is not a TextView, and
    // the quoted field name appears in that error.
    target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tvNameShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDeliveryDriverLineListAdapter.ViewHolder target = this.target;
    // unbind works only once, because the first call clears target and a later call then fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameShow = null;
  }
}
