/*
 * Shows a full-window loading dialog, inflated from a fixed layout and using the
 * BlackLoadingDialogStyle theme. Both constructors pass through init, which builds the view,
 * styles the status bar and then sets the content. Only the two-argument form can make the dialog
 * cancelable. In that case a tap on the loadingDialogLL container also cancels it.
 */
package com.ixvalio.xcplogistics.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvalio.xcplogistics.R;

public class BlackLoadingDialog extends Dialog {
    private Context mContext;
    /**
     * init reads this flag to decide whether to attach the tap-to-cancel listener, so the
     * two-argument constructor must set it before calling init; the one-argument constructor
     * leaves it false.
     */
    private boolean mCancelable = false;

    public BlackLoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.BlackLoadingDialogStyle);
        this.mCancelable = cancelable;
        this.setCancelable(cancelable);
        init(context);
    }

    public BlackLoadingDialog(Context context) {
        super(context, R.style.BlackLoadingDialogStyle);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_progress_black_loading_dialog, null);
        if (mCancelable) {
            mRootView.findViewById(R.id.loadingDialogLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setStatusColors();
        setContentView(mRootView);
    }

    private void setStatusColors() {
        try {
            // Any exception while styling the window is printed and ignored, so the dialog is
            // still built.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getContext().getResources().getColor(R.color.colortransparent));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
