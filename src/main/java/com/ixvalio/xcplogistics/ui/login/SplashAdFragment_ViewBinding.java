/*
 * Assigns SplashAdFragment's bound view fields from the fragment's inflated view, and nulls them
 * on unbind so the fragment keeps no views after onDestroyView.
 */
package com.ixvalio.xcplogistics.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

import xyz.doikki.videoplayer.player.VideoView;

public class SplashAdFragment_ViewBinding implements Unbinder {
  private SplashAdFragment target;

  @UiThread
  public SplashAdFragment_ViewBinding(SplashAdFragment target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.ivAdImg = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'ivAdImg'", ImageView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", RelativeLayout.class);
    // viewClick is looked up as a plain View, so any view type with this id satisfies it.
    target.viewClick = Utils.findRequiredView(source, R.id.view_click, "field 'viewClick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAdFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.ivAdImg = null;
    target.llRootView = null;
    target.viewClick = null;
  }
}
