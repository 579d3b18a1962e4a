// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk) for this project: hears whether a call succeeded.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
