/*
 * Connects the download-progress holder of CheckVersionDialog to its views. The constructor fills
 * the holder's three fields from the inflated layout, and unbind sets them back to null.
 */
package com.ixvalio.xcplogistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class CheckVersionDialog$ViewHolderDialog_ViewBinding implements Unbinder {
  private CheckVersionDialog.ViewHolderDialog target;

  @UiThread
  public CheckVersionDialog$ViewHolderDialog_ViewBinding(CheckVersionDialog.ViewHolderDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.loadingDialogLL = Utils.findRequiredViewAsType(source, R.id.loadingDialogLL, "field 'loadingDialogLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckVersionDialog.ViewHolderDialog target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvProgress = null;
    target.loadingDialogLL = null;
  }
}
