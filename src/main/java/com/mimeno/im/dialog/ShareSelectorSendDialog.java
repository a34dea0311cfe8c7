/*
 * Shows a confirmation dialog listing the chosen friends or groups and a preview of the item held
 * by ShareDataHolder, then sends that item through HttpClientCommon. showShareData copies the
 * selection and the shared item's fields into this object and shows the dialog. The send button
 * runs onSendClick, which may first ask through LowQualityRemindDialog; publishAndSend then picks
 * one of three send methods by objectType. Each request shows a loading dialog. On success it
 * notifies ListenerRegistry and dismisses; on failure it shows the server message and leaves the
 * dialog open for another try.
 */
package com.mimeno.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleInspectManyTimesBean;
import com.mimeno.app.circle.playback.CircleInspectUtil;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.dialog.LowQualityRemindDialog;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.R;
import com.mimeno.im.entity.MovieModel;
import com.mimeno.im.entity.MsgContentBean;
import com.mimeno.im.entity.MusicModel;
import com.mimeno.im.entity.NewsModel;
import com.mimeno.im.entity.Share2ImBean;
import com.mimeno.im.entity.ShareFriendsOrGroupsBean;
import com.mimeno.im.entity.ShareHeadImgBean;
import com.mimeno.im.ui.share.activity.ShareDataHolder;

import java.util.List;

/**
 * desc：   选择要发送给哪些联系人分享的弹框
 */
public class ShareSelectorSendDialog extends Dialog implements View.OnClickListener {


    /**
     * 发表、发送
     */
    TextView sendText;
    /**
     * 备注信息
     */
    EditText promptEdit;

    /**
     * 选中的好友列表
     */
    RecyclerView friendsRecycler;
    /**
     * 取消
     */
    TextView cancelText;
    /**
     * 标题
     */
    TextView titleText;
    /**
     * 动态图
     */
    ImageView shareImage;


    /**
     * 动态标题
     */
    TextView nameText;
    /**
     * 动态内容
     */
    TextView contentText;

    /**
     * 当前动态id
     */
    private String shareDynamicId;

    /**
     * 标题
     */
    private String shareTitle;
    /**
     * 内容
     */
    private String shareContent;
    /**
     * 动态图
     */
    private String shareImgUrl;
    /**
     * Comma-separated ids taken from ShareFriendsOrGroupsBean; countTargets counts them by
     * splitting on commas, and both strings go to the server unchanged.
     */
    private String toFriendIds;
    private String groupIds;

    /**
     * Set while a shareDynamic request is in flight so a second tap on send does not start another
     * request; both of its callbacks clear it.
     */
    boolean sending = false;

    private Context context;

    /**
     * 头部：待发送的头部数据资源
     */
    List<ShareHeadImgBean> headImgList;


    private ImageView videoPlayImg;
    /**
     * Copied from the shared bean and passed to shareDynamicToIm unchanged.
     */
    int aboutData;
    /**
     * 分享的业务类型
     */
    int objectType;
    /**
     * 音乐url
     */
    private String musicUrl;
    /**
     * 歌词id
     */
    private int lyricId;

    public ShareSelectorSendDialog(Context context) {
        super(context, R.style.mimeno_im_CustomDialog);
        this.context = context;
        initWindow();
    }

    private void initWindow() {
        // The layout is set and the views bound in the constructor rather than in onCreate, so
        // showShareData can fill them before the first show.
        setContentView(R.layout.mimeno_im_dialog_selector_send);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is 80% of the screen width; for example, 864 px on a 1080 px wide screen,
        // with (int) dropping any fraction.
        params.width = (int) (ScreenUtil.getScreenInfo(context).getWidth()
                * 0.8);
        window.setAttributes(params);

        // Back presses and outside touches do not close the dialog; only cancel or a successful
        // send dismisses it.
        setCancelable(false);

        bindViews();
    }

    private void bindViews() {
        shareImage = findViewById(R.id.iv_dynamic_transpond_img);
        titleText = findViewById(R.id.tv_dialog_title);
        nameText = findViewById(R.id.tv_dynamic_name);
        contentText = findViewById(R.id.tv_dynamic_content);
        cancelText = findViewById(R.id.tv_cancel);
        sendText = findViewById(R.id.tv_send);
        friendsRecycler = findViewById(R.id.rv_selected_friend);
        promptEdit = findViewById(R.id.edt_sharePrompt);
        videoPlayImg = findViewById(R.id.mimeno_im_share_video_play_img);


        headAdapter = new ShareSendDialogHeadRvAdapter();
        // Selected avatars are laid out two per row.
        friendsRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        friendsRecycler.setAdapter(headAdapter);


        cancelText.setOnClickListener(this);
        sendText.setOnClickListener(this);

    }

