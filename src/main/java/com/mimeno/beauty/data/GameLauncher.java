/*
 * Opens the chat panel for the given user through PageRouter, passing the user and game ids as
 * strings with a fixed type value.
 */
package com.mimeno.beauty.data;

import android.content.Context;

import com.mimeno.common.util.PageRouter;

public class GameLauncher {

    public static void launchGame(final Context context, int cpaUserId,String gameId){
        PageRouter.openChatPanelWithType(context, String.valueOf(cpaUserId), "", 4, String.valueOf(gameId));
    }

}
