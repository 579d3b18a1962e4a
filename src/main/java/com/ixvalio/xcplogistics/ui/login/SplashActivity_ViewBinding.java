/*
 * Assigns each @BindView field of SplashActivity from the view tree by id, and nulls them all
 * again on unbind.
 */
package com.ixvalio.xcplogistics.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Without an explicit root, the activity's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that message.
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", ViewPager.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.llCountDownLayout = Utils.findRequiredViewAsType(source, R.id.ll_count_down_layout, "field 'llCountDownLayout'", LinearLayout.class);
    target.ivAdImg = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'ivAdImg'", ImageView.class);
    target.ivSplashImg = Utils.findRequiredViewAsType(source, R.id.iv_splash_img, "field 'ivSplashImg'", ImageView.class);
    target.llTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_tip_layout, "field 'llTipLayout'", LinearLayout.class);
    target.ivLogoBottom = Utils.findRequiredViewAsType(source, R.id.iv_logo_bottom, "field 'ivLogoBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of silently passing, since the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so later access to them throws
    // NullPointerException.
    target.adViewpager = null;
    target.tvCountDown = null;
    target.llCountDownLayout = null;
    target.ivAdImg = null;
    target.ivSplashImg = null;
    target.llTipLayout = null;
    target.ivLogoBottom = null;
  }
}
