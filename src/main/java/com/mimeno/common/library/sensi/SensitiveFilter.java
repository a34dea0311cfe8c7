package com.mimeno.common.library.sensi;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Masks the words of a word list in a text: each character of a listed word becomes the mask
 * character, longer words first, so "ab" inside "abc" does not keep "abc" from being masked.
 * {@link #DEFAULT} is the filter a post goes through; the first commit ships no word list, so it
 * holds none and leaves a post as it is.
 */
public class SensitiveFilter {

    public static final SensitiveFilter DEFAULT = new SensitiveFilter(new String[0]);

    private final List<String> words = new ArrayList<>();

    public SensitiveFilter(String[] words) {
        for (String word : words) {
            if (!TextUtils.isEmpty(word)) {
                this.words.add(word);
            }
        }
        Collections.sort(this.words, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return b.length() - a.length();
            }
        });
    }

    /** The text with every listed word masked; the text itself when none occurs. */
    public String filter(String text, char mask) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text);
        for (String word : words) {
            int index = masked.indexOf(word);
            while (index >= 0) {
                for (int i = index; i < index + word.length(); i++) {
                    masked.setCharAt(i, mask);
                }
                index = masked.indexOf(word, index + word.length());
            }
        }
        return masked.toString();
    }
}
