/*
 * Binds the horseman-authentication activity's view fields to views looked up by resource id, and
 * clears them again on unbind. The two-argument constructor does all lookups under a given root
 * view; the one-argument form passes the activity window's decor view as that root. unbind first
 * detaches the stored activity, so a second call throws, then nulls the same 22 fields the
 * constructor set.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

/**
 * One instance serves one activity and is good for a single unbind call.
 */
public class AuthenticationHorsemanActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a repeated unbind is detected.
   */
  private AuthenticationHorsemanActivity target;

  @UiThread
  public AuthenticationHorsemanActivity_ViewBinding(AuthenticationHorsemanActivity target) {
    // Searching from the decor view means the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationHorsemanActivity_ViewBinding(AuthenticationHorsemanActivity target,
      View source) {
    this.target = target;

    // Only statusBarView is fetched as a plain View; every other lookup also checks the view's
    // class. A missing id or wrong type throws at bind time, and the quoted string names the field
    // in that error.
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
    // The car photos use three numbered image slots, each with a delete icon of the same index (1
    // pairs with delete 1, and so on).
    target.ivImageCar1 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_1, "field 'ivImageCar1'", ImageView.class);
    target.ivImageCarDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_1, "field 'ivImageCarDelete1'", ImageView.class);
    target.ivImageCar2 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_2, "field 'ivImageCar2'", ImageView.class);
    target.ivImageCarDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_2, "field 'ivImageCarDelete2'", ImageView.class);
    target.ivImageCar3 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_3, "field 'ivImageCar3'", ImageView.class);
    target.ivImageCarDelete3 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_delete_3, "field 'ivImageCarDelete3'", ImageView.class);
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'llCarInfo'", LinearLayout.class);
    target.ivUpXingshi = Utils.findRequiredViewAsType(source, R.id.iv_up_xingshi, "field 'ivUpXingshi'", ImageView.class);
    target.ivUpXingshiDelete = Utils.findRequiredViewAsType(source, R.id.iv_up_xingshi_delete, "field 'ivUpXingshiDelete'", ImageView.class);
    target.llXingshiLayout = Utils.findRequiredViewAsType(source, R.id.ll_xingshi_layout, "field 'llXingshiLayout'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationHorsemanActivity target = this.target;
    // Rejects a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the activity reachable.
    this.target = null;

    // Dropping these references lets the view tree be collected once the activity is gone, and any
    // later use of a field fails fast with a NullPointerException.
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
    target.btnNext = null;
  }
}
