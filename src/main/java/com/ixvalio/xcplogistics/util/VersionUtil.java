/*
 * Reads the versionName of the app's own package from the package manager.
 */
package com.ixvalio.xcplogistics.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 *    desc   : 版本工具类
 */
public class VersionUtil {

    // 获取当前应用的版本名，取不到时返回空串
    public static String getVersionNameApp(Context context) {
        try {
            // Flag 0 requests basic package info, which already includes versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
