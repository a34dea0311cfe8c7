package com.mimeno.common.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Paragraph layout for long texts.
 */
public class TextSpanUtils {

    /**
     * Shows text with its first line indented by indentDp and lineSpacingDp of extra space between
     * the lines.
     */
    public static void setMultilineText(Context context, TextView view, String text, int indentDp, int lineSpacingDp) {
        int indent = dp(context, indentDp);
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        spannable.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setLineSpacing(dp(context, lineSpacingDp), 1f);
        view.setText(spannable);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
