/*
 * Binds the six views of the map-choice layout to the fields of MapNavigationDialog.ViewHolder,
 * and clears them again on unbind. ButterKnife.bind in that holder's constructor finds this class
 * by its name, so the constructor runs once per holder, and unbind may follow once.
 */
package com.ixvalio.xcplogistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class MapNavigationDialog$ViewHolder_ViewBinding implements Unbinder {
  private MapNavigationDialog.ViewHolder target;

  @UiThread
  public MapNavigationDialog$ViewHolder_ViewBinding(MapNavigationDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or holds a view of another
    // type, so a layout change fails here and not later with a null field.
    target.tvMapGaode = Utils.findRequiredViewAsType(source, R.id.tv_map_gaode, "field 'tvMapGaode'", TextView.class);
    target.tvMapGaodeUnstall = Utils.findRequiredViewAsType(source, R.id.tv_map_gaode_unstall, "field 'tvMapGaodeUnstall'", TextView.class);
    target.llMapGaode = Utils.findRequiredViewAsType(source, R.id.ll_map_gaode, "field 'llMapGaode'", LinearLayout.class);
    target.tvMapBaidu = Utils.findRequiredViewAsType(source, R.id.tv_map_baidu, "field 'tvMapBaidu'", TextView.class);
    target.tvMapBaiduUnstall = Utils.findRequiredViewAsType(source, R.id.tv_map_baidu_unstall, "field 'tvMapBaiduUnstall'", TextView.class);
    target.llMapBaidu = Utils.findRequiredViewAsType(source, R.id.ll_map_baidu, "field 'llMapBaidu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapNavigationDialog.ViewHolder target = this.target;
    // A second unbind is rejected, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMapGaode = null;
    target.tvMapGaodeUnstall = null;
    target.llMapGaode = null;
    target.tvMapBaidu = null;
    target.tvMapBaiduUnstall = null;
    target.llMapBaidu = null;
  }
}
