/*
 * Binds the title, content, cancel and confirm text views to NormalShowDialog.ViewHolder and
 * clears them in unbind. ButterKnife.bind in the holder's constructor finds this class by name.
 * Unbind works once and throws if called again.
 */
package com.ixvalio.xcplogistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class NormalShowDialog$ViewHolder_ViewBinding implements Unbinder {
  private NormalShowDialog.ViewHolder target;

  @UiThread
  public NormalShowDialog$ViewHolder_ViewBinding(NormalShowDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or its view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfire = Utils.findRequiredViewAsType(source, R.id.tv_confire, "field 'tvConfire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalShowDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfire = null;
  }
}
