package com.mimeno.common.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.mimeno.app.market.R;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml's handler for the app's own {@code <mm>} tag: the text inside is shown in the
 * app's dark primary colour, as a pointer set apart from the sentence around it.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private final Context context;
    private int start;

    public HtmlTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"mm".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else if (output.length() > start) {
            output.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimaryDark)),
                    start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
