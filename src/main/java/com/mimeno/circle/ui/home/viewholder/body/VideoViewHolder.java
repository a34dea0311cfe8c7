/*
 * Binds a video body inside a feed row: inflateBody inflates the video layout and creates one
 * reusable click listener, and bind then lays out and loads the cover for each item. Shared videos
 * (subObjectType 204) are first parsed from item.introduce into a media message, and a
 * CircleVideoInfo is built from it and written back onto the item. The cover's size then depends
 * on the host holder type (news, moments or other), on the list tag, on compact mode and on
 * whether the cover is portrait or landscape; a blurred copy of the cover fills the background for
 * portrait covers outside moments rows. setCompact must be called before bind to affect it. A tap
 * opens the video or the content through the host holder, chosen from orientation, holder type and
 * subObjectType.
 */
package com.mimeno.circle.ui.home.viewholder.body;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleVideoInfo;
import com.mimeno.app.market.myview.FixHWFilterImageView;
import com.mimeno.app.market.util.BlurTransformation;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.ui.home.viewholder.BaseViewHolder2;
import com.mimeno.circle.ui.home.viewholder.CircleContentViewHolder;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.circle.ui.home.viewholder.NewsViewHolder;
import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.util.StringUtils;
import com.mimeno.component.share.modelmsg.CGVideoObject;
import com.mimeno.component.share.util.CGMediaMessageUtil;

public final class VideoViewHolder extends BaseViewHolder2 {


    /**
     * subObjectType is copied from the item on each bind so the click listener can read it;
     * keywordMissing is set only by setKeyword.
     */
    private int subObjectType = 0, keywordMissing = 0;
    private int position;
    /**
     * Read during bind, so its value when bind runs decides whether the compact layout is used.
     */
    private boolean compact = false;

    private View videoRoot;
    private FixHWFilterImageView coverImage;
    private TextView nameView;
    private ImageView bgImage;
    private TextView durationView;
    private TextView titleView;
    private View titleBgView;
    /**
     * One instance per holder; bind points it at the current item, so taps always use the most
     * recently bound item.
     */
    private VideoClickListener clickListener;
    /**
     * Parsed share payload; it is set only for subObjectType 204 and is null after a failed parse.
     */
    private MediaMessageBean<CGVideoObject> shareMessage;
    /**
     * The shared video's id, used on tap to replace item.id for portrait shares in moments rows.
     */
    private int videoId = 0;

    public VideoViewHolder(CircleContentViewHolder circleContentViewHolder) {
        super(circleContentViewHolder);
    }

    @Override
    public void inflateBody(int position, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }

