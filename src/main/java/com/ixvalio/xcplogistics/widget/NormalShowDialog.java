/*
 * Builds a dialog from a layout with a title, linkable content and two buttons. Every constructor
 * funnels into init, which wires the buttons, fills the texts and sets the content view.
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

import callback.ItemClickListener;

/**
 * Content dialog with a title and confirm and cancel buttons; the two shorter constructors pass
 * empty labels and no cancel callback, and an outside tap does not close them.
 */
public class NormalShowDialog extends Dialog{

    private Context mContext;
    private ViewHolder viewHolder;
    public NormalShowDialog(Context context, SpannableStringBuilder content,ItemClickListener dialogCallBack) {
        super(context, R.style.VinResultDialogStyle);
        init(context, content,dialogCallBack,"","","",false,null);
    }

    public NormalShowDialog(Context context, SpannableStringBuilder content,String title,ItemClickListener dialogCallBack) {
        super(context, R.style.VinResultDialogStyle);
        init(context, content,dialogCallBack,title,"","",false,null);
    }

    /**
     * cancelOutSide decides whether a tap outside the dialog closes it.
     */
    public NormalShowDialog(Context context, SpannableStringBuilder content, String title, String confire, String cancel,boolean cancelOutSide,ItemClickListener dialogCallBack,ItemClickListener dialogCancel) {
        super(context, R.style.VinResultDialogStyle);
        init(context, content,dialogCallBack,title,confire,cancel,cancelOutSide,dialogCancel);
    }

    /**
     * dialogCallBack is called without a null check when confirm is tapped, so it must not be
     * null; dialogCancel may be null.
     */
    private void init(Context context, SpannableStringBuilder content,final ItemClickListener dialogCallBack,String title,String confire,String cancel,boolean cancelOutSide,final ItemClickListener dialogCancel) {
        mContext = context;
        // Only the outside touch is set here; the dialog stays cancelable by the back key, and
        // that path calls neither callback.
        setCanceledOnTouchOutside(cancelOutSide);
        View successView = LayoutInflater.from(context).inflate(R.layout.layout_normal_show_dialog, null);
        viewHolder = new ViewHolder(successView);
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling back, so a callback that shows a new dialog
                // does not stack it under this one; each passes (0, 0) as the two arguments.
                dismiss();
                if (dialogCancel!=null) dialogCancel.onitemclick(0,0);
            }
        });
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                dialogCallBack.onitemclick(0,0);
            }
        });
        viewHolder.tvContent.setText(content);
        // Needed for ClickableSpan parts of the content to react to taps; without it the spans
        // show but do nothing.
        viewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvTitle.setText(title);
        // An empty string here overrides any label the layout holds, which is what the short
        // constructors pass.
        viewHolder.tvConfire.setText(confire);
        viewHolder.tvConfire.setTextColor(mContext.getResources().getColor(R.color.colorwhite));
        viewHolder.tvCancel.setText(cancel);
        setStatusColors();
        setContentView(successView);
    }

    /**
     * Makes the status bar transparent behind the dialog; a failure is printed and the dialog is
     * still shown.
     */
    private void setStatusColors() {
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getContext().getResources().getColor(R.color.colortransparent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are filled by ButterKnife.bind, with debug logging turned on before binding.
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
            ButterKnife.setDebug(true);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
