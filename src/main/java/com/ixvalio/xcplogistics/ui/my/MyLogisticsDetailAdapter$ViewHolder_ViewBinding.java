/*
 * Binds the six views of one MyLogisticsDetailAdapter row from its item view and clears them again
 * on unbind. It follows the same lookup-then-null pattern as the activity bindings. Both line
 * views are plain View lookups, while the dot and the three texts are checked against ImageView or
 * TextView.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MyLogisticsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLogisticsDetailAdapter.ViewHolder target;

  @UiThread
  public MyLogisticsDetailAdapter$ViewHolder_ViewBinding(MyLogisticsDetailAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind knows which holder to clear; it is set to null there, and a second
    // unbind throws.
    this.target = target;

    // A missing id in the row layout makes this constructor fail, and with it the holder's
    // creation.
    target.viewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogisticsDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, so binding row data to this holder again would
    // fail.
    target.viewLineTop = null;
    target.ivDot = null;
    target.tvCheckResult = null;
    target.tvDesc = null;
    target.tvCheckDate = null;
    target.viewLineBottom = null;
  }
}
