/*
 * Connects the 16 view fields of MyAccountIncomeHistoryDetailActivity to widgets by id and nulls
 * them on unbind. Either constructor performs all lookups at once; the short form searches the
 * activity's decor view, so the content view must already be set. A missing id or a wrong widget
 * class stops binding with an exception, and each instance can be unbound only once.
 */
package com.ixvalio.xcplogistics.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvalio.xcplogistics.R;

public class MyAccountIncomeHistoryDetailActivity_ViewBinding implements Unbinder {
  private MyAccountIncomeHistoryDetailActivity target;

  /**
   * Delegates to the two-argument form with the window's root view; calling it before
   * setContentView would make the required lookups fail.
   */
  @UiThread
  public MyAccountIncomeHistoryDetailActivity_ViewBinding(MyAccountIncomeHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountIncomeHistoryDetailActivity_ViewBinding(MyAccountIncomeHistoryDetailActivity target,
      View source) {
    this.target = target;

    // Only statusBarView is fetched as a plain View; the rest pass a class so the result is cast
    // and checked.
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
    // The id and field keep the spelling tv_income_logisctics; the id must match the layout
    // resource exactly or the lookup throws.
    target.tvIncomeLogisctics = Utils.findRequiredViewAsType(source, R.id.tv_income_logisctics, "field 'tvIncomeLogisctics'", TextView.class);
    target.tvIncomeBusinessNumShow = Utils.findRequiredViewAsType(source, R.id.tv_income_business_num_show, "field 'tvIncomeBusinessNumShow'", TextView.class);
    target.tvIncomeBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_income_business_num, "field 'tvIncomeBusinessNum'", TextView.class);
    target.tvIncomePrice = Utils.findRequiredViewAsType(source, R.id.tv_income_price, "field 'tvIncomePrice'", TextView.class);
    target.tvIncomeDate = Utils.findRequiredViewAsType(source, R.id.tv_income_date, "field 'tvIncomeDate'", TextView.class);
    target.tvIncomeSettlementDate = Utils.findRequiredViewAsType(source, R.id.tv_income_settlement_date, "field 'tvIncomeSettlementDate'", TextView.class);
  }

  /**
   * Any subclass overriding this must call super, so the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAccountIncomeHistoryDetailActivity target = this.target;
    // The first call already nulled target, so a repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each widget reference held by the activity; afterwards these fields stay null until
    // a new binding is created.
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
    target.tvIncomeLogisctics = null;
    target.tvIncomeBusinessNumShow = null;
    target.tvIncomeBusinessNum = null;
    target.tvIncomePrice = null;
    target.tvIncomeDate = null;
    target.tvIncomeSettlementDate = null;
  }
}
