/*
 * Fills the view fields of a MainRobHorsemanWaitAdapter.ViewHolder from its inflated row layout
 * and clears them again, under the ButterKnife Unbinder contract. The constructor looks up each id
 * under the given source view and stores the typed result straight into the holder's field, so
 * every field is non-null once construction returns. unbind reverses this by nulling the same
 * fields, and it can succeed only once per binding object.
 */
package com.ixvalio.xcplogistics.ui.order.mainhorseman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvalio.xcplogistics.R;

/**
 * Sits in the adapter's package because it assigns the holder's fields directly, and those fields
 * are declared without an access modifier.
 */
public class MainRobHorsemanWaitAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder from construction until unbind; after unbind it is null, which is how a
     * second unbind is detected.
     */
    private MainRobHorsemanWaitAdapter.ViewHolder target;

    /**
     * Must run on the main thread; source is the row's root view, and every id below is searched
     * among its descendants.
     */
    @UiThread
    public MainRobHorsemanWaitAdapter$ViewHolder_ViewBinding(MainRobHorsemanWaitAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row layout or the view is not of the
        // requested class; the quoted text names the field in that error.
        target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_request_date, "field 'tvRequestDate'", TextView.class);
        target.llRequestDate = Utils.findRequiredViewAsType(source, R.id.ll_request_date, "field 'llRequestDate'", LinearLayout.class);
        target.llSendDistanceShow = Utils.findRequiredViewAsType(source, R.id.ll_send_distance_show, "field 'llSendDistanceShow'", LinearLayout.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
        target.tvSendUser = Utils.findRequiredViewAsType(source, R.id.tv_send_user, "field 'tvSendUser'", TextView.class);
        target.ivSendPhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_send_phone_call, "field 'ivSendPhoneCall'", ImageView.class);
        target.tvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'tvArriveAddress'", TextView.class);
        target.tvArriveUser = Utils.findRequiredViewAsType(source, R.id.tv_arrive_user, "field 'tvArriveUser'", TextView.class);
        target.ivArrivePhoneCall = Utils.findRequiredViewAsType(source, R.id.iv_arrive_phone_call, "field 'ivArrivePhoneCall'", ImageView.class);
        target.llArriveAddress = Utils.findRequiredViewAsType(source, R.id.ll_arrive_address, "field 'llArriveAddress'", LinearLayout.class);
        target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", TextView.class);
        target.btnCancelRob = Utils.findRequiredViewAsType(source, R.id.btn_cancel_rob, "field 'btnCancelRob'", TextView.class);
        target.btnGoodsConfire = Utils.findRequiredViewAsType(source, R.id.btn_goods_confire, "field 'btnGoodsConfire'", TextView.class);
        target.btnOrderConfire = Utils.findRequiredViewAsType(source, R.id.btn_order_confire, "field 'btnOrderConfire'", TextView.class);
        target.btnCollectMoney = Utils.findRequiredViewAsType(source, R.id.btn_collect_money, "field 'btnCollectMoney'", TextView.class);
        target.btnOrderSubmit = Utils.findRequiredViewAsType(source, R.id.btn_order_submit, "field 'btnOrderSubmit'", TextView.class);
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
        target.btnRejection = Utils.findRequiredViewAsType(source, R.id.btn_rejection, "field 'btnRejection'", TextView.class);
        target.btnOrderSign = Utils.findRequiredViewAsType(source, R.id.btn_order_sign, "field 'btnOrderSign'", TextView.class);
        target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets the field be cleared before the views are released.
        MainRobHorsemanWaitAdapter.ViewHolder target = this.target;
        // A repeated call ends here because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the holder no longer keeps its row views reachable
        // through this binding.
        target.tvRequestDate = null;
        target.llRequestDate = null;
        target.llSendDistanceShow = null;
        target.tvSendAddress = null;
        target.tvSendUser = null;
        target.ivSendPhoneCall = null;
        target.tvArriveAddress = null;
        target.tvArriveUser = null;
        target.ivArrivePhoneCall = null;
        target.llArriveAddress = null;
        target.btnCancelOrder = null;
        target.btnCancelRob = null;
        target.btnGoodsConfire = null;
        target.btnOrderConfire = null;
        target.btnCollectMoney = null;
        target.btnOrderSubmit = null;
        target.llRootView = null;
        target.tvLogisticsName = null;
        target.btnRejection = null;
        target.btnOrderSign = null;
        target.tvSendDate = null;
        target.tvOrderSn = null;
    }
}
