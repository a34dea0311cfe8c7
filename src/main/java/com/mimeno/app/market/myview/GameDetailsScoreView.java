/*
 * Rating summary for a game's comments: an average score, a bar and a count for each star level
 * from five to one, and a sort area with a switch. bindScore, or setScore which only forwards to
 * it, writes every value in one pass, turning each star fraction into a percentage for its bar. A
 * tap on the switch goes to the SwitchClickListener the caller set; with none set the tap is
 * ignored. The sort text and the sort area's visibility change only through their setters.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameDetailScore;
import com.mimeno.res.R;

/**
 * 评分
 */
public class GameDetailsScoreView extends LinearLayout {

    /**
     * Callback for the sort switch; it receives the tapped switch view.
     */
    public interface SwitchClickListener {
        void onSwitchClick(View v);
    }

    // 平均分
    private TextView averageText;

    // 5-1星的数据
    private ProgressBar star5Bar, star4Bar, star3Bar, star2Bar, star1Bar;
    private TextView star5Text, star4Text, star3Text, star2Text, star1Text;

    // 排序
    private LinearLayout sortContentLayout;
    private LinearLayout switchLayout;
    private TextView sortText;

    /**
     * Null until setSwitchClickListener runs; the click handler checks for that before calling it.
     */
    private SwitchClickListener switchListener;

    public GameDetailsScoreView(Context context) {
        super(context);
        initView(context);
    }

    public GameDetailsScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameDetailsScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mimeno_game_details_score_view, this);
        findViews();
        setupListeners();
    }

    private void findViews() {
        averageText = findViewById(R.id.tv_game_detail_comment_score);

        star5Bar = findViewById(R.id.five_progressbar);
        star4Bar = findViewById(R.id.four_progressbar);
        star3Bar = findViewById(R.id.three_progressbar);
        star2Bar = findViewById(R.id.two_progressbar);
        star1Bar = findViewById(R.id.one_progressbar);

        star5Text = findViewById(R.id.five_text);
        star4Text = findViewById(R.id.four_text);
        star3Text = findViewById(R.id.three_text);
        star2Text = findViewById(R.id.two_text);
        star1Text = findViewById(R.id.one_text);

        sortContentLayout = findViewById(R.id.ll_comment_sort_content);
        switchLayout = findViewById(R.id.ll_user_comment_switch);
        sortText = findViewById(R.id.tv_user_comment_sort);
    }

    private void setupListeners() {
        // Only switchLayout gets this listener, so the identity check passes for every click it
        // receives.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == switchLayout) {
                    if (switchListener != null) {
                        switchListener.onSwitchClick(v);
                    }
                }
            }
        };

        switchLayout.setOnClickListener(listener);
    }

    public void setScore(GameDetailScore score) {
        bindScore(score);
    }

    /**
     * score must be non-null. Star values are read as fractions, scaled and then cast to int, so
     * 0.357 becomes 35.7 and then 35; the counts are shown unchanged as text.
     */
    public void bindScore(GameDetailScore score) {

        averageText.setText(String.valueOf(score.getAverage()));

        star5Bar.setProgress((int) toPercent(score.getStar5()));
        star4Bar.setProgress((int) toPercent(score.getStar4()));
        star3Bar.setProgress((int) toPercent(score.getStar3()));
        star2Bar.setProgress((int) toPercent(score.getStar2()));
        star1Bar.setProgress((int) toPercent(score.getStar1()));

        star5Text.setText(String.valueOf(score.getStar5Num()));
        star4Text.setText(String.valueOf(score.getStar4Num()));
        star3Text.setText(String.valueOf(score.getStar3Num()));
        star2Text.setText(String.valueOf(score.getStar2Num()));
        star1Text.setText(String.valueOf(score.getStar1Num()));

    }

    public void setSwitchClickListener(SwitchClickListener listener) {
        this.switchListener = listener;
    }

    public void setSortContentVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden sort area also gives up its space.
        sortContentLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSortShowText(String text) {
        sortText.setText(text);
    }

    private float toPercent(float value) {
        // A plain multiplication by 100 with no clamping: 0.5 gives 50 and 1.2 gives 120.
        return value * 100;
    }
}
