/*
 * Binds the twenty-two views of MyInfoActivity by id: the title bar plus the head, name, phone and
 * status rows. unbind nulls them again. The activity form of the constructor searches the window
 * decor view, and the other form searches a given root. Every lookup is required, so a missing id
 * or a mismatched view class fails at bind time. unbind works only once per binding instance.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searching the decor view requires setContentView to have run first, which
    // MyInfoActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    // statusBarView uses the untyped lookup, so it accepts any view class. The remaining
    // twenty-one fields are cast to their declared types.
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
    target.ivMyHeadArrow = Utils.findRequiredViewAsType(source, R.id.iv_my_head_arrow, "field 'ivMyHeadArrow'", ImageView.class);
    // The head view must be a CircleImageView in the layout, or the cast check fails here.
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMyHead'", CircleImageView.class);
    target.rlMyHead = Utils.findRequiredViewAsType(source, R.id.rl_my_head, "field 'rlMyHead'", RelativeLayout.class);
    target.ivUserNameArrow = Utils.findRequiredViewAsType(source, R.id.iv_user_name_arrow, "field 'ivUserNameArrow'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.ivUserPhoneArrow = Utils.findRequiredViewAsType(source, R.id.iv_user_phone_arrow, "field 'ivUserPhoneArrow'", ImageView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.rlUserPhone = Utils.findRequiredViewAsType(source, R.id.rl_user_phone, "field 'rlUserPhone'", RelativeLayout.class);
    target.ivAuthStatusArrow = Utils.findRequiredViewAsType(source, R.id.iv_auth_status_arrow, "field 'ivAuthStatusArrow'", ImageView.class);
    // tvAuthStatus receives the role and status text and color in showUserInfo.
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    // rlAuthStatus is the row given the click handler that opens the authentication detail screen.
    target.rlAuthStatus = Utils.findRequiredViewAsType(source, R.id.rl_auth_status, "field 'rlAuthStatus'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws at the check above instead of clearing the
    // fields twice.
    this.target = null;

    // Each field is nulled in declaration order, so after unbind none of the activity's bound
    // fields still points at a view.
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
    target.ivMyHeadArrow = null;
    target.ivMyHead = null;
    target.rlMyHead = null;
    target.ivUserNameArrow = null;
    target.tvUserName = null;
    target.rlUserName = null;
    target.ivUserPhoneArrow = null;
    target.tvUserPhone = null;
    target.rlUserPhone = null;
    target.ivAuthStatusArrow = null;
    target.tvAuthStatus = null;
    target.rlAuthStatus = null;
  }
}
