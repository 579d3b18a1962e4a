/*
 * Runs WeChat authorization login. A static call stores the caller's OnCallListener and sends a
 * SendAuth.Req through an IWXAPI; the WeChat SDK later starts this activity, whose handleIntent
 * call dispatches to onResp. onResp hands the stored listener the code, or an empty string, then
 * clears the static field so that one answer reaches one listener. requestWxLogin and startAuth
 * both end in sendAuth. The listener sits in a static field because the activity that receives the
 * answer is a new instance, not the caller.
 */
package com.ixvalio.xcplogistics.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.constants.AppConstants;

import callback.OnCallListener;

/**
 * 微信授权登录：发出 SendAuth.Req，微信回调本界面后把授权 code 交给等待中的 OnCallListener（失败或取消时为空串）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static OnCallListener pendingListener;
    private IWXAPI api;

    public static IWXAPI createWxApi(Context context, String appId) {
        // registerApp binds the appId to the SDK before sendReq or handleIntent is used on this
        // instance.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        wxApi.registerApp(appId);
        return wxApi;
    }

    public static SendAuth.Req buildAuthParams(Context context, String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        return req;
    }

    public static void requestWxLogin(Activity activity, IWXAPI wxApi, OnCallListener listener) {
        sendAuth(activity, wxApi, buildAuthParams(activity, AppConstants.wxAuthState), listener);
    }

    public static void startAuth(Activity activity, SendAuth.Req req, OnCallListener listener) {
        sendAuth(activity, createWxApi(activity, AppConstants.wxAppId), req, listener);
    }

    private static void sendAuth(Activity activity, IWXAPI wxApi, SendAuth.Req req, OnCallListener listener) {
        // The listener is stored before the install check, so when WeChat is missing it stays set
        // and no answer reaches it.
        pendingListener = listener;
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, "微信未安装", Toast.LENGTH_SHORT).show();
            return;
        }
        wxApi.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = createWxApi(this, AppConstants.wxAppId);
        // handleIntent returns false when the intent carries no WeChat message, and the screen
        // then closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String code = "";
        // Any other response type, or an error or cancel code, leaves code as the empty string.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            code = ((SendAuth.Resp) resp).code;
        }
        if (pendingListener != null) {
            pendingListener.onCall(code);
            pendingListener = null;
        }
        finish();
    }
}
