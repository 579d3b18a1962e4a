/*
 * Hosts one web page in a bridged web view and lets that page drive native features: opening
 * further pages in new instances of this activity, closing with results, camera and album picking,
 * clipboard reads, toasts and the loading dialog. initUI reads the launch extras, styles up to
 * three title-bar buttons, registers JsEchoApi for script calls and loads the route given by the
 * "url" extra. The first completed load pushes the launch params and gzip-compressed user data to
 * the page through refreshUserData, and every onResume pushes fresh user data through
 * refreshPageData. Child pages start with request code 10000, and onActivityResult forwards their
 * params to the page and keeps closing screens while the returned delta count is non-zero. Picked
 * or captured images are compressed and returned as a path plus Base64 to the script callback kept
 * in handlerThis.
 */
package com.ixvalio.xcplogistics.ui.html;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.BaseActivity;
import com.ixvalio.xcplogistics.util.BarHeightUtil;
import com.ixvalio.xcplogistics.util.Base64ToFile;
import com.ixvalio.xcplogistics.util.ClipboardUtil;
import com.ixvalio.xcplogistics.util.Image;
import com.ixvalio.xcplogistics.util.LoginUtil;
import com.ixvalio.xcplogistics.util.PermissionCheckUtil;
import com.ixvalio.xcplogistics.vo.HtmlRightBtnBean;
import com.ixvalio.xcplogistics.vo.StartNewPageJson;
import com.ixvalio.xcplogistics.widget.NormalShowNoneButtonDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.LogUtil;

