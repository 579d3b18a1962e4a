/*
 * Counts down on a verification-code button. Each tick disables the TextView and shows the
 * remaining seconds as HTML; at the end the timer restores the given color and label and
 * re-enables the view.
 */
package com.ixvalio.xcplogistics.util;

import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;

import com.ixvalio.xcplogistics.R;

public class PhoneCodeTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private int color;
    private  String codeStr = "<font color='#ffffff'>%1$sS</font>重新获取";
    public PhoneCodeTimerUtils(TextView textView, long millisInFuture, long countDownInterval, int color) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.color = color;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        String second;
        // Seconds are truncated and padded to two digits: 59000 ms shows "59", 5000 ms shows "05".
        if (millisUntilFinished / 1000 > 9) {
            second = String.valueOf(millisUntilFinished / 1000);
        } else {
            second = "0" + String.valueOf(millisUntilFinished / 1000);
        }
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.colorwhite));
        mTextView.setText(Html.fromHtml(String.format(codeStr,second)));
    }

    @Override
    public void onFinish() {
        // The constructor's color is needed here because onTick overwrote the view's own text
        // color.
        mTextView.setTextColor(color);
        mTextView.setText("获取验证码");
        mTextView.setEnabled(true);
    }
}
