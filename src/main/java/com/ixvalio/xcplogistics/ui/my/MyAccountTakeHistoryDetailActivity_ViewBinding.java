/*
 * Assigns the views of MyAccountTakeHistoryDetailActivity's layout to its sixteen @BindView fields
 * and releases them again. The one-argument constructor resolves ids against the activity's window
 * decor view; the two-argument one accepts any root view. unbind nulls the target reference before
 * the fields, so one instance binds one activity once and is then spent.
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

public class MyAccountTakeHistoryDetailActivity_ViewBinding implements Unbinder {
  private MyAccountTakeHistoryDetailActivity target;

  @UiThread
  public MyAccountTakeHistoryDetailActivity_ViewBinding(MyAccountTakeHistoryDetailActivity target) {
    // Uses the decor view as the search root. It holds the content set by setContentView, so this
    // constructor only finds the ids after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountTakeHistoryDetailActivity_ViewBinding(MyAccountTakeHistoryDetailActivity target,
      View source) {
    this.target = target;

    // Uses findRequiredView without a type because the field is a plain View. A missing id throws
    // IllegalStateException with the quoted field name.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // Each typed lookup also throws IllegalStateException if the view found is not of the given
    // class, so layout types and field types must agree.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.btnText1 = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnText1'", TextView.class);
    target.btnText2 = Utils.findRequiredViewAsType(source, R.id.btnText2, "field 'btnText2'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleNameVtText = Utils.findRequiredViewAsType(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.tvTakeBusinessNum = Utils.findRequiredViewAsType(source, R.id.tv_take_business_num, "field 'tvTakeBusinessNum'", TextView.class);
    target.tvTakeBusinessPrice = Utils.findRequiredViewAsType(source, R.id.tv_take_business_price, "field 'tvTakeBusinessPrice'", TextView.class);
    target.tvTakeBusinessChargePriceShow = Utils.findRequiredViewAsType(source, R.id.tv_take_business_charge_price_show, "field 'tvTakeBusinessChargePriceShow'", TextView.class);
    target.tvTakeBusinessChargePrice = Utils.findRequiredViewAsType(source, R.id.tv_take_business_charge_price, "field 'tvTakeBusinessChargePrice'", TextView.class);
    target.tvTakeBusinessDate = Utils.findRequiredViewAsType(source, R.id.tv_take_business_date, "field 'tvTakeBusinessDate'", TextView.class);
    target.tvTakeBusinessReceiptDate = Utils.findRequiredViewAsType(source, R.id.tv_take_business_receipt_date, "field 'tvTakeBusinessReceiptDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountTakeHistoryDetailActivity target = this.target;
    // A second call ends here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference, so the activity no longer holds its views after unbinding.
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
    target.tvTakeBusinessNum = null;
    target.tvTakeBusinessPrice = null;
    target.tvTakeBusinessChargePriceShow = null;
    target.tvTakeBusinessChargePrice = null;
    target.tvTakeBusinessDate = null;
    target.tvTakeBusinessReceiptDate = null;
  }
}
