/*
 * Binds the identity-authentication activity's view fields to views found by resource id under a
 * root view, then releases them on unbind. The one-argument constructor uses the activity window's
 * decor view as the root; the two-argument constructor does the lookups, so the layout must be set
 * before either runs. unbind detaches the stored activity before nulling the 24 fields, so calling
 * it twice throws.
 */
package com.ixvalio.xcplogistics.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

/**
 * Holds one activity from construction until unbind; not reusable after that.
 */
public class AuthenticationIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as spent.
   */
  private AuthenticationIdentityActivity target;

  @UiThread
  public AuthenticationIdentityActivity_ViewBinding(AuthenticationIdentityActivity target) {
    // The decor view covers the whole window, so views anywhere in the inflated layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationIdentityActivity_ViewBinding(AuthenticationIdentityActivity target,
      View source) {
    this.target = target;

    // statusBarView is the only untyped lookup; all others verify the class as well. A missing
    // view or wrong class throws immediately, naming the field from the quoted string.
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
    // Front and back card images each come with their own delete icon, bound as separate fields.
    target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    target.ivIdcardFrontDelete = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front_delete, "field 'ivIdcardFrontDelete'", ImageView.class);
    target.ivIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'ivIdcardBack'", ImageView.class);
    target.ivIdcardBackDelete = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back_delete, "field 'ivIdcardBackDelete'", ImageView.class);
    target.tvCardNameShow = Utils.findRequiredViewAsType(source, R.id.tv_card_name_show, "field 'tvCardNameShow'", TextView.class);
    // Name, id number and address are EditText inputs, while the area value is bound as a plain
    // TextView, so it is not typed in directly.
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.tvCardIdShow = Utils.findRequiredViewAsType(source, R.id.tv_card_id_show, "field 'tvCardIdShow'", TextView.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.tvCardAreaShow = Utils.findRequiredViewAsType(source, R.id.tv_card_area_show, "field 'tvCardAreaShow'", TextView.class);
    target.tvCardArea = Utils.findRequiredViewAsType(source, R.id.tv_card_area, "field 'tvCardArea'", TextView.class);
    target.tvCardAddressShow = Utils.findRequiredViewAsType(source, R.id.tv_card_address_show, "field 'tvCardAddressShow'", TextView.class);
    target.etCardAddress = Utils.findRequiredViewAsType(source, R.id.et_card_address, "field 'etCardAddress'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationIdentityActivity target = this.target;
    // A second call finds target already null and throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detached first so the binding stops referencing the activity even though the fields are
    // cleared afterwards.
    this.target = null;

    // Clearing each field releases the views for garbage collection; later access through these
    // fields fails with a NullPointerException.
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
    target.ivIdcardFront = null;
    target.ivIdcardFrontDelete = null;
    target.ivIdcardBack = null;
    target.ivIdcardBackDelete = null;
    target.tvCardNameShow = null;
    target.etCardName = null;
    target.tvCardIdShow = null;
    target.etCardId = null;
    target.tvCardAreaShow = null;
    target.tvCardArea = null;
    target.tvCardAddressShow = null;
    target.etCardAddress = null;
    target.btnNext = null;
  }
}
