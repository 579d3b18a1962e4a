/*
 * Shows the fees of one order together with a QR code for paying them, then waits until the
 * payment goes through. onCreate reads the order id from the intent and fetches the order detail.
 * A successful detail fills the screen through updateUI and asks the server to start a payment for
 * the order's total. The payment answer carries a JSON string whose jspay_url becomes a QR image,
 * after which the screen checks the payment status once a second. When a check reports payStatus
 * 1, the activity returns RESULT_OK with hasEdit set to true and closes.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.PriceToLowercaseUtil;
import com.ixvalio.xcplogistics.util.QRCodeUtil;
import com.ixvalio.xcplogistics.vo.OrderDetailVO;
import com.ixvalio.xcplogistics.vo.OrderPayStrVO;
import com.ixvalio.xcplogistics.vo.PaymentStatusVO;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import driver.api.JsonRequestBody;
import driver.api.DriverApi;
import callback.ApiCallback;
import retrofit2.Call;

public class OrderPayActivity extends BaseActivity {
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.btnText2)
    TextView btnText2;
    @BindView(R.id.btnText1)
    TextView btnText1;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_business_price)
    TextView tvBusinessPrice;
    @BindView(R.id.ll_product_layout)
    LinearLayout llProductLayout;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_total_collection_fee)
    TextView tvTotalCollectionFee;
    @BindView(R.id.ll_fee_layout)
    LinearLayout llFeeLayout;
    @BindView(R.id.iv_collect_pay_code)
    ImageView ivCollectPayCode;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_num_show)
    TextView tvLogisticsNumShow;
    @BindView(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    /**
     * Read once from the intent extra orderId; a missing extra leaves 0, which is then sent
     * unchanged to both the detail and the payment-status requests.
     */
    private long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        initBackBtn();
        // initUI must run before initData, because it sets the orderId that the detail request
        // reads.
        initUI();
        initData();
    }

    private void initUI() {
        titleNameText.setText("收费详情");
        orderId = getIntent().getLongExtra("orderId", 0);
    }

    private void initData() {
        DriverApi driverApi = initApi(DriverApi.class);
        Call<OrderDetailVO> call = driverApi.getOrderDetail(orderId);
        requestEnqueue(call, new ApiCallback<OrderDetailVO>() {
            @Override
            public void onResponse(Call<OrderDetailVO> call, Response<OrderDetailVO> response) {
                // A missing body does nothing; only a successful answer fills the screen and goes
                // on to ask for the pay link.
                if (response.body() != null && response.body().isSuccess()) {
                    updateUI(response.body().getData());
                    // The payment is started with the total payment amount and sn from this same
                    // detail, so the amount encoded in the QR request is the one just displayed.
                    getPayUrl(response.body().getData().getTotalPaymentAmount(), response.body().getData().getSn());
                }
            }

            @Override
            public void onFailure(Call<OrderDetailVO> call, Throwable t) {
            }


            @Override
            public void onFinal() {

            }
        });
    }

    /**
     * Asks the server to start a payment of payPrice for the order sn, with the logged-in user as
     * the payer; the map is sent as a JSON body, and extraParam becomes a nested object. For
     * payPrice 25.5 and sn S1, the body carries amount 25.5, orderSn S1 and extraParam
     * {totalAmount 25.5, discountAmount 0}.
     */
    private void getPayUrl(double payPrice, String sn) {
        DriverApi driverApi = initApi(DriverApi.class);
        Map<String, Object> params = new HashMap<>();
        params.put("payerType", "driver");
        params.put("payerId", LoginUtil.getUserId());
        params.put("paymentConfigId","131");
        params.put("orderType", "ShipOrder");
        params.put("amount", payPrice);
        params.put("orderSn", sn);
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("totalAmount", payPrice);
        extraParams.put("discountAmount", 0);
        params.put("extraParam", extraParams);
        Call<OrderPayStrVO> call = driverApi.initOrderPayment(JsonRequestBody.toRequestBody(params));
        requestEnqueue(call, new ApiCallback<OrderPayStrVO>() {
            @Override
            public void onResponse(Call<OrderPayStrVO> call, Response<OrderPayStrVO> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // The payment data wraps its parameters as a JSON string, so the string is
                    // parsed a second time into PayBean; null data or an empty string stops here,
                    // with no QR code and no polling.
                    if(response.body().getData()!=null && !TextUtils.isEmpty(response.body().getData().getParameterString())) {
                        // Gson fills PayBean by field name, so only a jspay_url key is read and
                        // any other keys in the string are ignored.
                        PayBean payBean = new Gson().fromJson(response.body().getData().getParameterString(), PayBean.class);
                        if (payBean != null && !TextUtils.isEmpty(payBean.getJspay_url())) {
                            // The URL is drawn as a 1000 by 1000 pixel QR image; a null result
                            // leaves the image view as it was.
                            Bitmap QRCode = QRCodeUtil.createQRImage(payBean.getJspay_url(), 1000, 1000);
                            if (QRCode != null) {
                                ivCollectPayCode.setImageBitmap(QRCode);
                            }
                            // Polling starts once a non-empty URL is found, even if the QR image
                            // could not be made.
                            roundCheckHasPay();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderPayStrVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        }, true);
    }

    /**
     * Target type for the parameter string; because no serialized-name mapping is given, the field
     * must stay named jspay_url to match the JSON key.
     */
    class PayBean{
        private String jspay_url;

        public String getJspay_url() {
            return jspay_url;
        }

        public void setJspay_url(String jspay_url) {
            this.jspay_url = jspay_url;
        }
    }

    /**
     * Each ship order item becomes an inflated row with its name, fee, collect money and collect
     * money fee, plus one grey label view per label. Each extra fee becomes a name-and-price row.
     * The totals and order facts are then set as text.
     */
    private void updateUI(OrderDetailVO.DataBean dataBean) {
        tvBusinessPrice.setText(PriceToLowercaseUtil.df.format(dataBean.getTotalPaymentAmount()));
        // Both containers are emptied before filling, so a second call replaces the rows instead
        // of adding a second set.
        llProductLayout.removeAllViews();
        if (dataBean.getShipOrderItemList() != null) {
            for (int i = 0; i < dataBean.getShipOrderItemList().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_delivery_info_part, null);
                TextView name = view.findViewById(R.id.tv_product_name);
                TextView price = view.findViewById(R.id.tv_product_price);
                TextView collectMoney = view.findViewById(R.id.tv_collect_money);
                TextView collectMoneyFee = view.findViewById(R.id.tv_collect_money_fee);
                LinearLayout llLabelLayout = view.findViewById(R.id.ll_label_layout);
                name.setText(dataBean.getShipOrderItemList().get(i).getName());
                price.setText(PriceToLowercaseUtil.df.format(dataBean.getShipOrderItemList().get(i).getFee()));
                collectMoney.setText(PriceToLowercaseUtil.df.format(dataBean.getShipOrderItemList().get(i).getCollectMoney()));
                collectMoneyFee.setText(PriceToLowercaseUtil.df.format(dataBean.getShipOrderItemList().get(i).getCollectMoneyFee()));
                // A null label list is skipped, as are null item and fee lists, leaving that part
                // empty instead of failing.
                if (dataBean.getShipOrderItemList().get(i).getLabelList() != null) {
                    for (int j = 0; j < dataBean.getShipOrderItemList().get(i).getLabelList().size(); j++) {
                        View labelView = LayoutInflater.from(this).inflate(R.layout.layout_order_label_grey_show, null);
                        TextView textView = labelView.findViewById(R.id.tv_label);
                        textView.setText(dataBean.getShipOrderItemList().get(i).getLabelList().get(j));
                        llLabelLayout.addView(labelView);
                    }
                }
                llProductLayout.addView(view);
            }
        }
        llFeeLayout.removeAllViews();
        if (dataBean.getExtraFeeInfo() != null) {
            for (int i = 0; i < dataBean.getExtraFeeInfo().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_delivery_info_fee, null);
                TextView name = view.findViewById(R.id.tv_fee_name_show);
                TextView price = view.findViewById(R.id.tv_fee_price);
                // The fee name is shown as the type name, a full-width colon, then the name; for
                // example, type Loading and name Stairs give Loading：Stairs.
                name.setText(dataBean.getExtraFeeInfo().get(i).getTypeName() + "：" + dataBean.getExtraFeeInfo().get(i).getName());
                price.setText(PriceToLowercaseUtil.df.format(dataBean.getExtraFeeInfo().get(i).getFee()));
                llFeeLayout.addView(view);
            }
        }
        tvTotalFee.setText(PriceToLowercaseUtil.df.format(dataBean.getTotalLogiFee()));
        tvTotalCollectionFee.setText(PriceToLowercaseUtil.df.format(dataBean.getTotalCollectMoney()));
        tvLogisticsName.setText(dataBean.getLogisticsFirmName());
        tvLogisticsNum.setText(dataBean.getSn());
        tvCreateDate.setText(dataBean.getCreateDate());
        tvPayType.setText(dataBean.getPaymentMethodName());
    }

    /**
     * Checks once after 1 second. Each check that finds the order unpaid, gets an unsuccessful
     * answer or fails, schedules the next one, so polling goes on until the order is paid.
     */
    private void roundCheckHasPay() {
        // A new Handler bound to the calling thread's looper is made on each round. Only one check
        // is posted, and the next round is scheduled only from that check's own callback, so the
        // checks run one after another.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkHasPay();
            }
        },1000);
    }

    private void checkHasPay() {
        DriverApi driverApi = initApi(DriverApi.class);
        // Status is requested by the order id, not by the sn that was used to start the payment.
        Call<PaymentStatusVO> call = driverApi.getPaymentStatus(orderId);
        requestEnqueue(call, new ApiCallback<PaymentStatusVO>() {
            @Override
            public void onResponse(Call<PaymentStatusVO> call, Response<PaymentStatusVO> response) {
                // Only a successful body with data and a payStatus of exactly 1 counts as paid;
                // any other status value leads to another check.
                if (response.body() != null && response.body().isSuccess() && response.body().getData()!= null && response.body().getData().getPayStatus() == 1){
                    // This branch schedules no further check, so success ends polling and closes
                    // the screen with RESULT_OK and hasEdit true for the caller.
                    Intent intent = new Intent();
                    intent.putExtra("hasEdit", true);
                    setResult(RESULT_OK, intent);
                    finish();
                    showToast("收款成功");
                }else{
                    roundCheckHasPay();
                }
            }

            // A network failure schedules the next check too, so a brief outage does not stop
            // polling.
            @Override
            public void onFailure(Call<PaymentStatusVO> call, Throwable t) {
                roundCheckHasPay();
            }

            @Override
            public void onFinal() {

            }
        }, false);
    }
}
