package com.mimeno.app.market.http.query;

/**
 * A simple class encapsulating an attribute/value pair.
 */
public interface NameValuePair {

    /**
     * Returns the name.
     *
     * @return the name
     */
    String getName();

    /**
     * Returns the value.
     *
     * @return the value
     */
    String getValue();

}
