package com.mimeno.novel.myview.choiceness;

import android.content.Context;
import android.util.AttributeSet;

import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.common.movieorgirl.myview.CommonSingleBigImage;
import com.mimeno.novel.task.NovelNavigator;

/**
 * The novel channel's one-big-image module: the common big image, whose tap opens the book's
 * service account through NovelNavigator.
 */
public class OneBigImgView extends CommonSingleBigImage {

    public OneBigImgView(Context context) {
        super(context);
        setupClick(context);
    }

    public OneBigImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClick(context);
    }

    private void setupClick(final Context context) {
        setOnSingleClickListener(new OnSingleClickListener() {
            @Override
            public void onGameClick(CommonlModuleListSC.DataBean.PageBean.GameModeuleBean itemInfo) {
                if (itemInfo != null && itemInfo.oneGame != null) {
                    NovelNavigator.getInstance().notifyUser(context, String.valueOf(itemInfo.oneGame.cpaUserId), itemInfo.oneGame.serviceStatus);
                }
            }
        });
    }
}
