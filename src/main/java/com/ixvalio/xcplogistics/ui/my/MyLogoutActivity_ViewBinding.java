/*
 * ButterKnife view binding for MyLogoutActivity. The constructor looks up thirteen views by
 * resource id in the given root and writes them into the activity's fields, checking the type of
 * every view except statusBarView. unbind writes null back into the same fields. The one-argument
 * constructor uses the window's decor view as the root, so the content view must be set first.
 * After unbind the binding holds no target, and a second unbind throws.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

/**
 * Binds each annotated field of MyLogoutActivity to its view in the layout, and clears them again
 * in unbind.
 */
public class MyLogoutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private MyLogoutActivity target;

    @UiThread
    public MyLogoutActivity_ViewBinding(MyLogoutActivity target) {
        // The decor view is the window's root, so any view of the content layout can be found
        // under it. Before setContentView the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLogoutActivity_ViewBinding(MyLogoutActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is absent. So
        // a layout without statusBarView fails here at bind time instead of later on first use.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        // The AsType variant also casts to the given class; a view of another type raises
        // IllegalStateException naming the field.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.btnText1 = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnText1'", TextView.class);
        target.btnText2 = Utils.findRequiredViewAsType(source, R.id.btnText2, "field 'btnText2'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.titleNameVtText = Utils.findRequiredViewAsType(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.cbAgreementCode = Utils.findRequiredViewAsType(source, R.id.cb_agreement_code, "field 'cbAgreementCode'", CheckBox.class);
        target.tvLoginAgreementCode = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement_code, "field 'tvLoginAgreementCode'", TextView.class);
        target.btnLogOut = Utils.findRequiredViewAsType(source, R.id.btn_log_out, "field 'btnLogOut'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLogoutActivity target = this.target;
        // unbind may be called only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first and the local copy is used below, so a repeated call reaches
        // the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so they are not kept
        // alive after unbind.
        target.statusBarView = null;
        target.backBtn = null;
        target.btnText = null;
        target.btnText1 = null;
        target.btnText2 = null;
        target.shdzAdd = null;
        target.llRightBtn = null;
        target.titleNameText = null;
        target.titleNameVtText = null;
        target.titleLayout = null;
        target.cbAgreementCode = null;
        target.tvLoginAgreementCode = null;
        target.btnLogOut = null;
    }
}
