/*
 * Connects a MainRobHorsemanFragment to its layout: the constructor finds four views by id in the
 * given root and stores them in the fragment's fields, and unbind sets those fields back to null.
 */
package com.ixvalio.xcplogistics.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainRobHorsemanFragment_ViewBinding implements Unbinder {
    private MainRobHorsemanFragment target;

    @UiThread
    public MainRobHorsemanFragment_ViewBinding(MainRobHorsemanFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout has no view with that id or the view
        // has a different type.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.btnLoginOut = Utils.findRequiredViewAsType(source, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
        target.rlStopWordLayout = Utils.findRequiredViewAsType(source, R.id.rl_stop_word_layout, "field 'rlStopWordLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainRobHorsemanFragment target = this.target;
        // A second unbind is rejected, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewpager = null;
        target.btnLoginOut = null;
        target.rlStopWordLayout = null;
    }
}
