/*
 * Looks up each view that AuthenticationDetailActivity uses by resource id, stores it in the
 * activity's matching field, and nulls all those fields again on unbind. The two-argument
 * constructor does the lookups against a given root view. The one-argument form passes the
 * window's decor view as that root. Every lookup is required, so a layout that lacks an id, or
 * holds a view of another class under it, makes construction throw instead of leaving a null
 * field. Bind before any of these fields is used, and unbind only once per binding.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

/**
 * Implements the Butter Knife Unbinder contract, so the activity can keep this object and release
 * all bound view references later with one call to unbind.
 */
public class AuthenticationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set from construction until unbind; a null value
   * afterwards marks the binding as cleared.
   */
  private AuthenticationDetailActivity target;

  /**
   * Binds against the whole window, so the activity's content view must already be set. Otherwise
   * the decor view lacks the ids and the first required lookup throws.
   */
  @UiThread
  public AuthenticationDetailActivity_ViewBinding(AuthenticationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every id below must be found somewhere under source, or
   * that lookup throws.
   */
  @UiThread
  public AuthenticationDetailActivity_ViewBinding(AuthenticationDetailActivity target,
      View source) {
    // Stored before the lookups so that unbind can later reach the same activity; unbind reads
    // only this field, never the source view.
    this.target = target;

    // statusBarView is bound as a plain View, so no class check is done here and a view of any
    // kind under that id is accepted.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    // Each typed lookup finds the view and casts it to the given class. The quoted text names the
    // field in the exception message when the id is absent or the class differs; for example, a
    // TextView under backBtn fails the ImageView check.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", TextView.class);
    target.btnText1 = Utils.findRequiredViewAsType(source, R.id.btnText1, "field 'btnText1'", TextView.class);
    target.btnText2 = Utils.findRequiredViewAsType(source, R.id.btnText2, "field 'btnText2'", TextView.class);
    target.shdzAdd = Utils.findRequiredViewAsType(source, R.id.shdz_add, "field 'shdzAdd'", ImageView.class);
    target.llRightBtn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.titleNameVtText = Utils.findRequiredViewAsType(source, R.id.titleNameVtText, "field 'titleNameVtText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // The ten fields bound above use the same ids and field names as the first ten in
    // AuthenticationDriverActivity_ViewBinding; the fields from here on are specific to this
    // screen.
    target.tvAuthType = Utils.findRequiredViewAsType(source, R.id.tv_auth_type, "field 'tvAuthType'", TextView.class);
    target.tvAuthSubmitDate = Utils.findRequiredViewAsType(source, R.id.tv_auth_submit_date, "field 'tvAuthSubmitDate'", TextView.class);
    target.tvAuthCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_auth_check_date, "field 'tvAuthCheckDate'", TextView.class);
    target.tvAuthCheckReason = Utils.findRequiredViewAsType(source, R.id.tv_auth_check_reason, "field 'tvAuthCheckReason'", TextView.class);
    target.llAuthCheckReason = Utils.findRequiredViewAsType(source, R.id.ll_auth_check_reason, "field 'llAuthCheckReason'", LinearLayout.class);
    // Fields ending in Show and their plain counterparts come from separate ids, so each pair is
    // two distinct views and both must exist in the layout.
    target.tvUserNameShow = Utils.findRequiredViewAsType(source, R.id.tv_user_name_show, "field 'tvUserNameShow'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCardIdShow = Utils.findRequiredViewAsType(source, R.id.tv_card_id_show, "field 'tvCardIdShow'", TextView.class);
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", TextView.class);
    target.tvUserAreaShow = Utils.findRequiredViewAsType(source, R.id.tv_user_area_show, "field 'tvUserAreaShow'", TextView.class);
    target.tvUserArea = Utils.findRequiredViewAsType(source, R.id.tv_user_area, "field 'tvUserArea'", TextView.class);
    target.tvUserAddressShow = Utils.findRequiredViewAsType(source, R.id.tv_user_address_show, "field 'tvUserAddressShow'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    // These ImageViews are only located here; nothing in this class loads an image into them or
    // attaches a listener.
    target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    target.ivIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'ivIdcardBack'", ImageView.class);
    target.tvDriverHasCar = Utils.findRequiredViewAsType(source, R.id.tv_driver_has_car, "field 'tvDriverHasCar'", TextView.class);
    target.tvCarNumberShow = Utils.findRequiredViewAsType(source, R.id.tv_car_number_show, "field 'tvCarNumberShow'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarModelShow = Utils.findRequiredViewAsType(source, R.id.tv_car_model_show, "field 'tvCarModelShow'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarHeightShow = Utils.findRequiredViewAsType(source, R.id.tv_car_height_show, "field 'tvCarHeightShow'", TextView.class);
    target.tvCarHeight = Utils.findRequiredViewAsType(source, R.id.tv_car_height, "field 'tvCarHeight'", TextView.class);
    target.tvCarWeightShow = Utils.findRequiredViewAsType(source, R.id.tv_car_weight_show, "field 'tvCarWeightShow'", TextView.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", TextView.class);
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'llCarInfo'", LinearLayout.class);
    target.ivImageCar1 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_1, "field 'ivImageCar1'", ImageView.class);
    target.ivImageCar2 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_2, "field 'ivImageCar2'", ImageView.class);
    target.ivImageCar3 = Utils.findRequiredViewAsType(source, R.id.iv_image_car_3, "field 'ivImageCar3'", ImageView.class);
    target.ivUpXingshi = Utils.findRequiredViewAsType(source, R.id.iv_up_xingshi, "field 'ivUpXingshi'", ImageView.class);
    target.rlUpXingshi = Utils.findRequiredViewAsType(source, R.id.rl_up_xingshi, "field 'rlUpXingshi'", RelativeLayout.class);
    target.ivUpJiashi = Utils.findRequiredViewAsType(source, R.id.iv_up_jiashi, "field 'ivUpJiashi'", ImageView.class);
    target.rlUpJiashi = Utils.findRequiredViewAsType(source, R.id.rl_up_jiashi, "field 'rlUpJiashi'", RelativeLayout.class);
    // btnNext must be a Button. A plain TextView under btn_next fails the type check, even though
    // Button extends TextView.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    // scrollView is checked as a ScrollView, so another scrolling container under that id would
    // fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llVehicleImg = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_img, "field 'llVehicleImg'", LinearLayout.class);
    target.tvXingshi = Utils.findRequiredViewAsType(source, R.id.tv_xingshi, "field 'tvXingshi'", TextView.class);
    target.tvJiashi = Utils.findRequiredViewAsType(source, R.id.tv_jiashi, "field 'tvJiashi'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has the activity
    // to write to.
    AuthenticationDetailActivity target = this.target;
    // A second call finds the field already null and throws, so unbind may run at most once per
    // binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this marks the binding as spent; it is exactly what the check above tests on the
    // next call.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must be added
    // to the other, or its view stays referenced after unbind.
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
    target.tvAuthType = null;
    target.tvAuthSubmitDate = null;
    target.tvAuthCheckDate = null;
    target.tvAuthCheckReason = null;
    target.llAuthCheckReason = null;
    target.tvUserNameShow = null;
    target.tvUserName = null;
    target.tvCardIdShow = null;
    target.tvCardId = null;
    target.tvUserAreaShow = null;
    target.tvUserArea = null;
    target.tvUserAddressShow = null;
    target.tvUserAddress = null;
    target.ivIdcardFront = null;
    target.ivIdcardBack = null;
    target.tvDriverHasCar = null;
    target.tvCarNumberShow = null;
    target.tvCarNumber = null;
    target.tvCarModelShow = null;
    target.tvCarModel = null;
    target.tvCarHeightShow = null;
    target.tvCarHeight = null;
    target.tvCarWeightShow = null;
    target.tvCarWeight = null;
    target.llCarInfo = null;
    target.ivImageCar1 = null;
    target.ivImageCar2 = null;
    target.ivImageCar3 = null;
    target.ivUpXingshi = null;
    target.rlUpXingshi = null;
    target.ivUpJiashi = null;
    target.rlUpJiashi = null;
    target.btnNext = null;
    target.llNext = null;
    target.scrollView = null;
    target.llVehicleImg = null;
    target.tvXingshi = null;
    target.tvJiashi = null;
    target.ivStatus = null;
  }
}
