/*
 * Wires the view fields of MyFragment to widgets inside a given view tree and later releases them.
 * The constructor looks up each widget by id under the source view, checks its class and stores it
 * straight into the fragment's package-visible fields. unbind nulls those same fields and the held
 * target so the old views can be freed. Construction must happen once the layout is inflated, and
 * each binding instance can be unbound only once.
 */
package com.ixvalio.xcplogistics.ui.main;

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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared and
   * makes a second unbind throw.
   */
  private MyFragment target;

  /**
   * Must run on the main thread. source is the root under which every id is searched, so it has to
   * be the fragment's inflated view. If any of the 24 ids is absent or holds a different widget
   * class, the lookup throws, and the fields assigned before it stay set.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The quoted text only labels the field in the exception message raised when a lookup fails;
    // it has no effect on which view is found.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserType = Utils.findRequiredViewAsType(source, R.id.iv_user_type, "field 'ivUserType'", ImageView.class);
    target.ivCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_check_status, "field 'ivCheckStatus'", ImageView.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.tvCanTake = Utils.findRequiredViewAsType(source, R.id.tv_can_take, "field 'tvCanTake'", TextView.class);
    target.tvWaitSettlement = Utils.findRequiredViewAsType(source, R.id.tv_wait_settlement, "field 'tvWaitSettlement'", TextView.class);
    target.ivMyAccount = Utils.findRequiredViewAsType(source, R.id.iv_my_account, "field 'ivMyAccount'", ImageView.class);
    target.tvMyAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tvMyAccount'", TextView.class);
    target.rlMyAccount = Utils.findRequiredViewAsType(source, R.id.rl_my_account, "field 'rlMyAccount'", RelativeLayout.class);
    target.ivMyLogistics = Utils.findRequiredViewAsType(source, R.id.iv_my_logistics, "field 'ivMyLogistics'", ImageView.class);
    target.tvMyLogistics = Utils.findRequiredViewAsType(source, R.id.tv_my_logistics, "field 'tvMyLogistics'", TextView.class);
    target.rlMyLogistics = Utils.findRequiredViewAsType(source, R.id.rl_my_logistics, "field 'rlMyLogistics'", RelativeLayout.class);
    target.ivMyMessage = Utils.findRequiredViewAsType(source, R.id.iv_my_message, "field 'ivMyMessage'", ImageView.class);
    target.tvMyMessage = Utils.findRequiredViewAsType(source, R.id.tv_my_message, "field 'tvMyMessage'", TextView.class);
    target.rlMyMessage = Utils.findRequiredViewAsType(source, R.id.rl_my_message, "field 'rlMyMessage'", RelativeLayout.class);
    target.ivMyWechat = Utils.findRequiredViewAsType(source, R.id.iv_my_wechat, "field 'ivMyWechat'", ImageView.class);
    target.tvMyWechat = Utils.findRequiredViewAsType(source, R.id.tv_my_wechat, "field 'tvMyWechat'", TextView.class);
    target.ivMyWechatArrow = Utils.findRequiredViewAsType(source, R.id.iv_my_wechat_arrow, "field 'ivMyWechatArrow'", ImageView.class);
    target.rlMyWechat = Utils.findRequiredViewAsType(source, R.id.rl_my_wechat, "field 'rlMyWechat'", RelativeLayout.class);
    target.ivMySetting = Utils.findRequiredViewAsType(source, R.id.iv_my_setting, "field 'ivMySetting'", ImageView.class);
    target.tvMySetting = Utils.findRequiredViewAsType(source, R.id.tv_my_setting, "field 'tvMySetting'", TextView.class);
    target.rlMySetting = Utils.findRequiredViewAsType(source, R.id.rl_my_setting, "field 'rlMySetting'", RelativeLayout.class);
    target.llMyInfo = Utils.findRequiredViewAsType(source, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
  }

  /**
   * Any subclass overriding this must call super. target is read into a local first so the field
   * can be cleared before the widget fields are nulled, which makes the binding single-use.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // The first call already set target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree; code in the
    // fragment that reads these fields after unbind will get null.
    target.ivHead = null;
    target.tvUserName = null;
    target.ivUserType = null;
    target.ivCheckStatus = null;
    target.tvCheckStatus = null;
    target.tvCanTake = null;
    target.tvWaitSettlement = null;
    target.ivMyAccount = null;
    target.tvMyAccount = null;
    target.rlMyAccount = null;
    target.ivMyLogistics = null;
    target.tvMyLogistics = null;
    target.rlMyLogistics = null;
    target.ivMyMessage = null;
    target.tvMyMessage = null;
    target.rlMyMessage = null;
    target.ivMyWechat = null;
    target.tvMyWechat = null;
    target.ivMyWechatArrow = null;
    target.rlMyWechat = null;
    target.ivMySetting = null;
    target.tvMySetting = null;
    target.rlMySetting = null;
    target.llMyInfo = null;
  }
}
