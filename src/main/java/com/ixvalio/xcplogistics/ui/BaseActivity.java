/*
 * Base activity that creates a BlackLoadingDialog in onCreate and sends network calls through
 * BaseHttpRequestUtil.httpRequest. Each initApi or initApiSz call builds a new normal-timeout
 * provider and creates the service interface from it. It also offers toasts from any thread, a
 * back button that finishes the screen, a transparent status bar and a startActivity that takes
 * just a class.
 */
package com.ixvalio.xcplogistics.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.http.HttpClientUtil;
import com.ixvalio.xcplogistics.util.BaseHttpRequestUtil;
import com.ixvalio.xcplogistics.widget.BlackLoadingDialog;

import callback.ApiCallback;
import retrofit2.Call;

import java.util.ArrayList;

/**
 * 所有界面的基类：接口创建、请求、加载框、提示、标题栏返回键。
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Created in onCreate, so subclasses must call super.onCreate before they show the dialog or
     * pass it to a request.
     */
    protected BlackLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new BlackLoadingDialog(this);
    }

    /**
     * 主服务接口（/api/...）
     */
    protected <T> T initApi(Class<T> service) {
        // Each call builds a new Retrofit over the cached 30-second client and also replaces the
        // instance that CarRestProvider hands out.
        return HttpClientUtil.getBaseProvider().create(service);
    }

    /**
     * lms接口（/lms/api/...），与主服务同一主机
     */
    protected <T> T initApiSz(Class<T> service) {
        return HttpClientUtil.getBaseProvider().create(service);
    }

    /**
     * 不显示加载框
     */
    protected <T> void requestEnqueue(Call<T> call, ApiCallback<T> callback) {
        requestEnqueue(call, callback, false);
    }

    protected <T> void requestEnqueue(Call<T> call, ApiCallback<T> callback, boolean isShowDialog) {
        // This activity is passed as both context and activity, with null for the fragment; the
        // fragment base classes pass null and themselves instead.
        BaseHttpRequestUtil.httpRequest(call, callback, isShowDialog, dialog, this, this, null);
    }

    /**
     * 已上传图片的服务器路径（存于各图片控件的tag，未上传或已删除的为空，不计入）
     */
    protected ArrayList<String> uploadedPaths(ImageView... imageViews) {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageView imageView : imageViews) {
            // The tag is cast to String, so a view with a tag of another type throws
            // ClassCastException. Example: three views tagged "a.jpg", null and "" give the list
            // ["a.jpg"].
            if (!TextUtils.isEmpty((String) imageView.getTag())) {
                paths.add((String) imageView.getTag());
            }
        }
        return paths;
    }

    public void showToast(final String msg) {
        // Goes through runOnUiThread so background callbacks can call it; on the main thread it
        // runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 返回键监听
     */
    public void initBackBtn() {
        // The current layout must contain a view with id backBtn, or findViewById returns null and
        // this call throws.
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    protected void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop on, the window draws the bar itself in transparent and the layout flags
        // let content extend beneath it. Older versions only get the system's translucent status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_TRANSLUCENT_STATUS has to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set,
            // or setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Starts the given activity with a plain explicit Intent from this one.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
