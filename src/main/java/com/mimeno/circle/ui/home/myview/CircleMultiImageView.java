/*
 * Lays out a post's pictures: one picture is sized from its own dimensions, while two to nine fill
 * a three-column grid of equal cells whose height is scale times the cell width. setList returns
 * the current children to a pool, caps the count at nine and either builds the grid at once or,
 * for one picture, waits for a known width before sizing it. onMeasure and onLayout place the grid
 * themselves and defer to FrameLayout when there is a single picture. Each child carries its index
 * under tag key Integer.MIN_VALUE, which the shared click listener passes on.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.market.myview.FilterImageView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.circle.CircleResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：圈子分享的多图view
 */

public class CircleMultiImageView extends FrameLayout {

    /**
     * Called from imageClickListener without a null check, so it has to be set before pictures can
     * be tapped.
     */
    private OnItemClickListener onItemClickListener;

    private ImageViewPool imageViewPool;

    /**
     * Two thirds of this view's width; zero until a grid measure or the single-picture wait has
     * seen a width, after which it keeps that value.
     */
    private int singleImageMaxWidth = 0;

    /**
     * At most one pending wait for a width; setList cancels it so a late callback cannot add a
     * picture from an old list.
     */
    private ViewTreeObserver.OnPreDrawListener pendingPreDrawListener;

