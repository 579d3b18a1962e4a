/*
 * Shows content text under the fixed title "提示" and gives it no buttons. It is closed by the
 * default Dialog cancel behaviour, the back key or an outside touch, as the window style allows.
 * Links in the content stay tappable.
 */
package com.ixvalio.xcplogistics.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;

public class NormalShowNoneButtonDialog extends Dialog {


    private Context mContext;
    private ViewHolder viewHolder;

    public NormalShowNoneButtonDialog(Context context, SpannableStringBuilder content) {
        super(context, R.style.VinResultDialogStyle);
        init(context, content);
    }

    /**
     * The content view is set after the texts are filled, and the title set here replaces any
     * title text in the layout.
     */
    private void init(Context context, SpannableStringBuilder content) {
        mContext = context;
        View successView = LayoutInflater.from(context).inflate(R.layout.layout_normal_show_none_buttondialog, null);
        viewHolder = new ViewHolder(successView);
        viewHolder.tvContent.setText(content);
        viewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvTitle.setText("提示");
        setContentView(successView);
    }

    /**
     * Fields are filled by ButterKnife.bind, without the debug logging the other dialogs turn on.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
