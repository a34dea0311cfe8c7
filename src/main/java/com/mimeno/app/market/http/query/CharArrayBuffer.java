package com.mimeno.app.market.http.query;

/**
 * A resizable char array.
 * The capacity of the array is increased as needed, but is never decreased.
 */
public final class CharArrayBuffer {
    private char[] buffer;

    private int length;

    /**
     * Creates an empty CharArrayBuffer with the given capacity.
     * @param capacity the capacity
     */
    public CharArrayBuffer(int capacity) {
        super();
        if (capacity < 0) {
            throw new IllegalArgumentException("Buffer capacity may not be negative");
        }
        this.buffer = new char[capacity];
    }

    /**
     * Allocates a new internal array of at least the given capacity,
     * doubling the current capacity where that is larger. The contents of
     * the array remain unchanged.
     *
     * @param required      the minimum desired capacity
     */
    private void ensureCapacity(int required) {
        // Grows to at least double the capacity, keeping repeated appends cheap: from capacity 4,
        // requiring 5 gives 8. From capacity 0, doubling yields 0 and the required size wins.
        int newSize = Math.max(this.buffer.length << 1, required);
        char[] newbuffer = new char[newSize];
        // Only the first length chars are live, so only they are copied.
        System.arraycopy(this.buffer, 0, newbuffer, 0, this.length);
        this.buffer = newbuffer;
    }

    /**
     * Appends the specified string to this buffer.
     * <p>
     * The method copies the string, character by character,
     * into the character array of this buffer. If the array
     * is too small to hold the string, the backing array is
     * resized.
     * </p>
     *
     * @param str   the string to append.
     *              If <code>null</code>, then the four characters
     *              <code>"null"</code> are appended.
     */
    public void append(final String str) {
        String s = str;
        if (s == null) {
            s = "null";
        }
        int strlen = s.length();
        int newlen = this.length + strlen;
        if (newlen > this.buffer.length) {
            ensureCapacity(newlen);
        }
        // Runs after any resize, so getChars never writes past the array end.
        s.getChars(0, strlen, this.buffer, this.length);
        this.length = newlen;
    }

    /**
     * Returns the content of the buffer as String.
     * @return the string
     */
    public String toString() {
        // Uses only the live range and ignores spare capacity.
        return new String(this.buffer, 0, this.length);
    }

}
