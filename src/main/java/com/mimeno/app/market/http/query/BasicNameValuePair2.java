package com.mimeno.app.market.http.query;

/**
 * A simple name/value parameter class.
 */
public class BasicNameValuePair2 implements NameValuePair, Cloneable {

    /**
     * The name for this parameter. Never null.
     */
    private final String name;

    /**
     * The value for this parameter.
     * We use "null" to indicate that there is no associated value.
     */
    private final String value;

    /**
     * Create a name/value pair.
     *
     * @param name     the name parameter
     * @param value    the value parameter
     */
    public BasicNameValuePair2(String name, String value) {
        super();
        // Rejecting a null name keeps toString, equals and hashCode free of null checks on the
        // name; only the value may be null.
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    /**
     * Return the parameter name.
     *
     * @return the parameter name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Return the parameter value.
     *
     * @return the parameter value, or <code>null</code> if one does not exist.
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Get a String representation of this pair.
     * If the value is non-null, name and value are separated by
     * an '=' character. If the value is null, then only the name
     * will be printed.
     *
     * @return a String representation
     */
    public String toString() {

        // The buffer is sized to the exact output: name "a" with value "bc" gives 1 + 1 + 2 = 4
        // chars, so no resize happens.
        int len = this.name.length();
        if (this.value != null)
            len += 1 + this.value.length();
        CharArrayBuffer buffer = new CharArrayBuffer(len);

        buffer.append(this.name);
        if (this.value != null) {
            buffer.append("=");
            buffer.append(this.value);
        }
        return buffer.toString();
    }

    public boolean equals(final Object object) {
        if (object == null) return false;
        if (this == object) return true;
        if (object instanceof NameValuePair) {
            BasicNameValuePair2 that = (BasicNameValuePair2) object;
            // Two null values compare equal through objectsEqual.
            return this.name.equals(that.name)
                    && LangUtils.objectsEqual(this.value, that.value);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Name is folded in before value, and equals compares the same two fields, so equal pairs
        // hash alike.
        int hash = LangUtils.HASH_SEED;
        hash = LangUtils.hashWithObject(hash, this.name);
        hash = LangUtils.hashWithObject(hash, this.value);
        return hash;
    }

    /**
     * A shallow copy is enough because both fields are final Strings.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
