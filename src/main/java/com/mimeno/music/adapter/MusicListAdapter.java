/*
 * Binds a list of songs to draggable rows and keeps per-song flags in step with the shared
 * MusicPlayer. Each song object carries its own isPlaying and isChecked flags, which setPlaying
 * and setAllChecked rewrite across the whole list before redrawing. The adapter-wide checkable
 * flag decides whether checkboxes show at all. deleteChecked removes checked songs from the list,
 * from their play history and from the player, then hands the remaining list to the player as its
 * playlist and restarts or clears playback.
 */
package com.mimeno.music.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.common.library.recyclerview.library.BaseItemDraggableAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.music.history.MusicHistoryManager;

import java.util.ArrayList;
import java.util.List;

public class MusicListAdapter extends BaseItemDraggableAdapter<CircleMusicServiceBean,BaseViewHolder> {

    /**
     * Applies to every row at once; per-song selection lives in each item's isChecked.
     */
    private boolean checkable = false;

    public MusicListAdapter() {
        super(ResourceIds.Layout2.mimeno_common_music_list_activity_item_draggable,new ArrayList<CircleMusicServiceBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleMusicServiceBean item) {
        CircleMusicServiceBean song =  item;
        bindView(holder, song);
    }

    protected void bindView(BaseViewHolder holder, CircleMusicServiceBean song) {

        holder.setChecked(ResourceIds.Id.mimeno_common_music_checkbox,song.isChecked);
        // Visibility is set on every bind because row views are recycled.
        holder.setVisible(ResourceIds.Id.mimeno_common_music_checkbox,checkable);

        ImageView ivIcon = holder.getView(ResourceIds.Id.mimeno_common_music_icon);
        TextView tvName = holder.getView(ResourceIds.Id.mimeno_common_music_name);
        TextView tvAuthor = holder.getView(ResourceIds.Id.mimeno_common_music_author_name);

        tvName.setText(song.music_name);
        tvAuthor.setText(song.singer_name);

        // Both branches set the colors and the icon visibility, so a recycled row that last showed
        // the playing song does not keep its highlight.
        if (song.isPlaying) {
            tvName.setTextColor(mContext.getResources().getColor(ResourceIds.Color.mimeno_color_ff5548));
            tvAuthor.setTextColor(mContext.getResources().getColor(ResourceIds.Color.mimeno_color_ff5548));
            ivIcon.setVisibility(View.VISIBLE);

        } else {
            tvName.setTextColor(mContext.getResources().getColor(ResourceIds.Color.mimeno_color_222222));
            tvAuthor.setTextColor(mContext.getResources().getColor(ResourceIds.Color.mimeno_color_848484));
            ivIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Entering or leaving selection mode always clears every selection, so getCheckedCount starts
     * again from zero.
     */
    public void setCheckable(boolean checkable){
        this.checkable = checkable;
        setAllChecked(false);
    }

    /**
     * Matches by id rather than by reference, so any entry with the same id is highlighted and
     * every other entry is cleared.
     */
    public void setPlaying(CircleMusicServiceBean soName) {
        for (CircleMusicServiceBean so : getData()) {
            so.isPlaying = (so.id.equals(soName.id));
        }
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean isChecked) {
        for (CircleMusicServiceBean so : getData()) {
            so.isChecked = isChecked;
        }
        notifyDataSetChanged();
    }

    public int getCheckedCount() {
        int checkedCount = 0;
        for (CircleMusicServiceBean so : getData()) {
            if (so.isChecked) {
                checkedCount++;
            }
        }
        return checkedCount;
    }

    public void deleteChecked() {
        // Checked songs are gathered first and removed in a second loop, since removing from
        // getData() while iterating over it would throw a ConcurrentModificationException.
        List<CircleMusicServiceBean> deleteList = new ArrayList<>();
        for (CircleMusicServiceBean so : getData()) {
            if (so.isChecked) {
                deleteList.add(so);
            }
        }
        for (CircleMusicServiceBean song : deleteList) {
            getData().remove(song);
            MusicHistoryManager.getInstance().deleteByMusicId(String.valueOf(song.id));
            // Stops the player when the removed song's url is the one it is currently playing.
            if (MusicPlayer.getInstance().isCurrentPlaying(song.music_url)) {
                MusicPlayer.getInstance().stop();
            }   
        }
        notifyDataSetChanged();

        // The playlist is replaced only after all removals, so the player sees the final list.
        MusicPlayer.getInstance().setPlaylist(getData());
        // With songs left and nothing playing, playback resumes; an empty list makes the player
        // play null.
        if (getData().size() > 0 && !MusicPlayer.getInstance().isPlaying()) {
            resumePlayback();

        } else if(getData().size() <= 0){
            MusicPlayer.getInstance().play(null);
        }
    }

    private void resumePlayback() {
        // The stored index may point past the shortened list: with 3 songs left, index 4 plays the
        // first song, while index 1 plays the second.
        int index = MusicPlayer.getInstance().getPlaylistIndex();
        if (index > getData().size() - 1) {
            MusicPlayer.getInstance().playMusic(getData().get(0),1);
        } else if (index <= getData().size() - 1) {
            MusicPlayer.getInstance().playMusic(getData().get(index),1);
        }
    }
}
