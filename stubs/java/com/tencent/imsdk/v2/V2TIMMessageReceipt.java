// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk) for this project: a read receipt; the stand-in sends none.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
