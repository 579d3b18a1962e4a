/*
 * Binds the six views of one MyLogisticsJoinListAdapter row from its item view, and nulls them
 * again on unbind. It follows the same lookup-then-null pattern as the activity bindings. Only
 * viewLine is a plain View lookup; each of the other views is checked against its declared widget
 * class.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MyLogisticsJoinListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLogisticsJoinListAdapter.ViewHolder target;

  @UiThread
  public MyLogisticsJoinListAdapter$ViewHolder_ViewBinding(MyLogisticsJoinListAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can clear this holder; it is set to null there, and a second unbind
    // throws.
    this.target = target;

    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llStatusLayout = Utils.findRequiredViewAsType(source, R.id.ll_status_layout, "field 'llStatusLayout'", LinearLayout.class);
    target.tvTakeBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_take_business_num, "field 'tvTakeBusinessNum'", TextView.class);
    // The adapter attaches its click listener to this view, so it has to be the row's clickable
    // area.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogisticsJoinListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the holder's fields are null, so binding this holder again would fail.
    this.target = null;

    target.ivArrow = null;
    target.tvStatus = null;
    target.llStatusLayout = null;
    target.tvTakeBusinessNum = null;
    target.rlRootView = null;
    target.viewLine = null;
  }
}
