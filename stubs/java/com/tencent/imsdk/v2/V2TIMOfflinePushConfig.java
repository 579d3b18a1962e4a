// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk) for this project: a push token of a phone maker's push service.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    private final long businessID;
    private final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
