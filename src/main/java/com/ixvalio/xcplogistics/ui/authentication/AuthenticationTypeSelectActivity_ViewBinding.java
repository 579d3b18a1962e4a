/*
 * Attaches each view field of an AuthenticationTypeSelectActivity to the view with the matching id
 * inside a root view, and detaches them all again on unbind. The constructor does every lookup in
 * one pass, so the activity's layout must already be in place. Each lookup is required, so a
 * missing id or a view of the wrong class fails the whole binding at once. The single-argument
 * constructor only picks the window's decor view as the root and hands over to the two-argument
 * one. After unbind the object holds no activity, and a second unbind is refused.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class AuthenticationTypeSelectActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private AuthenticationTypeSelectActivity target;

    @UiThread
    public AuthenticationTypeSelectActivity_ViewBinding(AuthenticationTypeSelectActivity authenticationTypeSelectActivity) {
        // The decor view holds everything placed by setContentView, so calling this before the
        // content view is set makes the required lookups throw.
        this(authenticationTypeSelectActivity, authenticationTypeSelectActivity.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationTypeSelectActivity_ViewBinding(AuthenticationTypeSelectActivity target, View source) {
        this.target = target;
        // statusBarView is kept as a plain View, so no cast is checked for it; the description
        // string goes into the exception message if the id is not found.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        // findRequiredViewAsType also casts the view, so a layout change that gives this id
        // another widget class fails here instead of later where the field is used.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.btnText1 = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnText1'", TextView.class);
        target.btnText2 = Utils.findRequiredViewAsType(source, R.id.btnText2, "field 'btnText2'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.titleNameVtText = Utils.findRequiredViewAsType(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        // The driver and horseman groups each bind four views in the same order: an ImageView, a
        // TextView, a second ImageView and a LinearLayout.
        target.ivSelectDriver = Utils.findRequiredViewAsType(source, R.id.iv_select_driver, "field 'ivSelectDriver'", ImageView.class);
        target.tvSelectDriver = Utils.findRequiredViewAsType(source, R.id.tv_select_driver, "field 'tvSelectDriver'", TextView.class);
        target.ivSelectDriverEnd = Utils.findRequiredViewAsType(source, R.id.iv_select_driver_end, "field 'ivSelectDriverEnd'", ImageView.class);
        target.llSelectDriver = Utils.findRequiredViewAsType(source, R.id.ll_select_driver, "field 'llSelectDriver'", LinearLayout.class);
        target.ivSelectHorseman = Utils.findRequiredViewAsType(source, R.id.iv_select_horseman, "field 'ivSelectHorseman'", ImageView.class);
        target.tvSelectHorseman = Utils.findRequiredViewAsType(source, R.id.tv_select_horseman, "field 'tvSelectHorseman'", TextView.class);
        target.ivSelectHorsemanEnd = Utils.findRequiredViewAsType(source, R.id.iv_select_horseman_end, "field 'ivSelectHorsemanEnd'", ImageView.class);
        target.llSelectHorseman = Utils.findRequiredViewAsType(source, R.id.ll_select_horseman, "field 'llSelectHorseman'", LinearLayout.class);
        // btnNext must really be a Button; a plain TextView with this id would fail the cast even
        // though Button extends TextView.
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    /**
     * Because of CallSuper, any subclass that overrides this must call it so the fields are still
     * cleared.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copying target into a local before nulling it lets the fields be cleared after the
        // binding has already marked itself as spent.
        AuthenticationTypeSelectActivity authenticationTypeSelectActivity = this.target;
        if (authenticationTypeSelectActivity == null) {
            // Only a second call reaches this, since the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the activity's references to the views through these fields;
        // the activity must not use them after unbind.
        authenticationTypeSelectActivity.statusBarView = null;
        authenticationTypeSelectActivity.backBtn = null;
        authenticationTypeSelectActivity.btnText = null;
        authenticationTypeSelectActivity.btnText1 = null;
        authenticationTypeSelectActivity.btnText2 = null;
        authenticationTypeSelectActivity.shdzAdd = null;
        authenticationTypeSelectActivity.llRightBtn = null;
        authenticationTypeSelectActivity.titleNameText = null;
        authenticationTypeSelectActivity.titleNameVtText = null;
        authenticationTypeSelectActivity.titleLayout = null;
        authenticationTypeSelectActivity.ivSelectDriver = null;
        authenticationTypeSelectActivity.tvSelectDriver = null;
        authenticationTypeSelectActivity.ivSelectDriverEnd = null;
        authenticationTypeSelectActivity.llSelectDriver = null;
        authenticationTypeSelectActivity.ivSelectHorseman = null;
        authenticationTypeSelectActivity.tvSelectHorseman = null;
        authenticationTypeSelectActivity.ivSelectHorsemanEnd = null;
        authenticationTypeSelectActivity.llSelectHorseman = null;
        authenticationTypeSelectActivity.btnNext = null;
    }
}
