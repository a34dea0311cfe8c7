/*
 * Binds music search results and reflects live playback state from the MusicPlayer singleton. The
 * row whose URL is currently playing shows plain names in white, a progress bar and a pause icon,
 * and reports its position to the click helper. Other rows show highlighted names, dark text and a
 * play icon. Dragging a playing row's bar seeks the player when the touch ends. Views come from a
 * view pool at a fixed height, so the context must be an Activity.
 */
package com.mimeno.app.market.ui.unitysearch.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.R;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.UnitySearchClickHelper;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.browser.view.SmallServiceSelectView;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity.DataBean.MusicListBean;
import com.mimeno.circle.ui.publish.myview.VerificationSeekBar;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;
import com.mimeno.common.util.ServiceSelectHelper;
import com.mimeno.common.util.StringUtils;

public class UnityMusicAdapter extends BaseQuickAdapter<MusicListBean, BaseViewHolder> {

    private LayoutHelper layoutHelper;

    /**
     * Told which position is playing during binding; when it is null, nothing is reported.
     */
    private UnitySearchClickHelper playListener;

    /**
     * Both seek fields belong to the adapter, not to a row, so every bar's listener writes to the
     * same pair. seeking is true only between the start and the end of a touch drag.
     */
    private boolean seeking = false;

    private int seekProgress = 0;

    public UnityMusicAdapter(Context context, LayoutHelper layoutHelper, UnitySearchClickHelper playListener) {
        super(R.layout.mimeno_market_item_music);
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.playListener = playListener;
    }

    @Override
    protected View getItemView(int i, ViewGroup viewGroup) {
        long start = System.currentTimeMillis();
        View view = ViewPoolManager.getInstance().obtainView((Activity) mContext, i, new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View view) {
                // The height is 80dp converted to pixels for the current screen density, the same
                // for every pooled row.
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(mContext, 80.0F));
            }
        });
        long cost = System.currentTimeMillis() - start;
        DyLog.logDebug("SearchCollectionView", "MUSIC COST:" + cost);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder bViewHolder, MusicListBean musicListBean) {
        bindMusic(bViewHolder, musicListBean);
    }


    /**
     * 加载音乐
     *
     * @param viewHolder the view holder
     * @param item       the item
     */
    protected void bindMusic(final BaseViewHolder viewHolder, final MusicListBean item) {
        if (item == null) {
            return;
        }
        viewHolder.addOnClickListener(R.id.mimeno_circle_publish_play_btn);
        ImageView play = (ImageView) viewHolder.getView(R.id.mimeno_circle_publish_play_btn);
        TextView tvTitle = (TextView) viewHolder.getView(R.id.title);
        TextView tvDesc = (TextView) viewHolder.getView(R.id.desc);
        // Checked once per bind. When true, all three name fields skip highlighting and use the
        // raw names.
        boolean isPlaying = MusicPlayer.getInstance().isCurrentPlaying(item.getMusicUrl());
        String songName;
        if (item.getMusicNameHighlight() != null && !item.getMusicNameHighlight().isEmpty() && !isPlaying) {
            songName = StringUtils.highlightKeywords(item.getMusicNameHighlight(), item.getMusicName());
        } else {
            songName = item.getMusicName();
        }
        tvTitle.setText(Html.fromHtml(songName));
// 歌手名
        String singerName;
        if (item.getSingerNameHighlight() != null && !item.getSingerNameHighlight().isEmpty() && !isPlaying) {
            singerName = StringUtils.highlightKeywords(item.getSingerNameHighlight(), item.getSingerName());
        } else {
            singerName = item.getSingerName();
        }
// 专辑名
        String musicTitle;
        if (item.getAlbumNameHighlight() != null && !item.getAlbumNameHighlight().isEmpty() && !isPlaying) {
            musicTitle = StringUtils.highlightKeywords(item.getAlbumNameHighlight(), item.getAlbumName());
        } else {
            musicTitle = item.getAlbumName();
        }

        // Singer and album are joined with a hyphen and rendered as HTML, so "A" and "B" show as
        // "A-B".
        tvDesc.setText(Html.fromHtml(singerName + "-" + musicTitle));
        VerificationSeekBar seekBar = (VerificationSeekBar) viewHolder.getView(R.id.mimeno_circle_publish_music_progress);
        // A playing row reports its holder position to the helper and shows the bar on a 0–100
        // scale from the player's percent. Both texts get colour -1, which as an ARGB int is
        // opaque white.
        if (isPlaying) {
            if (playListener != null) {
                playListener.setPlayingPosition(viewHolder.getPosition());
            }
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setMax(100);
            seekBar.setProgress(MusicPlayer.getInstance().getProgressPercent());
            tvTitle.setTextColor(-1);
            tvDesc.setTextColor(-1);
            play.setImageResource(R.drawable.mimeno_circle_push_record_music_pause);
        } else {
            // Non-playing rows reset the text colour, hide the bar and show the play icon, which
            // undoes the state of a recycled row that was playing.
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.mimeno_color_222222));
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.mimeno_color_222222));
            seekBar.setVisibility(View.GONE);
            play.setImageResource(R.drawable.mimeno_circle_push_record_music_play);
        }
        // A fresh listener is attached on every bind, replacing the one left from any earlier item
        // in this recycled view.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Records every change, including programmatic ones from setProgress, but the seek
                // uses only the value left when a drag ends.
                seekProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the last recorded percent and then clears the flag; releasing the bar
                // at 40 seeks to 40 percent.
                if (seeking) {
                    MusicPlayer.getInstance().seekToPercent(seekProgress);
                    seeking = false;
                }
            }
        });
        SmallServiceSelectView view_service_select =
                (SmallServiceSelectView) viewHolder.getView(R.id.view_service_select);
        // Every music row passes service code 18 with the music id converted to a string.
        new ServiceSelectHelper(mContext).setupServiceViewHolder(view_service_select, 18,
                String.valueOf(item.getMusicId()), viewHolder);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * adapter的viewType
     * @param position the position
     * @return view type
     */
    @Override
    public int getItemViewType(int position) {
        // Every position gets this one type, distinct from the values the other adapters in this
        // package return.
        return 0x0101;
    }
}
