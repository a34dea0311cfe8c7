/*
 * Inflates the grid layout, then creates a BallMusicView in code and adds it to the layout's music
 * container, so the music control appears inside this grid.
 */
package com.mimeno.app.market.ui.platformfunc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mimeno.res.AppResources;

public class GridViewV1 extends LinearLayout {

    private BallMusicView musicView;
    private RelativeLayout musicContainer;

    public GridViewV1(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(AppResources.Layout2.mimeno_game_pf_view_grid_v1, this, true);
        musicContainer = findViewById(AppResources.Id.mimeno_game_pf_rv_func_list_music_view_rl);
        musicView = new BallMusicView(context);
        musicContainer.addView(musicView);
    }
}
