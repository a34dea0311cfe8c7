/*
 * Full-screen pager that previews a list of images and videos, read either as a JSON string from
 * PendingApkHolder or as a serializable intent extra. initData drops entries without an imageUrl,
 * seeds the selection map from each entry's isSelect flag and hands the filtered list to
 * ImagePagerAdapter. Each page shows a placeholder, loads the main image through Glide and moves
 * it to a LargeImageView when either side exceeds 4096 pixels. In photo-select mode a title bar
 * with select, original and send controls appears; canSelect limits what may be picked, and
 * finishWithResult returns the picked URLs. The destroyed flag, set in onDestroy, stops async
 * callbacks from touching views afterwards.
 */
package com.mimeno.app.market.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.photo.bean.ImagePreviewBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.PendingApkHolder;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.common.library.photoview.OnPhotoTapListener;
import com.mimeno.common.library.photoview.OnViewTapListener;
import com.mimeno.common.library.photoview.PhotoView;
import com.mimeno.common.library.smartrefresh.layout.internal.ProgressDrawable;
import com.mimeno.common.resource.R;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.image.GlideCacheHelper;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 查看图片 预览图片
 */
public class ImagePagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 是否从相册选择图片过来
     */
    private boolean fromPhotoSelect;
    /**
     * 从哪里来
     */
    private int from;

    /**
     * Set in findViews and used by setEvent and initData, so findViews must run before both.
     */
    private ViewPager pager;
    /**
     * Starting page taken from the bean; initData resets it to 0 when it is past the end of the
     * filtered list.
     */
    private int position;
    private ImagePagerAdapter pagerAdapter;
    private ImageView backButton;
    private CheckBox selectCheckBox;
    /**
     * Index of the page last reported by onPageSelected; the select checkbox listener reads it to
     * know which image to toggle.
     */
    private int currentPage;
    private TextView titleView;


    /**
     * Created lazily on the first long press and then reused for every page.
     */
    private ImagePagerDialog actionDialog;

    private CheckBox originalCheckBox;

    /**
     * Reassigned each time a page is instantiated, so it refers to the spinner of the most
     * recently created page; startLoading and stopLoading act on that one.
     */
    private ProgressDrawable progressDrawable;
    /**
     * Replaced in initData by the filtered list, and the adapter is given this same list instance.
     */
    private List<ImagePreviewBean.ImageBean> imageList;
    private List<View> taskIncomeLayout = new ArrayList<>();
    private TextView sendView;

    /**
     * Keyed by imageUrl, so two entries with the same imageUrl share one slot and count once
     * toward the limit of 9.
     */
    private Map<String, ImagePreviewBean.ImageBean> selectedImages = new HashMap<>();
    /**
     * True only in photo-select mode; makes both long-press handlers return without opening the
     * action dialog.
     */
    private boolean selectDisabled;
    private int outCheckedCount = 0;
    /**
     * Path of the last cached original found while instantiating pages; shared by all pages and
     * passed to the dialog on long press.
     */
    private String savedFilePath = "";
    /**
     * Set in onDestroy; Glide callbacks and the delayed bitmap runnable check it before touching
     * views.
     */
    private boolean destroyed=false;


    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_activity_imagepager;
    }

    @Override
    protected void setEvent() {
        // Keeps currentPage and the title in step with swipes.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the view at the new index as selected and clears the rest.
                for (int i = 0; i < taskIncomeLayout.size(); i++) {
                    View view = taskIncomeLayout.get(i);
                    view.setSelected(i == position);
                }
                currentPage = position;
                // In photo-select mode this also syncs the select checkbox to the new page's
                // state, which fires its change listener.
                updateTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void findViews() {
        pager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    protected void initData() {
        // Leaves imageList null when no bean could be read; the filter below then yields an empty
        // list and the screen closes.
        loadPreviewParams();
        List<ImagePreviewBean.ImageBean> datasNew=new ArrayList<>();
        if(imageList!=null){
            for (int i = 0; i < imageList.size(); i++) {
                ImagePreviewBean.ImageBean localImage=imageList.get(i);
                // Entries that are null or lack an imageUrl are skipped, since the selection map
                // and the URL building both key on imageUrl.
                if(localImage==null||TextUtils.isEmpty(localImage.imageUrl)){
                    continue;
                }
                datasNew.add(localImage);
                // Pre-selected entries enter the map here, so the send button works even if the
                // user toggles nothing.
                if(localImage.isSelect){
                    selectedImages.put(localImage.imageUrl, localImage);
                }
            }

        }


        // Covers both a missing bean and a list where every entry was filtered out.
        if(datasNew.isEmpty()){
            toast("图片地址不存在");
            finish();
            return;
        }

        imageList=datasNew;
        // Example: position 5 with 3 valid images starts on page 0.
        if(position>=imageList.size()){
            position=0;
        }
        pagerAdapter = new ImagePagerAdapter(this, imageList);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(position);
        // Keeps one page on each side alive, so at most three pages hold views and Glide requests
        // at once.
        pager.setOffscreenPageLimit(1);
        // Only photo-select mode has a title; the first onPageSelected may not arrive for the
        // initial page, so the title is set here.
        if (fromPhotoSelect) {
            updateTitle(position);
        }
    }


    /**
     * 加载传递过来的参数
     */
    private void loadPreviewParams() {
        // A non-empty string in PendingApkHolder takes priority and is parsed as JSON; otherwise
        // the serializable intent extra is used.
        ImagePreviewBean bean = null;
        String downloadUrl = PendingApkHolder.getInstance().getDownloadUrl();
        if (!TextUtils.isEmpty(downloadUrl)) {
            bean = JsonHelper.getInstance().fromJson(downloadUrl, new TypeReference<ImagePreviewBean>() {
            });
        } else {
            bean = (ImagePreviewBean) getIntent().getSerializableExtra("com.mimeno.app.market.photo.ImagePagerActivity.PARAM");
        }
        // Leaves every field at its default; initData then finds no images and finishes.
        if (bean == null) {
            return;
        }

        position = bean.position;
        imageList = bean.imageList;

        fromPhotoSelect = bean.isFromPhotoSelect;
        from = bean.from;

        // Photo-select mode turns off the long-press dialog and builds the title bar now, before
        // initData calls updateTitle, which needs titleView and selectCheckBox.
        if (fromPhotoSelect) {
            selectDisabled = true;
            outCheckedCount = bean.outCheckedCount;
            initTitleBar();
        }
    }

    private void initTitleBar() {
        RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.mimeno_common_preview_title_rl);
        titleView = (TextView) findViewById(R.id.mimeno_common_preview_title_name);
        backButton = (ImageView) findViewById(R.id.mimeno_common_preview_return);
        originalCheckBox = (CheckBox) findViewById(R.id.cb_original);
        selectCheckBox = (CheckBox) findViewById(R.id.mimeno_common_preview_title_checkbox);
        sendView = (TextView) findViewById(R.id.mimeno_common_send);

        findViewById(R.id.id_bottom_ly).setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        //标题栏下移状态栏的高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        lp.topMargin = statusBarHeight;
        // Runs on user taps and also when updateTitle sets the box after a page change.
        selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Ignores changes when currentPage is outside the list.
                if (currentPage < 0 || currentPage >= imageList.size()) {
                    return;
                }
                final ImagePreviewBean.ImageBean image = imageList.get(currentPage);
                // A rejected check is undone here; the undo re-enters this listener with false,
                // which removes the URL from the map and does nothing if it was absent.
                if (checked && !canSelect(image)) {
                    selectCheckBox.setChecked(false);
                    return;
                }
                if(image!=null){
                    // Unchecking only removes the map entry and leaves image.isSelect true;
                    // isSelected and finishWithResult read the map, so the stale flag has no
                    // effect.
                    if(checked){
                        image.isSelect = true;
                        selectedImages.put(image.imageUrl, image);
                    }else{
                        selectedImages.remove(image.imageUrl);
                    }
                }

            }

        });
        // Both controls go through onClick, which applies the fast-click guard.
        backButton.setOnClickListener(this);
        sendView.setOnClickListener(this);
    }

    /**
     * Outside photo-select mode it only finishes with no result. isSend becomes the "done" extra,
     * so the caller can tell the send button from back or a tap.
     */
    private void finishWithResult(boolean isSend) {
        if (fromPhotoSelect) {//从相册选择图片过来的
            final ArrayList<String> dataList = new ArrayList<>();
            ImagePreviewBean.ImageBean image;
            // Order follows HashMap iteration, not the order in which items were picked; videos
            // contribute their videoUrl and images their imageUrl.
            for (Iterator<ImagePreviewBean.ImageBean> it = selectedImages.values().iterator(); it.hasNext(); ) {
                image = it.next();
                if (image.isSelect) {
                    if (isVideo(image)) {
                        dataList.add(image.videoUrl);
                    } else {
                        dataList.add(image.imageUrl);
                    }
                }
            }
            Intent result = new Intent();
            result.putStringArrayListExtra("data", dataList);
            // The original-image flag is added only when the title bar was built.
            if (originalCheckBox != null) {
                boolean isUserOriginalPic = originalCheckBox.isChecked();
                result.putExtra("isUserOriginalPic", isUserOriginalPic);
            }
            result.putExtra("done", isSend);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * 更新标题中的页码以及当前图片的选中状态
     */
    private void updateTitle(int position) {
        // titleView stays null outside photo-select mode, so the call does nothing there. Example:
        // page index 0 of 4 images shows 预览(1/4).
        if (titleView != null) {
            String title="预览("+(position+1)+"/"+imageList.size()+")";
            titleView.setText(title);
            if(position<imageList.size()){
                ImagePreviewBean.ImageBean image = imageList.get(position);
                if (image != null) {
                    selectCheckBox.setChecked(isSelected(image));
                }
            }

        }
    }

    /**
     * 判断图片是否已选
     */
    private boolean isSelected(ImagePreviewBean.ImageBean image) {
        // Reads the map rather than the bean, so an image counts as selected only while its URL is
        // in selectedImages with isSelect set.
        if (image == null) {
            return false;
        }
        ImagePreviewBean.ImageBean dst = selectedImages.get(image.imageUrl);
        if (dst != null) {
            return dst.isSelect;
        } else {
            return false;
        }
    }


    /**
     * Catches exceptions thrown while dispatching touches to the page views, logs them and reports
     * the event as not consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            DyLog.logDebug("ImagePagerActivity", "Exception>>>:" + e.getMessage());
        }
        return false;
    }


    @Override
    public void onDestroy() {
        // Clears the holder so a later launch does not parse the same JSON again, and marks the
        // activity destroyed for pending callbacks.
        super.onDestroy();
        taskIncomeLayout.clear();
        destroyed=true;
        PendingApkHolder.getInstance().clear();
    }


    /**
     * Builds one page per list entry; every page shares the activity's selection map, dialog and
     * destroyed flag.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private Context context;
        private List<ImagePreviewBean.ImageBean> images;
        /**
         * Per position: true when the main load produced a GIF, false after a static image went
         * through loadImage; the photo long press passes the scan URL only for true.
         */
        private HashMap<Integer, Boolean> loadedStates=new HashMap<>();

        ImagePagerAdapter(Context context, List<ImagePreviewBean.ImageBean> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object.
            return view.equals(object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated unattached and added to the container at index 0 near the end of this
            // method.
            final View view = LayoutInflater.from(context).inflate(R.layout.mimeno_game_circle_item_pager_image, container, false);
            if (view != null) {
                final TextView rawTv = (TextView) view.findViewById(R.id.tv_raw);
                // The view-original button starts hidden; it is shown only for a network PNG or
                // JPEG with no cached original when from is 1.
                rawTv.setVisibility(View.GONE);
                final ImageView videoPlay = (ImageView) view.findViewById(R.id.mimeno_common_image_preview_video_play);
                final PhotoView imageView = (PhotoView) view.findViewById(R.id.image);
                final LargeImageView longImageView = (LargeImageView) view.findViewById(R.id.long_image);
                longImageView.setEnabled(true);
                final ImageView progressView = (ImageView) view.findViewById(R.id.progress);
                // A fresh drawable per page, stored in the shared field that startLoading and
                // stopLoading use.
                progressDrawable = new ProgressDrawable();
                progressDrawable.setColor((getResources().getColor(R.color.mimeno_color_8f8f8f)));
                progressView.setImageDrawable(progressDrawable);
                startLoading(progressView);

                final ImagePreviewBean.ImageBean image = images.get(position);

                String url = null;
                String rawUrl = null;
                File cachedFile=null;
                // The extension test is case-sensitive and must match the end of the resolved URL,
                // so ".PNG" or a URL ending in a query string falls into the else branch.
                if (image.isNetImage) {//网络图片
                    url = CdnUrlUtils.resolveUrl(image.imageUrl);
                    if(!TextUtils.isEmpty(url)&&(url.endsWith(".png")||url.endsWith(".jpeg")||url.endsWith(".jpg"))){
                        cachedFile = GlideCacheHelper.getCachedFile(context, url);
                        // No cached original: rawUrl keeps the full resolved URL for the
                        // view-original button, and url becomes the buildOssImageUrl form made
                        // from imageUrl, 75 and the bean's width and height.
                        if(cachedFile==null){//当本地没有缓存的原图时
                            if (from == 1) {
                                rawTv.setVisibility(View.VISIBLE);
                            } else {
                                rawTv.setVisibility(View.GONE);
                            }
                            String imgUrl = image.imageUrl;
                            rawUrl = url;
                            url = CdnUrlUtils.buildOssImageUrl(imgUrl, 75, image.imageWidth, image.imageHeight);
                        }else{
                            //当本地已经有缓存的原图时 直接加载原图
                            imageView.setVisibility(View.VISIBLE);
                            // A cached original is shown straight from the file; the non-null
                            // cachedFile then skips the Glide pipeline below.
                            Glide.with(context)
                                    .load(cachedFile)
                                    .into(imageView);
                            progressView.setVisibility(View.GONE);
                            image.saveBitmap = decodeBitmap(cachedFile);
                            savedFilePath = cachedFile.getAbsolutePath();
                            rawUrl=url;
                        }
                    }else{
                        // Other formats load the resolved URL as is, with no separate original.
                        rawTv.setVisibility(View.GONE);
                        rawUrl=url;
                    }

                } else {//本地图片
                    // Local files are loaded through the FILE_PREFIX scheme plus the stored path.
                    url = Uri.parse(ImageLoaderUtil.FILE_PREFIX + image.imageUrl).toString();

                }

                // Runs for network images without a cached original and for all local files.
                if (!TextUtils.isEmpty(url) && cachedFile==null) {
                    imageView.setVisibility(View.VISIBLE);
                    DyLog.logDebug("ImagePagerActivity", " Glide.load:" + image.view_image_url);
                    // view_image_url, when present, is shown first and later covered by the main
                    // image.
                    if (!TextUtils.isEmpty(image.view_image_url)) {
                        Glide.with(context)
                                .load(image.view_image_url)
                                .into(imageView);
                    }


                    final String finalUrl = url;
                    // SOURCE keeps the downloaded source data in Glide's disk cache; the result is
                    // only used to tell GIF from static before the real display call.
                    Glide.with(context)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if(destroyed){
                                        return;
                                    }
                                    // GIFs are handed to ImageLoaderUtil for animated display;
                                    // static images go through loadImage, which picks PhotoView or
                                    // LargeImageView by size.
                                    if (resource instanceof GifDrawable) {//GIF
                                        loadedStates.put(position, true);

                                        ImageLoaderUtil.displaySourceOnly(context, finalUrl, imageView);
                                    } else {
                                        loadedStates.put(position, false);

                                        loadImage(context, finalUrl, longImageView, imageView, progressView, image);
                                    }
                                    if(destroyed){
                                        return;
                                    }
                                    imageView.setVisibility(View.VISIBLE);

                                    progressView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    if(destroyed){
                                        return;
                                    }
                                    progressView.setVisibility(View.GONE);
                                }
                            });
                }
                // The URL this page displays: the built form when no original was cached,
                // otherwise the resolved URL or local file URI.
                final String finalUrl = url;
                // Tapping the photo or the area around it closes the preview without sending.
                imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        finishWithResult(false);
                    }
                });
                imageView.setOnViewTapListener(new OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finishWithResult(false);
                    }
                });
                // The dialog receives this page's bitmap and URL together with savedFilePath,
                // which holds the last cached path found on any page.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (selectDisabled) {
                            return true;
                        }
                        if (actionDialog == null) {
                            actionDialog = new ImagePagerDialog(ImagePagerActivity.this);
                        }
                        if (!TextUtils.isEmpty(finalUrl)) {
                            if (Boolean.TRUE.equals(loadedStates.get(position))) {
                                actionDialog.setScanUrl(finalUrl);
                            }
                        }
                        actionDialog.setBitmap(image.saveBitmap);
                        actionDialog.setImageUrl(image.imageUrl);
                        actionDialog.setLocalPath(savedFilePath);
                        actionDialog.show();
                        return true;
                    }
                });

                // A tap on the long-image view closes the preview, as on the photo view.
                longImageView.setOnClickListener((new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishWithResult(false);
                    }
                }));

                // For long images only the bitmap is passed to the dialog.
                longImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (selectDisabled) {
                            return true;
                        }
                        if (actionDialog == null) {
                            actionDialog = new ImagePagerDialog(ImagePagerActivity.this);
                        }

                        actionDialog.setBitmap(image.saveBitmap);
                        actionDialog.show();
                        return true;
                    }
                });

                // Downloads the original into Glide's cache, then shows it through loadImage; on
                // failure the button label returns to 查看原图.
                final String finalRawUrl1 = rawUrl;
                rawTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.isEmpty(finalRawUrl1 )){
                            return ;
                        }
                        rawTv.setText("加载中...");
                        Glide.with(context).load(finalRawUrl1).downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File cachedFile, GlideAnimation<? super File> glideAnimation) {
                                rawTv.setVisibility(View.GONE);
                                loadedStates.put(position, false);
                                loadImage(context, finalRawUrl1 , longImageView, imageView, progressView, image);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                rawTv.setText("查看原图");
                            }
                        });

                    }
                });


                // Same case-insensitive .mp4 test as isVideo, but without the empty check.
                if (image.videoUrl != null && image.videoUrl.toLowerCase().endsWith(MP4EXT)) {
                    videoPlay.setVisibility(View.VISIBLE);
                } else {
                    videoPlay.setVisibility(View.GONE);
                }

                videoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageRouter.playVideo(ImagePagerActivity.this, image.videoUrl, "");

                    }
                });
                // Index 0 puts the page at the start of the container's child list.
                container.addView(view, 0);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are discarded, not recycled; instantiateItem inflates a new view each time.
            container.removeView((View) object);
        }

        /**
         * No pager state is kept; pages are rebuilt from the list.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returning null means the pager saves no adapter state.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }


    public void onClick(View v) {
        // Clicks that ClickGuard.isFastClick(1500) reports as too quick are dropped.
        if(ClickGuard.isFastClick(1500)){
            return ;
        }
        if (v == backButton) {
            finishWithResult(false);
        } else if (v == sendView) {
            // Send is ignored while nothing is selected.
            if (selectedImages != null && selectedImages.size() > 0) {
                finishWithResult(true);
            }
        }
    }

    /**
     * The page's ProgressDrawable is used when set; otherwise an Animatable drawable is started,
     * and failing that the view itself is rotated.
     */
    private void startLoading(ImageView v) {
        if (progressDrawable != null) {
            progressDrawable.start();
        } else {
            Drawable drawable = v.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                // 36000 degrees over 100000 ms is 100 full turns over 100 seconds.
                v.animate().rotation(36000).setDuration(100 * 1000);
            }
        }
    }

    private void stopLoading() {
        // Skipped once destroyed, so late callbacks do not touch the drawable.
        if(progressDrawable==null||destroyed){
            return ;
        }
        progressDrawable.stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finishWithResult so photo-select callers still get a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Requests the URL as a Bitmap, stores a copy for the dialog in imageBean.saveBitmap and picks
     * the display view by pixel size.
     */
    private void loadImage(final Context context, final String url, final LargeImageView largeImageView, final PhotoView photoView, final ImageView progress, final ImagePreviewBean.ImageBean imageBean) {

        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                     if(destroyed){
                         return ;
                     }

                        // Prefers an RGB_565 decode of the cached file for saveBitmap, and uses
                        // the loaded bitmap when no cache file is found.
                        File cachedFile = GlideCacheHelper.getCachedFile(context, url);
                        if(cachedFile!=null){
                            imageBean.saveBitmap = decodeBitmap(cachedFile);
                        }else{
                            imageBean.saveBitmap = resource;
                        }

                        // Example: 1080x5000 has 5000 > 4096, so the tiled LargeImageView is used;
                        // 4096x4096 is not greater and goes to PhotoView.
                        int maxSize = 4096;
                        if (resource.getWidth() > maxSize
                                || resource.getHeight() > maxSize) {
                            photoView.setVisibility(View.GONE);
                            // Downloads the file so LargeImageView can decode regions from disk
                            // instead of holding the whole bitmap.
                            Glide.with(context)
                                    .load(url)
                                    .downloadOnly(new SimpleTarget<File>() {
                                        @Override
                                        public void onResourceReady(final File file, GlideAnimation<? super File> glideAnimation) {
                                            progress.setVisibility(View.GONE);
                                            stopLoading();
                                            largeImageView.setImage(new FileBitmapDecoderFactory(file));
                                            largeImageView.setVisibility(View.VISIBLE);
                                        }
                                    });
                        } else {
                            // When a placeholder is showing, the full bitmap replaces it after 500
                            // ms on the main handler.
                            if (!TextUtils.isEmpty(imageBean.view_image_url)) {
                                MainHandler.getInstance()
                                        .postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (destroyed) {
                                                    return;
                                                }
                                                photoView.setImageBitmap(resource);
                                            }
                                        }, 500);
                            } else {
                                if (destroyed) {
                                    return;
                                }
                                photoView.setImageBitmap(resource);
                            }
                            // The view is made visible at once even when the bitmap is set later,
                            // so the placeholder shows during the delay.
                            if(destroyed){
                                return ;
                            }
                            DyLog.logDebug("morgan", "0000000000000000");
                            photoView.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.GONE);
                            stopLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        if(destroyed){
                            return ;
                        }
                        // On failure the spinner is hidden and stopped, and the photo view keeps
                        // whatever it had.
                        progress.setVisibility(View.GONE);
                        stopLoading();


                    }
                });


    }

    /**
     * Decodes the whole file with no downscaling, in RGB_565 at 2 bytes per pixel; example:
     * 2000x3000 needs 12,000,000 bytes. Returns null on decode failure or OutOfMemoryError.
     */
    private Bitmap decodeBitmap(File cachedFile) {
        Bitmap resultBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        try {
            resultBitmap = BitmapFactory.decodeFile(cachedFile.getAbsolutePath(), options);
            if (resultBitmap != null) {

                return resultBitmap;
            }
        } catch (OutOfMemoryError e) {
            DyLog.logDebug("morgan", "OutOfMemoryError>>>e:" + e.getMessage());
        } catch (Exception e) {
            DyLog.logDebug("morgan", "Exception>>>e:" + e.getMessage());
        }
        return null;

    }


    /**
     * Videos are recognised only by this suffix on videoUrl, compared in lower case.
     */
    private static final String MP4EXT = ".mp4";

    /**
     * With a video already selected, only that same video may be re-checked; other videos and any
     * image are refused. With only images selected, a video is refused. Videos must be at most 30
     * seconds and 30 MB, and no new item is accepted when 9 are already in the map. A null image
     * is allowed.
     */
    private boolean canSelect(ImagePreviewBean.ImageBean image) {
        if (image == null) return true;
        if (selectedImages.size() > 0) {
            // 已选的有视频
            if (hasVideoSelected()) {
                // Re-checking the selected video returns early, before the duration, size and
                // count checks.
                if(selectedImages.get(image.imageUrl) != null && image.videoUrl.equals(selectedImages.get(image.imageUrl).videoUrl)) {  //点击的是已选中的视频
                    return true;
                } else if (isVideo(image)) {   //点击的是其他视频
                    if (selectedImages.size() > 0) {
                        toast("不支持多视频选择");
                        return false;
                    }
                } else if (selectedImages.size() > 0) {  //点击的是图片
                    toast("不支持视频与图片同时选择");
                    return false;
                }
            } else if (isVideo(image)) {  //已选的不包含视频，但点击的是视频
                toast("不支持视频与图片同时选择");
                return false;
            }
        }
        if (isVideo(image)) {  //点击的是视频，判断大小时长
            if (image.videoTimeInSec > 30) {
                toast("目前只支持小于30秒的视频");
                return false;
            } else if (image.size > (30 * 1024 * 1024)) {
                toast("目前只支持小于30MB的视频");
                return false;
            }
        }

        // Exact equality: with 8 selected a 9th is allowed, then every further check is refused.
        if (selectedImages.size() == 9) {
            toast("您最多可以选择9张图片");
            return false;
        }

        return true;
    }

    private boolean isVideo(ImagePreviewBean.ImageBean image) {
        return image != null
                && !TextUtils.isEmpty(image.videoUrl)
                && image.videoUrl.toLowerCase().endsWith(MP4EXT);
    }

    /**
     * Returns true as soon as any selected entry's videoUrl ends in .mp4, ignoring its isSelect
     * flag.
     */
    private boolean hasVideoSelected() {
        if (selectedImages != null) {
            ImagePreviewBean.ImageBean item;
            for (Iterator<ImagePreviewBean.ImageBean> it = selectedImages.values().iterator(); it.hasNext(); ) {
                item = it.next();

                if(item.videoUrl != null && item.videoUrl.toLowerCase().endsWith(MP4EXT)) {
                    return true;
                }
            }
        }

        return false;
    }
}
