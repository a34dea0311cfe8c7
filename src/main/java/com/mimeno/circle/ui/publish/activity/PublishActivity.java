/*
 * Lets a user compose and send a circle post, or a question when the intent turns question mode
 * on. A post holds text, images or one video, an optional game and up to three service tags. Image
 * paths live in SelectedImageAdapter with a trailing "+" tile while more can be added. Services
 * live in serviceAdapter with a trailing placeholder tile. The visibility of addButton, gameLayout
 * and picturesRecycler also serves as state that hasContent and publishDynamic read. The picker,
 * camera, game and service screens report back through onActivityResult, which updates these lists
 * and recomputes the publish button; publishDynamic packs everything into a
 * PublishCircleDynamicBean and hands it to PublishCircleDynamicService.
 */
package com.mimeno.circle.ui.publish.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.PublishCircleDynamicBean;
import com.mimeno.app.circle.playback.CircleInspectUtil;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.dute.LoginDataSC;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.app.market.util.SimpleTextWatcher;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.ui.publish.adapter.SelectedImageAdapter;
import com.mimeno.circle.ui.publish.myview.MediaMenuDialog;
import com.mimeno.circle.ui.publish.service.PublishCircleDynamicService;
import com.mimeno.common.dialog.LowQualityRemindDialog;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.SearchServicesCacheEntity;
import com.mimeno.common.entity.VideoInfoBean;
import com.mimeno.common.library.flowlayout.FlowLayoutNew;
import com.mimeno.common.library.flowlayout.ServiceTagAdapter;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.sensi.SensitiveFilter;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.KeyboardUtils;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.util.VideoThumbnailTask;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态发布
 */

public class PublishActivity extends BaseActivity {
    /**
     * Asked for as one group when the camera item is tapped; onCameraClick only opens the camera
     * when PermissionHelper.requestPermissions returns true.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private TextView commentNumView;
    private TextView returnView;
    private TextView publishButton;
    private EditText contentEdit;
    private ImageView addButton;
    private RecyclerView picturesRecycler;
    private View videoLayout;
    private ImageView videoCover;
    private TextView videoTime;
    private View addGameView;
    private View gameLayout;
    private ImageView gameIcon;
    private TextView gameName;

    private TextView bottomHintView;//图片底部提示
    private TextView bottomQuestionHintView;//问题底部提示

    /**
     * Request codes for the photo picker, game picker and camera screens; the service search uses
     * the literal 13, so a new code must not reuse 10 to 13.
     */
    private final int requestImages = 10, requestGame = 11, requestMedia = 12;

    private TagFlowLayoutNew serviceFlowLayout;

    private ServiceTagAdapter<CircleContentServicesBean> serviceAdapter;
    private LayoutInflater inflater;

    /**
     * Non-null whenever gameLayout is visible, because the two are set and cleared together;
     * publishDynamic reads its id only after checking that visibility.
     */
    private GameInfoBean selectedGame;
    /**
     * Non-null means a video is attached; a video and the image grid are kept mutually exclusive,
     * and publishDynamic checks this field first to pick the video branch.
     */
    private String videoPath;
    /**
     * Filled in only when the background thumbnail task from loadVideoCover finishes, and cleared
     * with videoPath on long press.
     */
    private String videoCoverPath;

    private PermissionHelper permissionHelper;

    private SelectedImageAdapter imageAdapter;

    private TextView qualityCommentView;
    //=====问题相关
    //深圳号
    private boolean isQuestion = false;
    /**
     * Loaded in initData only in question mode; a question can only be published while this is
     * non-null, otherwise the login page opens instead.
     */
    private LoginDataSC.LoginDataCloudlogin loginData;
    private MediaMenuDialog mediaMenuDialog;
    /**
     * Starts true so that in question mode the first showMediaMenu call, the automatic one from
     * initUI, is swallowed; later calls show the menu normally.
     */
    private boolean skipNextShow = true;
    /**
     * Registered in setEvent only when the shared preference flag is set, and unregistered in
     * onDestroy so the registry does not keep this activity alive.
     */
    private ListenerRegistry.WindowListener windowListener;
    /**
     * When non-empty, publishDynamic finishes every activity except the main one after a normal
     * post is sent.
     */
    private String routeType;

    //由 ARouter 注入的参数
    String objectKey;

