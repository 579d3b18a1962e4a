/*
 * Binds the pager, counter text and root frame of HtmlShowBigImageByUrlActivity from its layout,
 * and nulls them on unbind. Each lookup is required and type-checked, so a missing id or a wrong
 * class throws at bind time. A second unbind also throws.
 */
package com.ixvalio.xcplogistics.ui.html;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.widget.HackyViewPager;

public class HtmlShowBigImageByUrlActivity_ViewBinding implements Unbinder {
  private HtmlShowBigImageByUrlActivity target;

  @UiThread
  public HtmlShowBigImageByUrlActivity_ViewBinding(HtmlShowBigImageByUrlActivity target) {
    // Searches the whole window, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlShowBigImageByUrlActivity_ViewBinding(HtmlShowBigImageByUrlActivity target,
      View source) {
    this.target = target;

    // The pager element must be the app's HackyViewPager class or a subclass; a plain ViewPager
    // fails the type check.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", HackyViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlShowBigImageByUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.mPager = null;
    target.indicator = null;
    target.llRootView = null;
  }
}
