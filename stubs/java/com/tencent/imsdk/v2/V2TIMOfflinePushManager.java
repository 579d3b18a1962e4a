// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk) for this project: accepts the push token; no offline push is sent.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        V2TIMManager.succeed(callback);
    }
}
