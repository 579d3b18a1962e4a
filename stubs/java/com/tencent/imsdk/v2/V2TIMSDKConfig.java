// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk) for this project: the SDK's settings; the stand-in writes no log.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {

    public void setLogLevel(int level) {
    }
}
