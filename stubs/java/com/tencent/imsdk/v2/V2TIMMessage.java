// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk) for this project: a message; V2TIMMessageManager makes and delivers it.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final int elemType;
    private final V2TIMCustomElem customElem;
    private String groupID;
    private String nickName;

    V2TIMMessage(V2TIMCustomElem customElem) {
        // This is always custom here, while real messages can be text or images.
        this.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        this.customElem = customElem;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** Empty for a one-to-one message. */
    public String getGroupID() {
        return groupID;
    }

    public String getNickName() {
        return nickName;
    }

    /** Delivered messages come from others. */
    public boolean isSelf() {
        return false;
    }

    void setSender(String groupID, String nickName) {
        this.groupID = groupID;
        this.nickName = nickName;
    }
}
