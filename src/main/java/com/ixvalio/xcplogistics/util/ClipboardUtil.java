/*
 * Reads the first clipboard item as text with spaces removed, and filters it to a
 * letters-and-digits code of VIN-like length. getClipboardVinStr builds on getClipboardStr, which
 * reaches the clipboard through the application's current activity.
 */
package com.ixvalio.xcplogistics.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.ixvalio.xcplogistics.XcpApplication;

import java.util.regex.Pattern;

/**
 *    desc   : 剪贴板工具类
 */

public class ClipboardUtil {

    /**
     校验内容是否只由字母和数字组成
     */
    public static boolean isAlphanumeric(String str) {
        // An empty string fails because + needs at least one character. A null string throws from
        // matcher.
        return Pattern.compile("^[A-Z0-9a-z]+$").matcher(str).matches();
    }
    // 获取剪贴板中的内容，去掉空格
    public static String getClipboardStr() {
        Activity activity = XcpApplication.instance.getCurrentActivity();
        ClipboardManager clipboard = (ClipboardManager) activity
                .getSystemService(Context.CLIPBOARD_SERVICE);
        String str = "";
        if (clipboard == null)return str;
        if (clipboard.hasPrimaryClip()) {
            ClipData data = clipboard.getPrimaryClip();
            if (data.getItemCount() > 0) {
                CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
                str = text == null ? "" : text.toString();
                if (TextUtils.isEmpty(str))return str;
                // Only ASCII spaces are removed. Tabs and newlines remain and later fail the
                // alphanumeric check.
                str = str.replace(" ","");
            }
        }
        return str;
    }

    /**
     * 获取剪切板的VIN码
     */
    public static String getClipboardVinStr() {
        String str=getClipboardStr();
        // Accepts lengths 8 to 17 inclusive: a 17-character code passes, while 7 or 18 characters
        // return an empty string.
        if (TextUtils.isEmpty(str)||str.length()<=7||str.length()>=18||!isAlphanumeric(str))return "";
        return  str;
    }
}
