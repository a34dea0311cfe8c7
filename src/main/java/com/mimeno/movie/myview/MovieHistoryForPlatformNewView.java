/*
 * Shows a compact entry with the title of the latest watch-history record, or a fixed slogan when
 * there is none, and opens that title when tapped. All three constructors store the context and
 * run initView. initView inflates the layout, hides the episode and time fields, and reads the
 * history once. The record is kept in lastRecord and is not re-read, so later viewing does not
 * change this view. A tap routes to the detail page, then sends a play-count request through
 * MovieJumpHelper.openMovieById and writes the record back through WatchHistoryManager.
 */
package com.mimeno.movie.myview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.entity.WatchHistoryBean;
import com.mimeno.movie.util.MovieJumpHelper;

import java.util.List;

public class MovieHistoryForPlatformNewView extends LinearLayout {

    private Context context;
    /**
     * Stays null when there was no history, and then a tap does nothing.
     */
    private WatchHistoryBean lastRecord;

    public MovieHistoryForPlatformNewView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MovieHistoryForPlatformNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MovieHistoryForPlatformNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(MovieResources.layout.mimeno_common_platform_new_record_view, this);
        LinearLayout platFormRootLl = (LinearLayout) findViewById(MovieResources.id.mimeno_common_new_platform_root_ll);
        ImageView imgIcon = (ImageView) findViewById(MovieResources.id.mimeno_common_new_icon);
        TextView movieName = (TextView) findViewById(MovieResources.id.mimeno_common_new_title);
        TextView movieSetion = (TextView) findViewById(MovieResources.id.mimeno_common_new_article_name);
        TextView watchTime = (TextView) findViewById(MovieResources.id.mimeno_common_new_play_time);
        movieSetion.setVisibility(View.GONE);
        watchTime.setVisibility(View.GONE);

        imgIcon.setImageResource(MovieResources.drawable.mimeno_common_platfrom_movie);

        // Asks the history store for a single most recent record.
        List<WatchHistoryBean> recentHistory = WatchHistoryManager.getInstance(context).queryRecentHistory(1);
        if (recentHistory.size() > 0) {
            lastRecord = recentHistory.get(0);
            movieName.setText(lastRecord.getMovieTitle());
        } else {
            movieName.setText("让影视连接你我");
        }

        platFormRootLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (lastRecord != null) {
                    // A non-empty watch number opens the detail page directly by id as movie type
                    // 2. Otherwise MovieJumpHelper chooses between the detail page and the saved
                    // URL, based on the record's movie type and jump type.
                    if (!TextUtils.isEmpty(lastRecord.getWatchNumber())) {
                        MovieDetailBean gameInfo = new MovieDetailBean();
                        gameInfo.movieType = 2;
                        gameInfo.movieId = lastRecord.getMovieId();
                        PageRouter.openMovieDetail(ContextUtil.getInstance().resolveContext(getContext()), gameInfo);
                    } else {
                        MovieJumpHelper.getInstance().openMovieDetail(ContextUtil.getInstance().resolveContext(context), lastRecord.getVideoUrl(), lastRecord.getMovieType(), lastRecord.getJumpType(), lastRecord.getMovieId());
                    }
                    // Integer.valueOf throws NumberFormatException if the stored movie id is not a
                    // plain integer.
                    MovieJumpHelper.getInstance().openMovieById(ContextUtil.getInstance().resolveContext(context), Integer.valueOf(lastRecord.getMovieId()));
                    // Writes the same record back, keyed by its own movie id.
                    WatchHistoryManager.getInstance(ContextUtil.getInstance().resolveContext(context)).updateByMovieId(lastRecord, lastRecord.getMovieId());
                }
            }
        });
    }
}
