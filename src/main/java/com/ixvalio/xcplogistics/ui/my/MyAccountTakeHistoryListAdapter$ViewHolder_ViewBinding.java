/*
 * Finds the five views of one take-history row inside a given item view and stores them in a
 * ViewHolder's fields, then clears them on unbind. The constructor has to run before anything
 * reads the holder's fields. unbind works only once: a second call finds the target already
 * cleared and throws.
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

public class MyAccountTakeHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MyAccountTakeHistoryListAdapter.ViewHolder target;

  @UiThread
  public MyAccountTakeHistoryListAdapter$ViewHolder_ViewBinding(
      MyAccountTakeHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class. The quoted text
    // names the field in the error raised when the id is absent or the view is of another type.
    target.tvTakeBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_take_business_num, "field 'tvTakeBusinessNum'", TextView.class);
    target.tvTakeDate = Utils.findRequiredViewAsType(source, R.id.tv_take_date, "field 'tvTakeDate'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvTakePrice = Utils.findRequiredViewAsType(source, R.id.tv_take_price, "field 'tvTakePrice'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountTakeHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails the null check
    // above and throws.
    this.target = null;

    target.tvTakeBusinessNum = null;
    target.tvTakeDate = null;
    target.ivArrow = null;
    target.tvTakePrice = null;
    target.rlRootView = null;
  }
}
