/*
 * Binds the views of AuthenticationDriverActivity into its fields by resource id and later nulls
 * them through unbind. The decor-view constructor delegates to the root-view constructor, which
 * treats every lookup as required, so a missing id or a view of the wrong class stops construction
 * with an exception. The first ten fields share ids and names with the detail screen's binding.
 * The rest include two RadioButtons, an EditText, text rows, image views paired with delete icons,
 * and a Button. Unbind may be called only once.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

/**
 * Implements Unbinder so the activity can drop all of these references through a single call.
 */
public class AuthenticationDriverActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null value to detect a repeated
   * call.
   */
  private AuthenticationDriverActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the first required lookup throws.
   */
  @UiThread
  public AuthenticationDriverActivity_ViewBinding(AuthenticationDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups; every id below must resolve somewhere under source.
   */
  @UiThread
  public AuthenticationDriverActivity_ViewBinding(AuthenticationDriverActivity target,
      View source) {
    this.target = target;

    // This is the only untyped lookup, so statusBarView accepts any View, while every later field
    // is checked against its class.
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
    target.tvAuthTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_auth_type_show, "field 'tvAuthTypeShow'", TextView.class);
    // cbCarHas and cbCarUn come from two separate ids. This class binds them only; it sets no
    // checked state and adds no listener.
    target.cbCarHas = Utils.findRequiredViewAsType(source, R.id.cb_car_has, "field 'cbCarHas'", RadioButton.class);
    target.cbCarUn = Utils.findRequiredViewAsType(source, R.id.cb_car_un, "field 'cbCarUn'", RadioButton.class);
    target.tvCarNumberShow = Utils.findRequiredViewAsType(source, R.id.tv_car_number_show, "field 'tvCarNumberShow'", TextView.class);
    // etCarNumber must be an EditText. A plain TextView under et_car_number fails the cast check,
    // even though EditText extends TextView.
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    target.tvCarModelShow = Utils.findRequiredViewAsType(source, R.id.tv_car_model_show, "field 'tvCarModelShow'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarLengthShow = Utils.findRequiredViewAsType(source, R.id.tv_car_length_show, "field 'tvCarLengthShow'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarWeightShow = Utils.findRequiredViewAsType(source, R.id.tv_car_weight_show, "field 'tvCarWeightShow'", TextView.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", TextView.class);
    target.ivImageCar1 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_1, "field 'ivImageCar1'", ImageView.class);
    // Each car image is bound next to its own delete ImageView under a separate id, three pairs in
    // all. The same pairing repeats below for ivUpXingshi and ivUpJiashi, each with its
    // LinearLayout.
    target.ivImageCarDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_1, "field 'ivImageCarDelete1'", ImageView.class);
    target.ivImageCar2 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_2, "field 'ivImageCar2'", ImageView.class);
    target.ivImageCarDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_2, "field 'ivImageCarDelete2'", ImageView.class);
    target.ivImageCar3 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_3, "field 'ivImageCar3'", ImageView.class);
    target.ivImageCarDelete3 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_3, "field 'ivImageCarDelete3'", ImageView.class);
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'llCarInfo'", LinearLayout.class);
    target.ivUpXingshi = Utils.findRequiredViewAsType(source, R.id.iv_up_xingshi, "field 'ivUpXingshi'", ImageView.class);
    target.ivUpXingshiDelete = Utils.findRequiredViewAsType(source, R.id.iv_up_xingshi_delete, "field 'ivUpXingshiDelete'", ImageView.class);
    target.llXingshiLayout = Utils.findRequiredViewAsType(source, R.id.ll_xingshi_layout, "field 'llXingshiLayout'", LinearLayout.class);
    target.ivUpJiashi = Utils.findRequiredViewAsType(source, R.id.iv_up_jiashi, "field 'ivUpJiashi'", ImageView.class);
    target.ivUpJiashiDelete = Utils.findRequiredViewAsType(source, R.id.iv_up_jiashi_delete, "field 'ivUpJiashiDelete'", ImageView.class);
    target.llJiashiLayout = Utils.findRequiredViewAsType(source, R.id.ll_jiashi_layout, "field 'llJiashiLayout'", LinearLayout.class);
    // btnNext must resolve to a Button, or construction throws.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // The three arrow ImageViews are located only; this class gives them no behaviour.
    target.ivArrowModel = Utils.findRequiredViewAsType(source, R.id.iv_arrow_model, "field 'ivArrowModel'", ImageView.class);
    target.ivArrowLength = Utils.findRequiredViewAsType(source, R.id.iv_arrow_length, "field 'ivArrowLength'", ImageView.class);
    target.ivArrowWeight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_weight, "field 'ivArrowWeight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields below can still be nulled after the instance field is cleared.
    AuthenticationDriverActivity target = this.target;
    // A repeated call sees the null left by the previous one and throws, so each binding supports
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this is what makes the check above fail on a second call.
    this.target = null;

    // This list must mirror the constructor's list one for one; a field missing here keeps its
    // view referenced after unbind.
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
    target.tvAuthTypeShow = null;
    target.cbCarHas = null;
    target.cbCarUn = null;
    target.tvCarNumberShow = null;
    target.etCarNumber = null;
    target.tvCarModelShow = null;
    target.tvCarModel = null;
    target.tvCarLengthShow = null;
    target.tvCarLength = null;
    target.tvCarWeightShow = null;
    target.tvCarWeight = null;
    target.ivImageCar1 = null;
    target.ivImageCarDelete1 = null;
    target.ivImageCar2 = null;
    target.ivImageCarDelete2 = null;
    target.ivImageCar3 = null;
    target.ivImageCarDelete3 = null;
    target.llCarInfo = null;
    target.ivUpXingshi = null;
    target.ivUpXingshiDelete = null;
    target.llXingshiLayout = null;
    target.ivUpJiashi = null;
    target.ivUpJiashiDelete = null;
    target.llJiashiLayout = null;
    target.btnNext = null;
    target.ivArrowModel = null;
    target.ivArrowLength = null;
    target.ivArrowWeight = null;
  }
}
