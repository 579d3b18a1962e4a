/*
 * Wraps one private SharedPreferences file with untyped set, get and delete calls. setParam and
 * getParam pick the typed method from the runtime class name of the value or default: String,
 * Integer, Boolean, Float or Long. A key must therefore be read with a default of the same type it
 * was written with. Every write commits synchronously.
 */
package com.ixvalio.xcplogistics.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Utils about sharedPreferences
 */

public class PreferenceUtils {
    /**
     * Session keys and permission flags share this one file.
     */
    private final static String FILE_NAME = "xcplogistics";

    /**
     * 存储登录者的用户信息
     * @param context 上下文环境 例如getApplicationsContext()或ActivityName.this
     * @param key     存储对象对应的key值
     * @param value   存储对象值 本方法支持传递String, Integer, Float, Boolean, Long五种基本数据类型
     */
    public static void setParam(Context context, String key, Object value) {
        // A null value is dropped without touching storage, so null cannot clear a key;
        // deleteParam does that.
        if (value == null) {
            return;
        }
        // Any other type, such as Double, matches no branch, and the commit then writes nothing.
        String type = value.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        editor.commit();
    }

    /**
     * 获取保存在sharedPreferences中的用户信息
     * @param context 上下文环境 例如getApplicationsContext()或ActivityName.this
     * @param key     存储对象对应的key值
     * @param defaultValue 默认值
     */
    public static Object getParam(Context context, String key, Object defaultValue) {
        // defaultValue must not be null because its class picks the getter; a default of an
        // unsupported type such as Double makes the method return null.
        String type = defaultValue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    /**
     * 删除存在SharedPreferences中的数据
     * 
     * @param context 上下文环境 例如getApplicationsContext()或ActivityName.this
     * @param key     需要删除的存储对象对应的key值
     */
    public static void deleteParam(Context context,String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 退出当前登陆
     * 
     * @param context 上下文环境
     */
    public static void loginoutApp(Context context) {
        // Removes these keys so later reads see their defaults; keys such as TimId or Mobile are
        // left as they are.
        deleteParam(context,"Token");
        deleteParam(context,"MchCode");
        deleteParam(context,"UserId");
        deleteParam(context,"UserName");
        deleteParam(context,"UserRole");
        deleteParam(context,"IdentifierCode");
    }
}