    /**
     * 填充待分享的数据并显示弹框
     *
     * @param bean 选中的好友或群
     */
    public void showShareData(ShareFriendsOrGroupsBean bean) {
        // Without a selection or shared data the dialog is not shown at all.
        if (bean == null || ShareDataHolder.getInstance().isEmpty()) {
            return;
        }

        headImgList = bean.headImgUrlList;
        headAdapter.setNewData(headImgList);
        // More than one avatar switches the title to the "send separately to" wording; zero, one
        // or a null list use the single form.
        if (headImgList != null && headImgList.size() > 1) {
            titleText.setText("分别发送给：");
        } else {
            titleText.setText("发送给：");
        }

        toFriendIds = bean.toFriendIds;
        groupIds = bean.groupIds;


        Share2ImBean share2ImBean = ShareDataHolder.getInstance().getShareBean();
        objectType = share2ImBean.objectType;
        aboutData = share2ImBean.aboutData;

        shareImgUrl = share2ImBean.shareImgUrl;
        musicUrl = share2ImBean.musicUrl;
        lyricId = share2ImBean.lyricId;

        // A non-empty image URL is resolved through CdnUrlUtils and loaded center-cropped with a
        // placeholder. For objectType 36 with no image, the default music cover is shown instead.
        // Other types with no image leave the view unchanged.
        if (!TextUtils.isEmpty(shareImgUrl)) {
            com.bumptech.glide.Glide.with(context).load(CdnUrlUtils.resolveUrl(shareImgUrl))
                    .centerCrop().placeholder(R.drawable.mimeno_circle_no_link)
                    .error(R.drawable.mimeno_circle_no_link)
                    .into(shareImage);
        } else if (objectType == 36) {
            com.bumptech.glide.Glide.with(context).load(R.drawable.mimeno_common_ic_default_music_cover)
                    .centerCrop().placeholder(R.drawable.mimeno_common_ic_default_music_cover)
                    .error(R.drawable.mimeno_common_ic_default_music_cover)
                    .into(shareImage);
        }

        shareTitle = share2ImBean.shareTitle;
        shareContent = share2ImBean.shareContent;

        if (!TextUtils.isEmpty(shareContent)) {
            contentText.setText(shareContent);
        }
        // This runs after the content check, so for objectType 10 the content line shows the title
        // even when shareContent is set.
        if (objectType == 10) {
            contentText.setText(shareTitle);
        }

        // Types 1, 2, 36 and 101 show videoPlayImg and, when a title exists, the name line; for
        // other types these views are left as they are.
        if (objectType == 1 || objectType == 2
                || objectType == 36 || objectType == 101) {
            videoPlayImg.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(shareTitle)) {
                nameText.setText(shareTitle);
                nameText.setVisibility(View.VISIBLE);
            }
        }

        String promptInfo = share2ImBean.commentContent;
        // Focus goes to the note field; a note prefilled from commentContent puts the cursor at
        // its start.
        promptEdit.requestFocus();
        if (!TextUtils.isEmpty(promptInfo)) {
            promptEdit.setText(promptInfo);
            promptEdit.setSelection(0);
        }

        shareDynamicId = share2ImBean.shareDynamicId;

