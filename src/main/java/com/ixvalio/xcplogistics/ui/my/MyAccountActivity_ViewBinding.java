/*
 * Binds the 16 view fields of MyAccountActivity to widgets found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window, so it works only
 * after setContentView has put the layout in place; the two-argument form accepts any root view.
 * After unbind the binding is spent, and a second call throws.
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

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Uses the window's decor view as the search root; it contains the content view set by the
   * activity, so ids anywhere in that layout are found.
   */
  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    // statusBarView is looked up without a type check because its field is a plain View; every
    // other lookup also checks the widget class and throws if it differs.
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
    target.tvCanTake = Utils.findRequiredViewAsType(source, R.id.tv_can_take, "field 'tvCanTake'", TextView.class);
    target.tvWaitSettlement = Utils.findRequiredViewAsType(source, R.id.tv_wait_settlement, "field 'tvWaitSettlement'", TextView.class);
    target.tvTakeBalance = Utils.findRequiredViewAsType(source, R.id.tv_take_balance, "field 'tvTakeBalance'", TextView.class);
    target.tvOpenWallet = Utils.findRequiredViewAsType(source, R.id.tv_open_wallet, "field 'tvOpenWallet'", TextView.class);
    target.rlMyAccountTakeHistory = Utils.findRequiredViewAsType(source, R.id.rl_my_account_take_history, "field 'rlMyAccountTakeHistory'", RelativeLayout.class);
    target.rlMyAccountIncomeHistory = Utils.findRequiredViewAsType(source, R.id.rl_my_account_income_history, "field 'rlMyAccountIncomeHistory'", RelativeLayout.class);
  }

  /**
   * Must be called by any overriding subclass. target is copied to a local and the field cleared
   * before the widgets are released, so this instance can be unbound exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Reached on a second call, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its widget references; any handler in the
    // activity that reads them afterwards gets null.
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
    target.tvCanTake = null;
    target.tvWaitSettlement = null;
    target.tvTakeBalance = null;
    target.tvOpenWallet = null;
    target.rlMyAccountTakeHistory = null;
    target.rlMyAccountIncomeHistory = null;
  }
}
