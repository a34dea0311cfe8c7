/*
 * Callback that receives a loaded MusicListBean and whether the list has ended.
 */
package com.mimeno.circle.ui.publish.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.circle.entity.MusicListBean;

public interface MusicListView extends ResultListener {
    void onMusicListLoaded(boolean end, MusicListBean listBean);
}
