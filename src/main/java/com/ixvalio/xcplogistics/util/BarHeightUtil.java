/*
 * Reads the status bar height from the platform's own dimension resource, which is looked up by
 * name at run time.
 */
package com.ixvalio.xcplogistics.util;

import android.content.Context;

/**
 *    desc   : 状态栏高度工具类
 */
public class BarHeightUtil {

    // 状态栏高度（px），系统没有该尺寸时返回0
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
