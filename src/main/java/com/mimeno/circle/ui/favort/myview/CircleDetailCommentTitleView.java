/*
 * Inflates a header layout into this LinearLayout and makes its recruit text open RecruitActivity
 * when tapped. Each of the three constructors calls initView right after super, so the view gets
 * the same content and click handling whether it is created in code or from XML.
 */
package com.mimeno.circle.ui.favort.myview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.circle.R;
import com.mimeno.circle.ui.favort.activity.RecruitActivity;

public class CircleDetailCommentTitleView extends LinearLayout {

    public CircleDetailCommentTitleView(Context context) {
        super(context);
        initView();
    }

    public CircleDetailCommentTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleDetailCommentTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Calling this again inflates a second copy of the layout and sets a new listener.
     */
    public void initView(){
        // Passing this as the root attaches the inflated views as children, which is what lets
        // findViewById on the next line find recruit_tv.
        LayoutInflater.from(getContext()).inflate(R.layout.mimeno_circle_detail_comment_view_head,this);
        TextView recruitTv = (TextView) findViewById(R.id.recruit_tv);
        recruitTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent is built from the view's own context, which is also the one that
                // starts the activity.
                Intent intent =new Intent(getContext(),RecruitActivity.class);
                getContext().startActivity(intent);
            }
        });
    }
}