import org.json.JSONException;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HtmlCurrencyActivity extends BaseActivity {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.btnText1)
    TextView btnText1;
    @BindView(R.id.btnText2)
    TextView btnText2;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.main_webview)
    DWebView mainWebview;

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;

    /**
     * Path returned by Image.goToCamera; onActivityResult reads it back for request code 1000 to
     * compress the captured photo.
     */
    private String mCurrentPhotoPath;
    /**
     * Callback from the latest onOpenCamera or onOpenAlbum call. Each call replaces it, and
     * lubanYasuo completes it, so only the most recent picker request receives the image.
     */
    private CompletionHandler handlerThis;
    /**
     * When true, onFinishPage passes back a delta lowered by one; when false it passes no delta at
     * all.
     */
    private boolean modal;
    /**
     * Raw JSON string from the launching page. It is sent to the web page after the first load and
     * parsed as StartNewPageJson when the back button closes the screen.
     */
    private String params;
    private boolean isFullScreen;
    private boolean isNotShowTitle;
    private NormalShowNoneButtonDialog normalShowDialog;
    private String url;
    private String nextTitle;
    private String nextPageRightItems;
    /**
     * Set only by a main-frame load failure; while true, onPageFinished leaves the empty-state
     * image in place instead of showing the web view.
     */
    private boolean isError = false;
    /**
     * Child page start parked while the activity is not resumed; onResume starts it and clears it.
     */
    private Intent intent;
    /**
     * True from the end of onResume until onPause; onStartNewPage reads it on the UI thread to
     * decide whether to start a child page now or park it.
     */
    boolean isResume;
    /**
     * Becomes true only when the page answers refreshUserData, so every onPageFinished before that
     * answer repeats the user-data handshake and schedules another dialog dismissal.
     */
    private boolean hasOnPageFinished = false;

    /**
     * Reads the launch extras, builds the title bar, wires the bridge and web client, starts the
     * load and shows the loading dialog. It runs once from onCreate after ButterKnife has bound
     * the views it touches.
     */
    private void initUI() {
        modal = getIntent().getBooleanExtra("modal", false);
        isFullScreen = getIntent().getBooleanExtra("isFullScreen", false);
        isNotShowTitle = getIntent().getBooleanExtra("isNotShowTitle", false);
        params = getIntent().getStringExtra("params");//跳转该界面携带的参数
        url = getIntent().getStringExtra("url");//真正要跳转的页面
        nextTitle = getIntent().getStringExtra("nextTitle");//标题
        nextPageRightItems = getIntent().getStringExtra("nextPageRightItems");//右侧按钮
        titleNameText.setText(nextTitle);
        // The extra is a JSON array of HtmlRightBtnBean. The size checks map item 0, 1 and 2 to
        // btnText, btnText1 and btnText2: two items style the first two buttons and leave the
        // third as the layout has it, while four or more items style none.
        if (!TextUtils.isEmpty(nextPageRightItems)) {
            LogUtil.logInfo("nextPageRightItems---" + nextPageRightItems);
            List<HtmlRightBtnBean> htmlRightBtnBeans = new Gson().fromJson(nextPageRightItems, new TypeToken<List<HtmlRightBtnBean>>() {
            }.getType());
            if (htmlRightBtnBeans != null && htmlRightBtnBeans.size() != 0) {
                LogUtil.logInfo(new Gson().toJson(htmlRightBtnBeans));
                if (htmlRightBtnBeans.size() == 1 || htmlRightBtnBeans.size() == 2 || htmlRightBtnBeans.size() == 3) {
                    setBtnStyle(htmlRightBtnBeans.get(0), btnText);
                }
                if (htmlRightBtnBeans.size() == 2 || htmlRightBtnBeans.size() == 3) {
                    setBtnStyle(htmlRightBtnBeans.get(1), btnText1);
                }
                if (htmlRightBtnBeans.size() == 3) {
                    setBtnStyle(htmlRightBtnBeans.get(2), btnText2);
                }
            }
        }
        // 如果是全屏模式
        if (isFullScreen) {
            titleLayout.setVisibility(View.GONE);
            fullScreen(this);
        }
        //如果是不展示头部
        if (isNotShowTitle && !isFullScreen) {
            titleLayout.setVisibility(View.GONE);
        }
        DWebView.setWebContentsDebuggingEnabled(false);//set debug mode
        // Registered with no namespace, so script code calls the JsEchoApi methods by their bare
        // names.
        mainWebview.addJavascriptObject(new JsEchoApi(), null);//添加js调用类


        // The "url" extra is appended after the "#/" fragment marker of a fixed page address, so
        // each extra only changes the fragment of the same document.
        String urlEnd = "https://www.logistics.example/mobile/index.html#/" + url;
        LogUtil.logInfo(urlEnd);
        mainWebview.loadUrl(urlEnd);

        mainWebview.setWebViewClient(new WebViewClient() {
                                         @Override
                                      public void onPageFinished(WebView view, String url) {
                                             try {
                                                 // Handshake: params and user data reach the page
                                                 // only until it answers; the answer sets
                                                 // hasOnPageFinished and stops repeats.
                                                 if (!hasOnPageFinished) {
                                                     //在页面加载结束时调用
                                                     LogUtil.logInfo("在页面加载结束时调用" + url);
                                                     Map<String, String> map = new HashMap<>();
                                                     map.put("params", params);
                                                     // The user map is serialized to JSON and compressed
                                                     // with Base64ToFile.compressForGzip; both entries
                                                     // then go to the page as one JSON string argument.
                                                     map.put("userInfo", Base64ToFile.compressForGzip(new Gson().toJson(getUserInfo())));
                                                     LogUtil.logInfo("new Gson().toJson(map)---" + new Gson().toJson(map));
                                                     //调用callHandler回调给h5，方法名不能改变
                                                     mainWebview.callHandler("refreshUserData", new Object[]{new Gson().toJson(map)}, new OnReturnValue<Object>() {
                                                         @Override
                                                         public void onValue(Object retValue) {
                                                             LogUtil.logInfo("refreshUserData返回结果--" + retValue);
                                                             hasOnPageFinished = true;
                                                         }
                                                     });
                                                     //将加载圈取消掉

                                                     new Handler().postDelayed(new Runnable() {
                                                         @Override
                                                         public void run() {
                                                             if (dialog != null && dialog.isShowing()) {
                                                                 dialog.dismiss();
                                                             }
                                                         }
                                                     }, 800);
                                                     // In full screen the page is told the combined
                                                     // height, in dp, of the status bar and the dp_48
                                                     // dimension. Example: a 72 px status bar and a 144
                                                     // px dimension at density 3 give (72 + 144) / 3 =
                                                     // 72, truncated to an int.
                                                     if (isFullScreen) {
                                                         int barHeight = BarHeightUtil.getStatusBarHeight(HtmlCurrencyActivity.this);
                                                         float heightTitle = getResources().getDimension(R.dimen.dp_48);
                                                         LogUtil.logInfo("barHeight----" + barHeight);
                                                         LogUtil.logInfo("heightTitle----" + heightTitle);
                                                         Map<String, Integer> mapHeight = new HashMap<>();
                                                         mapHeight.put("params", (int) ((barHeight + heightTitle) / getResources().getDisplayMetrics().density));
                                                         LogUtil.logInfo("mapHeight---" + mapHeight.toString());
                                                         mainWebview.callHandler("refreshNavHeight", new Object[]{new Gson().toJson(mapHeight)}, new OnReturnValue<Object>() {
                                                             @Override
                                                             public void onValue(Object retValue) {
                                                                 //此处回复该方法已经执行
                                                                 LogUtil.logInfo("retValue----" + retValue);
                                                             }
                                                         });
                                                     }
                                                 }
                                                 // After a main-frame failure the web view stays
                                                 // hidden even though the error page has finished
                                                 // loading.
                                                 if (!isError) {
                                                     ivEmpty.setVisibility(View.GONE);
                                                     mainWebview.setVisibility(View.VISIBLE);
                                                 }
                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                             }

                                         }

                                         @Override
                                      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                             //如果处理请求失败或发生错误，则调用此方法
                                             super.onReceivedError(view, request, error);
                                             // A failed image or script leaves the page shown.
                                             if (!request.isForMainFrame()) {
                                                 return;
                                             }
                                             // The empty-state image replaces the web view and
                                             // also serves as the retry button set up below.
                                             ivEmpty.setVisibility(View.VISIBLE);
                                             mainWebview.setVisibility(View.GONE);
                                             isError = true;
                                             LogUtil.logInfo("页面加载失败了");
                                         }
                                     }
        );
        // Retrying resets isError and hasOnPageFinished before reloading, so the next onPageFinished
        // shows the web view again, hands the reloaded page its user data and closes the dialog.
        ivEmpty.setOnClickListener(view -> {
            dialog.show();
            isError = false;
            hasOnPageFinished = false;
            mainWebview.loadUrl(urlEnd);
        });

        // Shown at start of the first load; the delayed runnable in onPageFinished closes it.
        dialog.show();

        // The three buttons send "1", "2" and "3", matching the item positions styled above, so
        // the page knows which item was tapped.
        btnText.setOnClickListener(view -> {
            onclickBtn("1");
        });
        btnText1.setOnClickListener(view -> {
            onclickBtn("2");
        });
        btnText2.setOnClickListener(view -> {
            onclickBtn("3");
        });
        backBtn.setOnClickListener(view -> {
            onFinishPage();
        });
    }


    /**
     * Compresses the image at path with Luban and completes handlerThis with the result. onStart
     * shows the loading dialog and both onSuccess and onError dismiss it. Files under the ignoreBy
     * threshold of 100 are not compressed, and the filter passes empty paths and GIFs through
     * unchanged; the check is case-insensitive, so "A.GIF" is also skipped.
     */
    private void lubanYasuo(String path) {
        LogUtil.logInfo(path);
        Luban.with(this).load(path).ignoreBy(100).setFocusAlpha(false).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dialog.dismiss();
                showToast("图片获取失败");
            }

            @Override
            public void onSuccess(File file) {
                dialog.dismiss();
                // 压缩成功后调用，返回压缩后的图片文件
                LogUtil.logInfo("lubanLog--" + file.getAbsolutePath());
                LogUtil.logInfo("lubanLognew/图片的大小为：" + file.length() / 1024 + "KB");
                // A zero-length result gets a toast and handlerThis is not completed.
                if (file.length() == 0) {
                    showToast("获取图片失败");
                    return;
                }
                if (handlerThis != null) {
                    // The script receives JSON with type "android", the compressed file's absolute
                    // path and its contents as Base64.
                    Map<String, Object> mapNew = new HashMap<>();
                    mapNew.put("type", "android");
                    mapNew.put("filePath", file.getAbsolutePath());
                    mapNew.put("imageBase64", Base64ToFile.fileToBase64(file));
                    handlerThis.complete(new Gson().toJson(mapNew));
                }
            }

            @Override
            public void onStart() {
                dialog.show();
                // 压缩开始前调用，可以在方法内启动 loading UI
            }
        }).launch();    //启动压缩
    }


    /**
     * Back-button close. With a non-zero delta in params, the result carries params, plus delta
     * minus one when modal. Example: modal, delta 2 gives the parent delta 1, the parent closes
     * itself returning delta 0, and the grandparent forwards params but stays open. A null params
     * parses to null, so the screen closes with no result.
     */
    private void onFinishPage() {
        StartNewPageJson startNewPageJson = new Gson().fromJson(params, StartNewPageJson.class);
        if (startNewPageJson != null && startNewPageJson.getDelta() != 0) {
            Intent intent = new Intent();
            intent.putExtra("params", params);
            if (modal) {
                intent.putExtra("delta", startNewPageJson.getDelta() - 1);
            }
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 设置按钮样式
     */
    private void setBtnStyle(HtmlRightBtnBean htmlRightBtnBean, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        if (TextUtils.equals(htmlRightBtnBean.getType(), "image")) {
            try {
                byte[] bytes = Base64.decode(htmlRightBtnBean.getContent(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            textView.setText(htmlRightBtnBean.getContent());
            if (TextUtils.equals(htmlRightBtnBean.getLevel(), "normal")) {
                textView.setTextColor(getResources().getColor(R.color.color_262626));
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_ff4d4f));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logInfo("requestCode--" + requestCode + "--resultCode--" + resultCode);
        if (resultCode == RESULT_OK && requestCode == 10000 && data != null) {
            String params = data.getStringExtra("params");
            LogUtil.logInfo("onActivityResult" + params);
            // The child's params are handed to the page before any unwinding, so the page is
            // updated even if this screen closes next.
            mainWebview.callHandler("refreshFromLastPageData", new Object[]{params}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {
                    //此处回复该方法已经执行
                    LogUtil.logInfo("refreshFromLastPageData返回结果--" + retValue);
                }
            });
            // Each screen lowers delta by one while closing. Example: a child returns delta 2, so
            // this screen finishes with 1, its parent finishes with 0, and the next one up stays
            // open. A missing delta reads as 0 and nothing closes.
            int delta = data.getIntExtra("delta", 0);
            if (delta != 0) {
                Intent intent = new Intent();
                intent.putExtra("delta", delta - 1);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            // 获取图片文件根据uri
            String photoPath = Base64ToFile.getRealFilePath(this, data.getData());
            lubanYasuo(photoPath);
        } else if (resultCode == RESULT_OK && requestCode == 1000) {
            lubanYasuo(mCurrentPhotoPath);
        }
    }

    /**
     * Methods the page calls through the bridge. They run off the UI thread, so UI work is posted
     * with runOnUiThread. Methods taking a CompletionHandler answer the script asynchronously.
     */
    public class JsEchoApi {

        /**
         * 同步执行
         */
        @JavascriptInterface
        public Object testSyn(Object msg) throws JSONException {
            LogUtil.logInfo("我调用了，是同步调用");
            return msg;
        }

        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void onFinish(String object) throws JSONException {
            LogUtil.logInfo("关闭页面");
            mainWebview.callHandler("resetPageData", new Object[]{""}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {
                    //此处回复该方法已经执行
                }
            });
            finish();
        }

        @JavascriptInterface
        public void onStartNewPage(Object object) throws JSONException {
            String string = (String) object;
            LogUtil.logInfo("跳转新界面" + string);
            StartNewPageJson startNewPageJson = new Gson().fromJson(string, StartNewPageJson.class);
            if (startNewPageJson != null) {
                LogUtil.logInfo(new Gson().toJson(startNewPageJson));
                Intent intent = new Intent(HtmlCurrencyActivity.this, HtmlCurrencyActivity.class);
                intent.putExtra("params", startNewPageJson.getParams());
                intent.putExtra("url", startNewPageJson.getUrl());
                intent.putExtra("modal", startNewPageJson.isModal());
                intent.putExtra("nextTitle", startNewPageJson.getNextPageTitle());
                intent.putExtra("nextPageRightItems", startNewPageJson.getNextPageRightItems());
                intent.putExtra("isFullScreen", startNewPageJson.isFullScreen());
                intent.putExtra("isNotShowTitle", startNewPageJson.isNotShowTitle());
                intent.putExtra("viewType", startNewPageJson.getViewType());
                // A page opened while this activity is not resumed is parked in the intent field
                // instead of being started. onResume launches it and clears the field, so at most
                // the latest pending page survives. Both run on the UI thread, so they cannot race.
                runOnUiThread(() -> {
                    if (isResume) {
                        startActivityForResult(intent, 10000);
                    } else {
                        HtmlCurrencyActivity.this.intent = intent;
                    }
                });
            }
        }

        /**
         * 关闭页面回调
         */
        @JavascriptInterface
        public void onFinishCallBack(Object object) throws JSONException {
            String string = (String) object;
            LogUtil.logInfo("onFinishCallBack--" + string);
            mainWebview.callHandler("resetPageData", new Object[]{""}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {
                    //此处回复该方法已经执行
                }
            });
            StartNewPageJson startNewPageJson = null;
            try {
                startNewPageJson = new Gson().fromJson(string, StartNewPageJson.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (startNewPageJson != null && startNewPageJson.getDelta() != 0) {
                Intent intent = new Intent();
                intent.putExtra("params", string);
                intent.putExtra("delta", startNewPageJson.getDelta() - 1);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("params", string);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        /**
         * 显示提示
         */
        @JavascriptInterface
        public void onShowToast(Object object) throws JSONException {
            // The argument must be a String; any other type makes the cast throw.
            showToast((String) object);
        }

        /**
         * 打开相机
         */
        @JavascriptInterface
        public void onOpenCamera(Object object, CompletionHandler handler) throws JSONException {
            //设置全局handler
            handlerThis = handler;
            //检查权限，不行就先申请获取权限
            if (ContextCompat.checkSelfPermission(HtmlCurrencyActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(HtmlCurrencyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //有权限直接调用然后映射结果
                mCurrentPhotoPath = Image.goToCamera(HtmlCurrencyActivity.this);
            } else {
                //如果权限被禁用
                if (PermissionCheckUtil.getPermissionStatus(HtmlCurrencyActivity.this, Manifest.permission.CAMERA)) {
                    showToast("请手动打开相机、文件夹权限");
                } else {
                    ActivityCompat.requestPermissions(HtmlCurrencyActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    // Bridge methods run off the UI thread, so the dialog is built and shown on it.
                    runOnUiThread(() -> {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("需要获取相机权限，上传用户资料来开通钱包功能");
                        normalShowDialog = new NormalShowNoneButtonDialog(HtmlCurrencyActivity.this, builder);
                        normalShowDialog.show();
                    });
                }
            }
        }

        /**
         * 打开相册
         */
        @JavascriptInterface
        public void onOpenAlbum(Object object, CompletionHandler handler) throws JSONException {
            // Same flow as onOpenCamera, but only the storage permission is checked, with request
            // code 1.
            handlerThis = handler;
            if (ContextCompat.checkSelfPermission(HtmlCurrencyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (PermissionCheckUtil.getPermissionStatus(HtmlCurrencyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showToast("请手动打开相册权限");
                } else {
                    ActivityCompat.requestPermissions(HtmlCurrencyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    runOnUiThread(() -> {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("需要获取相机权限，上传用户资料来开通钱包功能");
                        normalShowDialog = new NormalShowNoneButtonDialog(HtmlCurrencyActivity.this, builder);
                        normalShowDialog.show();
                    });
                }
            } else {
                //有权限直接调用然后映射结果
                Image.goToAlbum(HtmlCurrencyActivity.this);
            }
        }


        /**
         * 获取剪贴板内容
         */
        @JavascriptInterface
        public void onGetClipBoard(Object object, CompletionHandler handler) throws JSONException {
            // Completes the callback at once with the clipboard text from ClipboardUtil.
            handler.complete(ClipboardUtil.getClipboardStr());
        }

        /**
         * 显示dialog
         */
        @JavascriptInterface
        public void onShowDialog(Object object) throws JSONException {
            // The state check makes repeated calls harmless: an open dialog is not shown again.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                }
            });
        }

        /**
         * 关闭loading框
         */
        @JavascriptInterface
        public void onCloseDialog(Object object) throws JSONException {
            // Dismisses only a showing dialog, so this may be called any number of times.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }


        /**
         * 开始登录，并关闭页面
         */
        @JavascriptInterface
        public void onStartLogin(Object object) throws JSONException {
            // Resets the page data, then hands LoginUtil.onLoginOut a string; any non-String
            // argument becomes an empty string.
            mainWebview.callHandler("resetPageData", new Object[]{""}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {
                    //此处回复该方法已经执行
                }
            });
            String string = "";
            if (object instanceof String) {
                string = (String) object;
            }
            LoginUtil.onLoginOut(string);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and ButterKnife binding must come before initUI, which uses the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_currency);
        ButterKnife.bind(this);
        initUI();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, new child pages requested by the script are parked in intent.
        isResume = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The explanation dialog opened by the bridge is closed first, whatever the answer was.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (normalShowDialog != null && normalShowDialog.isShowing()) {
            normalShowDialog.dismiss();
        }
        if (requestCode == 1) {
            // Code 1 asked for one permission. A denial or an empty answer is recorded, so the
            // next album call shows a toast instead of asking again.
            if (grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionCheckUtil.setPermissionStatus(HtmlCurrencyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                showToast("权限被禁用");
            } else {
                Image.goToAlbum(HtmlCurrencyActivity.this);
            }
        } else if (requestCode == 2) {
            // Code 2 asked for two permissions and both must be granted; anything else records the
            // camera as denied so later calls only toast.
            if (grantResults == null || grantResults.length != 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                PermissionCheckUtil.setPermissionStatus(HtmlCurrencyActivity.this, Manifest.permission.CAMERA, true);
                showToast("权限被禁用");
            } else {
                //有权限直接调用然后映射结果
                mCurrentPhotoPath = Image.goToCamera(HtmlCurrencyActivity.this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first included, sending fresh user data with empty params
        // through refreshPageData.
        if (mainWebview != null) {
            Map<String, String> map = new HashMap<>();
            map.put("params", "");
            map.put("userInfo", Base64ToFile.compressForGzip(new Gson().toJson(LoginUtil.getUserInfo())));
            mainWebview.callHandler("refreshPageData", new Object[]{new Gson().toJson(map)}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {
                    //此处回复该方法已经执行
                    LogUtil.logInfo("refreshPageData返回结果--" + retValue);
                }
            });
        }
        // Starts the child page parked while paused; clearing it afterwards means it is started
        // only once.
        if (intent != null) {
            startActivityForResult(intent, 10000);
            intent = null;
        }
        // Set last, so a page requested while the pending one is starting is still parked;
        // onStartNewPage reads it on the UI thread and cannot race.
        isResume = true;
    }

    /**
     * 点击按钮
     */
    private void onclickBtn(String type) {
        // Forwards the tapped button's position as a string to the page's onClickNavRightButton
        // handler.
        mainWebview.callHandler("onClickNavRightButton", new Object[]{type}, new OnReturnValue<Object>() {
            @Override
            public void onValue(Object retValue) {
                //此处回复该方法已经执行
            }
        });
    }

    /**
     * Used by onPageFinished to get the user map sent to the page; onResume reads
     * LoginUtil.getUserInfo directly.
     */
    public Map<String, Object> getUserInfo() {
        return LoginUtil.getUserInfo();
    }

}
