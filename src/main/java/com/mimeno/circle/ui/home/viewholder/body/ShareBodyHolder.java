/*
 * Shows a shared movie, music or protocol item inside a feed entry. inflateBody caches the share
 * card views, and bind parses the item's introduce text into one of three media messages, chosen
 * by subObjectType. The parsed message is kept in a field so the card's click listener can later
 * open a movie detail page or a music lyric list, or pass the protocol message to
 * ShareMediaHelper. Movie and music messages with neither a title nor a thumbnail are shown as a
 * deleted placeholder whose tap only shows a toast.
 */
package com.mimeno.circle.ui.home.viewholder.body;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.viewholder.BaseViewHolder2;
import com.mimeno.circle.ui.home.viewholder.CircleContentViewHolder;
import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.ShareMediaHelper;
import com.mimeno.component.share.modelmsg.CGMovieObject;
import com.mimeno.component.share.modelmsg.CGMusicObject;
import com.mimeno.component.share.modelmsg.CGProtocolObject;
import com.mimeno.component.share.util.CGMediaMessageUtil;

/**
 * 分享展示体
 * 对应布局@layout/mimeno_circle_tab_viewstub_share_body.xml
 */
public class ShareBodyHolder extends BaseViewHolder2 {

    private LinearLayout container;
    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;
    private ImageView playIcon;


    /**
     * bind refreshes only the field matching the current subType, and the click listener reads
     * that same field, so each type's parse and click branch must stay paired.
     */
    private MediaMessageBean<CGMovieObject> movieMessage;
    private MediaMessageBean<CGMusicObject> musicMessage;
    private MediaMessageBean<CGProtocolObject> protocolMessage;

    public ShareBodyHolder(CircleContentViewHolder holder) {
        super(holder);
    }

    /**
     * Views are assigned only when the share root layout is found; bind uses container
     * unconditionally, so the layout must contain that root id.
     */
    public void inflateBody(int bodyType, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(CircleResources.Layout2.mimeno_circle_tab_viewstub_share_body);
        View root = viewStub.inflate();
        LinearLayout root1 = root.findViewById(CircleResources.Id.mimeno_circle_tab_transpond_root_ll);
        if (root1 != null) {
            container = root1;
            iconView = root.findViewById(CircleResources.Id.mimeno_circle_tab_transpond_icon);
            titleView = root.findViewById(CircleResources.Id.mimeno_circle_tab_transpond_title);
            contentView = root.findViewById(CircleResources.Id.mimeno_circle_tab_transpond_content);
            playIcon = root.findViewById(CircleResources.Id.mimeno_im_share_video_play_img);
        }
    }

    /**
     * An empty introduce hides the share body and clears its click listener before returning.
     */
    public void bind(final CircleTabItem item, int pos) {
        // subType is final so the click listener can branch on it after bind returns.
        final int subType = item.subObjectType;
        String rawObjStr = item.introduce;
        String showTitle = "";
        String iconStr = "";
        if (TextUtils.isEmpty(rawObjStr)) {
            container.setVisibility(View.GONE);
            container.setOnClickListener(null);
            return;
        }
        // Types are compared through getCircleShareType with the codes 2, 3 and 6. Any other
        // subType keeps an empty title and icon, so it shows the no-link image and gets a listener
        // that matches no branch; playIcon keeps the visibility left by an earlier bind.
        if (subType == CGMediaMessageUtil.getCircleShareType(2)) { //电影
            playIcon.setVisibility(View.VISIBLE);
            movieMessage = CGMediaMessageUtil.getMovieObject(rawObjStr);
            showTitle = movieMessage.title;
            iconStr = movieMessage.thumbData;
            //已经删除
            if (TextUtils.isEmpty(showTitle) && TextUtils.isEmpty(iconStr)) {
                iconView.setImageResource(CircleResources.ColorRes.mimeno_circle_transpond_delete);
                contentView.setText("该动态已删除！");
                container.setVisibility(View.VISIBLE);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        ToastUtil.getInstance().showMessage("该动态已删除！");
                    }
                });
                return;
            }

        } else if (subType == CGMediaMessageUtil.getCircleShareType(3)) { //音乐
            playIcon.setVisibility(View.VISIBLE);
            musicMessage = CGMediaMessageUtil.getMusicObject(rawObjStr);
            showTitle = musicMessage.title;
            iconStr = musicMessage.thumbData;
            //已经删除
            if (TextUtils.isEmpty(showTitle) && TextUtils.isEmpty(iconStr)) {
                iconView.setImageResource(CircleResources.ColorRes.mimeno_circle_transpond_delete);
                contentView.setText("该动态已删除！");
                container.setVisibility(View.VISIBLE);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        ToastUtil.getInstance().showMessage("该动态已删除！");
                    }
                });
                return;
            }

        } else if (subType == CGMediaMessageUtil.getCircleShareType(6)) { //协议型
            // Protocol shares have no deleted placeholder; empty fields simply fall through to the
            // no-link image.
            playIcon.setVisibility(View.GONE);
            protocolMessage = CGMediaMessageUtil.getProtocolObject(rawObjStr);
            showTitle = protocolMessage.title;
            iconStr = protocolMessage.thumbData;
        }
        contentView.setText(showTitle);
        // The thumbnail is resolved through CdnUrlUtils before loading, and the no-link drawable
        // is passed as both fallback resources.
        if (!TextUtils.isEmpty(iconStr)) {
            ImageLoaderUtil.displayWithSizeFallback(holder.getHostContext(),
                    CdnUrlUtils.resolveUrl(iconStr), iconView, CircleResources.ColorRes.mimeno_circle_no_link, CircleResources.ColorRes.mimeno_circle_no_link);
        } else {
            iconView.setImageResource(CircleResources.ColorRes.mimeno_circle_no_link);
        }
        // Visibility is set explicitly because an earlier bind with an empty introduce may have
        // hidden the card.
        contentView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }

                // The listener re-checks the share type and reads the message stored during this
                // bind.
                if (subType == CGMediaMessageUtil.getCircleShareType(2)) { //电影
                    MovieDetailBean movieDetailBean = new MovieDetailBean();
                    CGMovieObject movie = movieMessage.mediaObject;
                    // movieId becomes a string by concatenation, and moviePart is always 0.
                    movieDetailBean.movieId = movie.movieId + "";
                    movieDetailBean.movieType = movie.movieType;
                    movieDetailBean.moviePart = 0;
                    PageRouter.openMovieDetail(holder.getHostContext(), movieDetailBean);

                } else if (subType == CGMediaMessageUtil.getCircleShareType(3)) { //音乐
                    CircleMusicServiceBean bean = new CircleMusicServiceBean();
                    CGMusicObject music = musicMessage.mediaObject;
                    // Numeric fields are turned into strings with String.valueOf; music_id takes
                    // the lyric id, while id takes musicId.
                    bean.id = String.valueOf(music.musicId);
                    bean.music_name = music.musicName;
                    bean.music_url = music.musicUrl;
                    bean.music_icon = music.musicIcon;
                    bean.singer_name = music.singerName;
                    bean.music_id = music.musicLyricId;
                    bean.anchor = String.valueOf(music.musicAnchor);

                    PageRouter.openMusicLyricList(holder.getHostContext(), bean);

                } else if (subType == CGMediaMessageUtil.getCircleShareType(6)) { //协议型

                    // The whole protocol message is passed on as parsed.
                    ShareMediaHelper.shareMedia(holder.getHostContext(), protocolMessage);
                }
            }
        });
    }
}
