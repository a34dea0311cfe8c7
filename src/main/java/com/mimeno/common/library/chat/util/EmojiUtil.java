package com.mimeno.common.library.chat.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.common.library.chat.entity.ImChatEmoji;
import com.mimeno.common.res.ResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The small emoji of chat and comments: the table of emoji (picture and the text that stands for
 * it), its pages for the face picker, and the turning of text into text with the pictures.
 *
 * The table (which text stands for which picture) is not in the first commit, so it starts empty:
 * the picker has no pages and text keeps its characters; Unicode emoji still show as the system
 * draws them.
 */
public class EmojiUtil {

    /** Emoji on one picker page: three rows of seven cells, the last one the delete key. */
    private static final int PAGE_EMOJI_COUNT = 20;

    private final List<ImChatEmoji> emojis = new ArrayList<>();

    private static class SingletonHolder {
        private static final EmojiUtil instance = new EmojiUtil();
    }

    public static EmojiUtil getInstance() {
        return SingletonHolder.instance;
    }

    private EmojiUtil() {
        Collections.sort(emojis, new EmojiSortComparator());
    }

    /**
     * True if the text holds a Unicode emoji (a pictograph, symbol or flag code point) or the text
     * of an emoji of the table.
     */
    public static boolean containsEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmojiCodePoint(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        for (ImChatEmoji emoji : getInstance().emojis) {
            if (text.contains(emoji.getCode())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCodePoint(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x203C
                || codePoint == 0x2049 || codePoint == 0x3030 || codePoint == 0x303D;
    }

    /**
     * The table in picker order, PAGE_EMOJI_COUNT a page; the last page is filled up with blank
     * cells, and each page ends with the delete key.
     */
    public List<List<ImChatEmoji>> getPages() {
        List<List<ImChatEmoji>> pages = new ArrayList<>();
        for (int start = 0; start < emojis.size(); start += PAGE_EMOJI_COUNT) {
            int end = Math.min(start + PAGE_EMOJI_COUNT, emojis.size());
            List<ImChatEmoji> page = new ArrayList<>(emojis.subList(start, end));
            while (page.size() < PAGE_EMOJI_COUNT) {
                page.add(new ImChatEmoji(0, "", 0));
            }
            page.add(new ImChatEmoji(ResourceIds.DrawableRes.mimeno_im_face_del_ico, "", 0));
            pages.add(page);
        }
        return pages;
    }

    /** The emoji's text with its picture over it, to insert into an input. */
    public SpannableString toSpannable(ImChatEmoji emoji) {
        SpannableString spannable = new SpannableString(emoji.getCode());
        ImageSpan span = createSpan(emoji.getId());
        if (span != null && spannable.length() > 0) {
            spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** The text with the picture of each emoji of the table over the emoji's text. */
    public CharSequence parseEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return text == null ? "" : text;
        }
        SpannableString spannable = new SpannableString(text);
        for (ImChatEmoji emoji : emojis) {
            String code = emoji.getCode();
            if (TextUtils.isEmpty(code)) {
                continue;
            }
            int index = text.indexOf(code);
            while (index >= 0) {
                ImageSpan span = createSpan(emoji.getId());
                if (span != null) {
                    spannable.setSpan(span, index, index + code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                index = text.indexOf(code, index + code.length());
            }
        }
        return spannable;
    }

    /** A span of the picture at the size of the text it stands in (20dp), or null without one. */
    private ImageSpan createSpan(int drawableId) {
        Context context = ContextHolder.getContext();
        if (context == null || drawableId == 0) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(drawableId);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
