/*
 * Maps broadcast actions to one-off task objects, creating each task fresh for every broadcast.
 * Five actions are handled, and any other action or a null one is ignored. Two of them need a
 * non-empty string extra, and without it nothing runs.
 */
package com.mimeno.app.market.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mimeno.app.market.task2.CacheCleaner;
import com.mimeno.app.market.task2.GameDownloadTask;
import com.mimeno.app.market.task2.GameRunInfoLoader;
import com.mimeno.app.market.task2.MainTabLauncher;
import com.mimeno.app.market.task2.SoCombineTask;

public class RouterReciever extends BroadcastReceiver
{
    @Override
    public void onReceive( Context context, Intent intent )
    {
        // Checked first because switching on a null String throws.
        if( intent.getAction() == null )
        {
            return;
        }

        switch( intent.getAction() )
        {
            case "dy_main_router_goto_main_tab_activity":
                new MainTabLauncher().launch( context );
                break;

            case "dy_main_router_goto_gameloading_activity":
                String gameId = intent.getStringExtra( "gameId" );
                // An absent or empty gameId skips the loader; the same rule applies to
                // gameInfoString below.
                if( !TextUtils.isEmpty( gameId ) )
                {
                    new GameRunInfoLoader( context, gameId ).load();
                }
                break;

            case "dy_main_router_goto_download_game":
                String gameStr = intent.getStringExtra( "gameInfoString" );
                if( !TextUtils.isEmpty( gameStr ) )
                {
                    new GameDownloadTask( context, gameStr ).start();
                }
                break;

            case "dy_main_router_finished_activity":
                new CacheCleaner().clearCache();
                break;

            case "dy_main_router_goto_stop_preload":
                new SoCombineTask().loadSharedLibs();
                break;

            default:
                break;
        }


    }
}
