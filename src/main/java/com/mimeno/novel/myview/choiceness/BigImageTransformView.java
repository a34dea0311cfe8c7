package com.mimeno.novel.myview.choiceness;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.common.movieorgirl.myview.ImageTransformView;
import com.mimeno.novel.task.NovelNavigator;

/**
 * The novel channel's sliding gallery module: the common gallery, whose tapped book opens its
 * service account through NovelNavigator.
 */
public class BigImageTransformView extends ImageTransformView {

    public BigImageTransformView(Context context) {
        super(context);
        setupClick(context);
    }

    public BigImageTransformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClick(context);
    }

    private void setupClick(final Context context) {
        setOnImageClickListener(new OnImageClickListener() {
            @Override
            public void onImageClick(View v, int position, CommonSimpleInfoBean itemInfo) {
                open(context, itemInfo);
            }

            @Override
            public void onCommentClick(View v, int position, CommonSimpleInfoBean itemInfo) {
                open(context, itemInfo);
            }
        });
    }

    private static void open(Context context, CommonSimpleInfoBean itemInfo) {
        if (itemInfo != null) {
            NovelNavigator.getInstance().notifyUser(context, String.valueOf(itemInfo.cpaUserId), itemInfo.serviceStatus);
        }
    }
}
