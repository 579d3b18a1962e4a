// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk) for this project: group profiles come from what the run set with setGroupName.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    private final Map<String, String> groupNames = new HashMap<>();

    /** A run names a group; a group never named answers with no name. */
    public void setGroupName(String groupID, String groupName) {
        groupNames.put(groupID, groupName);
    }

    public void getGroupsInfo(List<String> groupIDList, final V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        final List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String groupID : groupIDList) {
            results.add(new V2TIMGroupInfoResult(new V2TIMGroupInfo(groupNames.get(groupID))));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(results);
            }
        });
    }
}
