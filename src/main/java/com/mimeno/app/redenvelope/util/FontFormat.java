package com.mimeno.app.redenvelope.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 描述：拼接一段文字，中间部分以指定颜色显示
 */
public class FontFormat {

    /**
     * @return prefix + colored + suffix, with colored shown in color
     */
    public SpannableStringBuilder build(int color, String prefix, String suffix, String colored) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            builder.append(prefix);
        }
        if (!TextUtils.isEmpty(colored)) {
            int start = builder.length();
            builder.append(colored);
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(suffix)) {
            builder.append(suffix);
        }
        return builder;
    }
}
