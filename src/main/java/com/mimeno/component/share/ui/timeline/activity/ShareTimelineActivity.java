/*
 * Lets the user add commentary to shared content passed in as JSON and publish it to the circle
 * timeline, optionally with up to three attached services. findViews parses the routed JSON into
 * shareType and shareContent, which every later step reads; initData then decodes shareContent for
 * the preview and creates the presenter. Publishing runs doShareData, then inspectManyTimes and
 * checkLowContent, each able to stop at a confirmation dialog before dynamicShare sends the
 * request. Services are picked on pages opened with request code 13 and come back through
 * onActivityResult, which keeps the adapter and UnityServiceDataHelper's cache in step. The
 * presenter's share callbacks close the screen.
 */
package com.mimeno.component.share.ui.timeline.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CircleInspectManyTimesBean;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.circle.playback.CircleInspectUtil;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.SimpleTextWatcher;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.entity.favort.TranspondSucessSc;
import com.mimeno.circle.ui.favort.presenter.DynamicTranspondPresenter;
import com.mimeno.circle.ui.favort.view.DynamicShareView;
import com.mimeno.common.dialog.LowQualityRemindDialog;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.entity.SearchServicesCacheEntity;
import com.mimeno.common.library.flowlayout.FlowLayoutNew;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;
import com.mimeno.common.library.flowlayout.ServiceTagAdapter;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.modelmsg.CGMovieObject;
import com.mimeno.component.share.modelmsg.CGMusicObject;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.smallvideo.list.ShortVideoLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareTimelineActivity extends BaseActivity implements View.OnClickListener, DynamicShareView {

    private EditText edtIntroduce;
    private TextView tvDynamicName;
    private TextView tvDynamicContent;
    private ScrollView svComment;
    private ImageView ivDynamicTranspondImg;
    private TextView tvCheckComment;
    private TextView tvCancel;
    private TextView tvPublish;
    private TextView tvTitle;
    private LinearLayout llTitle;
    private TagFlowLayoutNew mFlowLayout;
    private LayoutInflater mInflater;
    /**
     * Holds the chosen services followed by a trailing placeholder tag while fewer than three are
     * chosen; tapping the placeholder opens the service search.
     */
    private ServiceTagAdapter<CircleContentServicesBean> mTagAdapter;
    private DynamicTranspondPresenter dynamicTranspondPresenter;

    private RelativeLayout mTranspond; /*转发*/
    private RelativeLayout mSmallVideo; /*小视频的转发*/
    private ImageView mSharePlayIcon;
    private ImageView mVideoImg;
    /**
     * Raw media-message JSON from the route's share_content key; CGMediaMessageUtil parses it
     * again wherever an id or detail is needed.
     */
    private String shareContent;
    /**
     * Kind of shared content, 0 when share_type is missing or empty; the class branches on 2, 3, 4
     * and 6.
     */
    private int shareType;

    /**
     * Set by dealWithServieContent just before publishing: 0 with no services attached, 1 with
     * services whose JSON list goes in productServiceContent. Both go to the presenter, and the
     * flag also decides whether the low-quality prompt can appear.
     */
    private int productServiceFlag;
    private String productServiceContent;

    /**
     * Resets the service limit to 0 shortly after each resume; onTagClick raises it to 1 before
     * opening the search, so coming back lowers it again. onPause cancels it if the screen leaves
     * first.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            DyLog.logDebug("UnityServiceDataHelper", "DynamicTranspondActivity onResume");
            UnityServiceDataHelper.setServiceLimit(0);
        }
    };

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_circle_transpond_activity;
    }

    /**
     * Package-private so the ARouter injector can assign it from the launch Intent; it is read
     * only once, in findViews.
     */
    String mJsonText;

    @Override
    protected void findViews() {
        // Must run first, because it fills mJsonText, which the lines below parse.
        ARouter.getInstance().inject(this);
        if (mJsonText != null) {
            Map<String, String> map = JsonHelper.getInstance().fromJson(mJsonText, new TypeReference<Map<String, String>>() {
            });

            if (map != null) {
                String shareTypeText = map.get("share_type");
                // A missing or empty share_type leaves shareType at 0, which falls into the
                // generic-preview branch at the end of this method.
                if (!TextUtils.isEmpty(shareTypeText)) {
                    shareType = Integer.parseInt(shareTypeText);
                }
                shareContent = map.get("share_content");
            }
        }

        llTitle = findView(CircleResources.Id.ll_title);

        // Hands the title bar to the inherited titleView field.
        titleView = llTitle;
        tvTitle = findViewById(CircleResources.Id.tv_title_comment_num);
        tvCancel = findViewById(CircleResources.Id.tv_title_comment_return);
        tvPublish = findViewById(CircleResources.Id.tv_dynamic_publish);
        tvPublish.setBackgroundResource(CircleResources.DrawableRes.mimeno_common_title_btn_style1_bg);
        edtIntroduce = findViewById(CircleResources.Id.edt_introduce);
        ivDynamicTranspondImg = findViewById(CircleResources.Id.iv_dynamic_transpond_img);
        tvDynamicName = findViewById(CircleResources.Id.tv_dynamic_name);
        tvDynamicContent = findViewById(CircleResources.Id.tv_dynamic_content);
        svComment = findViewById(CircleResources.Id.sv_comment);
        tvCheckComment = findViewById(CircleResources.Id.tv_check_comment);


        // Kept selected but hidden; onClick has no branch for this view.
        tvCheckComment.setSelected(true);
        tvCheckComment.setVisibility(View.GONE);

        mFlowLayout = findViewById(CircleResources.Id.container_server_btn_group);


        mTranspond = findViewById(CircleResources.Id.rl_dynamic_layout);
        mSmallVideo = findViewById(CircleResources.Id.video_rl);
        mSharePlayIcon = findViewById(CircleResources.Id.mimeno_im_share_video_play_img);
        // The play icon is shown by default; only shareType 6 hides it below.
        mSharePlayIcon.setVisibility(View.VISIBLE);
        mVideoImg = findViewById(ImResource.ImId.mimeno_video_item_image);
        mInflater = LayoutInflater.from(this);
        // The list starts with just the placeholder, so a fresh screen shows a single add button.
        List<CircleContentServicesBean> serverBeans = new ArrayList<>();
        serverBeans.add(getAddServiceBean());
        mTagAdapter = new ServiceTagAdapter<CircleContentServicesBean>(serverBeans) {
            @Override
            public View getView(FlowLayoutNew parent, int position, CircleContentServicesBean service) {
                View layout = mInflater.inflate(
                        CircleResources.Layout2.mimeno_common_home_item_service, mFlowLayout, false);
                View addServiceLayout = layout.findViewById(CircleResources.Id.add_service_layout);
                TextView name = (TextView) layout
                        .findViewById(CircleResources.Id.mimeno_circle_home_tv_service);
                ImageView icon = (ImageView) layout
                        .findViewById(CircleResources.Id.mimeno_circle_home_iv_service);

                name.setText(service.serviceName);
                // serviceTypeId 0 marks the add placeholder, drawn with white text, the add icon
                // and a red background; real services load their own image URL on a grey
                // background.
                if (service.serviceTypeId == 0) {

                    name.setTextColor(ShareTimelineActivity.this.getResources().getColor(
                            CircleResources.ColorRes.white));
                    icon.setImageResource(CircleResources.DrawableRes.mimeno_circle_publish_ic_add_service);
                    addServiceLayout.setBackgroundResource(CircleResources.DrawableRes.mimeno_common_rectangle_solid_fb5858_r12);

                } else {
                    ImageLoaderUtil.display(ShareTimelineActivity.this, service.imageUrl, icon);
                    addServiceLayout.setBackgroundResource(CircleResources.DrawableRes.dianyou_common_rectangle_solid_f7f7f7_r12);
                }

                return layout;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);


        // Type 4 shows the video card instead of the generic preview; every other type, including
        // 0, shows the generic card.
        if (shareType == 4) { /*分享小视频*/
            mTranspond.setVisibility(View.GONE);
            mSmallVideo.setVisibility(View.VISIBLE);
            mSmallVideo.setOnClickListener(this);
        } else {
            if (shareType == 6) {
                mSharePlayIcon.setVisibility(View.GONE);
            }

            mSmallVideo.setVisibility(View.GONE);
            mTranspond.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the placeholder tag; only serviceName is set, and the rest of the class recognises
     * the placeholder solely by serviceTypeId 0.
     */
    private CircleContentServicesBean getAddServiceBean() {
        CircleContentServicesBean bean = new CircleContentServicesBean();
        bean.serviceName = "";
        return bean;
    }

    @Override
    protected void setEvent() {
        mVideoImg.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        tvCheckComment.setOnClickListener(this);
        mTranspond.setOnClickListener(this);
        mSmallVideo.setOnClickListener(this);
        // Trims before checking, so whitespace-only text keeps Publish disabled.
        edtIntroduce.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String content = edtIntroduce.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    updatePublishBtn(true);
                } else {
                    updatePublishBtn(false);
                }
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayoutNew.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayoutNew parent) {
                // Drops a second tap within 1000 ms; returning false leaves that tap unconsumed.
                if (ClickGuard.isFastClick(1000)) {
                    return false;
                }

                UnityServiceDataHelper.setCurrentPage(3);
                CircleContentServicesBean serviceBean = mTagAdapter.getItem(position);
                // A real service opens its detail page with its position and request code 13, and
                // the result later replaces that slot in onActivityResult.
                if (serviceBean != null && serviceBean.serviceTypeId > 0) {
                    PageRouter.openServiceItemDetail(ShareTimelineActivity.this, JsonHelper.getInstance().toJson(serviceBean),
                            serviceBean.content, position, "", 13);
                    return true;
                } else {
                    // The placeholder opens the search only while the budget for page 3 allows;
                    // otherwise a toast is shown and the tap is consumed.
                    if (!UnityServiceDataHelper.hasRemainingBudget(3)) {
                        ToastUtil.getInstance().showToast(ShareTimelineActivity.this.getResources().getString(
                                CircleResources.CircleStrings.mimeno_main_services_add_fail_tips));
                        return true;
                    }
                    // Raised to 1 for the search page; mRunnable drops it back to 0 after the next
                    // resume.
                    UnityServiceDataHelper.setServiceLimit(1);
                    PageRouter.openUnitySearchForResult(ShareTimelineActivity.this, 1, "", 13);
                }
                return false;
            }
        });
        mFlowLayout.setOnTagLongClickListener(new TagFlowLayoutNew.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayoutNew parent) {
                CircleContentServicesBean serviceBean = mTagAdapter.getItem(position);
                // Only real services can be long-pressed away; the cache entry at the same index
                // is removed first so cache and adapter positions stay aligned.
                if (serviceBean.serviceTypeId > 0) {
                    UnityServiceDataHelper.removeSearchServicesCache(position);
                    mTagAdapter.remove(position);
                    // If the list was full (three services, no placeholder), the last item is now
                    // a real service, so a placeholder is appended again. Example: [A, B, C] minus
                    // B gives [A, C], then [A, C, +].
                    CircleContentServicesBean sBean = mTagAdapter.getItem(mTagAdapter.getCount() - 1);
                    if (sBean.serviceTypeId != 0) {
                        mTagAdapter.add(getAddServiceBean());
                    }
                    mTagAdapter.notifyDataChanged();
                    return true;
                }
                return false;
            }
        });

        // The window listener exists only when this preference is on; closeType 0 closes the
        // screen, and onDestroy unregisters it.
        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {
            mDialogCloseListener = new ListenerRegistry.WindowListener() {
                @Override
                public void closeWindow(int closeType) {
                    if (closeType == 0) {
                        finish();
                    }
                }
            };
            ListenerRegistry.getInstance().addWindowListener(mDialogCloseListener);
        }
    }

    private ListenerRegistry.WindowListener mDialogCloseListener;

    /**
     * Enables or disables Publish and switches its text between white and grey to match.
     */
    private void updatePublishBtn(boolean isAtive) {
        tvPublish.setEnabled(isAtive);
        tvPublish.setTextColor(getResources().getColor(isAtive ? CircleResources.ColorRes.mimeno_color_ffffff : CircleResources.ColorRes.mimeno_color_999999));
    }

    @Override
    protected void initUI() {
        // Publish starts disabled until the watcher sees non-blank text.
        updatePublishBtn(false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("分享到读特圈");
        // Detached in onDestroy; its results come back through the DynamicShareView callbacks
        // below.
        dynamicTranspondPresenter = new DynamicTranspondPresenter(this);
        dynamicTranspondPresenter.attach(this);

        // Decodes the same shareContent the click handlers use; the thumbnail feeds both preview
        // images, and only the generic image gets a fallback when the thumbnail is empty.
        CGMediaMessage mMessage = JsonHelper.getInstance().fromJsonClass(shareContent, CGMediaMessage.class);
        String headUrl = mMessage.thumbData;
        //分享小视频的时候,这个是缩略图
        if (!TextUtils.isEmpty(headUrl)) {
            com.bumptech.glide.Glide.with(this).load(CdnUrlUtils.resolveUrl(headUrl)).centerCrop().placeholder(CircleResources.DrawableRes.mimeno_circle_no_link).error(
                    CircleResources.DrawableRes.mimeno_circle_no_link).into(ivDynamicTranspondImg);

            com.bumptech.glide.Glide.with(this).load(CdnUrlUtils.resolveUrl(headUrl)).centerCrop().placeholder(CircleResources.DrawableRes.mimeno_circle_no_link).error(
                    CircleResources.DrawableRes.mimeno_circle_no_link).into(mVideoImg);
        } else {
            ivDynamicTranspondImg.setImageResource(CircleResources.DrawableRes.mimeno_circle_no_link);
        }

        tvDynamicContent.setText(mMessage.title);

        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {
            PageRouter.showPublishTips(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A fast repeat tap on any registered view is ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v == tvCancel) {
            onBackpressed();
        } else if (v == tvPublish) {
            // The share starts only when checkLogin passes.
            if (LoginUtil.checkLogin(this)) {
                doShareData();
            }
        } else if (v == mTranspond) {
            // Only movie (2) and music (3) previews open a detail page; taps on other types do
            // nothing.
            if (shareType == 2) {
                CGMovieObject mediaObject = CGMediaMessageUtil.getMovieObject(shareContent).mediaObject;
                MovieDetailBean detailBean = new MovieDetailBean();
                detailBean.movieId = String.valueOf(mediaObject.movieId);
                detailBean.movieType = mediaObject.movieType;
                detailBean.moviePart = 0;
                PageRouter.openMovieDetail(this, detailBean);
            } else if (shareType == 3) {
                CGMusicObject mediaObject = CGMediaMessageUtil.getMusicObject(shareContent).mediaObject;
                CircleMusicServiceBean detailBean = new CircleMusicServiceBean();
                detailBean.id = String.valueOf(mediaObject.musicId);
                detailBean.music_name = mediaObject.musicName;
                detailBean.music_url = mediaObject.musicUrl;
                detailBean.music_icon = mediaObject.musicIcon;
                detailBean.singer_name = mediaObject.singerName;
                detailBean.music_id = mediaObject.musicLyricId;
                detailBean.anchor = "0";
                PageRouter.openMusicLyricList(this, detailBean);
            }

        } else if (v == mSmallVideo || v == mVideoImg) { /*跳转到短视频详情*/
            // Both the video card and its image open the short video, passing the tapped view to
            // the launcher.
            String vid = String.valueOf(CGMediaMessageUtil.getVideoObject(shareContent).mediaObject.videoId);
            ShortVideoLauncher.launchContentFromView(this, vid, v);
        }

    }

    private void doShareData() {
        // Checks the raw text, while the watcher checks trimmed text and already keeps the button
        // disabled for blank input.
        String edtContent = edtIntroduce.getText().toString();
        if (TextUtils.isEmpty(edtContent)) {
            ToastUtil.getInstance().showToast("请输入转发内容！");
            return;
        }
        // Runs before the checks because checkLowContent reads productServiceFlag and dynamicShare
        // sends both service fields.
        dealWithServieContent();
        // Types other than 4, 3 and 2 keep id 0, which makes inspectManyTimes skip both checks and
        // publish directly.
        int id = 0;
        if (shareType == 4) {
            id = CGMediaMessageUtil.getVideoObject(shareContent).mediaObject.videoId;
        } else if (shareType == 3) {
            id = CGMediaMessageUtil.getMusicObject(shareContent).mediaObject.musicId;
        } else if (shareType == 2) {
            id = CGMediaMessageUtil.getMovieObject(shareContent).mediaObject.movieId;
        }
        // Maps the local share type to the sub-object type sent with the request.
        final int subObjectType = CGMediaMessageUtil.getCircleShareType(shareType);
        inspectManyTimes(id, subObjectType, shareContent, edtContent);
    }

    private void dealWithServieContent() {
        // Example: [+] has count 1, giving flag 0. [A, B, +] gives flag 1 and serialises
        // subList(0, 2) = [A, B]; a full [A, B, C] serialises the whole list.
        if (mTagAdapter.getCount() == 1) {
            productServiceFlag = 0;
        } else {
            productServiceFlag = 1;
            if (mTagAdapter.getItem(mTagAdapter.getCount() - 1).serviceTypeId == 0) {//最后一个为占位
                List<CircleContentServicesBean> serviceBeans = mTagAdapter.subList(0, mTagAdapter.getCount() - 1);
                productServiceContent = JsonHelper.getInstance().toJson(serviceBeans);
            } else {
                productServiceContent = JsonHelper.getInstance().toJson(mTagAdapter.getList());
            }
        }
    }

    private void inspectManyTimes(final int id, final int subType, final String shareContent, final String edtContent) {
        // Builds the publish record for this id: current time, count 1, type 1 and the current
        // user id.
        final CircleInspectManyTimesBean.CircleDetailsBean circleDetailsBean =
                new CircleInspectManyTimesBean.CircleDetailsBean();
        circleDetailsBean.time = System.currentTimeMillis();
        circleDetailsBean.counts = 1;
        circleDetailsBean.id = id;
        circleDetailsBean.type = 1;
        circleDetailsBean.userId = CpaOwnedSdk.getCpaUserId();

        // Id 0 has nothing to count against, so it skips the repeat check and the low-content
        // check and publishes at once.
        if (id == 0) {
            dynamicShare(subType, shareContent, edtContent, circleDetailsBean);
            return;
        }

        // Continues when the tips preference is set or the record is allowed; otherwise dialog
        // kind 1 asks first, and only button 1 continues while any other button drops the publish.
        if (CirclePrefs.getInstance().isCheckTipsTimes() || CircleInspectUtil.isPublishAllowed(circleDetailsBean)) {
            checkLowContent(subType, shareContent, edtContent, circleDetailsBean);
        } else {
            LowQualityRemindDialog.showDialog(this, 1, false,
                    new LowQualityRemindDialog.LowQualityCallback() {
                        @Override
                        public void onButtonClick(int buttonType) {
                            if (buttonType == 1) {
                                checkLowContent(subType, shareContent, edtContent, circleDetailsBean);
                            }
                        }
                    });
        }
    }

    private void dynamicShare(final int subType, final String shareContent, final String edtContent
            , CircleInspectManyTimesBean.CircleDetailsBean circleDetailsBean) {
        // Sends object type 8 with the service fields from dealWithServieContent, then records the
        // publish straight away without waiting for the presenter's result.
        dynamicTranspondPresenter.publishTranspond(8, subType, shareContent
                , edtContent, productServiceFlag, productServiceContent);
        CircleInspectUtil.recordPublish(circleDetailsBean);
    }

    /**
     * The shareType parameter carries the sub-type from doShareData and shadows the field.
     */
    private void checkLowContent(int shareType, final String shareContent,
                                 final String edtContent, final CircleInspectManyTimesBean.CircleDetailsBean
                                         circleDetailsBean) {
        // The low-quality prompt appears only when the text is within the limit and no service is
        // attached; button 1 publishes anyway.
        if (!CircleInspectUtil.isContentOverLimit(edtContent) && productServiceFlag == 0) {
            LowQualityRemindDialog.showDialog(this, 0, true,
                    new LowQualityRemindDialog.LowQualityCallback() {
                        @Override
                        public void onButtonClick(int buttonType) {
                            if (buttonType == 1) {
                                dynamicShare(shareType, shareContent, edtContent, circleDetailsBean);
                            }
                        }
                    });
        } else {
            dynamicShare(shareType, shareContent, edtContent, circleDetailsBean);
        }
    }

    /**
     * Left empty; this screen reacts only to dynamicShareSuccess and dynamicShareFail.
     */
    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void showFailure(int errorCode, String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mRunnable) {
            // Waits 700 ms before resetting the service limit.
            MainHandler.getInstance().postDelayed(mRunnable, 700L);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mRunnable) {
            // Cancels a pending reset so it never fires after this screen has moved to the
            // background.
            MainHandler.getInstance().removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dynamicTranspondPresenter) {
            dynamicTranspondPresenter.detach();
        }
        // Clears the shared services cache so the next compose screen starts empty, and
        // unregisters the window listener so it no longer refers to this finished activity.
        UnityServiceDataHelper.clearSearchServicesCache();
        CircleEventDispatcher.getInstance().notifyStop();

        if (mDialogCloseListener != null) {
            ListenerRegistry.getInstance().removeWindowListener(mDialogCloseListener);
            mDialogCloseListener = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 13 is used by both the search and the detail pages opened from the tags;
        // the keyboard is hidden whatever the result.
        if (requestCode == 13) {
            if (null != edtIntroduce) {
                DensityUtil.hideKeyboard(this, edtIntroduce);
            }
            if (resultCode == Activity.RESULT_OK) {
                CircleContentServicesBean s = (CircleContentServicesBean)
                        data.getSerializableExtra("ContentServices");
                // data is read only under RESULT_OK; a missing service ends handling here.
                if (s == null) {
                    return;
                }

                SearchServicesCacheEntity mCache = new SearchServicesCacheEntity();
                mCache.setServiceTypeId(s.serviceTypeId);
                mCache.setUniqueParam(s.param);
                mCache.setServiceName(s.serviceName);
                /**
                 * 替换当前位置的服务
                 */
                int index = data.getIntExtra("position", -1);
                // A position means the detail page edited an existing slot, which is replaced in
                // place in both the cache and the adapter.
                if (index > -1) {
                    UnityServiceDataHelper.setSearchServicesCache(index, mCache);

                    mTagAdapter.set(index, s);
                    mTagAdapter.notifyDataChanged();
                } else {
                    UnityServiceDataHelper.addSearchServicesCache(mCache);

                    DyLog.logDebug("TranspondOnActivityResult", "count:" + (mTagAdapter.getCount() - 1));
                    // A new service goes just before the placeholder; once the list reaches four
                    // items the placeholder is dropped, capping it at three. Example: [A, B, +]
                    // becomes [A, B, C, +], count 4, then [A, B, C].
                    mTagAdapter.add(mTagAdapter.getCount() - 1, s);
                    if (mTagAdapter.getCount() == 4)
                        mTagAdapter.remove(mTagAdapter.getCount() - 1);
                    mTagAdapter.notifyDataChanged();
                }
            }
        }
    }

    /**
     * Only the cancel button calls this; its spelling differs from the framework's onBackPressed,
     * so the system back key does not come here. Non-blank text asks for confirmation, and button
     * 2 finishes.
     */
    private void onBackpressed() {
        if (!TextUtils.isEmpty(edtIntroduce.getText().toString().trim())) {
            DialogUtil.showAlertWithButtons(ShareTimelineActivity.this, null, "您有新动态未发布，确定放弃吗？"
                    , "", ""
                    , new CustomAlertDialog.ButtonClickListener() {
                        @Override
                        public void onDialogButtonClickListener(int callId) {
                            if (callId == 2) {
                                finish();
                            }
                        }
                    });
            return;
        }

        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void dynamicShareSuccess() {
        finish();
    }

    @Override
    public void dynamicShareFail() {
        finish();
    }

    /**
     * Left empty, as this screen only acts on the share callbacks.
     */
    @Override
    public void dynamicTranspondSuccess(TranspondSucessSc sucessSc) {

    }
}
