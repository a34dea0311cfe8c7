package com.mimeno.common.gameupdate;

/**
 * Configuration constants for the game update system.
 */
public class GameUpdateConfig {

    /** Meta data key to look up game ID from installed APK's ApplicationInfo. */
    public static String GAME_ID_KEY = "com.mimeno.game.api.GAME_ID";
}
