/*
 * Binds a moments-style feed row. inflateContentStub takes a pooled layout from ViewPoolManager,
 * attaches it to contentLayout, finds the header, text, count and publish-state views, and hands
 * the nested ViewStub to the subclass through initStubContent. bindListeners sends clicks on those
 * views to the shared contentClickListener, and onViewClick works out which view was hit to choose
 * profile, delete, praise, comment, share, resend or select actions. onBindProduct refreshes the
 * user header, counts, delete button and publish state on each bind. The view fields are assigned
 * only in inflateContentStub, so it must run before bindListeners or any bind touches them.
 */
package com.mimeno.circle.ui.home.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.span.BaseClickSpan;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.common.CircleNavigator;
import com.mimeno.circle.dynamic.AnonymousContentChecker;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.ui.home.myview.CircleExpandTextView;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.publish.service.PublishCircleDynamicService;
import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public abstract class MomentsViewHolder extends CircleContentViewHolder {

    private ImageView headImage;
    public TextView nicknameView;
    private TextView officialView;
    private TextView labelView;
    private TextView timeView;
    private TextView deleteButton;
    public RelativeLayout userLayout;

    public LinearLayout interactLayout;

    private TextView praiseCountView;
    private TextView commentCountView;
    private TextView transpondCountView;
    /**
     * Shows the publish status of a locally posted moment; while enabled, a tap on it starts the
     * resend branch in onViewClick.
     */
    public TextView stateView;
    /**
     * Shown and hidden together with stateView; its click only forwards the item to the event
     * dispatcher as a selection.
     */
    public TextView publishDeleteView;

    public MomentsViewHolder(View itemView, int type, CircleHomePresenter presenter) {
        super(itemView, type, presenter);
    }

    @Override
    protected void inflateContentStub(int type, ViewStub viewStub) {
        // The stub argument is only null-checked; the content comes from the view pool rather than
        // from inflating this stub.
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // The host context is cast to Activity, so a holder built on a non-Activity context fails
        // here with ClassCastException; the provider gives pooled views match-parent width and
        // wrap-content height as LinearLayout params.
        View stub = ViewPoolManager.getInstance()
                .obtainView((Activity) getHostContext(), CircleResources.Layout2.mimeno_circle_tab_viewstub_moments,
                        new LayoutParamsProvider() {
                            @Override
                            public ViewGroup.LayoutParams createLayoutParams(View view) {
                                return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        });
        // Attached before the lookups; later findViewById calls search inside this stub, except
        // tagLayout, which is found from itemView.
        contentLayout.addView(stub);

        headImage = (ImageView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_head_img);
        nicknameView = (TextView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_named);
        officialView = (TextView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_official);
        labelView = (TextView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_label);
        timeView = (TextView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_timeTv);
        deleteButton = (TextView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_deleteBtn);
        expandTextView = (CircleExpandTextView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_expendTv);

        // The subclass gets the nested stub after the header and text views are found and before
        // the count and state views are; DefaultMomentsViewHolder leaves it uninflated.
        initStubContent(type, (ViewStub) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_view_stub_moments));
        tagLayout = itemView.findViewById(CircleResources.Id.container_server_btn_tag_layout);

        praiseCountView = (TextView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_praise_count);
        commentCountView = (TextView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_comment_count);
        transpondCountView = (TextView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_transpond_count);
        userLayout = stub.findViewById(CircleResources.Id.mimeno_circle_home_layout_user);
        interactLayout = stub.findViewById(CircleResources.Id.ll_circle_interact);
        stateView = stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_state_tv);
        publishDeleteView = stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_publish_delete);
    }

    @Override
    protected void bindListeners() {
        // Base listeners are bound first. Every view here shares contentClickListener, so
        // onViewClick can tell them apart only by reference.
        super.bindListeners();

        nicknameView.setOnClickListener(contentClickListener);
        headImage.setOnClickListener(contentClickListener);

        deleteButton.setOnClickListener(contentClickListener);

        praiseCountView.setOnClickListener(contentClickListener);
        commentCountView.setOnClickListener(contentClickListener);
        transpondCountView.setOnClickListener(contentClickListener);
        stateView.setOnClickListener(contentClickListener);
        publishDeleteView.setOnClickListener(contentClickListener);
    }

    @Override
    protected void onViewClick(View v, CircleTabItem item) {
        // userType 2 opens the personal circle page. Any other user, or a null userInfo, goes to
        // openUserProfile, which returns early on a null userInfo.
        if (v == headImage || v == nicknameView) {
            if (item.userInfo!= null &&item.userInfo.userType == 2 ){
                PageRouter.openPersonalCircle(getHostContext(),item.userInfo.userId,item.userInfo.nickName);
            } else {
                openUserProfile(item);
            }
        } else if (v == deleteButton) {
            confirmDelete(item);
        } else if (v == praiseCountView) {
            // A video moment (objectType 6, subObjectType 100) flips the praise flag and adjusts
            // the count locally without calling homeCallback, then opens the video page. The count
            // never drops below zero: a count of 0 with the flag just cleared stays 0.
            if (item.objectType==6&& item.subObjectType==100){//视频点赞
                item.loginUserPraiseFlag = !item.loginUserPraiseFlag;
                if (item.loginUserPraiseFlag){
                    item.praiseCount++;
                }else if (item.praiseCount > 0) {
                    item.praiseCount--;
                }
                openVideo(item,"default");
            }else {
                togglePraise(item);
            }
        }else if (v == commentCountView) {
            // A video opens at its comment section. Other items open the detail page and, after
            // 2000 ms, ask listeners to refresh the sub tab; new Handler() posts to the looper of
            // this click thread.
            if (item.objectType==6&& item.subObjectType==100){
                openVideo(item,"comment");
            }else{
                openContent(String.valueOf(item.id),item);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CircleEventDispatcher.getInstance().notifySubTabRefresh();
                    }
                },2000L);
            }

        } else if (v == transpondCountView) {
            shareOrTranspond(item);
        }else if(v == stateView){
            // The resend path ignores items without a stored dynamicBean and stops with a toast
            // when offline. Otherwise it disables stateView before starting the upload, so a
            // second tap cannot start another one. It then notifies code 1 for this position and
            // starts the publish service with the bean and the item.
            if (item.dynamicBean == null) return;
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToast(getHostContext().getResources().getString(CircleResources.CircleStrings.mimeno_network_not_available));
                return;
            }
            stateView.setText("发送中");
            stateView.setEnabled(false);
            ToastUtil.getInstance().showToast("发送中");
            CircleEventDispatcher.getInstance().notifyTabItemChanged(1,getItemPosition(),item);
            PublishCircleDynamicService.start(getHostContext(),item.dynamicBean,item);
        }else if (v == publishDeleteView){
            CircleEventDispatcher.getInstance().notifyTabItemSelected(item);
        }

    }

    private void openUserProfile(CircleTabItem item) {
        // Login and network are checked before userInfo is read, so a logged-out or offline tap
        // opens nothing and logs nothing.
        if (!checkCanOperate() || null == item || null == item.userInfo) {
            return;
        }

        // An anonymous author opens an anonymous profile built from the anonymous name and icon,
        // with the moment id as the business id. Others open by user id. Both paths then log
        // Circle_OtherCircle with the user id.
        if (item.userInfo.isAnonymous == 1) {
            AnonymityUserInfoBean anonymityUserInfoBean = new AnonymityUserInfoBean();
            anonymityUserInfoBean.userId = item.userInfo.userId;
            anonymityUserInfoBean.userImg = item.userInfo.anonymousIcon;
            anonymityUserInfoBean.userName = item.userInfo.anonymousName;
            anonymityUserInfoBean.anonymityType = 1;
            anonymityUserInfoBean.businessId = String.valueOf(item.id);
            PageRouter.openTrueWordsUserInfo(getHostContext(), anonymityUserInfoBean);
        } else {
            PageRouter.openUserInfoById(getHostContext(), item.userInfo.userId);
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", item.userInfo.userId);
        StatisticsManager.get().onDyEvent(getHostContext(), "Circle_OtherCircle", map);
    }

    private void shareOrTranspond(CircleTabItem item){
        if (!checkCanOperate()) {
            return;
        }
        if (null == item) {
            return;
        }
        // Anonymous content is stopped with a toast before any share path runs.
        if (AnonymousContentChecker.blockAnonymousAction(1, item.userInfo)) {
            ToastUtil.getInstance().showToast("无法转发匿名动态");
        } else {
            // subObjectType is compared in turn with the share-type codes for 2, 3, 4 and 6. Each
            // match decodes item.introduce into a MediaMessageBean of the matching kind and shares
            // it to the timeline.
            int subObjectType = item.subObjectType;
            //动态包含的各种object类型，对应分享的类型进行分组
            if (subObjectType == CGMediaMessageUtil.getCircleShareType(2)) {
                MediaMessageBean bean = CGMediaMessageUtil.getMovieObject(item.introduce);
                shareMessage(CGMediaMessageAssembleUtil.getMediaMessage(bean.title, bean.desc, bean.thumbData, (CGMediaMessage.IMediaObject) bean.mediaObject));
            } else if (subObjectType == CGMediaMessageUtil.getCircleShareType(3)) {
                MediaMessageBean bean = CGMediaMessageUtil.getMusicObject(item.introduce);
                shareMessage(CGMediaMessageAssembleUtil.getMediaMessage(bean.title, bean.desc, bean.thumbData, (CGMediaMessage.IMediaObject) bean.mediaObject));
            } else if (subObjectType == CGMediaMessageUtil.getCircleShareType(4)) {
                MediaMessageBean bean = CGMediaMessageUtil.getVideoObject(item.introduce);
                shareMessage(CGMediaMessageAssembleUtil.getMediaMessage(bean.title, bean.desc, bean.thumbData, (CGMediaMessage.IMediaObject) bean.mediaObject));
            } else if (subObjectType == CGMediaMessageUtil.getCircleShareType(6)) {
                MediaMessageBean bean = CGMediaMessageUtil.getProtocolObject(item.introduce);
                shareMessage(CGMediaMessageAssembleUtil.getMediaMessage(bean.title, bean.desc, bean.thumbData, (CGMediaMessage.IMediaObject) bean.mediaObject));
            } else if (subObjectType == 100 || subObjectType == 101) {
                String url = null;
                if (item.videoInfo != null && item.videoInfo.videoImgInfo != null) {
                    url = item.videoInfo.videoImgInfo.circleContentImage;
                }
                shareMessage(CGMediaMessageAssembleUtil.getVideoObject(item.articleTitle, "哈哈哈，我笑疯了，这个超好玩", url, item.id));
            }else {
                // Every other type opens the transpond screen and logs Circle_Transpond with the
                // moment id.
                CircleNavigator.getInstance().transpondWithParams(getHostContext(), item.commentCount, item.productServiceFlag, item.productServiceContent,
                        buildTranspondBean(item));
                Map<String, String> map = new HashMap<>();
                map.put("dynamicId", String.valueOf(item.id));
                StatisticsManager.get().onDyEvent(getHostContext(), "Circle_Transpond", map);
            }
        }
    }


    private void shareMessage(CGMediaMessage message){
        // When checkLogin fails, nothing is shared and no error is shown here.
        if (LoginUtil.checkLogin(getHostContext())) {
            PageRouter.shareMediaToTimeLine(getHostContext(), message);
        }
    }


    private void togglePraise(CircleTabItem item) {
        if (!checkCanOperate()) {
            return;
        }

        // The request is chosen from the current flag and leaves the item untouched; the displayed
        // state changes only when a later bind runs. With no callback the tap is dropped, and a
        // null userInfo sends an empty user id.
        if (homeCallback != null) {
            String userId = "";
            if (item.userInfo != null) {
                userId = item.userInfo.userId;
            }
            if (item.loginUserPraiseFlag) {
                homeCallback.unlikeDynamic(userId, String.valueOf(item.id));
            } else {
                homeCallback.likeDynamic(userId, String.valueOf(item.id));
            }
        }
    }

    private void confirmDelete(final CircleTabItem item) {
        if (!checkCanOperate()) {
            return;
        }

        DialogUtil.showAlertWithButtons(getHostContext(), "提示", "确定删除吗？", "确定", "取消", new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int which) {
                // Only the button value 2 removes the moment through homeCallback; every other
                // value just closes the dialog.
                switch (which) {
                    case 2:
                        if (homeCallback != null) {
                            homeCallback.removeDynamic(String.valueOf(item.id));
                        }
                        break;
                }
            }
        });
    }

    private boolean checkCanOperate() {
        // Login is checked before network, so a logged-out user who is also offline sees only the
        // login handling and no network toast.
        if (!LoginUtil.checkLogin(getHostContext())) {
            return false;
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(CircleResources.CircleStrings.mimeno_network_not_available);
            return false;
        }
        return true;
    }

    /**
     * 设置头像、昵称的显示
     */
    private void bindUserInfo(CircleTabItem item, SpanSelectMovement spanSelectMovement) {
        // userInfo is dereferenced without a null check, so items bound here need a non-null
        // userInfo.
        final CircleUserInfo userInfo = item.userInfo;
        final boolean anonymousFlag = userInfo.isAnonymous == 1;
        String nickname;
        String imageUrl;
        // Anonymous posts show a prefixed anonymous name and the anonymous icon. Others show the
        // name RemarkNameManager returns for the user id, with the nickname also passed in.
        if (anonymousFlag) {
            nickname = "【匿名】 " + userInfo.anonymousName;
            imageUrl = userInfo.anonymousIcon;
        } else {
            nickname = RemarkNameManager.getInstance().getRemarkName(userInfo.userId + "", userInfo.nickName);
            imageUrl = userInfo.headPath;
        }
        // CDN rewriting is skipped for isShenZhenHaoFragment items. An empty URL shows the default
        // head resource instead.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (!item.isShenZhenHaoFragment){
                imageUrl=  CdnUrlUtils.resolveUrl(imageUrl);
            }
            ImageLoaderUtil.displayCircle(getHostContext(),imageUrl,headImage);
        } else {
            headImage.setImageResource(CircleResources.ColorRes.mimeno_game_circle_default_head);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString nameSpan = new SpannableString(TextUtils.isEmpty(nickname) ? "" : nickname);
        // The whole name becomes a clickable span. Taps inside ClickGuard's fast-click window are
        // ignored, and anonymous names do nothing when tapped.
        nameSpan.setSpan(new BaseClickSpan(getHostContext().getResources().getColor(CircleResources.ColorValue.mimeno_color_333333)) {

            @Override
            public void onClick(View widget) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (!anonymousFlag) {
                    CircleNavigator.getInstance().shareText(getHostContext(), userInfo.userId,userInfo.nickName);
                }
            }
        }, 0, nameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(nameSpan);
        nicknameView.setText(builder);
        // When no movement method is passed, a recycled view keeps whatever movement method an
        // earlier bind set.
        if (null != spanSelectMovement) {
            nicknameView.setMovementMethod(spanSelectMovement);
        }

        // isShenZhenHaoFragment items show the formatted absolute release time; others show
        // createTimeDesc in relative form.
        timeView.setText(item.isShenZhenHaoFragment?TimeFormatter.formatReleaseTime(item.releaseTime):CircleViewUtils.formatRelativeTime(item.createTimeDesc));
        officialView.setVisibility(item.contentType == 1 ? View.VISIBLE : View.GONE);
        String idiograph = userInfo.idiograph;
        // The signature label is hidden for anonymous posts and empty signatures, so a recycled
        // row never keeps an old one.
        if (anonymousFlag || TextUtils.isEmpty(idiograph)) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setText(idiograph);
            labelView.setVisibility(View.VISIBLE);
        }
    }

    private void bindCounts(CircleTabItem item) {
        Drawable praiseDrawable = null;
        // A praised item gets the active icon with red text; any other item gets the plain icon
        // with grey text.
        if (item.loginUserPraiseFlag) {
            praiseDrawable = getHostContext().getResources().getDrawable(CircleResources.ColorRes.mimeno_circle_praise_on);
            praiseCountView.setTextColor(getHostContext().getResources().getColor(CircleResources.ColorValue.mimeno_color_f85959));
        } else {
            praiseDrawable = getHostContext().getResources().getDrawable(CircleResources.ColorRes.mimeno_circle_praise);
            praiseCountView.setTextColor(getHostContext().getResources().getColor(CircleResources.ColorValue.mimeno_color_666666));
        }
        // Bounds must be set because setCompoundDrawables draws with the drawable's current
        // bounds, unlike the intrinsic-bounds variant.
        praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
        praiseCountView.setCompoundDrawables(praiseDrawable, null, null, null);
        // Zero or negative counts all print as 0; for example, a transpondCount of -3 shows 0.
        praiseCountView.setText(item.praiseCount > 0 ? String.valueOf(item.praiseCount) : String.valueOf(0));
        commentCountView.setText(item.commentCount > 0 ? String.valueOf(item.commentCount) : String.valueOf(0));
        transpondCountView.setText(item.transpondCount > 0 ? String.valueOf(item.transpondCount) : String.valueOf(0));
    }

    @Override
    protected void onBindProduct(CircleTabItem item, SpanSelectMovement spanSelectMovement, int type) {
        bindUserInfo(item, spanSelectMovement);
        bindCounts(item);
        // Type 1 shows the delete button. Any other type hides it, which also clears it on a
        // recycled row.
        if (type == 1) {
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        // Holders are recycled, so every branch sets visibility. States 1, 2 and 3 also set the
        // enabled flag.
        if (item.publishState == 1){//发送中
            showPublishState("发送中");
            stateView.setEnabled(false);
        }else if (item.publishState == 2){
            showPublishState("发布成功");
            stateView.setEnabled(false);
        }else if (item.publishState == 3){
            // Only state 3 leaves stateView enabled, so only then can a tap reach the resend
            // branch in onViewClick.
            showPublishState("重新发送");
            stateView.setEnabled(true);
        }else {
            stateView.setVisibility(View.GONE);
            publishDeleteView.setVisibility(View.GONE);
        }

        // A 6dp top padding is set on every bind so the expand text always sits at the same gap
        // below the header.
        expandTextView.setPadding(0, DensityUtil.dp2px(6.0F), 0, 0);
    }

    /**
     * Called from inflateContentStub with the nested moments stub, after the header views are
     * found and before the count views are.
     */
    protected abstract void initStubContent(int type, ViewStub viewStub);

    /**
     * Shows both publish views together and sets only the text; the caller sets the enabled flag.
     */
    private void showPublishState(String text){
        stateView.setVisibility(View.VISIBLE);
        publishDeleteView.setVisibility(View.VISIBLE);
        stateView.setText(text);
    }

    /**
     * A moment with no body: type -1 and both content hooks left empty, so only the header, text
     * and counts are filled.
     */
    public static class DefaultMomentsViewHolder extends MomentsViewHolder {
        public DefaultMomentsViewHolder(View itemView, CircleHomePresenter presenter) {
            super(itemView, -1, presenter);
        }

        @Override
        protected void onBindContent(CircleTabItem item, int type) {
        }

        @Override
        protected void initStubContent(int type, ViewStub viewStub) {

        }
    }
}
