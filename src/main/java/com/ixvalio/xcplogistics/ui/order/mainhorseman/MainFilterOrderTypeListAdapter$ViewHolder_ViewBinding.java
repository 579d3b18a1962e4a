/*
 * Binds the name TextView of a MainFilterOrderTypeListAdapter row holder from its item view and
 * clears it on unbind; ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MainFilterOrderTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MainFilterOrderTypeListAdapter.ViewHolder target;

    @UiThread
    public MainFilterOrderTypeListAdapter$ViewHolder_ViewBinding(MainFilterOrderTypeListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Raises IllegalStateException naming tvNameShow if the id is missing from the row or the
        // view is not a TextView.
        target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tvNameShow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFilterOrderTypeListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvNameShow = null;
    }
}