    /**
     * Cell height as a fraction of cell width, read in onMeasure.
     */
    private float scale = 0.64f;
    private int spacing;
    /**
     * Number of pictures shown, 0 to 9; onMeasure and onLayout treat it as the number of grid
     * children.
     */
    private int imageCount;

    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The index tag is set on each picture in setList and setSinleImage, so the cast sees
            // a value on those views.
            int position = (int) view.getTag(Integer.MIN_VALUE);
            if (position >= 0) {
                onItemClickListener.onItemClick(view, position);
            }
        }
    };

    public CircleMultiImageView(Context context) {
        super(context);
        init();
    }

    public CircleMultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 3 dp in pixels, used as the inset on each cell's left and top and added once per row to
        // the height.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getContext().getResources().getDisplayMetrics());
        imageViewPool = new ImageViewPool();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A single picture carries its own layout params, so the normal FrameLayout measure
        // applies.
        if (imageCount == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width;
        float imageWidth = totalWidth / 3f;
        // Rows are the count divided by three, rounded up: 4 pictures give 2 rows, 9 give 3.
        int row = imageCount / 3;
        if (imageCount % 3 != 0) {
            row++;
        }
        // Example: width 900 with five pictures gives cells 300 wide and 192 tall over two rows,
        // so the height is (192 + spacing) * 2.
        int height = (int) ((scale * imageWidth + spacing) * row);
        for (int i = 0; i < imageCount; i++) {
            View childView = getChildAt(i);
            childView.measure(MeasureSpec.makeMeasureSpec((int) imageWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (scale * imageWidth), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Kept so a later single picture can be sized without waiting for a draw.
        singleImageMaxWidth = getMeasuredWidth() * 2 / 3;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (imageCount == 1) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int width = getMeasuredWidth();
        int childLeft = 0;
        int childTop = 0;
        for (int i = 0; i < imageCount; i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // A row ends when the next cell would pass the right edge; with exactly four pictures
            // the third also starts a row, giving a 2 by 2 block instead of 3 and 1.
            if (childWidth + childLeft > width || (imageCount == 4 && i == 2)) {
                childTop += childHeight;
                childLeft = 0;
            }
            // Left and top move in by spacing while right and bottom stay on the cell edge, which
            // makes the gaps and draws each picture spacing pixels smaller than measured.
            childView.layout(childLeft + spacing, childTop + spacing, childLeft + childWidth, childTop + childHeight);
            childLeft += childWidth;
        }
    }

    /**
     * Call on each rebind; old children go back to the pool first, so picture views are reused
     * across rows.
     */
    public void setList(final List<CirclePhotoInfo> list) {
        DyLog.logDebug("CircleMultiImageView", "setList size:" + imageCount);
        imageViewPool.recycleChildren();
        // A wait left from an earlier single-picture list would otherwise add that old picture
        // when it fires.
        if (pendingPreDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(pendingPreDrawListener);
            pendingPreDrawListener = null;
        }
        if (list == null || list.isEmpty()) {
            imageCount = 0;
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        imageCount = list.size();
        // Lists longer than nine show only the first nine.
        imageCount = imageCount > 9 ? 9 : imageCount;
        if (imageCount == 1) {
            // Width unknown: the listener lets frames draw until getWidth is positive, then sizes
            // and adds the picture and returns false to drop that frame so the next one includes
            // it.
            if (singleImageMaxWidth == 0) {
                pendingPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int width = getWidth();
                        if (singleImageMaxWidth == 0 && width > 0) {
                            singleImageMaxWidth = getWidth() * 2 / 3;
                            setSinleImage(list);
                            getViewTreeObserver().removeOnPreDrawListener(this);
                            pendingPreDrawListener = null;
                            return false;
                        }
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(pendingPreDrawListener);
            } else {
                setSinleImage(list);
            }
            return;
        }
        for (int i = 0; i < imageCount; i++) {
            CirclePhotoInfo imageInfo = list.get(i);
            FilterImageView iv = imageViewPool.obtainImageView();
            // Index read by imageClickListener.
            iv.setTag(Integer.MIN_VALUE, i);
            // Pooled views may come from the single-picture path, so scale type and bounds
            // adjustment are reset here.
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setAdjustViewBounds(false);
            bindImage(iv, imageInfo);
            addView(iv);
        }
    }

    /**
     * Expects a non-empty list; the pooled view's params are reset to MATCH_PARENT and then
     * overwritten by adjustLayoutParams.
     */
    public void setSinleImage(final List<CirclePhotoInfo> imageInfos) {
        CirclePhotoInfo imageInfo = imageInfos.get(0);
        FilterImageView iv = imageViewPool.obtainImageView();
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setAdjustViewBounds(true);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        adjustLayoutParams(iv, layoutParams, imageInfo);
        iv.setLayoutParams(layoutParams);
        iv.setTag(Integer.MIN_VALUE, 0);
        bindImage(iv, imageInfo);
        addView(iv);
    }

    /**
     * Prefers the compressed URL and falls back on the content image; an empty result clears the
     * picture, otherwise the URL passes through CdnUrlUtils and loads with the hint colour for
     * placeholder and error.
     */
    private void bindImage(FilterImageView imageView, CirclePhotoInfo imageInfo) {
        String url;
        String compressImage = imageInfo.compressImage;
        String circleContentImage = imageInfo.circleContentImage;
        if (!TextUtils.isEmpty(compressImage)) {
            url = compressImage;
        } else {
            url = circleContentImage;
        }

        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            imageView.setTag("");
            return;
        } else {
            url = CdnUrlUtils.resolveUrl(url);
        }

        // GIF detection reads the content image URL, not the compressed one, and is stored as the
        // plain tag, apart from the index tag.
        boolean isGif = !TextUtils.isEmpty(circleContentImage) && circleContentImage.toLowerCase().endsWith("gif");
        imageView.setTag(isGif ? "GIF" : "");
        ImageLoaderUtil.displayWithSizeFallback(getContext(), url, imageView, CircleResources.color.im_font_color_text_hint, CircleResources.color.im_font_color_text_hint);
    }

    private FilterImageView createImageView() {
        FilterImageView imageView = new FilterImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(imageClickListener);
        return imageView;
    }

    /**
     * Fits the longer side to singleImageMaxWidth and scales the other in proportion. With a max
     * of 600: 1000 x 500 gives 600 x 300; 400 x 2000 gives 120 x 600, raised to 180 wide with
     * FIT_XY. Unknown sizes keep WRAP_CONTENT capped at the max width and half the screen height;
     * with no max yet the caps use two thirds of the screen width.
     */
    private void adjustLayoutParams(FilterImageView imageView, ViewGroup.LayoutParams layoutParams, CirclePhotoInfo imageInfo) {
        int w = imageInfo.width;
        int h = imageInfo.height;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        int iw = ViewGroup.LayoutParams.WRAP_CONTENT;
        int ih = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (singleImageMaxWidth != 0) {
            if (w == 0 || h == 0) {
                imageView.setMaxWidth(singleImageMaxWidth);
                imageView.setMaxHeight(height / 2);
            } else {
                if (w == h) {
                    iw = singleImageMaxWidth;
                    ih = singleImageMaxWidth;
                } else if (h > w) {
                    float scale = singleImageMaxWidth / (float) h;
                    ih = singleImageMaxWidth;
                    iw = (int) (w * scale);
                } else {
                    float scale = singleImageMaxWidth / (float) w;
                    iw = singleImageMaxWidth;
                    ih = (int) (h * scale);
                }
                // Only one side is raised to 180 px; when the width is raised the height is not
                // checked.
                if (iw < 180) {
                    iw = 180;
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (ih < 180) {
                    ih = 180;
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
        } else {
            imageView.setMaxWidth(width * 2 / 3);
            imageView.setMaxHeight(height / 2);
        }
        layoutParams.width = iw;
        layoutParams.height = ih;
    }

    /**
     * Takes effect at the next measure; no layout is requested here.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Moves the current children into pooledViews on each setList, and obtainImageView hands those
     * back before creating new ones.
     */
    private class ImageViewPool {

        private List<FilterImageView> pooledViews = new ArrayList<>();
        private List<FilterImageView> attachedViews = new ArrayList<>();

        /**
         * Casts every child, so this view must hold only FilterImageView children, which is all
         * this class adds.
         */
        void recycleChildren() {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                FilterImageView view = (FilterImageView) getChildAt(i);
                attachedViews.add(view);
            }
            removeAllViews();
            pooledViews.addAll(attachedViews);
            attachedViews.clear();
        }

        FilterImageView obtainImageView() {
            FilterImageView imageView = null;
            if (!pooledViews.isEmpty()) {
                imageView = pooledViews.get(0);
                pooledViews.remove(imageView);
                DyLog.logInfo("CircleMultiImageView", "from cache");
            } else {
                DyLog.logInfo("CircleMultiImageView", "from inflate");
                // New views get MATCH_PARENT params and the shared click listener; pooled views
                // keep whatever they had.
                imageView = createImageView();
            }
            return imageView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
