/*
 * Binds the delivery driver fragment's tab strip, pager and work-state layout by id under the
 * fragment's inflated view, and nulls them on unbind. The fragment calls `ButterKnife.bind` with
 * its view, which runs this constructor.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainDeliveryDriverFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; a null value makes a repeat `unbind` throw.
   */
  private MainDeliveryDriverFragment target;

  @UiThread
  public MainDeliveryDriverFragment_ViewBinding(MainDeliveryDriverFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another class.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlWorkLayout = Utils.findRequiredViewAsType(source, R.id.rl_work_layout, "field 'rlWorkLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDeliveryDriverFragment target = this.target;
    // Fails fast on a second `unbind`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.rlWorkLayout = null;
  }
}
