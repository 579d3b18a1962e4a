/*
 * Binds the name TextView of a MainFilterLogisticsListAdapter row holder from its item view and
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

public class MainFilterLogisticsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MainFilterLogisticsListAdapter.ViewHolder target;

    @UiThread
    public MainFilterLogisticsListAdapter$ViewHolder_ViewBinding(MainFilterLogisticsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException naming tvNameShow if the row layout lacks this id or it is
        // not a TextView.
        target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tvNameShow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFilterLogisticsListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind throw on the check above.
        this.target = null;

        target.tvNameShow = null;
    }
}
