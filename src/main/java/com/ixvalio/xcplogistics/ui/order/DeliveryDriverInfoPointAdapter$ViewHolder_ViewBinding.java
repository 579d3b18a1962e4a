/*
 * Assigns the four views of a transfer point row to DeliveryDriverInfoPointAdapter.ViewHolder and
 * later clears them. The constructor looks up each view by id under the row and fails with an
 * exception if one is absent or has a different type. unbind sets those fields and the stored
 * holder to null and may run only once.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class DeliveryDriverInfoPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryDriverInfoPointAdapter.ViewHolder target;

  @UiThread
  public DeliveryDriverInfoPointAdapter$ViewHolder_ViewBinding(
      DeliveryDriverInfoPointAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llGoLine = Utils.findRequiredViewAsType(source, R.id.ll_go_line, "field 'llGoLine'", LinearLayout.class);
    target.llUnSelectLine = Utils.findRequiredViewAsType(source, R.id.ll_un_select_line, "field 'llUnSelectLine'", LinearLayout.class);
    target.llSelectLine = Utils.findRequiredViewAsType(source, R.id.ll_select_line, "field 'llSelectLine'", LinearLayout.class);
    target.tvSend3 = Utils.findRequiredViewAsType(source, R.id.tv_send_3, "field 'tvSend3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDriverInfoPointAdapter.ViewHolder target = this.target;
    // The first unbind cleared target, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoLine = null;
    target.llUnSelectLine = null;
    target.llSelectLine = null;
    target.tvSend3 = null;
  }
}
