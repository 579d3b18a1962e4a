/*
 * Shows a short toast. Like any Toast, it must be called from a thread with a Looper, normally the
 * main thread.
 */
package com.ixvalio.xcplogistics.util;

import android.content.Context;
import android.widget.Toast;

/**
 *    desc   : 吐司工具类
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
