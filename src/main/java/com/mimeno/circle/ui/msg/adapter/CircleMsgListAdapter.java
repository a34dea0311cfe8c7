/*
 * Binds each circle message to a recycled row: the sender's avatar and name, an action icon and
 * text chosen by messageType, a preview chosen by msgType, and a tap target chosen by objectType,
 * subObjectType and messageType. convert hands every row to bindItem, which rewrites shared view
 * fields and reuses two span builders, clearing each one before use. createColorSpan colors
 * forwarded names and complaint fragments. Avatar taps are only registered here and are handled by
 * the activity's child click listener.
 */
package com.mimeno.circle.ui.msg.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.entity.CircleTranspondInfo;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.common.CircleNavigator;
import com.mimeno.circle.entity.msg.CircleMsgItem;
import com.mimeno.circle.ui.home.myview.CircleExpandTextView;
import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PageRouter;
import com.mimeno.component.share.modelmsg.CGMovieObject;
import com.mimeno.component.share.modelmsg.CGMusicObject;
import com.mimeno.component.share.modelmsg.CGVideoObject;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.regex.Pattern;

public class CircleMsgListAdapter extends BaseQuickAdapter<CircleMsgItem, BaseViewHolder> {
    /**
     * Used for image loading, color resources and page navigation.
     */
    private Activity activity;
    /**
     * Reused for every forward chain in message types 2 and 6, and cleared before each build.
     */
    private SpannableStringBuilder commentBuilder;
    /**
     * Reused for type 9 complaint text, and cleared before each build.
     */
    private SpannableStringBuilder complainBuilder;

    public CircleMsgListAdapter(Activity activity) {
        super(CircleResources.Layout2.mimeno_circle_message_item);
        this.activity = activity;
        commentBuilder = new SpannableStringBuilder();
        complainBuilder = new SpannableStringBuilder();
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMsgItem item) {
        bindItem(helper, item);
    }

    /**
     * Every bindItem call overwrites these view fields, so they hold only the most recently bound
     * row's views; the listeners capture item, not these fields.
     */
    private LinearLayout rootLayout;
    private ImageView headImg;
    private TextView nameText;
    private ImageView contentImg;
    private LinearLayout contentLayout;
    private TextView contentText;
    private CircleExpandTextView expandText;
    private TextView timeText;
    private RelativeLayout rightLayout;
    private ImageView typeImg;
    private TextView typeText;
    private TextView attentionText;

