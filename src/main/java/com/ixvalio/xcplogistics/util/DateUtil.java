package com.ixvalio.xcplogistics.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间操作类
 */
public class DateUtil {

    /**
     * 长格式yyyy-MM-dd HH-mm-ss
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH-mm-ss", Locale.US);
    /**
     * 短格式yyyy-MM-dd
     */
    public static SimpleDateFormat dateFormatD = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.US);
}
