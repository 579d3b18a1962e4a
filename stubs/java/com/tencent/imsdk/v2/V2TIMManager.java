// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk) for this project: init, login and logout succeed; the managers work in memory.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    /** The SDK listener is not called: the stand-in's connection never changes. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, Object listener) {
        return true;
    }

    /**
     * Any user ID and signature succeed here, while the real SDK reports a signature it rejects
     * through onError.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        succeed(callback);
    }

    /** Callbacks arrive on the main thread, after the call returns. */
    static void succeed(final V2TIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
