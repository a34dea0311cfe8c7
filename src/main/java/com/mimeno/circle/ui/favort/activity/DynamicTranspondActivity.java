/*
 * Lets the user forward a circle dynamic (转发), or share a link into the circle, with added text
 * and up to three attached services. The launch arguments arrive as a JSON map in argsKey and are
 * decoded into transpondBean and commentCount. initData then fills the preview card, and in
 * forward mode it prefills the edit box with the "//name: content" chain. The publish button
 * passes through a login check and, in forward mode, up to two low-quality reminder dialogs before
 * DynamicTranspondPresenter sends the request; the result comes back through the DynamicShareView
 * callbacks. The service tags live in serviceAdapter, a list of chosen services followed by an
 * "add" entry with serviceTypeId 0. That list is kept in step with UnityServiceDataHelper's cache
 * through onActivityResult and long-click removal, and collectServices turns it into serviceFlag
 * and servicesJson.
 */
package com.mimeno.circle.ui.favort.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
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
import com.mimeno.app.circle.entity.CircleTranspondInfo;
import com.mimeno.app.circle.entity.TranspondBean;
import com.mimeno.app.circle.playback.CircleInspectUtil;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.SimpleTextWatcher;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.entity.favort.TranspondSucessSc;
import com.mimeno.circle.ui.favort.presenter.DynamicTranspondPresenter;
import com.mimeno.circle.ui.favort.view.DynamicShareView;
import com.mimeno.common.dialog.LowQualityRemindDialog;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.SearchServicesCacheEntity;
import com.mimeno.common.library.flowlayout.FlowLayoutNew;
import com.mimeno.common.library.flowlayout.ServiceTagAdapter;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.KeyboardUtils;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态转发Activity
 */

public class DynamicTranspondActivity extends BaseActivity implements View.OnClickListener,DynamicShareView {
    /**
     * Filled by the ARouter injector: a JSON string-to-string map whose "transpondBean" value is
     * itself JSON and whose "commentCount" value is a number in text form.
     */
    String argsKey;
    /**
     * Passed as the first argument of the forward request; the value 1 marks a comment forward,
     * which makes dynamicTranspondSuccess bump and broadcast commentCount.
     */
    int sourceMode = 0;
    LinearLayout titleLayout;
    TextView backView, publishView,commentCheckView,commentCountView,nickNameView,contentView;
    ScrollView commentScroll;
    EditText introEdit;
    ImageView transpondImage;
    /**
     * Decoded from argsKey; when it is null, initData shows no preview and checkAndSend sends
     * nothing.
     */
    TranspondBean transpondBean;
    DynamicTranspondPresenter presenter;
    /**
     * Copied from transpondBean.isPublishDynamic. True selects link-sharing mode (sendPublish,
     * which finishes in showSuccess); false selects forward mode (checkAndSend, which finishes in
     * dynamicTranspondSuccess).
     */
    boolean publishDynamic;
    /**
     * Starts from the "commentCount" argument and is raised by one after a successful comment
     * forward before it is broadcast.
     */
    int commentCount = 0;
    private LayoutInflater inflater;
    /**
     * The user's own text, i.e. the part of the edit box before the first "//"; computed in
     * checkAndSend and sent as the forward text.
     */
    private String transpondContent = null;
    private TagFlowLayoutNew serviceTagLayout;
    private ServiceTagAdapter<CircleContentServicesBean> serviceAdapter;
    private RelativeLayout dynamicLayout;
    private ImageView playIcon;
    private TextView initiativeView;
    /**
     * 0 when the adapter holds only the add entry and 1 once a service is attached; set by
     * collectServices, and a non-zero value lets checkInspectThenSend skip the quality dialog.
     */
    private int serviceFlag;
    /**
     * JSON of the attached services without the trailing add entry; rewritten only when
     * collectServices sets serviceFlag to 1.
     */
    private String servicesJson;
    /**
     * Registered in setEvent only when the CommonPrefs flag is set, and unregistered in onDestroy.
     */
    private ListenerRegistry.WindowListener closeListener;


