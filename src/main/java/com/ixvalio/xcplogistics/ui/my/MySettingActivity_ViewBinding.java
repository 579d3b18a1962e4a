/*
 * Connects each @BindView field of MySettingActivity to its view by resource id and releases those
 * references again in unbind. The constructor looks up all twenty fields in a single pass, and
 * unbind clears the same twenty. Using this binding without a source view searches the activity's
 * decor view, so the content layout must already be set.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MySettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here marks the binding as cleared.
     */
    private MySettingActivity target;

    @UiThread
    public MySettingActivity_ViewBinding(MySettingActivity target) {
        // The decor view is the window's root, so every id from the content layout can be found
        // beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySettingActivity_ViewBinding(MySettingActivity target, View source) {
        this.target = target;

        // This is the only lookup without a type check, because the field is declared as a plain
        // View. The other lookups also check the view's class and fail with an exception naming
        // the field when the id is missing or the class is wrong.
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
        target.rlZhucexieyi = Utils.findRequiredViewAsType(source, R.id.rl_zhucexieyi, "field 'rlZhucexieyi'", RelativeLayout.class);
        target.rlYisixieyi = Utils.findRequiredViewAsType(source, R.id.rl_yisixieyi, "field 'rlYisixieyi'", RelativeLayout.class);
        target.ivAuthStatusArrow = Utils.findRequiredViewAsType(source, R.id.iv_auth_status_arrow, "field 'ivAuthStatusArrow'", ImageView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        target.tvNewVersionTip = Utils.findRequiredViewAsType(source, R.id.tv_new_version_tip, "field 'tvNewVersionTip'", TextView.class);
        target.rlSettingCheckVersion = Utils.findRequiredViewAsType(source, R.id.rl_setting_check_version, "field 'rlSettingCheckVersion'", RelativeLayout.class);
        target.btnLoginOut = Utils.findRequiredViewAsType(source, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
        target.ivLogoffArrow = Utils.findRequiredViewAsType(source, R.id.iv_logoff_arrow, "field 'ivLogoffArrow'", ImageView.class);
        target.rlLogoff = Utils.findRequiredViewAsType(source, R.id.rl_logoff, "field 'rlLogoff'", RelativeLayout.class);
        target.rlKefu = Utils.findRequiredViewAsType(source, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySettingActivity target = this.target;
        // A second call to unbind hits this check, because the first call has already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the cleared state is recorded even if anything
        // below fails.
        this.target = null;

        // Clearing every view field stops the activity from holding views from a layout that has
        // been unbound, and any later use of these fields will meet null.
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
        target.rlZhucexieyi = null;
        target.rlYisixieyi = null;
        target.ivAuthStatusArrow = null;
        target.tvVersionName = null;
        target.tvNewVersionTip = null;
        target.rlSettingCheckVersion = null;
        target.btnLoginOut = null;
        target.ivLogoffArrow = null;
        target.rlLogoff = null;
        target.rlKefu = null;
    }
}
