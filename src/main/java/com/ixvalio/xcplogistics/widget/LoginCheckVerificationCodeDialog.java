/*
 * Shows a verification page from the app's bundled HTML assets inside a WebView dialog and reports
 * the outcome through a callback. init enables JavaScript, exposes a bridge object under the name
 * JavaScriptInterface, and loads the page with the screen width in density-independent pixels. The
 * page's script then calls either actionClick, which passes true to the callback and dismisses, or
 * closeClick, which only dismisses.
 */
package com.ixvalio.xcplogistics.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalio.xcplogistics.R;

public class LoginCheckVerificationCodeDialog extends Dialog {

    private Context mContext;
    private ViewHolder viewHolder;
    /**
     * The bridge's actionClick reads this callback, so it must be non-null when the page reports
     * success.
     */
    private DialogCallBack dialogCallBack;

    public LoginCheckVerificationCodeDialog(Context context, DialogCallBack dialogCallBack) {
        super(context, R.style.BlackLoadingDialogStyle);
        init(context,dialogCallBack);
    }

    private void init(Context context, DialogCallBack dialogCallBack) {
        mContext = context;
        this.dialogCallBack = dialogCallBack;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_login_check_verification_code_dialog,null);
        viewHolder = new ViewHolder(rootView);
        viewHolder.viewWeb.getSettings().setUseWideViewPort(true);
        viewHolder.viewWeb.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        viewHolder.viewWeb.getSettings().setJavaScriptEnabled(true);
        viewHolder.viewWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        viewHolder.viewWeb.requestFocus();
        // The name given here is the global object that the page script uses to reach actionClick
        // and closeClick.
        viewHolder.viewWeb.addJavascriptInterface(new MyJavaScriptInterface(context), "JavaScriptInterface");
        viewHolder.viewWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {


            }
        });
        WindowManager wm = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        float density = this.mContext.getResources().getDisplayMetrics().density;
        // Width is converted from physical pixels to density-independent units, so 1080 pixels at
        // density 3.0 gives width=360 in the query string.
        int width = (int) (wm.getDefaultDisplay().getWidth()/density) ;
        viewHolder.viewWeb.loadUrl("file:///android_asset/template/verificationCode.html?width="+width);
        // An alpha of 1 out of 255 makes the page background nearly transparent, so the dialog
        // style shows through.
        viewHolder.viewWeb.setBackgroundColor(Color.argb(1, 255, 255, 255)); // 设置背景色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setStatusColors();
        setContentView(rootView);
    }
    static class ViewHolder {
        @BindView(R.id.view_web)
        WebView viewWeb;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the methods marked JavascriptInterface can be called from the page, and both end by
     * dismissing the dialog.
     */
    private class MyJavaScriptInterface {
        private Context mContext;
        public MyJavaScriptInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void actionClick() {
            dialogCallBack.onitemclick(true);
            dismiss();
        }

        @JavascriptInterface
        public void closeClick() {
            dismiss();
        }
    }

    public void show() {
        super.show();
    }
    private void setStatusColors() {
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getContext().getResources().getColor(R.color.colortransparent));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public interface DialogCallBack {
        void onitemclick(boolean result);
    }
}
