/*
 * Widens a short label to a fixed number of full-width character cells by stretching the gaps
 * between its characters.
 */
package com.ixvalio.xcplogistics.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ScaleXSpan;

/**
 *    desc   : 文字两端对齐工具类
 */
public class AlignedTextUtils {

    /**
     * 把标签撑到 size 个汉字宽：字与字之间插入按比例缩放的全角空格，使标签两端对齐。
     * 标签已有 size 个字或更多、或只有一个字时原样返回。
     */
    public static CharSequence justifyString(String content, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int length = content.length();
        if (length >= size || length <= 1) {
            return builder.append(content);
        }
        // The size - length missing cells are split over the length - 1 gaps. For example, a
        // 2-character label with size 4 gives scale 2.0, so one space is drawn two cells wide.
        float scale = (float) (size - length) / (length - 1);
        for (int i = 0; i < length; i++) {
            builder.append(content.charAt(i));
            if (i != length - 1) {
                // U+3000 is one full-width cell, so scaling it by scale yields exactly that many
                // cells of gap.
                SpannableString space = new SpannableString("\u3000");
                space.setSpan(new ScaleXSpan(scale), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(space);
            }
        }
        return builder;
    }
}
