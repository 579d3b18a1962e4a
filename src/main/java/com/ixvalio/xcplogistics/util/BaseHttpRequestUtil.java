/*
 * Wraps a Retrofit call so that one place shows and hides a loading dialog, maps HTTP and network
 * failures to toast messages, and forwards results to an ApiCallback. The request is enqueued
 * asynchronously. In both outcomes onFinal runs first, and the handler then stops unless the
 * activity or the fragment is still usable, so late results do not touch dead screens. Successful
 * responses go to onResponse, 401-style errors toast the server's message, and failures toast a
 * mapped message before onFailure is called.
 */
package com.ixvalio.xcplogistics.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import app.logging.LogUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixvalio.xcplogistics.vo.BaseVO;
import com.ixvalio.xcplogistics.widget.BlackLoadingDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import callback.ApiCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseHttpRequestUtil {
    /**
     * loadingDialog must be non-null when isShowDialog is true, since it is shown here and
     * dismissed later without a null check.
     */
    public static <T> void httpRequest(Call<T> request,final ApiCallback httpCallBack,final boolean isShowDialog,final BlackLoadingDialog loadingDialog,final Context mContext,final Activity activity,final Fragment fragment) {
        if (isShowDialog){
            loadingDialog.show();
        }
        request.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                    /*网络最后反馈*/
                httpCallBack.onFinal();
                // 页面已不可用时不再处理
                if (activity==null||activity.isDestroyed()){
                    // Processing continues if the activity is alive, or otherwise if the fragment
                    // is still added. With both null, only onFinal runs.
                    if (fragment==null||!fragment.isAdded()){
                        return;
                    }
                }
                // Dismissing only while the dialog is still showing avoids closing one that is
                // already gone.
                if (isShowDialog&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }

                if (response.isSuccessful() ) {
                    httpCallBack.onResponse(call,response);
                }else if (response.code()==200||response.code()==401){
                    // An unsuccessful answer carries the server's message in errorBody(); body() is null.
                    if (response.errorBody()!=null){
                        BaseVO baseVO =null;
                        try {
                            // If the error body is not valid BaseVO JSON, baseVO stays null and no
                            // toast appears.
                            baseVO =new Gson().fromJson(response.errorBody().charStream(),BaseVO.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (baseVO!=null) {
                            // The toast goes to the live activity first, otherwise to the
                            // fragment's context.
                            if (activity!=null&&!activity.isDestroyed()){
                                Toast.makeText(activity, baseVO.getMsg(), Toast.LENGTH_SHORT).show();
                            }else if (fragment!=null&&fragment.isAdded()){
                                Toast.makeText(fragment.getContext(), baseVO.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }else{
                    // Any other status code shows a generic server-error toast.
                    if (activity!=null&&!activity.isDestroyed()){
                        ToastUtils.show(activity,"服务端接口异常");
                    }else if (fragment!=null&&fragment.isAdded()){
                        ToastUtils.show(fragment.getContext(),"服务端接口异常");
                    }

                }

            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                LogUtil.logInfo("请求失败");
                httpCallBack.onFinal();
                t.printStackTrace();
                // The try covers the whole failure path, so exceptions from toasts or the callback
                // are only printed.
                try {
                    // 页面已不可用时不再处理
                    if (activity==null||activity.isDestroyed()){
                        if (fragment==null||!fragment.isAdded()){
                            return;
                        }
                    }
                    if (isShowDialog&&loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    // ConnectException and UnknownHostException both show the offline message,
                    // timeouts show a retry message, and JSON errors show a server error. Anything
                    // else shows a busy message. These toasts use mContext rather than the page.
                    if (t instanceof ConnectException) {
                        ToastUtils.show(mContext,"网络已经断开，请稍后重试");
                    } else if (t instanceof SocketTimeoutException) {
                        ToastUtils.show(mContext,"请求超时,请重试");
                    } else if (t instanceof JsonSyntaxException) {
                        ToastUtils.show(mContext,"服务端接口异常");
                    } else if (t instanceof IllegalStateException) {
                        httpCallBack.onFailure(call,t);
                    } else if(t instanceof UnknownHostException){
                        ToastUtils.show(mContext,"网络已经断开，请稍后重试");
                    }
                    else {
                        ToastUtils.show(mContext,"请求忙碌，请稍后重试");
                    }
                    // 提示之后仍交给页面处理（如开屏广告失败时显示默认图）
                    if (!(t instanceof IllegalStateException)) {
                        httpCallBack.onFailure(call,t);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
}
