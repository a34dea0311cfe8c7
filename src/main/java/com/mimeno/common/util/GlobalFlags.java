package com.mimeno.common.util;

/**
 * Process-wide switches of the voice/video call screens.
 */
public class GlobalFlags {

    /**
     * Set when a call screen is destroyed and cleared when a call is started, so a stale intent
     * that reopens the call screen finishes it at once.
     */
    public static boolean featureEnabled;

    /** Set while the call promoter screen is open. */
    public static boolean debugEnabled;
}
