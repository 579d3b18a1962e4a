/*
 * Stores and reads one boolean per permission in shared preferences, keyed by the permission name
 * and false until set.
 */
package com.ixvalio.xcplogistics.util;

import android.content.Context;

public class PermissionCheckUtil {
    public static boolean getPermissionStatus(Context context, String permissionName) {
        return (boolean) PreferenceUtils.getParam(context, permissionName,false);
    }

    public static void setPermissionStatus(Context context,String permissionName, boolean isChecked) {
        PreferenceUtils.setParam(context, permissionName, isChecked);
    }
}
