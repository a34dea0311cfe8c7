/*
 * A row of three channel entries. Tapping an entry sends a "Circle_Beauty_Service" statistics
 * event and opens the beauty home screen at that entry's index, 0, 1 or 2. Construction inflates
 * the layout, binds the clicks and then replaces each label's text with a top drawable.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.util.PageRouter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class BeautyChannelView extends LinearLayout implements View.OnClickListener{
    private Context context;
    private LinearLayout jingxuanLayout;
    private LinearLayout movieLayout;
    private LinearLayout tvLayout;
    private TextView leftTextView;
    private TextView centerTextView;
    private TextView rightTextView;
    /**
     * Delegates to the two-argument constructor with null attributes. The class has no
     * three-argument constructor.
     */
    public BeautyChannelView(Context context) {
        this(context,null);
    }

    public BeautyChannelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Runs after initView, because it uses the text views that initView looks up.
        setChannelDrawables();
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(CircleResources.Layout2.mimeno_circle_movie_channel_view, this);
        jingxuanLayout = findViewById(CircleResources.Id.ll_jingxuan);
        movieLayout = findViewById(CircleResources.Id.ll_movie);
        tvLayout = findViewById(CircleResources.Id.ll_tv);
        leftTextView = findViewById(CircleResources.Id.mimeno_circle_left_tv);
        centerTextView = findViewById(CircleResources.Id.mimeno_circle_center_tv);
        rightTextView = findViewById(CircleResources.Id.mimeno_circle_right_tv);
        jingxuanLayout.setOnClickListener(this);
        movieLayout.setOnClickListener(this);
        tvLayout.setOnClickListener(this);
    }

    /**
     * Each label's text is cleared and an icon is set as its top drawable, so the entries show
     * only icons.
     */
    private void setChannelDrawables() {
        leftTextView.setText("");
        centerTextView.setText("");
        rightTextView.setText("");
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(0, CircleResources.ColorRes.mimeno_circle_chat_beauty, 0, 0);
        centerTextView.setCompoundDrawablesWithIntrinsicBounds(0, CircleResources.ColorRes.mimeno_circle_voice_chat_beauty, 0, 0);
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(0, CircleResources.ColorRes.mimeno_circle_video_chat_beauty, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // A repeated tap that ClickGuard flags as too fast is ignored, so no duplicate event or
        // navigation happens.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // One map per click. Only one branch below can match, so the map holds a single typeTitle
        // entry.
        HashMap<String, String> map = new HashMap<>();
        // In each branch the typeTitle value sent with the event equals the index passed to
        // openBeautyHome, for example 0 for the first entry.
        if(v == jingxuanLayout){
            Log.i("","");
            map.put("typeTitle","0");
            StatisticsManager.get().onDyEvent(context,"Circle_Beauty_Service",map);
            PageRouter.openBeautyHome(context,0);
        }
        if(v == movieLayout){
            Log.i("","");
            map.put("typeTitle","1");
            StatisticsManager.get().onDyEvent(context,"Circle_Beauty_Service",map);
            PageRouter.openBeautyHome(context,1);
        }
        if(v == tvLayout){
            Log.i("","");
            map.put("typeTitle","2");
            StatisticsManager.get().onDyEvent(context,"Circle_Beauty_Service",map);
            PageRouter.openBeautyHome(context,2);

        }
    }
}
