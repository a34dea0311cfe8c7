/*
 * Input filter for an EditText that accepts unsigned decimal numbers with at most decimalPlaces
 * digits after the point. DigitsKeyListener first strips disallowed characters. The override then
 * turns a leading point into "0.", blocks digits after a lone "0", and drops, by returning "", any
 * edit that would leave more than two fractional digits.
 */
package com.mimeno.im.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalDigitsFilter extends DigitsKeyListener{
    /*小数位数*/
    private int decimalPlaces = 2;

    public DecimalDigitsFilter() {
        super(false, true);//允许点
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // super.filter returns null when the input is already acceptable, otherwise the filtered
        // replacement, which then becomes the range checked below.
        CharSequence contentText = super.filter(source, start, end, dest, dstart, dend);//获取过滤后的内容
        if (contentText != null) {
            source = contentText;
            start = 0;
            end = contentText.length();
        }

        int amountOfInput = end - start;//获取输入量
        if (amountOfInput == 0) {//输入为删除时直接返回
            return source;
        }

        // 在开头输入"."时补0
        if (source.toString().equals(".") && dstart == 0)
            return "0.";

        // 小数点之前只能输入一个0
        if (!source.toString().equals(".") && dest.toString().equals("0"))
            return "";

        //当数字小数位大于限定小数位数，返回""，否则返回输入内容
        int amountWithoutSelected = dest.length() - (dend - dstart);
        // amountWithoutSelected counts the dest characters kept once the replaced selection is
        // removed; both checks below measure fractional digits from it.
        int dotPosition ;
        for (dotPosition = 0; dotPosition < dstart; dotPosition++) {//判断dstart后面长度,小数点是在dstart之前
            if (dest.charAt(dotPosition) == '.') {//判断是否需要检验小数位数
                // Digits after the point = unselected dest length - (dotPosition + 1) + inserted count. For
                // "1.2" with "3" typed: 3 - 2 + 1 = 2, accepted. Typing one more digit gives 3,
                // which is over 2, so it is rejected.
                return (amountWithoutSelected - (dotPosition + 1) + amountOfInput > decimalPlaces) ? ""// 输入后总小数位数大于小数位数，返回空
                        : new SpannableStringBuilder(source, start, end);// 返回输入的字符
            }
        }
        // dstart之前没有小数点时，检查输入内容中的小数点
        for (dotPosition = start; dotPosition < end; dotPosition++) {
            char charaAtPosition = source.charAt(dotPosition);
            if (charaAtPosition == '.') {
                // Skipping the point leaves end - dotPosition as the digits typed after it. For
                // example, with dest "12345", the cursor at 2 and "." typed, 5 - 2 + 0 = 3, which
                // is over 2, so the point is refused.
                dotPosition++;
                // 输入中小数点之后的位数加上dend之后已有的位数
                return amountWithoutSelected - dstart + (end - dotPosition) > decimalPlaces ? ""
                        : new SpannableStringBuilder(source, start, end);
            }
        }
        // With no point before the cursor and none in the input, the edit touches only the integer
        // part, so it is kept.
        return new SpannableStringBuilder(source, start, end);
    }
}
