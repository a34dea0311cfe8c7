/*
 * Regex checks and character counts for user input: word characters, numbers, phone numbers,
 * passwords and URLs, plus counts of CJK characters and ASCII letters.
 */
package com.mimeno.app.market.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringValidator {

    public static boolean isWordChars(String word) {
        // Accepts letters, digits, underscore and the CJK range U+4E00 to U+9FA5; the + rejects an
        // empty string.
        String pattern = "^[a-zA-Z0-9_\u4e00-\u9fa5]+$";
        Matcher matcher = Pattern.compile(pattern).matcher(word);
        return matcher.matches();
    }

    public static boolean isNumeric(String numbric) {
        // An optional minus, digits, and an optional fraction, e.g. "-3.5" matches but "1.", ".5"
        // and "+1" do not.
        String pattern = "^(-?\\d+)(\\.\\d+)?$";
        Matcher matcher = Pattern.compile(pattern).matcher(numbric);
        return matcher.matches();
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        if (isEmpty(phoneNumber))
            return false;
        // Exactly 11 digits starting with 1.
        String pattern = "^(1)\\d{10}$";
        Matcher matcher = Pattern.compile(pattern).matcher(phoneNumber);
        return matcher.matches();
    }

    public static boolean isEmpty(String value) {
        return value == null || "".equals(value);
    }

    public static boolean isValidPassword(String password) {
        // 6 to 15 letters or digits that are not all digits, e.g. "abc123" passes and "123456"
        // fails.
        String pattern = "^(?!\\d+$)[\\dA-Za-z]{6,15}$";
        Matcher matcher = Pattern.compile(pattern).matcher(password);
        return matcher.find();
    }

    public static boolean isUrl(String url) {
        return Pattern.matches("(https?://(w{3}\\.)?)?\\w+\\.\\w+(\\.[a-zA-Z]+)*(:\\d{1,5})?(/\\w*)*(\\??(.+=.*)?(&.+=.*)?)?", url);
    }

    public static int countChineseChars(String value) {
        if (value == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < value.length(); i++) {
            // Each char is tested on its own, so a character stored as a surrogate pair is never
            // counted.
            String temp = value.substring(i, i + 1);
            if (temp.matches("[\u4e00-\u9fa5]")) {
                count++;
            }
        }
        return count;
    }

    public static int countLetters(String value) {
        if (value == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches("[a-zA-Z]")) {
                count++;
            }
        }
        return count;
    }

}
