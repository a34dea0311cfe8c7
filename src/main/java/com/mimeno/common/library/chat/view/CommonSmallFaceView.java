/*
 * Shows pages of common emojis in a ViewPager with a row of dot indicators. Each page from
 * EmojiUtil.getPages becomes a CommonFacePageView sharing the callback, one dot is added per page,
 * and the page change listener marks the dot at the selected position. Everything is built once,
 * in the constructor.
 */
package com.mimeno.common.library.chat.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.common.adapter.ViewPagerAdapter;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.entity.ImChatEmoji;
import com.mimeno.common.library.chat.util.EmojiUtil;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonSmallFaceView extends LinearLayout {
    private ViewPager pager;
    private LinearLayout pointContainer;
    /**
     * Read only while loadPages builds the pages, so assigning it later does not reach pages that
     * already exist.
     */
    public FaceView.FaceListener callback;

    public CommonSmallFaceView(Context context, FaceView.FaceListener callback) {
        super(context);
        this.callback = callback;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_im_fragment_common_face, this, true);
        pager = (ViewPager) findViewById(ResourceIds.Id.mimeno_im_common_face_view_pager);
        pointContainer = (LinearLayout) findViewById(ResourceIds.Id.mimeno_im_common_face_ll_point);
        // pageListener and pointViews are field initializers, which run before this constructor
        // body, so both are ready here.
        pager.addOnPageChangeListener(pageListener);
        loadPages();
    }

    private void loadPages() {
        if (getContext() == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        List<List<ImChatEmoji>> pages = EmojiUtil.getInstance().getPages();
        for (List<ImChatEmoji> page : pages) {
            CommonFacePageView faceView = new CommonFacePageView(getContext(), page, callback);
            views.add(faceView);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        pager.setAdapter(adapter);
        // The dot count follows the adapter count, so dot i matches page i.
        addPoints(adapter.getCount());
    }

    private List<ImageView> pointViews = new ArrayList<>();


    /**
     * 按页数添加页码指示点
     */
    private void addPoints(int size) {
        // Each dot is 6 dp square with a 5 dp margin on both sides.
        int size_5dp = DensityUtil.dp2px(6);
        int margin_5dp = DensityUtil.dp2px(5);
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            param.leftMargin = margin_5dp;
            param.rightMargin = margin_5dp;
            param.width = size_5dp;
            param.height = size_5dp;

            ImageView iv = new ImageView(getContext());
            // A target of 0 marks only the first dot as selected, matching the pager's starting
            // page.
            updatePoint(i, 0, iv);

            pointContainer.addView(iv, param);
            pointViews.add(iv);
        }

    }

    /**
     * Uses the selected drawable when the dot index equals the target page, and the normal one
     * otherwise.
     */
    private void updatePoint(int current, int target, ImageView point) {
        if (current == target) {
            point.setBackgroundResource(ResourceIds.DrawableRes.mimeno_im_chat_face_point_selected);
        } else {
            point.setBackgroundResource(ResourceIds.DrawableRes.mimeno_im_chat_face_point_normal);
        }

    }

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            //change point
            int indexes = pointViews.size();
            // Every dot is repainted so the previously selected one is reset. Moving to page 2 of
            // 4 leaves dot 2 selected and dots 0, 1 and 3 normal.
            for (int i = 0; i < indexes; i++) {
                updatePoint(i, position, pointViews.get(i));
            }
        }
    };
}
