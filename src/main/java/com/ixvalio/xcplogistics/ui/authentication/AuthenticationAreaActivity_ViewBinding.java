/*
 * Fills each view field of AuthenticationAreaActivity with the view found under a root by its id,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. The two-argument constructor searches under the given source and casts each
 * view to its field's type. unbind drops the target first and then nulls every field, so calling
 * it a second time throws.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

public class AuthenticationAreaActivity_ViewBinding implements Unbinder {
    private AuthenticationAreaActivity target;

    @UiThread
    public AuthenticationAreaActivity_ViewBinding(AuthenticationAreaActivity target) {
        // The decor view is the root of the whole window, so this constructor finds ids from the
        // layout set by setContentView and must run after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationAreaActivity_ViewBinding(AuthenticationAreaActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing from
        // source. statusBarView is kept as a plain View, so no cast is made here.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        // Besides finding the view, this checks that it is an ImageView. The string again names
        // the field if the lookup or the type check fails.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
        target.btnText1 = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnText1'", TextView.class);
        target.btnText2 = Utils.findRequiredViewAsType(source, R.id.btnText2, "field 'btnText2'", TextView.class);
        target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
        target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.titleNameVtText = Utils.findRequiredViewAsType(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.listviewArea = Utils.findRequiredViewAsType(source, R.id.listview_area, "field 'listviewArea'", ListView.class);
        target.llyFirst = Utils.findRequiredViewAsType(source, R.id.lly_first, "field 'llyFirst'", LinearLayout.class);
        target.listviewCity = Utils.findRequiredViewAsType(source, R.id.listview_city, "field 'listviewCity'", ListView.class);
        target.llySecond = Utils.findRequiredViewAsType(source, R.id.lly_second, "field 'llySecond'", LinearLayout.class);
        target.listviewRegion = Utils.findRequiredViewAsType(source, R.id.listview_region, "field 'listviewRegion'", ListView.class);
        target.llyThird = Utils.findRequiredViewAsType(source, R.id.lly_third, "field 'llyThird'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationAreaActivity target = this.target;
        // Guards against a second unbind, since target is cleared below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the target usable for nulling the fields after the binding has
        // given up its own reference.
        this.target = null;

        // Nulling each field lets the bound views be collected even if the activity object itself
        // stays reachable.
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
        target.listviewArea = null;
        target.llyFirst = null;
        target.listviewCity = null;
        target.llySecond = null;
        target.listviewRegion = null;
        target.llyThird = null;
    }
}
