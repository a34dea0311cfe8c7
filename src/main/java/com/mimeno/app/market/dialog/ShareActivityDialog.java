/*
 * Transparent activity, anchored to the bottom of the screen, that shows a ShareDialog for sharing
 * a circle item to a WeChat chat or to the timeline. onCreate injects and parses the routed JSON
 * parameters, builds the dialog and wires its listeners. Picking a share item runs shareToScene on
 * a pool thread, which loads a thumbnail and posts a Message to MessageHandler. handleShareMessage
 * then sends the WeChat request on the main thread and schedules the awake request. Dismissing the
 * dialog finishes the activity, and lastShareTime together with minIntervalMillis decides whether
 * a scheduled awake request actually runs.
 */
package com.mimeno.app.market.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleVideoInfo;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.entity.home.ShareAwakenBean;
import com.mimeno.circle.api.CircleUrls;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.entity.WXSendMessageModel;
import com.mimeno.common.library.threadpool.ThreadPoolHolder;
import com.mimeno.common.util.WeiXinUtil;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class ShareActivityDialog extends Activity implements View.OnClickListener {

    /**
     * Package-private so the generated ShareActivityDialog$$ARouter$$Autowired class can assign it
     * during parseParams.
     */
    String paramsJson;

    private ShareDialog shareDialog;
    private String userName;
    private ShareAwakenBean shareAwakenBean;

    private MessageHandler messageHandler;

    private IWXAPI wxApi;

    /**
     * 分享的时间
     */
    private long lastShareTime = 0L;

    /**
     * Two seconds; requestAwakeIfDue calls the awake API only when more than this has passed since
     * lastShareTime.
     */
    private long minIntervalMillis = 2 * 1000;
    /**
     * Read from the "awakeUserId" parameter; when null or empty, requestAwake sends nothing.
     */
    private String awakeUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setFinishOnTouchOutside(true);
        // requestWindowFeature has to be called before setContentView, which the platform enforces
        // by throwing otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout rootLayout = new RelativeLayout(this);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 当Window的Attributes设置完成后,调用该方法通知WindowManager对View进行更新
        window.setAttributes(lp);
        // This order matters: initShareDialog reads shareAwakenBean and userName set here, and
        // setupListeners needs the shareDialog that initShareDialog creates.
        parseParams();

        initShareDialog();

        setupListeners();
    }

    /**
     * Finishes the activity when no JSON was passed or it does not parse to a map; each key is
     * copied only when it is present, so missing keys leave their fields null.
     */
    private void parseParams() {
        ARouter.getInstance().inject(this);
        if (paramsJson != null) {
            Map<String, String> paramsMap = JsonHelper.getInstance().fromJson(paramsJson, new TypeReference<Map<String, String>>() {
            });
            if (paramsMap != null) {
                if (paramsMap.containsKey("userName")) {
                    userName = paramsMap.get("userName");
                }
                if (paramsMap.containsKey("content")) {
                    // "content" is itself a JSON string nested inside the parameter map and is
                    // parsed a second time into the bean.
                    shareAwakenBean = JsonHelper.getInstance().fromJsonClass(paramsMap.get("content"), ShareAwakenBean.class);
                }
                if (paramsMap.containsKey("awakeUserId")) {
                    awakeUserId = paramsMap.get("awakeUserId");
                }
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    private void initShareDialog() {
        // A null bean finishes the activity; shareToScene also returns early on a null bean.
        if (shareAwakenBean == null) {
            finish();
        }
        wxApi = WeiXinUtil.getApi();

        // MessageHandler is created here on the main thread, so the messages posted by the pool
        // thread are handled on the main looper.
        messageHandler = new MessageHandler(this);
        shareDialog = new ShareDialog(this);
        shareDialog.showDialog(false);
        // The title string resource is formatted with the display name and rendered as HTML.
        shareDialog.setTitleText(Html.fromHtml(getString(
                MarketResources.StringIds.mimeno_circle_special_dialog_title, getDisplayName())));
        shareDialog.addMailListItems();
    }

    /**
     * Falls back to the stored search-awaken user name when userName is null or empty.
     */
    private String getDisplayName() {
        String name;
        if (!TextUtils.isEmpty(userName)) {
            name = userName;
        } else {
            name = CirclePrefs.getInstance().getSearchAwakenUserName();
        }
        return name;
    }

    private void setupListeners() {
        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeId 3 shares to a chat session, 4 to the timeline and 21 only shows a toast;
                // any other id does nothing before the dialog closes.
                ShareDialogItemBean dd = (ShareDialogItemBean) parent.getAdapter().getItem(position);
                int typeId = dd.getTypeId();
                switch (typeId) {
                    case 3:
                        shareToScene(SendMessageToWX.Req.WXSceneSession);
                        break;
                    case 4:
                        shareToScene(SendMessageToWX.Req.WXSceneTimeline);
                        break;
                    case 21:
                        ToastUtil.getInstance().showToast("您尚未获得对方的手机号码或对方手机号码未向你公开");
                        break;
                }
                // Cancelling the dialog dismisses it, which fires the dismiss listener below and
                // finishes the activity, so every item choice ends this screen.
                shareDialog.cancel();
            }
        });
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * Runs on the main thread with the Bundle built by buildShareMessage; it returns without
     * sending when no WeChat API was obtained.
     */
    private void handleShareMessage(Message msg) {
        Bundle b = (Bundle) msg.obj;
        DyLog.logDebug("tester", "------ baseUrl:" + b.getString("baseUrl"));
        if (wxApi == null) {
            return;
        }
        // The description text is fixed, the message type is "webpage", and the scene selects chat
        // or timeline.
        WXSendMessageModel model = WeiXinUtil.buildModel(b.getString("title"), b.getString("baseUrl"),
                "点击查看完整信息，内含服务等您开启",
                b.getByteArray("bytes"), "webpage", b.getInt("scene"));
        wxApi.sendReq(WeiXinUtil.toRequest(model));
        lastShareTime = System.currentTimeMillis();
        // The 2500 ms delay is longer than minIntervalMillis, so a lone share always leads to an
        // awake request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestAwakeIfDue();
            }
        }, 2500);
    }

    /**
     * 唤醒接口
     */
    private void requestAwake() {
        // Fire-and-forget: both the success result and any failure are ignored.
        if (!TextUtils.isEmpty(awakeUserId)) {
            HttpClientCommon.awakeTudi(awakeUserId, new PageCallback() {
                @Override
                public void onSuccess(Object o) {
                    ApiError error = (ApiError) o;
                    handleApiError(error);
                }

                public void handleApiError(ApiError error) {
                    // ignore response
                }

                @Override
                public void onFailure(Throwable e, int code, String msg, boolean onFinish) {
                    // ignore error
                }
            });
        }
    }

    /**
     * 距上次分享超过指定时间间隔时，才调用唤醒
     */
    private void requestAwakeIfDue() {
        // Example: shares at t=0 and t=1000 ms. The first callback runs at 2500 and sees 1500 ms,
        // so it is skipped. The second runs at 3500 and sees 2500 ms, so it calls the API once.
        if ((System.currentTimeMillis() - lastShareTime) > minIntervalMillis) {
            requestAwake();
        }
    }

    /**
     * Image bytes are downloaded on a pool thread, off the main thread; the result reaches the UI
     * only through messageHandler.
     */
    private void shareToScene(final int scene) {
        if (shareAwakenBean == null) {
            return;
        }
        ThreadPoolHolder.ThreadPool.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                int viewType = shareAwakenBean.viewType;
                String baseUrl = CircleUrls.buildSharePageUrl(shareAwakenBean.circleContentId);
                // viewType 1 is shared unless both urlIcon and urlTitle are empty, e.g. an empty
                // icon with a set title still sends, with whatever loadImageBytes returns for the
                // empty url.
                if (viewType == 1) {
                    if (!(TextUtils.isEmpty(shareAwakenBean.urlIcon) &&
                            TextUtils.isEmpty(shareAwakenBean.urlTitle))) {
                        byte[] bytes = WeiXinUtil.loadImageBytes(shareAwakenBean.urlIcon);
                        String title = shareAwakenBean.urlTitle;
                        Message msg = buildShareMessage(viewType, title, baseUrl, bytes, scene);
                        messageHandler.sendMessage(msg);
                    }
                } else if (viewType == 3) {
                    if (shareAwakenBean.videoInfo != null) {
                        CircleVideoInfo videoInfo = shareAwakenBean.videoInfo;
                        String title = null;
                        if (!TextUtils.isEmpty(shareAwakenBean.articleTitle)) {
                            title = shareAwakenBean.articleTitle;
                        } else if (!TextUtils.isEmpty(shareAwakenBean.introduce)) {
                            title = shareAwakenBean.introduce;
                        }
                        byte[] bytes = WeiXinUtil.loadImageBytes(videoInfo.videoImgInfo.circleContentImage);
                        Message msg = buildShareMessage(viewType, title, baseUrl, bytes, scene);
                        messageHandler.sendMessage(msg);
                    }
                } else {
                    // Every other viewType uses shareTitle and the compressed first image, leaving
                    // bytes null when the image list is null or empty.
                    String title = shareAwakenBean.shareTitle;
                    byte[] bytes = null;
                    List<CirclePhotoInfo> circleContentImageList = shareAwakenBean.circleContentImageList;
                    if (circleContentImageList != null && circleContentImageList.size() > 0) {
                        bytes = WeiXinUtil.loadImageBytes(circleContentImageList.get(0).compressImage);
                    }
                    Message msg = buildShareMessage(viewType, title, baseUrl, bytes, scene);
                    messageHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Packs the share data under the keys handleShareMessage reads back; msg.what carries the
     * viewType.
     */
    private Message buildShareMessage(int viewType, String title, String baseUrl, byte[] bytes, int scene) {
        Message msg = new Message();
        Bundle param = new Bundle();
        param.putString("title", title);
        param.putByteArray("bytes", bytes);
        param.putString("baseUrl", baseUrl);
        param.putInt("scene", scene);
        msg.what = viewType;
        msg.obj = param;
        return msg;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Static and holding only a WeakReference, so a pending message does not keep the activity
     * alive; messages that arrive after the activity has been collected are dropped.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<ShareActivityDialog> dialogRef;

        MessageHandler(ShareActivityDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dialogRef != null && dialogRef.get() != null) {
                dialogRef.get().handleShareMessage(msg);
            }
        }
    }
}
