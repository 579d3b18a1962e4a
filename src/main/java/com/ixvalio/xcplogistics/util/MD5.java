/*
 * Hashes a string with MD5 over its default-charset bytes (UTF-8 on Android) and returns the 16
 * digest bytes as 32 lowercase hex characters; null or empty input returns an empty string rather
 * than a hash.
 */
package com.ixvalio.xcplogistics.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /**
     * 32位MD5加密
     *
     * @param content -- 要加密的内容
     */
    public static String MD5(String content) {
        if(TextUtils.isEmpty(content)){
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bs = messageDigest.digest(content.getBytes());
            String result = "";
            for (byte b : bs) {
                // b & 0xFF turns a signed byte such as -1 into 255 ("ff"), and a single digit such
                // as "a" from byte 10 is padded to "0a", so each byte gives exactly two
                // characters.
                String sResult = Integer.toHexString(b & 0xFF);
                if (sResult.length() == 1) {
                    sResult = "0" + sResult;
                }
                result += sResult;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
