package com.ixvalio.xcplogistics.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class NormalShowNoneButtonDialog$ViewHolder_ViewBinding implements Unbinder {
  private NormalShowNoneButtonDialog.ViewHolder target;

  @UiThread
  public NormalShowNoneButtonDialog$ViewHolder_ViewBinding(
      NormalShowNoneButtonDialog.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the source view or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared first, so a second unbind finds null and throws.
    NormalShowNoneButtonDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
