// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk) for this project: a group's profile.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private final String groupName;

    V2TIMGroupInfo(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
