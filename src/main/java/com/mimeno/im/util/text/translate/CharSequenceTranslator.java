package com.mimeno.im.util.text.translate;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public abstract class CharSequenceTranslator {

    /** Hexadecimal digits. */
    static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Translate a set of code points, represented by an int index into a CharSequence,
     * into another set of code points. Number of code points consumed is returned by the
     * method.
     *
     * @param input CharSequence that is being translated
     * @param index int representing the current point of translation
     * @param out Writer to translate the text to
     * @return int count of code points consumed
     * @throws IOException if and only if the Writer produces an IOException
     */
    public abstract int translate(CharSequence input, int index, Writer out) throws IOException;

    /**
     * Translate an input onto a Writer.
     *
     * @param input CharSequence that will be translated
     * @param out Writer to translate the text to
     * @throws IOException if and only if the Writer produces an IOException
     */
    public final void translate(final CharSequence input, final Writer out) throws IOException {
        // Null input writes nothing and returns normally.
        if (input == null) {
            return;
        }
        int pos = 0;
        final int len = input.length();
        while (pos < len) {
            // consumed counts code points, not chars, so one translator step may cover a surrogate
            // pair.
            final int consumed = translate(input, pos, out);
            if (consumed == 0) {
                final char ch = input.charAt( pos );
                out.write(ch);
                pos++;
                // An unmatched high surrogate is copied together with the low surrogate that
                // follows it, so a pair is never split. A lone high surrogate is copied by itself.
                if(Character.isHighSurrogate(ch) && pos < len)
                {
                    final char ch2 = input.charAt(pos);
                    if(Character.isLowSurrogate(ch2))
                    {
                        out.write(ch2);
                        pos++;
                    }
                }
                continue;
            }
            // contract with translators is that they have to understand code points
            // and they just took care of a surrogate pair
            for (int pt = 0; pt < consumed; pt++) {
                // Advances by chars per consumed code point. For example, one consumed emoji moves
                // pos by 2.
                pos+= Character.charCount(Character.codePointAt(input, pos));
            }
        }
    }

    /**
     * Helper for non-Writer usage.
     *
     * @param input CharSequence to be translated
     * @return String output of translation
     */
    public final String translate(final CharSequence input) {
        if (input == null) {
            return null;
        }
        try {
            // The initial capacity is twice the input length, which leaves room for escapes that
            // lengthen the text without an early resize.
            final StringWriter writer = new StringWriter(input.length() * 2);
            translate(input, writer);
            return writer.toString();
        } catch (final IOException ioe) {
            // this should never ever happen while writing to a StringWriter
            throw new RuntimeException(ioe);
        }
    }
}
