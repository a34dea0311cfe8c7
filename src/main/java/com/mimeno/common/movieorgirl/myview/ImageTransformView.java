/*
 * Shows a module's barGameList as a ViewPager carousel of image cards that appears endless.
 * setListData copies the list into items, installs a new GalleryAdapter and jumps to a page far
 * from zero. The adapter reports Integer.MAX_VALUE pages when there are two or more items and maps
 * each page to an item by position modulo the item count. Each page inflates its own card, fills
 * it from the mapped bean and routes image and comment taps to the OnImageClickListener along with
 * the raw page position.
 */
package com.mimeno.common.movieorgirl.myview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.movieorgirl.b.StringUtils;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.movie.res.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多图展示控件
 */

public class ImageTransformView extends LinearLayout {
    private Context context;
    private ViewPagerTransform viewPager;
    private GalleryAdapter adapter;
    private HashMap<String, String> params = new HashMap<>();
    private OnImageClickListener clickListener;

    /**
     * Backing list read by the adapter; it is this view's own ArrayList filled by addAll, so later
     * structural changes to the caller's list do not change the pager's item count.
     */
    private List<CommonSimpleInfoBean> items;

    public ImageTransformView(Context context) {
        super(context);
        init(context);
    }

    public ImageTransformView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageTransformView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        items = new ArrayList<>();
        viewPager = LayoutInflater.from(this.context)
                .inflate(R.layout.mimeno_mg_lib_item_transfrom_img, this)
                .findViewById(R.id.mimeno_movie_choice_viewpager);
        // Called before any adapter is set; the page that actually shows is chosen in setListData.
        viewPager.setCurrentItem(1);
    }

    public void setListData(CommonlModuleListSC.DataBean.PageBean.GameModeuleBean gameModeule){
        // A null module, a null list or an empty list leaves the current items and adapter as they
        // are.
        if(gameModeule != null && gameModeule.barGameList != null && !gameModeule.barGameList.isEmpty()){
            // Items are replaced, not appended. Each call resets the list and installs a fresh
            // adapter.
            items.clear();
            items.addAll(gameModeule.barGameList);
            adapter = new GalleryAdapter();
            viewPager.setAdapter(adapter);
            // Starting at size × 1000 lets the user swipe in both directions, and because that
            // number is a multiple of size, the first visible page maps to item 0. For 5 items the
            // pager starts at page 5000, and 5000 % 5 = 0.
            viewPager.setCurrentItem(gameModeule.barGameList.size() * 1000);
        }
    }

    public void setOnImageClickListener(OnImageClickListener clickListener){
        this.clickListener = clickListener;
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One item gives a single non-looping page, and zero items give no pages, so
            // instantiateItem is never called with an empty list.
            return items.size() > 1 ? Integer.MAX_VALUE : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are not cached, so each instantiateItem inflates a fresh card.
            container.removeView((View)object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View itemView = View.inflate(container.getContext(), R.layout.mimeno_mg_lib_item_gallery_view, null);

            ImageView logoImage = itemView.findViewById(R.id.mimeno_mg_lib_item_img);
            TextView seriesText = itemView.findViewById(R.id.mimeno_mg_lib_item_series);
            TextView nameText = itemView.findViewById(R.id.mimeno_mg_lib_item_name);
            ImageView commentImage = itemView.findViewById(R.id.mimeno_mg_lib_comment_img);

            View bgLine = itemView.findViewById(R.id.mimeno_mg_lib_item_bg_line);
            TextView updateText = itemView.findViewById(R.id.mimeno_mg_lib_item_update_fields);

            // Maps the page position to an item; with 4 items, page 4002 shows item 2.
            final int index = position % items.size();

            if(index > items.size()){
                return itemView;
            }

            ViewSizeUtils.applySizeByMode(context,logoImage,480,268,1);
            ViewSizeUtils.applySizeByMode(context,bgLine,480,50,1);

            //设置大图
            ImageLoaderUtil.displayWithSize(context,
                    CdnUrlUtils.resolveUrl(items.get(index).logoPath),
                    logoImage,
                    R.drawable.mimeno_mg_lib_load_error_re,
                    R.drawable.mimeno_mg_lib_load_error_re);

            float average = items.get(index).average;
            if(average == 0){
                seriesText.setText("");
            } else {
                seriesText.setText("" + average);
            }

            // Unlike the grid, an updateNum of zero or less leaves updateText untouched, so the
            // card shows whatever text the freshly inflated layout defines.
            if(items.get(index).updateNum > 0){
                if(items.get(index).isFinish == 0){
                    updateText.setText("更新至" + items.get(index).updateNum + "集");
                } else {
                    updateText.setText(items.get(index).updateNum + "集全");
                }
            }
            if(items.get(index).updateNum > 0 || items.get(index).average != 0){
                bgLine.setVisibility(View.VISIBLE);
            } else{
                bgLine.setVisibility(View.GONE);
            }

            nameText.setText(items.get(index).gameName);

            logoImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        // The listener receives the raw pager position, which can be in the
                        // thousands; the bean argument, or the position modulo the list size,
                        // identifies the item.
                        clickListener.onImageClick(v,position,items.get(index));
                    }
                }
            });

            commentImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.onCommentClick(v, position, items.get(index));
                    }
                }
            });

            StringUtils.getQueryParam(items.get(index).thirdOperUrl, "id");

            // The comment icon is hidden on every page, so its handler above only runs if
            // something else makes the icon visible.
            commentImage.setVisibility(View.GONE);

            // The page must be added to the container before it is returned, because
            // isViewFromObject matches pages by identity with the returned view.
            container.addView(itemView);
            return itemView;
        }

    }

    public interface OnImageClickListener{
        void onImageClick(View v,int position, CommonSimpleInfoBean itemInfo);

        void onCommentClick(View v,int position, CommonSimpleInfoBean itemInfo);
    }

}