        show();
    }

    @Override
    public void onClick(View v) {

        // Cancel also clears the typed note, so the next showShareData starts with an empty field
        // unless commentContent fills it.
        if (v == cancelText) {
            dismiss();
            promptEdit.getText().clear();
        }

        if (v == sendText) {//分享给好友列表

            onSendClick();
        }

    }

    private void onSendClick() {

        // The record describes this send for CircleInspectUtil: the current time, the number of
        // targets, the numeric id when there is one, type 1 and the current user.
        final CircleInspectManyTimesBean.CircleDetailsBean detail = new CircleInspectManyTimesBean.CircleDetailsBean();
        detail.time = System.currentTimeMillis();
        detail.counts = countTargets();

        if (!TextUtils.isEmpty(shareDynamicId)) {
            // shareDynamicId must be numeric here, because Integer.parseInt throws
            // NumberFormatException otherwise.
            detail.id = Integer.parseInt(shareDynamicId);
        }

        detail.type = 1;
        detail.userId = CpaOwnedSdk.getCpaUserId();

        // When isCheckTipsTimes returns true, the send goes ahead without the isPublishAllowed
        // check or the four-avatar limit.
        if (CirclePrefs.getInstance().isCheckTipsTimes()) {
            publishAndSend(detail);
            return;
        }

        // Sends directly only if CircleInspectUtil allows it and fewer than four avatars are
        // selected; for example, three passes and four shows the reminder.
        if (CircleInspectUtil.isPublishAllowed(detail) && headImgList.size() < 4) {
            publishAndSend(detail);
        } else {
            Activity mAct = BaseApplication.getInstance().getCurrentActivity();
            // With no current activity the reminder is not shown and nothing is sent; inside the
            // reminder, only button 1 sends.
            if (mAct != null) {
                LowQualityRemindDialog.showDialog(mAct, 1, false, new LowQualityRemindDialog.LowQualityCallback() {
                    @Override
                    public void onButtonClick(int button) {
                        if (button == 1) {
                            publishAndSend(detail);
                        }
                    }
                });
            }
        }

    }

    private void publishAndSend(CircleInspectManyTimesBean.CircleDetailsBean detail) {
        // recordPublish runs before the request starts, whether or not the request later succeeds.
        CircleInspectUtil.recordPublish(detail);

        // Types 1 and 2 go out as notice type 37 and type 36 as notice type 36. Type 101 is
        // rewritten as news, and every other type, 11 included, goes through shareDynamic.
        if (objectType == 1
                || objectType == 2) {//影视分享

            sendNotice(37);

        } else if (objectType == 36) {//音乐分享

            sendNotice(36);

        } else if (objectType == 101) {//新闻分享

            shareDynamicAsNews();

        } else {
            shareDynamic();
        }
    }

    /**
     * Returns the total number of group and friend ids, but at least 1; for example, groupIds
     * "7,9" with toFriendIds "3" gives 3, and both empty gives 1.
     */
    private int countTargets(){
        int groupCount = 0, friendCount = 0;
        // The length check also catches a string of commas alone, since "," split on "," yields an
        // empty array; trailing empty fields are dropped, so "1,2," counts 2.
        if (TextUtils.isEmpty(groupIds) || groupIds.split(",").length <= 0) {
            ;
        } else {
            groupCount = groupIds.split(",").length;
        }

        if (TextUtils.isEmpty(toFriendIds) || toFriendIds.split(",").length <= 0) {
            ;
        } else {
            friendCount = toFriendIds.split(",").length;
        }


        if (groupCount == 0 && friendCount > 0){
            return friendCount;
        } else if (groupCount > 0&& friendCount == 0){
            return groupCount;
        } else if (groupCount == 0 && friendCount == 0){
            return 1;
        } else {
            return groupCount + friendCount;
        }
    }

    /**
     * 将动态分享到IM
     */
    private void shareDynamic() {

        String notice = promptEdit.getText().toString();

        // Returns quietly while an earlier shareDynamic request has not answered yet.
        if (sending) return;

        LoadingDialogManager.getInstance().show(context);
        sending = true;

        //需要将标题封装成json数据
        String title = shareTitle;
        // For objectType 11 the title travels as NewsModel JSON with only newsName set; other
        // types send the plain title.
        if (objectType == 11) {
            NewsModel newsModel = new NewsModel();
            newsModel.newsName = shareTitle;
            title = JsonHelper.getInstance().toJson(newsModel);
        }

        HttpClientCommon.shareDynamicToIm(shareDynamicId, title, shareImgUrl, shareContent,
                toFriendIds, groupIds, notice, objectType, aboutData, new PageCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        ApiError error = (ApiError) object;
                        LoadingDialogManager.getInstance().dismiss();

                        // Registered listeners hear of the successful share before the dialog
                        // closes.
                        ListenerRegistry.getInstance().notifySuccess();

                        dismiss();

                        sending = false;
                    }

                    @Override
                    public void onFailure(Throwable e, int errorNo, String strMsg, boolean tokenUnavailable) {
                        LoadingDialogManager.getInstance().dismiss();

                        // Clearing the flag on failure lets the user tap send again, with the
                        // dialog still open and the note intact.
                        sending = false;

                        ToastUtil.getInstance().showToast(strMsg);
                    }
                });
    }

    /**
     * objectType == 101 时，将标题封装成新闻json数据后分享
     */
    private void shareDynamicAsNews() {

        String notice = promptEdit.getText().toString();

        LoadingDialogManager.getInstance().show(context);
        // The news goes out as type 11; the fields stay as they are, so a send again after a
        // failure sends the same news.
        int type = objectType;
        String title = shareTitle;
        // publishAndSend calls this only for objectType 101, so from there this branch always runs
        // and the request carries type 11 with NewsModel.type set to 1.
        if (objectType == 101) {
            type = 11;
            NewsModel newsModel = new NewsModel();
            newsModel.type = 1;
            newsModel.newsName = shareTitle;
            title = JsonHelper.getInstance().toJson(newsModel);
        }

        HttpClientCommon.shareDynamicToIm(shareDynamicId, title, shareImgUrl, shareContent,
                toFriendIds, groupIds, notice, type, aboutData, new PageCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        ApiError error = (ApiError) object;
                        LoadingDialogManager.getInstance().dismiss();

                        ListenerRegistry.getInstance().notifySuccess();

                        dismiss();

                    }

                    @Override
                    public void onFailure(Throwable e, int errorNo, String strMsg, boolean tokenUnavailable) {
                        LoadingDialogManager.getInstance().dismiss();

                        ToastUtil.getInstance().showToast(strMsg);
                    }
                });
    }


    /**
     * 分享影视类通知 和 分享音乐
     */
    private void sendNotice(int type) {
        LoadingDialogManager.getInstance().show(context);

        MsgContentBean msgContentBean = new MsgContentBean();
        // Type 37 packs the item into MovieModel JSON, keeping objectType (1 or 2) as movieType;
        // otherwise it becomes MusicModel JSON carrying musicUrl and lyricId.
        if (type == 37) {//影视
            MovieModel model = new MovieModel();
            model.movieId = shareDynamicId;
            model.movieIcon = shareImgUrl;
            model.movieDesc = shareContent;
            model.movieType = objectType;
            model.movieName = shareTitle;

            msgContentBean.msg = JsonHelper.getInstance().toJson(model);
        } else {//音乐
            MusicModel musicModel = new MusicModel();
            // For music the id must be numeric, because Integer.parseInt throws
            // NumberFormatException for null or non-digit text.
            musicModel.musicId = Integer.parseInt(shareDynamicId);
            musicModel.musicName = shareTitle;
            musicModel.singerName = shareContent;
            musicModel.musicIcon = shareImgUrl;
            musicModel.musicUrl = musicUrl;
            musicModel.lyricId = lyricId;//歌词id
            msgContentBean.msg = JsonHelper.getInstance().toJson(musicModel);
        }

        // Group ids come before friend ids here, the reverse of shareDynamicToIm's argument order,
        // and the typed note is not sent with notices.
        HttpClientCommon.sendImNoticeInfo(msgContentBean, type, groupIds, toFriendIds, null, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                ApiError error = (ApiError) object;
                LoadingDialogManager.getInstance().dismiss();

                ListenerRegistry.getInstance().notifySuccess();

                dismiss();

                DyLog.logDebug("devtag", "ShareSelectorSendDialog sendImNoticeInfo onSuccess ");

            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean tokenUnavailable) {
                DyLog.logDebug("devtag", "ShareSelectorSendDialog sendImNoticeInfo onFailure>>> errorNo:" + errorNo + " strMsg:" + strMsg);
                // On failure the loading dialog closes and the server message is shown, while this
                // dialog stays open for another attempt.
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showToast(strMsg);


            }
        });
    }

    //已选好友头像列表的适配器
    ShareSendDialogHeadRvAdapter headAdapter;

    /**
     * 弹框中已选好友头像列表的适配器
     */
    public class ShareSendDialogHeadRvAdapter extends BaseQuickAdapter<ShareHeadImgBean, BaseViewHolder> {

        public ShareSendDialogHeadRvAdapter() {
            super(R.layout.mimeno_im_share_selected_friend_top_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, final ShareHeadImgBean item) {

            CompositionAvatarView view = holder.getView(R.id.dev_iclap_iv_im_main_item_photo_pic);
            // headImgUrl is a single string handed to AvatarUtils, which fills the composite
            // avatar view.
            AvatarUtils.setAvatarsFromString(view, item.headImgUrl);

            // A blank name hides the label instead of showing empty text.
            if (!TextUtils.isEmpty(item.name)) {
                holder.setText(R.id.dev_iclap_iv_im_main_item_name, item.name);
            } else {
                holder.setVisible(R.id.dev_iclap_iv_im_main_item_name, false);
            }

        }
    }

}