    @Override
    protected void fetchArgsFromIntent(Bundle extras) {
        // ARouter injection must run before argsKey is read, because the injector is what fills
        // it. Example: {"transpondBean":"{...}","commentCount":"5"} yields a decoded bean and
        // commentCount 5.
        super.fetchArgsFromIntent(extras);
        ARouter.getInstance().inject(this);
        if (argsKey != null) {
            Map<String,String> stringHashMap = JsonHelper.getInstance().fromJson(argsKey,new TypeReference<Map<String,String>>(){});
            if(stringHashMap != null){
                transpondBean = JsonHelper.getInstance().fromJsonClass(stringHashMap.get("transpondBean"), TranspondBean.class);
                commentCount = Integer.parseInt(stringHashMap.get("commentCount"));
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return CircleResources.Layout2.mimeno_circle_transpond_activity;
    }

    @Override
    protected void findViews() {
        titleLayout = findView(CircleResources.Id.ll_title);
        // Hands the title bar to the inherited titleView field.
        titleView = titleLayout;
        commentCountView = (TextView) findViewById(CircleResources.Id.tv_title_comment_num);
        backView = (TextView) findViewById(CircleResources.Id.tv_title_comment_return);
        publishView = (TextView) findViewById(CircleResources.Id.tv_dynamic_publish);
        publishView.setBackgroundResource(CircleResources.DrawableRes.mimeno_common_title_btn_style1_bg);
        introEdit = (EditText) findViewById(CircleResources.Id.edt_introduce);
        transpondImage = (ImageView) findViewById(CircleResources.Id.iv_dynamic_transpond_img);
        nickNameView = (TextView) findViewById(CircleResources.Id.tv_dynamic_name);
        contentView = (TextView) findViewById(CircleResources.Id.tv_dynamic_content);
        commentScroll = (ScrollView) findViewById(CircleResources.Id.sv_comment);
        commentCheckView = (TextView) findViewById(CircleResources.Id.tv_check_comment);
        // The comment option starts selected; onClick toggles it.
        commentCheckView.setSelected(true);
        serviceTagLayout = (TagFlowLayoutNew) findViewById(CircleResources.Id.container_server_btn_group);
        dynamicLayout = (RelativeLayout) findViewById(CircleResources.Id.rl_dynamic_layout);
        playIcon = (ImageView) findViewById(CircleResources.Id.mimeno_im_share_video_play_img);
        initiativeView = (TextView) findViewById(CircleResources.Id.tv_quality_comment_initiative);
        inflater = LayoutInflater.from(this);
        // The list starts with the single add entry. The rest of the class tells the add entry
        // apart from real services by serviceTypeId 0.
        List<CircleContentServicesBean> list = new ArrayList<>();
        list.add(newAddServiceBean());
        serviceAdapter = new ServiceTagAdapter<CircleContentServicesBean>(list) {
            @Override
            public View getView(FlowLayoutNew parent, int position, CircleContentServicesBean item) {
                return createServiceView(parent, position, item);
            }

            public View createServiceView(FlowLayoutNew parent, int position, CircleContentServicesBean item) {
                CircleContentServicesBean name = item;
                View item_service = inflater.inflate(CircleResources.Layout2.mimeno_common_home_item_service, serviceTagLayout, false);
                View add_service_layout = item_service.findViewById(CircleResources.Id.add_service_layout);
                TextView textView = (TextView) item_service.findViewById(CircleResources.Id.mimeno_circle_home_tv_service);
                ImageView imageView = (ImageView) item_service.findViewById(CircleResources.Id.mimeno_circle_home_iv_service);
                textView.setText(name.serviceName);
                // Type id 0 draws the add button with white text, a plus icon and a red
                // background; any other entry loads its imageUrl over a grey background.
                if (name.serviceTypeId == 0) {
                    //为0代表新增
                    textView.setTextColor(getResources().getColor(CircleResources.ColorRes.white));
                    imageView.setImageResource(CircleResources.DrawableRes.mimeno_circle_publish_ic_add_service);
                    add_service_layout.setBackgroundResource(CircleResources.DrawableRes.mimeno_common_rectangle_solid_fb5858_r12);
                } else {
                    ImageLoaderUtil.display(DynamicTranspondActivity.this, name.imageUrl, imageView);
                    add_service_layout.setBackgroundResource(CircleResources.DrawableRes.dianyou_common_rectangle_solid_f7f7f7_r12);
                }
                return item_service;
            }
        };
        serviceTagLayout.setAdapter(serviceAdapter);
    }

    /**
     * Creates the add entry with a blank name and sets no type id; it is recognised elsewhere only
     * by serviceTypeId 0.
     */
    private CircleContentServicesBean newAddServiceBean() {
        CircleContentServicesBean addBean = new CircleContentServicesBean();
        addBean.serviceName = "";
        return addBean;
    }

    @Override
    protected void setEvent() {
        backView.setOnClickListener(this);
        publishView.setOnClickListener(this);
        commentCheckView.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);
        initiativeView.setOnClickListener(this);
        // Publish stays enabled only while the trimmed text is non-empty, so "   " keeps it
        // disabled. The prefilled chain from showTranspondContent also triggers this watcher.
        introEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String content = introEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    setPublishEnabled(true);
                } else {
                    setPublishEnabled(false);
                }
            }
        });
        serviceTagLayout.setOnTagClickListener(new TagFlowLayoutNew.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayoutNew parent) {
                // Taps within 1000 ms of the previous one are ignored.
                if (ClickGuard.isFastClick(1000)) {
                    return false;
                }
                UnityServiceDataHelper.setCurrentPage(3);
                CircleContentServicesBean tag = serviceAdapter.getItem(position);
                // Tapping an attached service opens the manager to edit it at this position; the
                // result returns under request code 13 to onActivityResult.
                if (tag != null && tag.serviceTypeId > 0) {
                    PageRouter.openSearchServiceManager(DynamicTranspondActivity.this, JsonHelper.getInstance().toJson(tag), tag.content, position, "", 13);
                    return true;
                }
                // Tapping the add entry opens the search only while the helper reports budget
                // left. It sets the service limit to 1 first, and the picked service arrives in
                // onActivityResult under request code 13.
                if (UnityServiceDataHelper.hasRemainingBudget(3)) {
                    //剩下0不能编辑
                    UnityServiceDataHelper.setServiceLimit(1);
                    PageRouter.openUnitySearchForResult(DynamicTranspondActivity.this, 1, "", 13);
                    return false;
                } else {
                    ToastUtil.getInstance().showMessage(getResources().getString(CircleResources.CircleStrings.mimeno_main_services_add_fail_tips));
                    return true;
                }
            }
        });
        serviceTagLayout.setOnTagLongClickListener(new TagFlowLayoutNew.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayoutNew parent) {
                // Only attached services (type id > 0) can be removed. The cache entry and the
                // adapter item are removed at the same index so the two stay aligned.
                CircleContentServicesBean longBean = serviceAdapter.getItem(position);
                if (longBean.serviceTypeId > 0) {
                    UnityServiceDataHelper.removeSearchServicesCache(position);
                    serviceAdapter.remove(position);
                    // If the list was full, the last item is now a service, so the add entry comes
                    // back. Example: [A,B,C] minus B gives [A,C]; the last item C is not 0, so the
                    // list becomes [A,C,+].
                    CircleContentServicesBean lastBean = serviceAdapter.getItem(serviceAdapter.getCount() - 1);
                    int last = lastBean.serviceTypeId;
                    if (last != 0) {
                        //最后一个不为新增时,发一条新增过去
                        serviceAdapter.add(newAddServiceBean());
                    }
                    serviceAdapter.notifyDataChanged();
                    return true;
                }
                return false;
            }
        });
        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {
            // The value 0 closes the screen; any other value restores plain text input on the edit
            // box and drops its focus.
            closeListener = new ListenerRegistry.WindowListener() {
                @Override
                public void closeWindow(int what) {
                    if(what == 0){
                        finish();
                    } else {
                        introEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        introEdit.setFocusable(true);
                        introEdit.setFocusableInTouchMode(true);
                        introEdit.clearFocus();
                    }
                }
            };
            ListenerRegistry.getInstance().addWindowListener(closeListener);
        }
    }

    /**
     * Besides enabling or disabling the button, this recolours its text white when enabled and
     * grey when disabled.
     */
    private void setPublishEnabled(boolean enabled) {
        publishView.setEnabled(enabled);
        publishView.setTextColor(getResources().getColor(enabled?
                CircleResources.ColorRes.mimeno_color_ffffff:CircleResources.ColorRes.mimeno_color_999999));
    }

    @Override
    protected void initUI() {
        // Publish starts disabled until the text watcher sees content.
        setPublishEnabled(false);
        initiativeView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        presenter = new DynamicTranspondPresenter(this);
        // Attached here and detached in onDestroy.
        presenter.attach(this);
        if (transpondBean != null) {
            publishDynamic = transpondBean.isPublishDynamic;
            // Link mode uses the title, or the link when there is no title, as the preview text
            // and the icon with a no-link fallback; it clears the comment count and hides the
            // comment option. A non-zero shareType also shows the nickname, a one-line text and
            // the play icon.
            if (publishDynamic) {
                if (!TextUtils.isEmpty(transpondBean.urlTitle)) {
                    contentView.setText(transpondBean.urlTitle);
                } else {
                    contentView.setText(transpondBean.urlLink);
                }
                String img = transpondBean.urlIcon;
                if (!TextUtils.isEmpty(img)) {
                    com.bumptech.glide.Glide.with(this).load(CdnUrlUtils.resolveUrl(img)).centerCrop().placeholder
                            (CircleResources.DrawableRes.mimeno_circle_no_link).error(CircleResources.DrawableRes.mimeno_circle_no_link).into(transpondImage);
                } else {
                    transpondImage.setImageResource(CircleResources.DrawableRes.mimeno_circle_no_link);
                }
                commentCountView.setText("");
                commentScroll.setVisibility(View.GONE);
                if (transpondBean.shareType != 0) {
                    nickNameView.setText(transpondBean.nickName);
                    nickNameView.setVisibility(View.VISIBLE);
                    contentView.setMaxLines(1);
                    playIcon.setVisibility(View.VISIBLE);
                }
            } else {
                // Forward mode shows the nickname, and the preview text falls back to the nickname
                // when dynamicContent is empty.
                String name = transpondBean.nickName;
                if (!TextUtils.isEmpty(name)) {
                    nickNameView.setText(name);
                    contentView.setText(name);
                }
                String title = transpondBean.dynamicContent;
                if (!TextUtils.isEmpty(title)) {
                    contentView.setText(title);
                }
                String img = transpondBean.imgUrl;
                if (!TextUtils.isEmpty(img)) {
                    com.bumptech.glide.Glide.with(this).load(CdnUrlUtils.resolveUrl(img)).centerCrop().placeholder
                            (CircleResources.DrawableRes.mimeno_circle_no_link).error(CircleResources.DrawableRes.mimeno_circle_no_link).into(transpondImage);
                } else {
                    transpondImage.setImageResource(CircleResources.DrawableRes.mimeno_circle_no_link);
                }
                showTranspondContent(transpondBean);
            }
        }
    }

    private void showTranspondContent(TranspondBean transpondBean) {
        // Appends the comment part, then the original post, then each non-null transpondInfo
        // entry, in that order. Example: comment by A "nice" and original by B "hello" gives "//A:
        // nice//B: hello".
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        List<CircleTranspondInfo> list = transpondBean.transpondInfo;
        appendTranspondPart(spannable, transpondBean.commentUserId, transpondBean.commentUserNickname, transpondBean.commentIntroduce);
        appendTranspondPart(spannable, transpondBean.oldUserId, transpondBean.oldNickName, transpondBean.oldDynamicContent);
        if (list != null) {
            for (CircleTranspondInfo transpondInfo : list) {
                if (transpondInfo != null) {
                    appendTranspondPart(spannable, transpondInfo.transpondUserId, transpondInfo.transpondNickName, transpondInfo.transpondContent);
                }
            }
        }
        introEdit.setText(spannable.toString());
        // Posted so that the cursor moves to the start after setText has been applied, which lets
        // the user type ahead of the chain.
        introEdit.post(new Runnable() {
            @Override
            public void run() {
                introEdit.setSelection(0);
            }
        });
    }

    private void appendTranspondPart(SpannableStringBuilder builder, String userId, String nickname, String content) {
        // An empty user id becomes "0" for the remark-name lookup.
        if (TextUtils.isEmpty(userId)) {
            userId = "0";
        }
        // A part with no nickname or no content is left out entirely, including its "//" prefix.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(content)) {
            return;
        }
        builder.append("//");
        builder.append(buildNameSpan(RemarkNameManager.getInstance().getRemarkName(userId, nickname)));
        builder.append(": ").append(content);
    }

    private SpannableString buildNameSpan(String name) {
        // Colours the whole name span.
        SpannableString span = new SpannableString(name);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(CircleResources.ColorRes.mimeno_color_576b95)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void onClick(View v) {
        // One 1000 ms fast-click guard covers every view routed here.
        if (ClickGuard.isFastClick(1000)) {
            return;
        }
        if (v == backView) {
            confirmExit();
        } else if (v == publishView) {
            if (!LoginUtil.checkLogin(this)) {
                return;
            }
            // Disabled before sending so that repeated taps cannot resubmit; showSuccess,
            // showFailure, dynamicTranspondSuccess and the dialogs' cancel branches enable it
            // again.
            setPublishEnabled(false);
            if (publishDynamic) {
                sendPublish();
            } else {
                checkAndSend();
            }
        } else if (v == commentCheckView) {
            if (commentCheckView.isSelected()) {
                commentCheckView.setSelected(false);
            } else {
                commentCheckView.setSelected(true);
            }
        } else if (v == dynamicLayout) {
            if (transpondBean != null) {
                // A urlObjectId of 0 falls back to circleContentId. Example: urlObjectId 0 and
                // circleContentId 42 open detail "42".
                int id = (transpondBean.urlObjectId == 0 ? transpondBean.circleContentId : transpondBean.urlObjectId);
                PageRouter.openDynamicDetailByCircleId(this, String.valueOf(id));
            }
        } else if (v == initiativeView) {
            ShortVideoLauncher.launchContentWithOptions(this, "", false, v);
        }
    }

    private void sendPublish() {
        // collectServices must run first so that serviceFlag and servicesJson match the current
        // tags; the whole, untrimmed edit text is sent.
        collectServices();
        String content = introEdit.getText().toString();
        presenter.sendTranspond(transpondBean.urlTitle, transpondBean.urlIcon, content, transpondBean.urlLink,
                transpondBean.objectType, serviceFlag, servicesJson);
    }

    private void checkAndSend() {
        String transpondInfo = introEdit.getText().toString();
        if (!TextUtils.isEmpty(transpondInfo)) {
            // Keeps only the text before the first "//". Example: "great//A: nice" gives "great",
            // while "//A: nice" gives "" and leads to the toast below.
            if (transpondInfo.contains("//")) {
                String[] infoArray = transpondInfo.split("//");
                if (infoArray.length > 0) {
                    transpondContent = infoArray[0];
                }
            } else {
                transpondContent = transpondInfo;
            }
        }
        if (TextUtils.isEmpty(transpondContent)) {
            ToastUtil.getInstance().showMessage("请输入转发内容！");
            return;
        }
        if (transpondBean != null) {
            final int circleContentId = transpondBean.circleContentId;
            final String commentIntroduce = transpondBean.commentIntroduce;
            final String originalUserId = transpondBean.commentUserId;
            final String newToUserId = transpondBean.toUserId;
            final int newObjectType = transpondBean.objectType;
            collectServices();
            // Describes this forward for CircleInspectUtil: the current time, a count of 1, the
            // dynamic id, type 1 for a forward and the current user id.
            final CircleInspectManyTimesBean.CircleDetailsBean bean = new CircleInspectManyTimesBean.CircleDetailsBean();
            bean.time = System.currentTimeMillis();
            bean.counts = 1;
            bean.id = transpondBean.circleContentId;
            bean.type = 1;//转发类型为1
            bean.userId = CpaOwnedSdk.getCpaUserId();
            // When the inspection check refuses and the prefs tips flag is unset, a reminder is
            // shown first; button 1 continues, and any other button enables publish again.
            if (!CircleInspectUtil.isPublishAllowed(bean) && !CirclePrefs.getInstance().isCheckTipsTimes()) {
                LowQualityRemindDialog.showDialog(this, 1, false, new LowQualityRemindDialog.LowQualityCallback() {
                    @Override
                    public void onButtonClick(int what) {
                        if (what == 1) {//继续回复/评论
                            checkInspectThenSend(transpondContent, commentIntroduce, originalUserId, newObjectType, newToUserId, circleContentId, bean);
                        } else {
                            setPublishEnabled(true);
                        }
                    }
                });
            } else {
                checkInspectThenSend(transpondContent, commentIntroduce, originalUserId, newObjectType, newToUserId, circleContentId, bean);
            }
        }
    }

    private boolean checkInspectThenSend(String replyContent, final String commentIntroduce, final String originalUserId, final int newObjectType,
                                         final String newToUserId, final int circleContentId, final CircleInspectManyTimesBean.CircleDetailsBean bean) {
        // Sends straight away when the reply passes CircleInspectUtil.isContentOverLimit or
        // services are attached. Otherwise a type-0 reminder dialog asks first. The result is
        // false when the forward was sent directly and true when the dialog was shown.
        if (CircleInspectUtil.isContentOverLimit(replyContent) || serviceFlag != 0) {
            postTranspond(commentIntroduce, originalUserId, newObjectType, newToUserId, circleContentId, bean);
            return false;
        } else {
            LowQualityRemindDialog.showDialog(this, 0, true, new LowQualityRemindDialog.LowQualityCallback() {
                @Override
                public void onButtonClick(int what) {
                    if (what == 1) {
                        postTranspond(commentIntroduce, originalUserId, newObjectType, newToUserId, circleContentId, bean);
                    } else {
                        setPublishEnabled(true);
                    }
                }
            });
        }
        return true;
    }

    private void postTranspond(String commentIntroduce, String originalUserId, int newObjectType,
                               String newToUserId, int circleContentId, CircleInspectManyTimesBean.CircleDetailsBean bean) {
        // The inspection record is written right after the request is issued, not when success
        // comes back.
        presenter.sendTranspond(sourceMode, transpondBean.originalContentUserId, newToUserId,
                circleContentId, transpondBean.commentId, commentIntroduce, originalUserId,
                transpondContent, newObjectType, serviceFlag, servicesJson);
        //统计
        CircleInspectUtil.recordPublish(bean);
    }

    private void collectServices() {
        // A count of 1 means only the add entry is present. Example: [A,B,+] gives flag 1 and JSON
        // of [A,B], while a full [A,B,C] serialises all three.
        if (serviceAdapter.getCount() == 1) {
            serviceFlag = 0;
        } else {
            serviceFlag = 1;
            CircleContentServicesBean lastBean = serviceAdapter.getItem(serviceAdapter.getCount() - 1);
            int last = lastBean.serviceTypeId;
            if (last == 0) {
                //最后一个为新增
                servicesJson = JsonHelper.getInstance().toJson(serviceAdapter.subList(0, serviceAdapter.getCount() - 1));
            } else {
                servicesJson = JsonHelper.getInstance().toJson(serviceAdapter.getList());
            }
        }
    }

    @Override
    public void showSuccess(String msg) {
        // Only link mode closes the screen and shows the success toast; the publish button is
        // enabled again in both modes.
        if(publishDynamic){
            CircleViewUtils.hideKeyboard(this,introEdit);
            finish();
            ToastUtil.getInstance().showSuccessMessage("发送到圈子成功!");
        }
        setPublishEnabled(true);
    }

    @Override
    public void showFailure(int resultCode, String msg) {
        ToastUtil.getInstance().showMessage(msg);
        setPublishEnabled(true);
    }

    @Override
    public void dynamicShareSuccess() {
    }

    @Override
    public void dynamicShareFail() {
    }

    @Override
    public void dynamicTranspondSuccess(TranspondSucessSc sc) {
        // Broadcasts the new circle message when one is returned, and fires callback D with the
        // dynamic id. A comment forward also broadcasts the raised count. The screen then finishes
        // and logs "Circle_TranspondPublish" with the dynamic id.
        CircleViewUtils.hideKeyboard(this,introEdit);
        ToastUtil.getInstance().showMessage("");
        setPublishEnabled(true);
        if (sc.Data != null && sc.Data.circleMessage != null) {
            CircleEventDispatcher.getInstance().notifyCommentAdded(sc.Data.circleMessage);
        }
        ListenerRegistry.getInstance().notifyEventCallbackD(String.valueOf(transpondBean.circleContentId));
        if (sourceMode == 1) {//评论转发
            commentCount += 1;
            ListenerRegistry.getInstance().notifyEventCallbackC(commentCount, String.valueOf(transpondBean.circleContentId));
        }
        finish();
        HashMap<String, String> item = new HashMap<>();
        item.put("dynamicId", String.valueOf(transpondBean.circleContentId));
        StatisticsManager.get().onDyEvent(this, "Circle_TranspondPublish", item);
    }

    /**
     * Resets the service limit to 0 700 ms after each resume; onPause removes it, so a quick pause
     * cancels the reset.
     */
    private Runnable resumeTask = new Runnable() {
        @Override
        public void run() {
            DyLog.logDebug("UnityServiceDataHelper", "DynamicTranspondActivity onResume");
            UnityServiceDataHelper.setServiceLimit(0);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeTask != null) {
            MainHandler.getInstance().postDelayed(resumeTask, 700L);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (resumeTask != null) {
            MainHandler.getInstance().removeCallbacks(resumeTask);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter, empties the service cache, resets the limit so the next screen
        // starts clean, and unregisters the window listener.
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        UnityServiceDataHelper.clearSearchServicesCache();
        UnityServiceDataHelper.setServiceLimit(0);
        CircleEventDispatcher.getInstance().notifyStop();
        if(closeListener != null){
            ListenerRegistry.getInstance().removeWindowListener(closeListener);
            closeListener = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode
                == KeyEvent.KEYCODE_BACK) {
            // The first back press only hides a visible keyboard; the next one goes through
            // confirmExit.
            if(KeyboardUtils.isSoftInputStateVisible(this)){
                KeyboardUtils.hideSoftInput(this,introEdit);
                return true;
            }
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        // Any non-empty trimmed text, including the prefilled chain, asks before leaving; only
        // button 2 closes the screen.
        String content = introEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            DialogUtil.showAlertWithButtons(this,
                    null,
                    "您有新动态未发布，确定放弃吗？",
                    "",
                    "",
                    new CustomAlertDialog.ButtonClickListener() {
                        @Override
                        public void onDialogButtonClickListener(int what) {
                            if (what == 2) {
                                finish();
                            }
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 13 is shared by the edit path and the add path of the service tags.
        if(requestCode == 13){
            if(introEdit != null){
                DensityUtil.hideKeyboard(this,introEdit);
            }
            switch (resultCode) {
                case Activity.RESULT_OK:
                    CircleContentServicesBean bean = (CircleContentServicesBean) data.getSerializableExtra("ContentServices");
                    if(bean == null){
                        return;
                    }
                    SearchServicesCacheEntity cache = new SearchServicesCacheEntity();
                    cache.setServiceTypeId(bean.serviceTypeId);
                    cache.setUniqueParam(bean.param);
                    cache.setServiceName(bean.serviceName);
                    int position = data.getIntExtra("position",-1);
                    // A position of 0 or more replaces that entry in both the cache and the
                    // adapter.
                    if(position > -1){//编辑缓存
                        UnityServiceDataHelper.setSearchServicesCache(position,cache);
                        serviceAdapter.set(position,bean);
                        serviceAdapter.notifyDataChanged();
                    } else {//新增情况
                        UnityServiceDataHelper.addSearchServicesCache(cache);
                        DyLog.logDebug("TranspondOnActivityResult", "count:" + (serviceAdapter.getCount() - 1));
                        // A new service is inserted just before the add entry. Example: [A,B,+]
                        // (count 3) gets C at index 2, giving [A,B,C,+]; the count is then 4, so
                        // the add entry is dropped, leaving [A,B,C].
                        serviceAdapter.add(serviceAdapter.getCount() - 1,bean);
                        //共享服务为3个时去掉新增
                        if (serviceAdapter.getCount() == 4){
                            //为4个去掉新增按钮
                            serviceAdapter.remove(serviceAdapter.getCount() - 1);
                        }
                        serviceAdapter.notifyDataChanged();
                    }
                    // Once any service is attached, the initiative link stays hidden.
                    if(serviceAdapter.getCount() > 1 && initiativeView != null){
                        initiativeView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
