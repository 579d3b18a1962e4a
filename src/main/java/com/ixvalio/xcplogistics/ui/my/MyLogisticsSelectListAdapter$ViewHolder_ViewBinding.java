/*
 * Looks up the six views of one list row by id inside that row's item view and stores them in a
 * MyLogisticsSelectListAdapter.ViewHolder, then clears them on unbind. A missing or mistyped id
 * throws an exception with the field named.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MyLogisticsSelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLogisticsSelectListAdapter.ViewHolder target;

  /**
   * Takes the source view explicitly because a holder has no window; the adapter's holder passes
   * its own item view.
   */
  @UiThread
  public MyLogisticsSelectListAdapter$ViewHolder_ViewBinding(
      MyLogisticsSelectListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.tv_logistics_address, "field 'tvLogisticsAddress'", TextView.class);
    target.tvLogisticsContactsMan = Utils.findRequiredViewAsType(source, R.id.tv_logistics_contacts_man, "field 'tvLogisticsContactsMan'", TextView.class);
    target.tvLogisticsContactsPhone = Utils.findRequiredViewAsType(source, R.id.tv_logistics_contacts_phone, "field 'tvLogisticsContactsPhone'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogisticsSelectListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticsName = null;
    target.tvLogisticsAddress = null;
    target.tvLogisticsContactsMan = null;
    target.tvLogisticsContactsPhone = null;
    target.tvJoin = null;
    target.llRootView = null;
  }
}
