/*
 * Shows a QR code that the customer scans to sign for an order, then polls until the server
 * reports the order signed. onCreate binds the views, reads orderId from the intent and requests
 * the sign barcode, and orderId is shared by every later request. A successful reply draws the
 * signUrl as a QR bitmap and starts polling. roundCheckHasSigned and checkHasSigned call each
 * other, one check per second, until signStatus is "1". Then the activity returns RESULT_OK with a
 * hasEdit flag and closes.
 */
package com.ixvalio.xcplogistics.ui.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ApiCallback;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.util.QRCodeUtil;
import com.ixvalio.xcplogistics.vo.OrderSignVO;
import com.ixvalio.xcplogistics.vo.PaymentStatusVO;

import driver.api.DriverApi;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description: 物流-->物流司机-->扫码签收功能
 */
public class OrderSignActivity extends BaseActivity {


    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.btnText1)
    TextView btnText1;
    @BindView(R.id.btnText2)
    TextView btnText2;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;


    /**
     * Read from the "orderId" intent extra, which defaults to 0 when the extra is absent, and sent
     * with the barcode request and with every status check.
     */
    private long orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks up the bound
        // ids inside it.
        setContentView(R.layout.activity_order_sign);
        ButterKnife.bind(this);
        initBackBtn();
        // initUI must run before initData, because it sets the orderId that the barcode request
        // sends.
        initUI();
        initData();
    }

    private void initUI() {
        orderId = getIntent().getLongExtra("orderId", 0L);
        backBtn.setImageResource(R.mipmap.js_icon_close_hui);
        // Closing here calls finish without setResult, so the caller receives RESULT_CANCELED
        // rather than the hasEdit result.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {

        requestEnqueue(initApi(DriverApi.class).getSignBarcode(orderId), new ApiCallback<OrderSignVO>() {
            @Override
            public void onResponse(Call<OrderSignVO> call, Response<OrderSignVO> response) {
                // A missing or unsuccessful body shows no code and starts no polling.
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().getSignUrl())) {
                        // The QR image is requested at 1000 by 1000; a null bitmap leaves the
                        // image view as it was.
                        Bitmap bitmap = QRCodeUtil.createQRImage(response.body().getData().getSignUrl(), 1000, 1000);
                        if (bitmap != null) {
                            ivBarCode.setImageBitmap(bitmap);
                        }
                    }

                    // Polling starts on any successful body, even when data or signUrl is empty
                    // and no code was drawn.
                    roundCheckHasSigned();

                }
            }

            // A failed barcode request neither shows a code nor starts polling.
            @Override
            public void onFailure(Call<OrderSignVO> call, Throwable t) {

            }

            @Override
            public void onFinal() {

            }
        });


    }

    /**
     * Each call checks the status once after a 1 second delay, and a non-signed reply or a failed
     * request schedules the next check, so the polling runs until the status becomes "1".
     */
    private void roundCheckHasSigned() {
        // Each call creates a new Handler and posts one Runnable that runs after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkHasSigned();
            }
        }, 1000);
    }


    /**
     * 查询签收状态，已签收则返回结果并关闭页面，否则继续轮询
     */
    private void checkHasSigned() {
        requestEnqueue(initApi(DriverApi.class).getPaymentStatus(orderId), new ApiCallback<PaymentStatusVO>() {
            @Override
            public void onResponse(Call<PaymentStatusVO> call, Response<PaymentStatusVO> response) {
                // All four conditions must hold: a non-null body, success, non-null data and a
                // signStatus equal to "1". TextUtils.equals treats a null signStatus as unequal,
                // so a status of "0" or null leads to another check one second later.
                if (response.body() != null && response.body().isSuccess() && (response.body().getData() != null) && TextUtils.equals(response.body().getData().getSignStatus(), "1")) {
                    Intent intent = new Intent();
                    intent.putExtra("hasEdit", true);
                    // setResult comes before finish so that the caller receives RESULT_OK with
                    // hasEdit true.
                    setResult(RESULT_OK, intent);
                    finish();
                    // The toast is still shown, because finish does not stop the rest of this
                    // method from running.
                    showToast("签收成功");
                } else {
                    roundCheckHasSigned();
                }
            }

            // A failed request schedules the next check too, so a single network error does not
            // stop the polling.
            @Override
            public void onFailure(Call<PaymentStatusVO> call, Throwable t) {
                roundCheckHasSigned();
            }

            @Override
            public void onFinal() {

            }
        }, false);
    }


}
