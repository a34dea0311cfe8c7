package com.mimeno.app.market.http.query;

/**
 * A set of utility methods to help produce consistent <code>equals</code> and <code>hashCode</code>
 * methods.
 */
public final class LangUtils {

    public static final int HASH_SEED = 17;
    public static final int HASH_OFFSET = 37;

    /**
     * Adds the hashcode of the specified object to the specified total.
     * @param a the previous total.
     * @param obj the object to add.
     * @return the combined hashcode. obj.hashCode() is added if
     * obj is non-null, else zero is added.
     */
    public static int hashWithObject(final int a, final Object obj) {
        // A null object adds 0, matching objectsEqual, where two nulls are equal.
        return LangUtils.hashWithInt(a, obj != null ? obj.hashCode() : 0);
    }

    /**
     * Compares two objects. obj1 may be null
     * @param a obj1.
     * @param b obj2.
     * @return <code>true</code> if obj1 equals obj2 or if both are <code>null</code>,
     * otherwise <code>false</code>
     */
    public static boolean objectsEqual(final Object a, final Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Adds the given int to the specified total.
     * @param a the previous total.
     * @param b the int.
     * @return the combined hashcode.
     */
    public static int hashWithInt(final int a, final int b) {
        // Overflow wraps in int arithmetic, which is acceptable for a hash. Example:
        // hashWithInt(17, 5) = 17 * 37 + 5 = 634.
        return a * HASH_OFFSET + b;
    }

}
