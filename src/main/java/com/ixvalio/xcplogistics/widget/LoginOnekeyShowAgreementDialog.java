/*
 * Shows an agreement prompt with a caller-supplied title and styled text, and offers cancel and
 * confirm buttons. init binds the four views, wires the buttons and styles the status bar before
 * it sets the content. Confirm closes the dialog and then runs the callback, while cancel only
 * closes it.
 */
package com.ixvalio.xcplogistics.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;

public class LoginOnekeyShowAgreementDialog extends Dialog {

    private Context mContext;
    private ViewHolder viewHolder;

    public LoginOnekeyShowAgreementDialog(Context context, SpannableStringBuilder spannableStringBuilder, DialogCallBack dialogCallBack, String title, boolean istTravel) {
        super(context, R.style.VinResultDialogStyle);
        init(context,spannableStringBuilder,dialogCallBack,title,istTravel);
    }


    private void init(Context context, SpannableStringBuilder spannableStringBuilder, DialogCallBack dialogCallBack, String title, boolean istTravel){
        mContext = context;

        View mRootView = LayoutInflater.from(context).inflate(R.layout.layout_login_one_key_agreement_dialog, null);
        viewHolder = new ViewHolder(mRootView);
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. dialogCallBack must be
                // non-null, because it is called without a check.
                dismiss();
                dialogCallBack.onitemclick();
            }
        });
        // The builder's spans are shown as passed, and LinkMovementMethod lets the clickable spans
        // in it react to taps.
        viewHolder.tvContent.setText(spannableStringBuilder);
        viewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvTitle.setText(title);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setStatusColors();
        setContentView(mRootView);
    }

    /**
     * Binding throws at construction if any of the four ids is missing from the agreement layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_confire)
        TextView tvConfire;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface DialogCallBack {
        void onitemclick();
    }


    public void show() {
        super.show();
    }

    private void setStatusColors() {
        // Styling failures are printed and ignored, so the dialog is still built.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getContext().getResources().getColor(R.color.colortransparent));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
