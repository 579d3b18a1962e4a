/*
 * Connects the update-prompt holder of CheckVersionDialog to its four text views. The constructor
 * assigns them from the inflated layout, and after unbind the holder's fields are null again.
 */
package com.ixvalio.xcplogistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class CheckVersionDialog$ViewHolder_ViewBinding implements Unbinder {
  private CheckVersionDialog.ViewHolder target;

  @UiThread
  public CheckVersionDialog$ViewHolder_ViewBinding(CheckVersionDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of a different class, throws with the
    // field named in the message.
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfire = Utils.findRequiredViewAsType(source, R.id.tv_confire, "field 'tvConfire'", TextView.class);
    target.ivVersionName = Utils.findRequiredViewAsType(source, R.id.iv_version_name, "field 'ivVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckVersionDialog.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind single-use, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateContent = null;
    target.tvCancel = null;
    target.tvConfire = null;
    target.ivVersionName = null;
  }
}
