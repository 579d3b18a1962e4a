/*
 * Formats prices. priceLowercase renders a value with two decimals and shrinks the fraction,
 * formatDouble normalises a typed string to two decimals, and isUpToTwoDecimals checks for a
 * non-negative number with at most two decimal places.
 */
package com.ixvalio.xcplogistics.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PriceToLowercaseUtil {

    public static DecimalFormat df = new DecimalFormat("0.00");
    public static DecimalFormat df1 = new DecimalFormat("0.0");
    public static DecimalFormat dfInt = new DecimalFormat("0");
    /**
     * 转小数位
     *
     * @param price 价格
     * @return 返回
     */
    public static SpannableString priceLowercase(double price) {
        // 12.5 becomes "12.50", and the span from index 2 to 5 draws ".50" at 80% size;
        // DecimalFormat follows the default locale, and with a comma separator no span is applied.
        String value = df.format(price);
        SpannableString spannableString = new SpannableString(value);
        if (value.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("."), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * 格式化成两位小数
     * @param value
     * @return
     */
    public static String formatDouble(String value){
        if(!TextUtils.isEmpty(value)){
            if(value.contains(".")){
                // Strings without a dot are returned unchanged ("12" stays "12") and a leading dot
                // gives "". Other strings are parsed: "1.5" gives "1.50" and "1.a" gives "".
                if(value.startsWith(".")){
                    return "";
                }
                try {
                    return df.format(Double.parseDouble(value));
                }catch (Exception e){
                    e.printStackTrace();
                    return "";
                }
            }else{
                return value;
            }
        }else{
            return "";
        }

    }


    /**
     * 正则表达式判断是否是小数和整数，并且小数位是两位
     * @param number
     * @return
     */
    public static boolean isUpToTwoDecimals(String number) {
        // Accepts "0", "12", "12.", "12.3" and "12.34"; rejects a leading zero as in "012", three
        // decimals as in "1.234", a sign and the empty string.
        String reg = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Matcher match = Pattern.compile(reg).matcher(number);
        if (!match.matches()) {
            return false;
        }
        return true;
    }

}
