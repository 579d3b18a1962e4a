/*
 * Detects the OS brand and reads its version purely through reflection, so the class loads on any
 * Android build. Any exception or error yields false or an empty string.
 */
package com.ixvalio.xcplogistics.util;

/**
 *    desc   : 鸿蒙系统判断工具类
 */
public class HarmonyOsCheckUtil {

    // 华为系统类 BuildEx 的 getOsBrand() 返回 "harmony" 时为鸿蒙系统
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // Called as a static method, for which invoke ignores the receiver. A missing class or
            // method ends in the catch below.
            Object osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equals(osBrand);
        } catch (Throwable e) {
            return false;
        }
    }

    // 鸿蒙版本号，取自系统属性 hw_sc.build.platform.version
    public static String getHarmonyVersion() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // SystemProperties is not public API, so it is reached by reflection. The empty
            // default comes back when the property is unset.
            return (String) systemProperties.getMethod("get", String.class, String.class)
                    .invoke(systemProperties, "hw_sc.build.platform.version", "");
        } catch (Throwable e) {
            return "";
        }
    }
}
