package com.mimeno.cpa.util;

/**
 * Asks the VM to reclaim memory after a heavy page is released.
 */
public class MemoryCleaner {

    private MemoryCleaner() {
    }

    public static void clean() {
        Runtime.getRuntime().gc();
    }
}
