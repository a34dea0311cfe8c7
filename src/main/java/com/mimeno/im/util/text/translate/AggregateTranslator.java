package com.mimeno.im.util.text.translate;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Executes a sequence of translators one after the other. Execution ends whenever
 * the first translator consumes code points from the input.
 */
public class AggregateTranslator extends CharSequenceTranslator {

    /**
     * The order of this list is the priority order used by translate.
     */
    private final List<CharSequenceTranslator> translators = new ArrayList<CharSequenceTranslator>();

    /**
     * Specify the translators to be used at creation time.
     *
     * @param translators CharSequenceTranslator array to aggregate
     */
    public AggregateTranslator(final CharSequenceTranslator... translators) {
        // A null array gives an empty aggregate, and null entries are dropped. With no
        // translators, every call returns 0 and the input is copied unchanged.
        if (translators != null) {
            for (final CharSequenceTranslator translator : translators) {
                if (translator != null) {
                    this.translators.add(translator);
                }
            }
        }
    }

    /**
     * The first translator to consume code points from the input is the 'winner'.
     * Execution stops with the number of consumed code points being returned.
     * {@inheritDoc}
     */
    @Override
    public int translate(final CharSequence input, final int index, final Writer out) throws IOException {
        // Only one translator writes at a given index. A later one never runs once an earlier one
        // consumes something.
        for (final CharSequenceTranslator translator : translators) {
            final int consumed = translator.translate(input, index, out);
            if (consumed != 0) {
                return consumed;
            }
        }
        // Returning 0 tells the caller that nothing matched here, and the caller copies the
        // character itself.
        return 0;
    }
}