        viewStub.setLayoutResource(CircleResources.Layout2.mimeno_circle_tab_viewstub_video);
        // The inflated root is kept because bind toggles its visibility and changes its
        // LinearLayout margins.
        videoRoot = viewStub.inflate();
        coverImage = (FixHWFilterImageView) videoRoot.findViewById(CircleResources.Id.mimeno_game_circle_video_img);
        nameView = (TextView) videoRoot.findViewById(CircleResources.Id.tv_video_name);
        durationView = (TextView) videoRoot.findViewById(CircleResources.Id.tv_video_time);
        bgImage = (ImageView) videoRoot.findViewById(CircleResources.Id.iv_video_bg);
        titleView = (TextView) videoRoot.findViewById(CircleResources.Id.tv_video_item_title);
        titleBgView = videoRoot.findViewById(CircleResources.Id.v_video_item_bg);
        // Created once here and reused across binds instead of allocating a listener per bind.
        clickListener = new VideoClickListener();
        this.position = position;
    }

    @Override
    public void bind(final CircleTabItem item, int position) {
        subObjectType = item.subObjectType;
        // For shared videos the duration is hidden. The bind stops early when introduce is empty
        // or parsing yields nothing; in that case item.videoInfo is not rebuilt and nothing below
        // runs. A failed parse also hides the body, so a recycled row keeps no stale video.
        videoRoot.setVisibility(View.VISIBLE);
        if (subObjectType == 204) {
            durationView.setVisibility(View.GONE);

            String introduce = item.introduce;
            if (TextUtils.isEmpty(introduce)) {
                return;
            }
            // A parse exception counts as no message; a null shareMessage ends the bind.
            try {
                shareMessage = CGMediaMessageUtil.getVideoObject(introduce);
            }catch (Exception err){
                shareMessage = null;
            }
            if (shareMessage == null) {
                videoRoot.setVisibility(View.GONE);
                return;
            }
            String title = shareMessage.title;
            String coverUrl = shareMessage.thumbData;
            ImageLoaderUtil.displayNoAnimation(contentHolder.getHostContext(), coverUrl, coverImage);
            // The synthetic info reuses thumbData as both the video URL and the cover image, with
            // length 0. The fixed 240x360 size makes height greater than width, so shared videos
            // always take the portrait branches for sizing and for taps.
            CircleVideoInfo circleVideoInfo = new CircleVideoInfo();
            circleVideoInfo.videoUrl = shareMessage.thumbData;
            circleVideoInfo.videoLength = 0;
            circleVideoInfo.videoImgInfo = new CirclePhotoInfo();
            circleVideoInfo.videoImgInfo.compressImage = shareMessage.thumbData;
            circleVideoInfo.videoImgInfo.width = 240;
            circleVideoInfo.videoImgInfo.height = 360;
            videoId = shareMessage.mediaObject.videoId;
            // The item itself is changed, so its videoInfo is replaced on every bind of a shared
            // video.
            item.videoInfo = circleVideoInfo;

            // The title overlay and its background appear only for objectType 8 or 11. The text is
            // set when the title is non-empty and cleared otherwise.
            if (item.objectType == 8
                    || item.objectType == 11) {
                titleView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                } else {
                    titleView.setText("");
                }
                titleBgView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
                titleBgView.setVisibility(View.GONE);
            }
        } else {
            // Ordinary videos show the duration and never show the title overlay.
            durationView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            titleBgView.setVisibility(View.GONE);
        }
        final CircleVideoInfo videoInfo = item.videoInfo;
        if (videoInfo != null) {
            // The cast assumes the video root sits directly inside a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoRoot.getLayoutParams();

            int width = contentHolder.getHostContext().getResources().getDisplayMetrics().widthPixels;
            // 影视tab左右无间距
            DyLog.logDebug("UnityFragmentFactory","isAttentionTab:"+contentHolder.isTranspond());
            int narrowWidth;
             // News rows get a 2dp bottom margin, 15dp horizontal padding on the tag and
             // not-interested layouts, 15dp topic margins, and a centered cover.
             if(contentHolder instanceof NewsViewHolder){
                layoutParams.setMargins(0, 0, 0, com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(2.0F));
                 // 12dp on each side is subtracted from the screen width; for example, 1080px at
                 // density 3 gives 1080 - 72 = 1008px.
                 narrowWidth = width - DensityUtil.dip2px(contentHolder.getHostContext(), 12*2);
                int nersWidth=com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(15.0F);
                 contentHolder.tagLayout.setPadding(nersWidth, contentHolder.tagLayout.getPaddingTop(), nersWidth, contentHolder.tagLayout.getPaddingBottom());
                 ((NewsViewHolder) contentHolder).notInterestLayout.setPadding(nersWidth, ((NewsViewHolder) contentHolder).notInterestLayout.getPaddingTop(), nersWidth, ((NewsViewHolder) contentHolder).notInterestLayout.getPaddingBottom());
                 LinearLayout.LayoutParams topicLayoutParams=(LinearLayout.LayoutParams)contentHolder.expandTextView.getLayoutParams();
                 topicLayoutParams.setMargins(nersWidth, nersWidth, nersWidth, com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(8.0F));
                 if (coverImage != null) {
                     RelativeLayout.LayoutParams videoLayoutParams=(RelativeLayout.LayoutParams)coverImage.getLayoutParams();
                     // -1 equals RelativeLayout.TRUE, so the rule centers the cover in its parent.
                     videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
                 }
             } else {

                    // Rows that are not news rows get a 6dp top margin and a 2dp bottom margin.
                    layoutParams.setMargins(0, com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(6.0F),0,com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(2.0F));

                 narrowWidth = width - DensityUtil.dip2px(contentHolder.getHostContext(), 12*2);
                  // Compact mode hides the user and interaction layouts of moments rows and moves
                  // the duration 30dp from the right edge. Nothing here restores them when compact
                  // is false.
                  if(compact) {
                      if(contentHolder instanceof MomentsViewHolder){
                          ((MomentsViewHolder)contentHolder).userLayout.setVisibility(View.GONE);
                          ((MomentsViewHolder) contentHolder).interactLayout.setVisibility(View.GONE);
                      }
                      RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) durationView.getLayoutParams();
                      videoLayoutParams.rightMargin = DensityUtil.dip2px(contentHolder.getHostContext(), 30);
                  }
              }

            if (item.isSpecial) {
                // Applied after the holder-specific margins, so special items always end up with
                // 15dp horizontal margins and no vertical margin.
                layoutParams.setMargins(com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(15.0f), 0, com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(15.0f), 0);
            }

            clickListener.setItem(item);

            // Rows with these list tags keep the full screen width and show introduce as the name;
            // all other rows use the narrowed width and hide the name.
            if (contentHolder.getListTag() != null && (TextUtils.equals("影视", contentHolder.getListTag()) || TextUtils.equals("video", contentHolder.getListTag()))) {
                nameView.setText(item.introduce);
                nameView.setVisibility(View.VISIBLE);

                CircleTabItem circleTabItem = item;
                String nameStr = nameView.getText().toString();
                String replaceNameStr = "";
                // Title highlight keywords win over introduce highlight keywords; the name becomes
                // HTML only when highlighting produced a non-empty string.
                if (circleTabItem.titleHighlight != null && !circleTabItem.titleHighlight.isEmpty()) {
                    replaceNameStr = StringUtils.highlightKeywords(circleTabItem.titleHighlight, nameStr);
                } else if (circleTabItem.introduceHighlight != null && !circleTabItem.introduceHighlight.isEmpty()) {
                    replaceNameStr = StringUtils.highlightKeywords(circleTabItem.introduceHighlight, nameStr);
                }

                if (!TextUtils.isEmpty(replaceNameStr)) {
                    nameView.setText(Html.fromHtml(replaceNameStr));
                }
            } else {
                nameView.setVisibility(View.GONE);
                width = narrowWidth;
            }

            // Shared videos carry length 0 here, but their duration view is already hidden.
            String duration = CircleViewUtils.formatDuration(videoInfo.videoLength);
            durationView.setText(duration);
            coverImage.setShowPlayIcon(true, CircleResources.ColorRes.mimeno_circle_video_play);
            coverImage.setOnClickListener(clickListener);
            coverImage.setAdjustViewBounds(true);
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CirclePhotoInfo circlePhotoInfo = videoInfo.videoImgInfo;
            String cover = CdnUrlUtils.resolveUrl(circlePhotoInfo.compressImage);
            int scaledWidth;
            int scaledHeight;
            // Landscape or square covers take this branch, since equal width and height count as
            // landscape.
            if (circlePhotoInfo.width >= circlePhotoInfo.height) {
                // Non-compact moments rows use a fixed 150x236dp box; in compact mode they fall to
                // the width-based size below.
                if (contentHolder instanceof MomentsViewHolder && !compact) {
                    scaledWidth = DensityUtil.dip2px(contentHolder.getHostContext(), 150);
                    scaledHeight = DensityUtil.dip2px(contentHolder.getHostContext(), 236);
                    bgImage.setVisibility(View.GONE);
                } else {
                    scaledWidth = width;
                    // With a width of 1008px this gives 1008 x 604, because 604.8 is truncated.
                    scaledHeight = (int) (width * 0.6);
                    bgImage.setVisibility(View.GONE);
                }

            } else {
                // 竖向的
                if (contentHolder instanceof MomentsViewHolder) {
                    scaledWidth = DensityUtil.dip2px(contentHolder.getHostContext(), 150);
                    scaledHeight = DensityUtil.dip2px(contentHolder.getHostContext(), 236);
                    bgImage.setVisibility(View.GONE);
                } else {
                    // Integer math runs left to right: with 1008px, 2016/3 = 672, then 672*3 =
                    // 2016, then 2016/5 = 403, while the height stays 604.
                    scaledWidth = 2 * width / 3 * 3 / 5;
                    scaledHeight = (int) (width * 0.6);
                    bgImage.setVisibility(View.VISIBLE);
                    // The background is a blurred version of the same cover with a radius of 10
                    // and a 1000 cross-fade, filling the space beside the narrow cover.
                    Glide.with(contentHolder.getHostContext()).load(cover)
                            .crossFade(1000)
                            .bitmapTransform(new BlurTransformation(contentHolder.getHostContext(), 10))
                            .into(bgImage);
                }
            }
            // video set imageView's width and height
            if (scaledWidth != coverImage.getW() || scaledHeight != coverImage.getH()) {
                // Resizing happens only when the target differs from the size the view already
                // holds.
                coverImage.setMaxHeight(scaledHeight);
                coverImage.setMaxWidth(scaledWidth);
                coverImage.setWH(scaledWidth, scaledHeight);
            }
            ImageLoaderUtil.displayNoAnimation(contentHolder.getHostContext(), cover, coverImage);
        }
    }

    @Override
    public void setKeyword(String keyword) {
        // Only a null keyword sets the flag, and nothing here resets it to 0.
        if (keyword == null) {
            keywordMissing = 1;
        }
    }

    @Override
    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /**
     * Inner class so it can read subObjectType, videoId and contentHolder from the current holder
     * state.
     */
    private class VideoClickListener implements View.OnClickListener {

        private CircleTabItem item;

        void setItem(CircleTabItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {

            // Passes 1500 to the guard instead of using the default check used by the other
            // bodies.
            if (ClickGuard.isFastClick(1500)) {
                return;
            }

            v.getContext();
            final CirclePhotoInfo photoInfo = item.videoInfo.videoImgInfo;
            // Portrait covers, which include every shared video because of its synthetic 240x360
            // size, open the video player.
            if (photoInfo.height > photoInfo.width) {// 竖屏
                if (contentHolder instanceof MomentsViewHolder) {
                    if (subObjectType == 204) {
                        // item.id is overwritten with the shared video's id, and the recordRead
                        // call below then uses that id as well.
                        item.id = videoId;
                        contentHolder.openVideo(item, "share");
                    } else if (subObjectType == 102) {
                        contentHolder.openVideo(item, "class_room");
                    } else {
                        contentHolder.openVideo(item, "default");
                    }
                } else {
                    if (subObjectType == 102) {
                        contentHolder.openVideo(item, "class_room");
                    } else {
                        contentHolder.openVideo(item, "default");
                    }
                }
                // Only portrait taps record a read here.
                contentHolder.recordRead(String.valueOf(item.id),item);
            } else {
                // For landscape covers, subObjectType 102 still opens the player; all other types
                // open the content page instead.
                if (subObjectType == 102) {
                    contentHolder.openVideo(item, "class_room");
                } else {
                    contentHolder.openContent(String.valueOf(item.id),item);
                }
            }
        }
    }

}