    /**
     * ARouter.inject fills objectKey first; the key is then parsed as a JSON string map. A null
     * key or an unparseable map leaves isQuestion false and routeType null. Boolean.parseBoolean
     * yields false for a missing entry and true only for "true", ignoring case.
     */
    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        ARouter.getInstance().inject(this);
        if (null != objectKey) {
            Map<String, String> dataBean = JsonHelper.getInstance().fromJson(objectKey, new TypeReference<Map<String, String>>() {
            });
            if (null != dataBean) {
                routeType = dataBean.get("");
                isQuestion = Boolean.parseBoolean(dataBean.get("isShenZhenHao"));

                if (!TextUtils.isEmpty(routeType)) {
                    if (routeType.equals("toServices")) {
                        // Sets the service limit to 1 and opens the service search with request
                        // code 13, so the choice comes back through the service branch of
                        // onActivityResult as a new tag.
                        UnityServiceDataHelper.setServiceLimit(1);
                        PageRouter.openUnitySearchForResult(this, 1, "", 13);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return CircleResources.Layout2.mimeno_circle_activity_publish;
    }

    @Override
    protected void findViews() {
        setSwipeBackEnable(false);//关闭手势
        titleView = findView(CircleResources.Id.ll_title);
        commentNumView = (TextView) findViewById(CircleResources.Id.tv_title_comment_num);
        returnView = (TextView) findViewById(CircleResources.Id.tv_title_comment_return);
        publishButton = (TextView) findViewById(CircleResources.Id.tv_dynamic_publish);
        contentEdit = (EditText) findView(CircleResources.Id.mimeno_game_circle_addnew_dynamics_thinking);
        addButton = (ImageView) findView(CircleResources.Id.iv_add);
        picturesRecycler = (RecyclerView) findView(CircleResources.Id.rv_pictures);
        videoLayout = findView(CircleResources.Id.fl_video_layout);
        videoCover = (ImageView) findView(CircleResources.Id.iv_video_cover);
        videoTime = (TextView) findView(CircleResources.Id.tv_video_time);
        addGameView = findView(CircleResources.Id.tv_add_game);
        gameLayout = findView(CircleResources.Id.ll_game);
        gameIcon = (ImageView) findView(CircleResources.Id.iv_game_icon);
        gameName = (TextView) findView(CircleResources.Id.tv_game_name);
        bottomHintView = findView(CircleResources.Id.bottom_hint_tv);//图片底部提示
        bottomQuestionHintView = findView(CircleResources.Id.bottom_question_hint_tv);//问题底部提示

        serviceFlowLayout = (TagFlowLayoutNew) findView(CircleResources.Id.mimeno_circle_publish_tfl_service);
        qualityCommentView = findView(CircleResources.Id.tv_quality_comment_initiative);//写优质点评标签
        qualityCommentView.setVisibility(View.GONE);

        inflater = LayoutInflater.from(this);

        // The tag list always starts with one placeholder service, which acts as the "add service"
        // tile.
        List<CircleContentServicesBean> list = new ArrayList<>();
        list.add(createEmptyService());
        serviceAdapter = new ServiceTagAdapter<CircleContentServicesBean>(list) {
            @Override
            public View getView(FlowLayoutNew parent, int position, final CircleContentServicesBean t) {
                return createServiceView(parent, position, t);
            }

            public View createServiceView(FlowLayoutNew parent, int position, CircleContentServicesBean t) {
                // Inflated with attachToRoot false because the flow layout adds the returned view
                // itself.
                View view = inflater.inflate(CircleResources.Layout2.mimeno_common_home_item_service, serviceFlowLayout, false);
                View addServiceLayout = view.findViewById(CircleResources.Id.add_service_layout);
                TextView serviceName = (TextView) view.findViewById(CircleResources.Id.mimeno_circle_home_tv_service);
                ImageView serviceIcon = (ImageView) view.findViewById(CircleResources.Id.mimeno_circle_home_iv_service);
                serviceName.setText(t.serviceName);
                // A serviceTypeId of 0 marks the placeholder, drawn with the add icon and a red
                // background; real services load their icon from imageUrl on a light background.
                if (t.serviceTypeId == 0) {
                    serviceName.setTextColor(getResources().getColor(CircleResources.Color.white));
                    serviceIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_publish_ic_add_service);
                    addServiceLayout.setBackgroundResource(CircleResources.ColorRes.mimeno_common_rectangle_solid_fb5858_r12);
                } else {
                    ImageLoaderUtil.display(PublishActivity.this, t.imageUrl, serviceIcon);
                    addServiceLayout.setBackgroundResource(CircleResources.ColorRes.dianyou_common_rectangle_solid_f7f7f7_r12);
                }

                return view;
            }
        };

        serviceFlowLayout.setAdapter(serviceAdapter);

        // Selected images show in a three-column grid.
        picturesRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        imageAdapter = new SelectedImageAdapter();
        picturesRecycler.setAdapter(imageAdapter);
        permissionHelper = new PermissionHelper(this);
    }

    private CircleContentServicesBean createEmptyService() {
        CircleContentServicesBean serviceBean = new CircleContentServicesBean();
        serviceBean.serviceName = "";
        return serviceBean;
    }

    @Override
    protected void setEvent() {
        returnView.setOnClickListener(clickListener);
        publishButton.setOnClickListener(clickListener);
        addButton.setOnClickListener(clickListener);
        videoLayout.setOnClickListener(clickListener);
        qualityCommentView.setOnClickListener(clickListener);

        videoLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clearing both paths makes publishDynamic skip the video branch, and showing
                // addButton again makes hasContent stop counting the media.
                videoPath = null;
                videoCoverPath = null;
                addButton.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);

                setPublishEnabled(false);
                return true;
            }
        });
        addGameView.setOnClickListener(clickListener);
        gameLayout.setOnClickListener(clickListener);
        gameLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clears selectedGame together with hiding gameLayout, so publishDynamic never
                // reads the id of a null game.
                selectedGame = null;
                gameLayout.setVisibility(View.GONE);
                addGameView.setVisibility(View.VISIBLE);

                setPublishEnabled(hasContent());
                return true;
            }
        });

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "+" tile opens the media menu; any other item opens the preview. For
                // example, with three images plus "+", the adapter has 4 items, the last is "+",
                // and the preview gets the first 3 paths at the tapped position.
                if ("+".equals(imageAdapter.getItem(position))) {//添加图片
                    showMediaMenu();
                } else {//查看
                    int imageCount = imageAdapter.getItemCount();
                    if ("+".equals(imageAdapter.getItem(imageCount - 1))) {//不预览末尾的 +
                        imageCount--;
                    }
                    PageRouter.openImagePreview(PublishActivity.this,
                            imageAdapter.getData().subList(0, imageCount),
                            false, position);
                }

            }
        });
        imageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The "+" tile is never removed by long press; returning true consumes the event.
                if("+".equals(imageAdapter.getItem(position))){//添加图片不删除；
                    return true;

                }
                imageAdapter.remove(position);
                // When removing an image leaves only "+", the grid is emptied and hidden and the
                // add button returns. The next step then puts "+" back, so the adapter still holds
                // the tile while hidden.
                if (imageAdapter.getItemCount() == 1) {//只剩下 +
                    imageAdapter.clearData();
                    picturesRecycler.setVisibility(View.GONE);
                    addButton.setVisibility(View.VISIBLE);
                }
                // Also restores "+" when a full grid without the tile loses an image. For example,
                // 9 images with no "+" become 8 images plus "+".
                if(!imageAdapter.getData().contains("+")){//添加+号删除时自动补上
                    imageAdapter.addData("+");
                }
                setPublishEnabled(hasContent());
                return true;
            }
        });

        contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setPublishEnabled(hasContent());
            }
        });

        // Returns false so the EditText still handles the touch itself.
        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //解决scrollview 中嵌套 EditText 导致不能自由滑动的问题
                if (isEditTextScrollable()) {
                    // While the text can scroll, the parent is told not to steal the gesture, and
                    // the parent gets it back on ACTION_UP so the outer scroll works again
                    // afterwards.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        serviceFlowLayout.setOnTagClickListener(new TagFlowLayoutNew.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayoutNew parent) {
                // Hides the keyboard before the fast-click guard, so even a rejected second tap
                // still hides it.
                CircleViewUtils.hideKeyboard(PublishActivity.this, view);
                if (ClickGuard.isFastClick(1000)) {
                    return false;
                }
                UnityServiceDataHelper.setCurrentPage(1);
                CircleContentServicesBean servicesBean = serviceAdapter.getItem(position);
                // A real service tag opens the service manager for that service and passes its
                // position. When the result carries a position, onActivityResult replaces that tag
                // in place instead of adding a new one.
                if (null != servicesBean && servicesBean.serviceTypeId > 0) {
                    String content = servicesBean.content;
                    PageRouter.openSearchServiceManager(PublishActivity.this, JsonHelper.getInstance().toJson(servicesBean), content, position, "", 13);
                    return true;
                }
                // The placeholder tile adds a service only while UnityServiceDataHelper reports
                // remaining budget for one more; otherwise a toast explains the failure.
                if (!UnityServiceDataHelper.hasRemainingBudget(1)) {
                    ToastUtil.getInstance().showToast(getResources().getString(CircleResources.CircleStrings.mimeno_main_services_add_fail_tips));
                    return true;
                }
                UnityServiceDataHelper.setServiceLimit(1);
                PageRouter.openUnitySearchForResult(PublishActivity.this, 1, "", 13);
                return false;
            }
        });

        serviceFlowLayout.setOnTagLongClickListener(new TagFlowLayoutNew.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayoutNew parent) {
                // Only real services can be removed. The search cache entry at the same index is
                // removed too, which keeps cache positions aligned with adapter positions.
                if (serviceAdapter.getItem(position).serviceTypeId > 0) {
                    UnityServiceDataHelper.removeSearchServicesCache(position);
                    serviceAdapter.remove(position);
                    // If the list was full, with three real services and no placeholder, the
                    // placeholder is added back after the removal so another service can be added.
                    if (serviceAdapter.getItem(serviceAdapter.getCount() - 1).serviceTypeId != 0) {
                        serviceAdapter.add(createEmptyService());
                    }
                    serviceAdapter.notifyDataChanged();
                    return true;
                }
                return false;
            }
        });

        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {//发布
            windowListener = new ListenerRegistry.WindowListener() {
                @Override
                public void closeWindow(int mode) {
                    // Only mode 0 closes this screen; other modes are ignored.
                    if (mode == 0) {
                        finish();
                    }
                }
            };
            ListenerRegistry.getInstance().addWindowListener(windowListener);
        }
    }

    private boolean isEditTextScrollable() {
        // The range is the text layout height minus the visible content height. For example, a 500
        // px layout in a 300 px content area gives a range of 200; at scrollY 0 the check 0 < 199
        // is true. Text shorter than the box gives a negative range, and then both checks are
        // false.
        int scrollY = contentEdit.getScrollY();
        // 计算文字高度
        int scrollYRange = contentEdit.getLayout().getHeight()
                - (contentEdit.getHeight() - contentEdit.getCompoundPaddingTop() - contentEdit
                .getCompoundPaddingBottom());

        if ((scrollYRange == 0)) {
            return false;
        }
        return (scrollY > 0 || scrollY < scrollYRange - 1);
    }

    @Override
    protected void initUI() {
        // The publish button starts disabled; only setPublishEnabled turns it on, once hasContent
        // reports something to send.
        publishButton.setEnabled(false);
        publishButton.setBackgroundResource(CircleResources.ColorRes.mimeno_common_title_btn_style1_bg);
        publishButton.setText(getString(CircleResources.CircleStrings.mimeno_circle_publish));
        // Question mode swaps in its own title, hint texts and extra bottom hint, and hides the
        // service tags, because questions carry no services.
        commentNumView.setText(isQuestion ? "" : getString(CircleResources.CircleStrings.mimeno_circle_publish_dynamic));
        bottomHintView.setText(isQuestion ? "长按可删除图片" : getString(CircleResources.CircleStrings.mimeno_circle_delete_hit));
        contentEdit.setHint(isQuestion ? "请输入您的问题..." : getString(CircleResources.CircleStrings.mimeno_circle_publish_hit));
        bottomQuestionHintView.setVisibility(isQuestion ? View.VISIBLE : View.GONE);
        serviceFlowLayout.setVisibility(isQuestion ? View.GONE : View.VISIBLE);
        if (isQuestion) {//深圳号
            addButton.setPadding(0, 0, 0, DensityUtil.dpToPx(this, 15));
        }
        // Opens the media menu at once for a normal post; in question mode skipNextShow swallows
        // this first call.
        showMediaMenu();
    }

    private void showMediaMenu() {
        // In question mode the first call only clears the flag and shows nothing.
        if (isQuestion && skipNextShow) {
            skipNextShow = false;
            return;
        }
        // The dialog and its listener are built once and reused on every later call.
        if (mediaMenuDialog == null) {
            mediaMenuDialog = new MediaMenuDialog(this);
            mediaMenuDialog.setListener(new MediaMenuDialog.MediaMenuListener() {

                @Override
                public void onCameraClick() {
                    mediaMenuDialog.dismiss();
                    // The dialog is dismissed before the permission check, so if permission is not
                    // granted the user lands back on the editor.
                    if (permissionHelper.requestPermissions(PublishActivity.this, PERMISSIONS)) {
                        PageRouter.openCameraWithFlag(PublishActivity.this, requestMedia, isQuestion);
                    }
                }

                @Override
                public void onPhotoClick() {
                    mediaMenuDialog.dismiss();
                    openImagePicker();

                }

                @Override
                public void onCleanClick() {
                    // Clearing from the menu leaves the screen without the exit confirmation.
                    finish();
                }
            });
        }

        mediaMenuDialog.show();
    }

    private void openImagePicker() {
        Bundle bundle = new Bundle();
        // Passes every item except the last, taking the last as the "+" tile, so the picker starts
        // with the current selection already chosen.
        int imageCount = imageAdapter.getItemCount() - 1;
        ArrayList<String> images = new ArrayList<>();
        if (imageCount > 0) {
            images.addAll(imageAdapter.getData().subList(0, imageCount));
        }
        bundle.putStringArrayList("image_path_list", images);
        bundle.putInt("show_video", 1);
        PageRouter.openPhotoSelectWithFlag(this, bundle, requestImages, isQuestion);

    }


    @Override
    protected void initData() {
        DyLog.logDebug("", "");
        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {//发布动态
            PageRouter.doNothing(this);
        }
        if (isQuestion) {
            // Parses the stored user info into loginData; publishing a question needs this to be
            // non-null.
            loginData = JsonHelper.getInstance().fromJsonClass(CommonPrefs.getInstance().getDuteUserInfo(), LoginDataSC.LoginDataCloudlogin.class);
        }
    }

    private void publishDynamic() {
        PublishCircleDynamicBean bean = new PublishCircleDynamicBean();
        String gameId = "";
        String type = "0";
        // gameLayout is visible only while selectedGame is set, so reading its id here cannot hit
        // a null game.
        if (gameLayout.getVisibility() == View.VISIBLE) {
            gameId = selectedGame.id;
        }

        // A hidden add button means media is attached, either a video or the image grid, so files
        // must be uploaded.
        if (addButton.getVisibility() == View.GONE) {
            boolean isVideo;
            bean.isUploadFile = true;
            List<String> filePaths = new ArrayList<>();
            // For a video, the list holds the video path followed by its cover path.
            if (videoPath != null) {
                isVideo = true;
                filePaths.add(videoPath);
                filePaths.add(videoCoverPath);
            } else {
                isVideo = false;
                // Drops the trailing "+" tile when present. For example, 3 images plus "+" make 4
                // items, item 3 is "+", and 3 paths are uploaded; 9 images with no tile upload all
                // 9.
                if (imageAdapter.getItemCount() > 1) {
                    int count = imageAdapter.getItemCount() - 1;
                    if ("+".equals(imageAdapter.getItem(count))) {
                        filePaths.addAll(imageAdapter.getData().subList(0, count));
                    } else {
                        filePaths.addAll(imageAdapter.getData());
                    }
                }
            }
            bean.pathList = filePaths;
            bean.isVideo = isVideo;
            // The type is "100" for a video. It is "1" for images with a game or for a game alone,
            // and it stays "0" for text or images without a game.
            if (videoPath != null) {
                type = "100";
            } else {
                if (imageAdapter.getItemCount() > 1 && !TextUtils.isEmpty(gameId)) {
                    type = "1";
                }
            }

        } else {
            bean.isUploadFile = false;
            if (!TextUtils.isEmpty(gameId)) {
                type = "1";
            }


        }
        bean.objectId = gameId;
        bean.objectType = type;
        bean.content = contentEdit.getText().toString();

        // The cast keeps only the low 32 bits of the current time in milliseconds, so the id is an
        // int derived from the clock.
        bean.beanId = (int) System.currentTimeMillis();
        if (loginData != null) {
            bean.userId = loginData.memberid;
        }
        bean.isQuestion = isQuestion;

        // A single item can only be the placeholder, so no services were chosen. Otherwise the
        // placeholder, when present as the last item, is left out of the JSON. For example, two
        // real services plus the placeholder send the first two; three real services with no
        // placeholder send all three.
        if (serviceAdapter.getCount() == 1) {
            bean.productServiceFlag = 0;
        } else {
            bean.productServiceFlag = 1;
            if (0 == serviceAdapter.getItem(serviceAdapter.getCount() - 1).serviceTypeId) {
                List<CircleContentServicesBean> singleServices = serviceAdapter.subList(0, serviceAdapter.getCount() - 1);
                bean.circleContentServices = JsonHelper.getInstance().toJson(singleServices);
            } else {
                List<CircleContentServicesBean> singleServices = serviceAdapter.getList();
                bean.circleContentServices = JsonHelper.getInstance().toJson(singleServices);
            }
        }

        // The upload is handed to the service before leaving, so closing this screen does not stop
        // it.
        PublishCircleDynamicService.start(this, bean, null);
        if (isQuestion) {
            PageRouter.openMyQuestion(this);
        } else {
            // For a normal post, an entry with a routeType first clears the activity stack down to
            // the main screen. A broadcast then asks the main tab to open page 2.
            if (!TextUtils.isEmpty(routeType)) {
                ActivityStack.finishAllExceptMain();
            }
            new PageNavigator().sendOpenPageBroadcast(this, "com.mimeno.app.market.activity.MainTab_Receiver_CIRCLE", new OpenPageBean(2, 0, -1));
            CircleEventDispatcher.getInstance().notifyHeadInfoRemoved("");
        }
        // The editor always closes after handing off the post.
        finish();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps within 1000 ms of the previous accepted tap are ignored, which blocks double
            // publishing.
            if (ClickGuard.isFastClick(1000)) {
                return;
            }
            KeyboardUtils.hideSoftInput(PublishActivity.this, contentEdit);
            if (v.getId() == CircleResources.Id.iv_add) {
                showMediaMenu();
                StatisticsManager.get().onDyEvent(PublishActivity.this, "Circle_SelectPictureBtn");
            } else if (v.getId() == CircleResources.Id.fl_video_layout) {
                PageRouter.playVideo(PublishActivity.this, videoPath, videoCoverPath);

            } else if (v.getId() == CircleResources.Id.tv_add_game || v.getId() == CircleResources.Id.ll_game) {
                startActivityForResult(GameSelectActivity.newIntent(PublishActivity.this), requestGame);
                StatisticsManager.get().onDyEvent(PublishActivity.this, "Circle_SelectGameBtn");
            } else if (v.getId() == CircleResources.Id.tv_title_comment_return) {
                confirmExit();
            } else if (v.getId() == CircleResources.Id.tv_dynamic_publish) {
                // Publishing needs a logged-in account; otherwise only the login page opens.
                if (!CpaOwnedSdk.isLogin()) {
                    PageRouter.openLoginPage(PublishActivity.this);
                    return;
                }
                if (isQuestion) {//深圳号发布
                    if (loginData != null) {//已录入深圳号
                        // The button is disabled before publishing so a second tap cannot send the
                        // post twice.
                        setPublishEnabled(false);
                        publishDynamic();
                    } else {
                        PageRouter.openLoginPage(PublishActivity.this);
                    }
                } else {//普通动态发布
                    // A normal post stops here if the text contains a filtered word, and the
                    // button stays enabled so the user can edit.
                    if (containsSensitiveWord()) {//敏感词
                        ToastUtil.getInstance().showToast("你添加的描述包含敏感词，请修改后再发布");
                        return;
                    }
                    // When the low-quality dialog is shown, publishing continues only from its
                    // callback.
                    if (checkLowQualityPublish()) {
                        return;
                    }
                    setPublishEnabled(false);
                    publishDynamic();
                }
            } else if (v.getId() == CircleResources.Id.tv_quality_comment_initiative) {
                ShortVideoLauncher.launchContentWithOptions(PublishActivity.this,"",false, v);
            }
        }

        /**
         * 是否符合劣质点评条件
         */
        private boolean checkLowQualityPublish() {
            // Returns false, so the caller publishes at once, when the text passes
            // CircleInspectUtil's length check, at least one real service is chosen, or a video is
            // attached. Otherwise it shows the reminder dialog and returns true. Button 1
            // publishes anyway; any other button re-enables the publish button.
            boolean isReturn = true;
            if (contentEdit != null) {
                String strContent = contentEdit.getText().toString();
                if (CircleInspectUtil.isContentOverLimit(strContent)) {
                    return false;
                }

                // A count of 2 or more means at least one real service besides the placeholder.
                if (serviceAdapter.getCount() >= 2) {
                    return false;
                }

                if (videoPath != null) {
                    return false;
                }
                LowQualityRemindDialog.showDialog(PublishActivity.this, 0, isReturn, new LowQualityRemindDialog.LowQualityCallback() {
                    @Override
                    public void onButtonClick(int position) {
                        if (position == 1) {
                            publishDynamic();
                        } else {
                            setPublishEnabled(true);
                        }
                    }
                });

            }
            return isReturn;
        }

        /**
         * 是否存在敏感词
         */
        private boolean containsSensitiveWord() {
            boolean isReturn = false;
            if (contentEdit != null) {
                String strContent = contentEdit.getText().toString();
                if (!TextUtils.isEmpty(strContent)) {
                    // The filter masks matches with '*', so any difference from the input means a
                    // sensitive word was found. Empty text is never flagged.
                    String filterContent = SensitiveFilter.DEFAULT.filter(strContent, '*');
                    DyLog.logDebug("hasSensiContent", "filted:" + filterContent);
                    if (!filterContent.equals(strContent)) {
                        isReturn = true;
                    }
                }
            }

            return isReturn;
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns early and leaves the publish button state
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == requestGame) {
            // A null game changes nothing; a valid one replaces the add-game entry with its icon
            // and name, and records a statistics event with its id.
            selectedGame = (GameInfoBean) data.getSerializableExtra("data");
            if (selectedGame != null) {
                gameName.setText(selectedGame.getGameName());
                ImageLoaderUtil.displayWithLoading(getApplicationContext(), CdnUrlUtils.resolveUrl(selectedGame.logoPath), gameIcon, true);
                gameLayout.setVisibility(View.VISIBLE);
                addGameView.setVisibility(View.GONE);

                HashMap<String, String> params = new HashMap<>();
                params.put("gameId", String.valueOf(selectedGame.id));
                StatisticsManager.get().onDyEvent(this, "Circle_SelectGame", params);
            }
        } else if (requestCode == requestImages) {
            ArrayList<String> selectedImages = data.getStringArrayListExtra("data");
            if (selectedImages != null) {
                //选择的视频
                if (selectedImages.size() == 1) {
                    String selectedVideo = selectedImages.get(0);
                    if (selectedVideo.toLowerCase().endsWith("")) {
                        videoPath = selectedVideo;

                        addButton.setVisibility(View.GONE);
                        videoLayout.setVisibility(View.VISIBLE);
                        loadVideoCover();
                        setPublishEnabled(hasContent());
                        return;
                    }
                }
                //选择的是图片
                if (imageAdapter.getData().contains("+")) {
                    imageAdapter.remove(imageAdapter.getItemCount() - 1);
                }
                // An empty grid becomes visible with the new images. A non-empty grid is replaced,
                // not appended to, because the picker was given the current selection and returns
                // the full new set.
                if (imageAdapter.getItemCount() == 0) {
                    imageAdapter.addData(selectedImages);
                    picturesRecycler.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.GONE);
                } else {
                    imageAdapter.setNewData(selectedImages);
                }
                // Adds "+" back only while fewer than 9 items are present. For example, 8 returned
                // images get a tile, making 9 items; 9 returned images get none.
                if (imageAdapter.getItemCount() < 9 && !imageAdapter.getData().contains("+")) {
                    imageAdapter.addData("+");
                }
            }
        } else if (requestCode == requestMedia) {
            String selectedImage = data.getStringExtra("file_path_arg");
            if (TextUtils.isEmpty(selectedImage)) {
                return;
            }

            int action = data.getIntExtra("media_action_arg", -1);
            // Action 1 is a recorded video, refused while the image grid is shown. Action 0 is a
            // photo appended to the grid with the same "+" handling as the picker branch.
            if (action == 1) {
                if (picturesRecycler.getVisibility() == View.VISIBLE) {
                    toast("暂不支持视频与图片同时发布");
                } else {
                    videoPath = selectedImage;

                    addButton.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.VISIBLE);
                    loadVideoCover();
                }
            } else if (action == 0) {
                if (imageAdapter.getData().contains("+")) {
                    imageAdapter.remove(imageAdapter.getItemCount() - 1);
                }
                if (imageAdapter.getItemCount() == 0) {
                    imageAdapter.addData(selectedImage);
                    picturesRecycler.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.GONE);
                } else {
                    imageAdapter.addData(selectedImage);
                }
                if (imageAdapter.getItemCount() < 9 && !imageAdapter.getData().contains("+")) {
                    imageAdapter.addData("+");
                }
            }
        } else if (requestCode == 13) {//选择服务返回结果
            // A missing service in the result changes nothing.
            CircleContentServicesBean servicesBean = (CircleContentServicesBean) data.getSerializableExtra("ContentServices");
            if (null == servicesBean) {
                return;
            }
            SearchServicesCacheEntity cacheEntity = new SearchServicesCacheEntity();
            cacheEntity.setServiceTypeId(servicesBean.serviceTypeId);
            cacheEntity.setUniqueParam(servicesBean.param);
            cacheEntity.setServiceName(servicesBean.serviceName);
            // A position of 0 or more replaces that tag and its cache entry. Otherwise the new
            // service goes into the cache and just before the placeholder.
            int position = data.getIntExtra("position", -1);
            if (position > -1) {
                UnityServiceDataHelper.setSearchServicesCache(position, cacheEntity);
                serviceAdapter.set(position, servicesBean);
                serviceAdapter.notifyDataChanged();
            } else {
                UnityServiceDataHelper.addSearchServicesCache(cacheEntity);
                serviceAdapter.add(serviceAdapter.getCount() - 1, servicesBean);//插入到+号前面
                // The fourth item can only be the placeholder, so removing it caps the list at
                // three real services and hides the add tile.
                if (serviceAdapter.getCount() == 4) {
                    serviceAdapter.remove(serviceAdapter.getCount() - 1);
                }
                serviceAdapter.notifyDataChanged();
            }

        }
        // Recomputes the publish button after every successful result, whichever branch ran.
        setPublishEnabled(hasContent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only hides an open keyboard; the next one asks before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (KeyboardUtils.isSoftInputStateVisible(this)) {
                KeyboardUtils.hideSoftInput(this, contentEdit);
                return true;
            }
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        // Asks for confirmation when there is text, media or a game, or when at least one real
        // service was added; an empty draft closes at once.
        if (hasContent() || serviceAdapter!=null && serviceAdapter.getCount()>1) {
            DialogUtil.showAlertWithButtons(PublishActivity.this, null, "您有新动态未发布，确定放弃吗？", "",
                    "", new CustomAlertDialog.ButtonClickListener() {
                        @Override
                        public void onDialogButtonClickListener(int button) {
                            // Only button 2 discards the draft; any other button keeps the editor
                            // open.
                            if (button == 2) {
                                finish();
                            }
                        }
                    }
            );
        } else {
            finish();
        }
    }

    private boolean hasContent() {
        // Counts non-blank text, attached media (the add button is hidden) or a selected game
        // (gameLayout is visible); services alone do not enable publishing.
        return !TextUtils.isEmpty(contentEdit.getText().toString().trim()) || addButton.getVisibility() == View.GONE ||
                gameLayout.getVisibility() == View.VISIBLE;
    }

    private void setPublishEnabled(boolean enabled) {
        publishButton.setEnabled(enabled);
        // Besides toggling enabled, the text color switches between white and grey, because the
        // look is set by code rather than by the enabled state alone.
        publishButton.setTextColor(getResources().getColor(enabled ? CircleResources.Color.mimeno_color_ffffff : CircleResources.Color.mimeno_color_999999));
    }

    private void showVideoCover(VideoInfoBean videoInfo) {
        // A null result from the thumbnail task leaves the cover path and time unchanged.
        if (videoInfo == null) {
            return;
        }
        // The cover path is stored here so both publishDynamic and video playback can use it.
        videoCoverPath = videoInfo.coverPath;
        int timeLen = videoInfo.timeLen;
        String text = String.format("", timeLen > 9 ? String.valueOf(timeLen) : ("0" + timeLen));
        videoTime.setText(text);
        ImageLoaderUtil.display(this, videoCoverPath, videoCover);
    }

    private void loadVideoCover() {
        // The thumbnail for videoPath is built on a background task; the result is applied on the
        // main thread in onPostExecute.
        new VideoThumbnailTask(this) {
            @Override
            protected void onPostExecute(VideoInfoBean o) {
                applyCover(o);
            }

            protected void applyCover(VideoInfoBean info) {
                showVideoCover(info);
            }
        }.execute(videoPath);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the service limit is delayed by 700 ms after every resume and cancelled in
        // onPause, so it only runs if the screen stays in the foreground that long.
        if (null != resumeRunnable) {
            MainHandler.getInstance().postDelayed(resumeRunnable, 700L);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DyLog.logDebug("UnityServiceDataHelper", "PublishActivity onPause");
        if (null != resumeRunnable) {
            MainHandler.getInstance().removeCallbacks(resumeRunnable);
        }
    }

    private Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            DyLog.logDebug("UnityServiceDataHelper", "PublishActivity onResume");
            // A limit of 0 undoes the limit of 1 set before opening the service search.
            UnityServiceDataHelper.setServiceLimit(0);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared service cache and limit kept in UnityServiceDataHelper, so the next
        // editor starts without this draft's services.
        UnityServiceDataHelper.clearSearchServicesCache();
        UnityServiceDataHelper.setServiceLimit(0);
        CircleEventDispatcher.getInstance().notifyStop();
        if (windowListener != null) {//移除执行结果监听
            ListenerRegistry.getInstance().removeWindowListener(windowListener);
            windowListener = null;
        }
    }
}