    /**
     * Fills one row in order: sender, messageType content, msgType preview, then the root click
     * target.
     */
    protected void bindItem(BaseViewHolder helper, final CircleMsgItem item) {
        rootLayout = helper.getView(CircleResources.Id.mimeno_game_circle_message_root_ll);
        headImg = helper.getView(CircleResources.Id.mimeno_game_circle_message_item_headimg);
        nameText = helper.getView(CircleResources.Id.mimeno_game_circle_message_item_name);
        contentLayout = helper.getView(CircleResources.Id.mimeno_circle_message_item_content_ll);
        contentImg = helper.getView(CircleResources.Id.mimeno_circle_message_item_content_img);
        contentText = helper.getView(CircleResources.Id.mimeno_game_circle_message_item_content);
        expandText = helper.getView(CircleResources.Id.mimeno_circle_message_item_expendTv );
        timeText = helper.getView(CircleResources.Id.mimeno_game_circle_message_item_time);
        rightLayout = helper.getView(CircleResources.Id.mimeno_game_circle_message_item_right_rl);
        typeImg = helper.getView(CircleResources.Id.mimeno_game_circle_message_item_type_img);
        typeText = helper.getView(CircleResources.Id.mimeno_game_circle_message_item_type_txt);
        attentionText = helper.getView(CircleResources.Id.mimeno_game_circle_message_item_type_attention);
        String showName = "";
        String fromUserUrl = "";
        CircleUserInfo userInfoFrom = item.userInfoFrom;
        // With isAnonymous 1 the row shows the anonymous icon and the name prefixed with 【匿名】;
        // otherwise it shows the head path and the name RemarkNameManager returns for fromUserId
        // and the nickname.
        if (null != userInfoFrom && userInfoFrom.isAnonymous == 1) {
            fromUserUrl = userInfoFrom.anonymousIcon;
            showName = "【匿名】"+userInfoFrom.anonymousName;
        }else {
            fromUserUrl = item.fromUserHeadPath;
            showName = RemarkNameManager.getInstance().getRemarkName(item.fromUserId,
                    item.fromUserNickName);
        }
        // An empty URL shows the default head drawable, so a recycled row does not keep the
        // previous avatar.
        if (!TextUtils.isEmpty(fromUserUrl)) {
            ImageLoaderUtil.displayWithLoading(activity, CdnUrlUtils.resolveUrl(fromUserUrl), headImg, true);
        } else {
            headImg.setImageResource(CircleResources.ColorRes.mimeno_game_circle_default_head);
        }
        // Registers the avatar for the adapter's child click, which CircleMsgListActivity handles.
        helper.addOnClickListener(CircleResources.Id.mimeno_game_circle_message_item_headimg);
        nameText.setText(showName);
        timeText.setText(item.timeDesc);
        // Restores the default layout on every bind, because type 9 hides contentLayout and
        // rightLayout and shows expandText on a recycled row.
        contentLayout.setVisibility(View.VISIBLE);
        expandText.setVisibility(View.GONE);
        rightLayout.setVisibility(View.VISIBLE);
        // Values other than 1 to 6 and 9 leave contentImg and contentText as the previous bind
        // left them.
        switch (item.messageType) {
            case 1:
                contentImg.setImageResource(CircleResources.ColorRes.mimeno_circle_msg_list_comment);
                contentImg.setVisibility(View.VISIBLE);
                contentText.setText(item.commentContent);
                break;
            case 2:
                contentImg.setImageResource(CircleResources.ColorRes.mimeno_circle_msg_list_comment);
                contentImg.setVisibility(View.VISIBLE);
                commentBuilder.clear();
                commentBuilder.append(item.commentContent);
                // Example: commentContent "ok" with one forward entry named A saying "hi" builds
                // "ok//A: hi", with A colored; entries that are null or lack a nickname or user id
                // are skipped.
                if (null != item.transpondInfo && !item.transpondInfo.isEmpty()) {
                    for (int i = 0; i < item.transpondInfo.size(); i++) {
                        CircleTranspondInfo info = item.transpondInfo.get(i);
                        if (null != info && !TextUtils.isEmpty(info.transpondNickName)
                                && !TextUtils.isEmpty(info.transpondUserId)) {
                            commentBuilder.append("//");
                            commentBuilder.append(createColorSpan(RemarkNameManager.getInstance().getRemarkName(info.transpondUserId,
                                            info.transpondNickName), activity.getResources().getColor
                                    (CircleResources.ColorValue.mimeno_color_576b95)));
                            // String concatenation turns a null transpondContent into the text
                            // "null".
                            commentBuilder.append(": " + info.transpondContent);
                        }
                    }
                }
                contentText.setText(commentBuilder);
                break;
            case 3:
                contentImg.setImageResource(CircleResources.ColorRes.mimeno_circle_msg_list_praise);
                contentImg.setVisibility(View.VISIBLE);
                contentText.setText("");
                break;
            case 4:
                // INVISIBLE hides the icon but keeps its space in the layout.
                contentImg.setVisibility(View.INVISIBLE);
                contentText.setText("");
                break;
            case 5:
                contentImg.setImageResource(CircleResources.ColorRes.mimeno_circle_msg_list_praise);
                contentImg.setVisibility(View.VISIBLE);
                contentText.setText(item.commentContent);
                break;
            // Builds the same forward chain as type 2, but with the forward icon.
            case 6:
                //转发
                contentImg.setImageResource(CircleResources.ColorRes.mimeno_circle_msg_list_transpond);
                contentImg.setVisibility(View.VISIBLE);
                commentBuilder.clear();
                commentBuilder.append(item.commentContent);
                if (null != item.transpondInfo && !item.transpondInfo.isEmpty()) {
                    for (int i = 0; i < item.transpondInfo.size(); i++) {
                        CircleTranspondInfo info = item.transpondInfo.get(i);
                        if (null != info && !TextUtils.isEmpty(info.transpondNickName)
                                && !TextUtils.isEmpty(info.transpondUserId)) {
                            commentBuilder.append("//");
                            commentBuilder.append(createColorSpan(RemarkNameManager.getInstance().getRemarkName(info.transpondUserId,
                                            info.transpondNickName), activity.getResources().getColor
                                    (CircleResources.ColorValue.mimeno_color_576b95)));
                            commentBuilder.append(": " + info.transpondContent);
                        }
                    }
                }
                contentText.setText(commentBuilder);
                break;
            case 9:
                // Restores the row's saved expand state; the listener below writes changes back
                // into item so the state survives recycling.
                expandText.setExpand(item.isExpand);
                expandText.setFontSizInSp(15);
                //动态违规信息消息类型
                complainBuilder.clear();
                // Type 9 expects complainInfo and its complainContent to be set; complainDetail
                // and items are each colored where they occur in complainContent.
                if (!TextUtils.isEmpty(item.complainInfo.complainDetail)) {
                    // Example: content "Post broke rule R: word W" with detail "rule R" and items
                    // "word W" splits to ["Post broke ", ": word W"], then to [": ", ""], giving
                    // "Post broke " + colored "rule R" + ": " + colored "word W". Pattern.quote
                    // keeps regex characters literal, and limit -1 keeps the trailing empty piece
                    // so index 1 exists when a match ends the text. complainDetail must occur in
                    // complainContent.
                    String[] complainContents = item.complainInfo.complainContent.split(Pattern.quote(item.complainInfo.complainDetail), -1);
                    complainBuilder.append(complainContents[0]);
                    complainBuilder.append(createColorSpan(item.complainInfo.complainDetail, activity.getResources().
                            getColor(CircleResources.ColorValue.mimeno_color_3377aa)));
                    //有错误原因就继续判断有没有错误内容
                    if (!TextUtils.isEmpty(item.complainInfo.items)) {
                        // Splits only the text after the first detail match around items, so items
                        // must appear in that remainder for last[1] to exist.
                        String[] last = complainContents[1].split(Pattern.quote(item.complainInfo.items), -1);
                        complainBuilder.append(last[0]);
                        complainBuilder.append(createColorSpan(item.complainInfo.items, activity.getResources().
                                getColor(CircleResources.ColorValue.mimeno_color_3377aa)));
                        complainBuilder.append(last[1]);
                    } else {
                        complainBuilder.append(complainContents[1]);
                    }
                } else {
                    //没有错误原因
                    if (!TextUtils.isEmpty(item.complainInfo.items)) {
                        // Same split as above but on the whole content, because there is no detail
                        // to cut around first.
                        String[] last = item.complainInfo.complainContent.split(Pattern.quote(item.complainInfo.items), -1);
                        complainBuilder.append(last[0]);
                        complainBuilder.append(createColorSpan(item.complainInfo.items, activity.getResources().
                                getColor(CircleResources.ColorValue.mimeno_color_3377aa)));
                        complainBuilder.append(last[1]);
                    } else {
                        // With neither detail nor items the complaint text is shown without color.
                        complainBuilder.append(item.complainInfo.complainContent);
                    }
                }
                expandText.setContentText(complainBuilder, null);
                expandText.setOnExpandStateChangeListener(new CircleExpandTextView.OnExpandStateChangeListener() {
                    @Override
                    public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                        item.isExpand = isExpanded;
                    }
                });
                // Type 9 shows only the expandable text, and hides both the content row and the
                // right-hand preview.
                contentLayout.setVisibility(View.GONE);
                expandText.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.GONE);
                break;
        }
        // msgType picks the right-hand preview: 1 shows text, 2 shows an image, and -1 or any
        // unlisted value shows attentionText.
        switch (item.msgType) {
            case 1://文字类
                typeImg.setVisibility(View.GONE);
                attentionText.setVisibility(View.GONE);
                // Each media subtype parses msgText with its own CGMediaMessageUtil parser and
                // shows the parsed title.
                if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(4)) {
                    //视频
                    String msgText = item.msgText;
                    MediaMessageBean message = CGMediaMessageUtil.getVideoObject(msgText);
                    typeText.setText(message.title);
                    typeText.setVisibility(View.VISIBLE);
                } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(2)) {
                    //电影
                    String msgText = item.msgText;
                    MediaMessageBean message = CGMediaMessageUtil.getMovieObject(msgText);
                    typeText.setText(message.title);
                    typeText.setVisibility(View.VISIBLE);
                } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(3)) {
                    //音乐
                    String msgText = item.msgText;
                    MediaMessageBean message = CGMediaMessageUtil.getMusicObject(msgText);
                    typeText.setText(message.title);
                    typeText.setVisibility(View.VISIBLE);
                } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(6)) {
                    // Subtype getCircleShareType(6) uses the protocol parser only for the title;
                    // on tap it falls through to the dynamic detail branch.
                    String msgText = item.msgText;
                    MediaMessageBean message = CGMediaMessageUtil.getProtocolObject(msgText);
                    typeText.setText(message.title);
                    typeText.setVisibility(View.VISIBLE);
                } else {
                    // Any other subtype shows msgText itself.
                    typeText.setText(item.msgText);
                    typeText.setVisibility(View.VISIBLE);
                    typeImg.setVisibility(View.GONE);
                    attentionText.setVisibility(View.GONE);
                }
                break;
            case 2://图片类
                // Reads msgImage.compressImage; an empty path clears the drawable, so a recycled
                // row does not keep an old image.
                if (!TextUtils.isEmpty(item.msgImage.compressImage)) {
                    ImageLoaderUtil.display(activity, CdnUrlUtils.resolveUrl(item.msgImage.compressImage),
                            typeImg);
                } else {
                    typeImg.setImageDrawable(null);
                }
                typeText.setVisibility(View.GONE);
                typeImg.setVisibility(View.VISIBLE);
                attentionText.setVisibility(View.GONE);
                break;
            case -1://未知类型，提示关注
            default:
                typeText.setVisibility(View.GONE);
                typeImg.setVisibility(View.GONE);
                attentionText.setVisibility(View.VISIBLE);
                break;
        }
        // Tap routing, guarded by ClickGuard against rapid repeats, checks the short video content
        // first, then messageType 4, then the media subtypes, and finally opens the dynamic detail
        // for any messageType except 9.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                // objectType 6 with subObjectType 101 opens circleContentId in the short video
                // player, and does nothing when that id is null.
                if (item.objectType == 6 && item.subObjectType == 101) {
                    if (null != item.circleContentId) {
                        ShortVideoLauncher.launchContentFromView(mContext, item.circleContentId, v);
                    }
                } else {
                    // messageType 4 calls CircleNavigator.shareText with the sender's id and
                    // nickname instead of opening any content.
                    if (item.messageType == 4) {
                        CircleNavigator.getInstance().shareText(activity, item.fromUserId,
                                item.fromUserNickName);
                    } else {
                        if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(4)) {
                            //视频
                            String msgText = item.msgText;
                            MediaMessageBean message = CGMediaMessageUtil.getVideoObject(msgText);
                            CGVideoObject mo = (CGVideoObject) message.mediaObject;
                            // The video id comes from the parsed share object, not from
                            // circleContentId.
                            ShortVideoLauncher.launchContentFromView(mContext, "" + mo.videoId, v);
                        } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(2)) {
                            //电影
                            String msgText = item.msgText;
                            MediaMessageBean message = CGMediaMessageUtil.getMovieObject(msgText);
                            MovieDetailBean movieDetailBean = new MovieDetailBean();
                            CGMovieObject movieObject = (CGMovieObject) message.mediaObject;
                            movieDetailBean.movieId = "" + movieObject.movieId;
                            movieDetailBean.movieType = movieObject.movieType;
                            // moviePart is fixed at 0 for every movie opened from this list.
                            movieDetailBean.moviePart = 0;
                            PageRouter.openMovieDetail(mContext, movieDetailBean);
                        } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(3)) {
                            //音乐
                            CircleMusicServiceBean circleMusic = new CircleMusicServiceBean();
                            // Copies the parsed music fields into the bean that openMusicLyricList
                            // takes; note that musicLyricId goes into music_id.
                            String msgText = item.msgText;
                            MediaMessageBean message = CGMediaMessageUtil.getMusicObject(msgText);
                            CGMusicObject musicObject = (CGMusicObject) message.mediaObject;
                            circleMusic.id = String.valueOf(musicObject.musicId);
                            circleMusic.music_name = musicObject.musicName;
                            circleMusic.music_url = musicObject.musicUrl;
                            circleMusic.music_icon = musicObject.musicIcon;
                            circleMusic.singer_name = musicObject.singerName;
                            circleMusic.music_id = musicObject.musicLyricId;
                            circleMusic.anchor = String.valueOf(musicObject.musicAnchor);
                            PageRouter.openMusicLyricList(mContext, circleMusic);
                        } else if (item.messageType != 9){
                            //动态
                            PageRouter.openDynamicDetailByCircleId(activity, item.circleContentId);
                            // Logs a Circle_Detail statistics event keyed by dynamicId after
                            // opening the detail page.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("dynamicId", item.circleContentId);
                            StatisticsManager.get().onDyEvent(activity, "Circle_Detail", map);
                        }
                    }
                }
            }
        });
    }

    /**
     * Wraps the whole text in one foreground color span; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge from taking the color.
     */
    @NonNull
    private SpannableString createColorSpan(String text, int color) {
        SpannableString spanString = new SpannableString(text);
        //设置内容字体颜色变化
        ForegroundColorSpan span1 = new ForegroundColorSpan(color);
        spanString.setSpan(span1, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
