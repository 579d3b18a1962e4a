/*
 * Fills the view fields of an AuthenticationUnOpenActivity from a root view and clears them again
 * on unbind. The constructor resolves the title-bar views and the tip text view by id. Every
 * lookup is required, so one missing or wrongly typed view aborts the binding. The object keeps
 * the activity only until unbind, and refuses a second unbind.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class AuthenticationUnOpenActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which makes any later unbind throw.
     */
    private AuthenticationUnOpenActivity target;

    @UiThread
    public AuthenticationUnOpenActivity_ViewBinding(AuthenticationUnOpenActivity authenticationUnOpenActivity) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(authenticationUnOpenActivity, authenticationUnOpenActivity.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationUnOpenActivity_ViewBinding(AuthenticationUnOpenActivity target, View source) {
        this.target = target;
        // A missing id throws IllegalStateException carrying the field description; the view's
        // class is checked only by the typed lookups that follow.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.btnText1 = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnText1'", TextView.class);
        target.btnText2 = Utils.findRequiredViewAsType(source, R.id.btnText2, "field 'btnText2'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.titleNameVtText = Utils.findRequiredViewAsType(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        // tvTipShow is the view initUI writes the district message into, so a layout without
        // tv_tip_show fails here before any text is set.
        target.tvTipShow = Utils.findRequiredViewAsType(source, R.id.tv_tip_show, "field 'tvTipShow'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AuthenticationUnOpenActivity authenticationUnOpenActivity = this.target;
        if (authenticationUnOpenActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent while the fields are still being nulled
        // through the local copy.
        this.target = null;
        // After these assignments all of the activity's bound view fields are null, so any later
        // access to them throws NullPointerException.
        authenticationUnOpenActivity.statusBarView = null;
        authenticationUnOpenActivity.backBtn = null;
        authenticationUnOpenActivity.btnText = null;
        authenticationUnOpenActivity.btnText1 = null;
        authenticationUnOpenActivity.btnText2 = null;
        authenticationUnOpenActivity.shdzAdd = null;
        authenticationUnOpenActivity.llRightBtn = null;
        authenticationUnOpenActivity.titleNameText = null;
        authenticationUnOpenActivity.titleNameVtText = null;
        authenticationUnOpenActivity.titleLayout = null;
        authenticationUnOpenActivity.tvTipShow = null;
    }
}
