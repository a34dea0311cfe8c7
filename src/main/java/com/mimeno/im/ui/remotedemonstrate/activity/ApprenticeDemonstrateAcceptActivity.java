/*
 * Incoming-request screen for a remote demonstration: it shows the requesting user and lets the
 * apprentice accept or refuse. ARouter injection fills routeKey, fetchArgsFromIntent parses the
 * requester's id out of it as JSON, and setEvent loads that user's chat entry on an io thread to
 * bind name, avatar and blurred background. Accepting fetches live URLs, first running
 * DownloadLiveComponentActivity unless the stored library value matches. A valid response sends a
 * type-2 message with the push URL and opens DemonstrateLivePlayerActivity. Refusal, a peer reply,
 * or leaving otherwise all close the screen, and onDestroy undoes the listener and CPA mode.
 */
package com.mimeno.im.ui.remotedemonstrate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.BlurTransformation;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.MainHandler;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.entity.CallResult;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.LiveUrlsData;
import com.mimeno.im.entity.LiveUrlsSC;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.im.util.dispatch.MessageDispatcher;
import com.mimeno.im.util.dispatch.ReplyListener;
import com.mimeno.im.util.push.ChatMessageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.Callable;

public class ApprenticeDemonstrateAcceptActivity extends BaseActivity {

    private Disposable loadDisposable;
    /**
     * Kept so that onDestroy can dispose them; each fetchLiveUrls call replaces liveDisposable.
     */
    private Disposable liveDisposable;

    private ImageView backgroundImage;
    private ImageView headImage;
    private TextView nameText;
    private TextView actionDescText;

    private TextView cancelText;
    private TextView acceptText;
    private ImageView cancelIcon;
    private ImageView acceptIcon;

    @Override
    protected int getLayoutResId() {
        // CPA mode is switched on while the layout is requested, and onDestroy turns it off again
        // only when the player was not launched.
        MessageDispatcher.getInstance().setCpaMode(true);
        return ImResource.ImLayout.mimeno_im_activity_apprentice_demonstrate_accept;
    }

    /**
     * requesting blocks overlapping URL fetches; launched records that the player screen was
     * started and decides what onDestroy cleans up.
     */
    private boolean requesting = false;
    private boolean launched = false;

    private ReplyListener demonstrateListener;
    private String userId;
    /**
     * Set when the screen closes through refusal or peer cancellation, so that onDestroy does not
     * send a type-3 message as well.
     */
    private boolean cancelledByUser = false;

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        // Injection must happen before the routeKey check, since the generated injector is what
        // fills routeKey.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(routeKey)) {

            // For example, the JSON {"userId":"123"} gives userId "123"; without that key userId
            // stays null and setEvent closes the screen.
            Map<String, String> jsonMap = JsonHelper.getInstance().fromJson(routeKey, new TypeReference<Map<String, String>>() {});
            userId = jsonMap.get("userId");
        }
    }

    /**
     * Package-private so that the generated injector in this package can write it directly.
     */
    String routeKey;

    @Override
    protected void findViews() {


        backgroundImage = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_bkg);
        headImage = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_head_iv);
        nameText = (TextView) findViewById(ImResource.ImId.mimeno_im_demonstrate_tv_name);
        actionDescText = (TextView) findViewById(ImResource.ImId.mimeno_im_demonstrate_tv_action_desc);

        cancelText = (TextView) findViewById(ImResource.ImId.mimeno_im_demonstrate_tv_apprentice_cancel);
        acceptText = (TextView) findViewById(ImResource.ImId.mimeno_im_demonstrate_tv_apprentice_accept);
        cancelIcon = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_iv_apprentice_cancel);
        acceptIcon = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_iv_apprentice_accept);
    }

    @Override
    protected void setEvent() {
        // Without a requester id nothing can be loaded or answered, so the screen closes before
        // any listener is registered, and onDestroy skips the type-3 message because userId is
        // empty.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.getInstance().showShort("用户ID为空");
            finish();
            return;
        }


        // subscribeOn runs the database read on an io thread and observeOn delivers on the main
        // thread, so views can be touched in the consumer; wrapping the bean in CallResult lets a
        // missing entry arrive as a null field, because RxJava 2 forbids emitting null.
        loadDisposable = Observable.fromCallable(new Callable<CallResult>() {
            @Override
            public CallResult call() throws Exception {
                ChatTableInforBean bean = ChatDataManager.getInstance().getSingleTableInfo(userId);
                CallResult result = new CallResult();
                result.t = bean;
                return result;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<CallResult>() {
                    @Override
                    public void accept(CallResult chatTableInforBeanCallResult) throws Exception {
                        handleCallResult(chatTableInforBeanCallResult);
                    }

                    public void handleCallResult(CallResult result) throws Exception {
                        // With no stored entry, the layout keeps its defaults.
                        if (result.t == null) {
                            return;
                        }

                        ChatTableInforBean bean = result.t;
                        String name = bean.title;
                        String photoUrl = bean.photoUrl;


                        // Only the title is defaulted; the photo URL is passed on as it is, even
                        // when null.
                        name = name == null ? "" : name;

                        nameText.setText(name);
                        actionDescText.setText(ImResource.ImString.mimeno_im_demonstrate_apprentice_desc);
                        ImageLoaderUtil.displayCircle(ApprenticeDemonstrateAcceptActivity.this, photoUrl, headImage);
                        // The same photo is loaded twice: once as a circular avatar and once
                        // blurred through BlurTransformation as the background, fading in over
                        // 1000 ms.
                        Glide.with(ApprenticeDemonstrateAcceptActivity.this).load(photoUrl)
                                .crossFade(1000).bitmapTransform(new Transformation[]{new BlurTransformation(ApprenticeDemonstrateAcceptActivity.this, 10)}).into(backgroundImage);

                    }
                });


        // Any reply from the dispatcher, whatever its content, is treated as the peer cancelling;
        // it is posted to the main thread before the toast and finish run.
        demonstrateListener = new ReplyListener() {
            @Override
            public void onReply(String content) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        onPeerCancelled();
                    }
                });
            }
        };
        MessageDispatcher.getInstance().setReplyListener(demonstrateListener);


        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == acceptText || v == acceptIcon) {
                    // URLs are fetched at once only when the stored "liveLibVersion" equals this
                    // fixed value; any other or missing value first opens
                    // DownloadLiveComponentActivity.
                    if ("c7c66298d6349b87d3e4142db5f7c2ca".equals(CommonPrefs.getInstance().getString("liveLibVersion"))) {
                        fetchLiveUrls();
                    } else {
                        Intent intent = new Intent(ApprenticeDemonstrateAcceptActivity.this, DownloadLiveComponentActivity.class);
                        // onActivityResult matches request code 241 and starts the fetch only on
                        // RESULT_OK.
                        startActivityForResult(intent, 241);
                    }
                } else if (v == cancelText || v == cancelIcon) {
                    onRefuse();
                }
            }
        };
        cancelText.setOnClickListener(onClickListener);
        acceptText.setOnClickListener(onClickListener);
        cancelIcon.setOnClickListener(onClickListener);
        acceptIcon.setOnClickListener(onClickListener);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each cleanup step is guarded so that a screen closed early in setEvent, with nothing
        // subscribed or registered, can still be destroyed.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (liveDisposable != null && !liveDisposable.isDisposed()) {
            liveDisposable.dispose();
        }
        if (demonstrateListener != null) {
            MessageDispatcher.getInstance().removeReplyListener(demonstrateListener);
        }
        // Once the player has launched, CPA mode stays on and no message is sent; any other exit
        // that is not refusal or peer cancellation, such as back, still sends the requester type
        // 3.
        if (!launched) {
            MessageDispatcher.getInstance().setCpaMode(false);
            if (!cancelledByUser && !TextUtils.isEmpty(userId)) {
                ChatMessageUtil.sendRemoteHelpMessageByType(ApprenticeDemonstrateAcceptActivity.this, userId, 3, "");
            }
        }

    }

    private void onPeerCancelled() {
        // Marks the close as handled so that onDestroy sends nothing back.
        cancelledByUser = true;
        ToastUtil.getInstance().showLong("对方已经取消远程演示");
        finish();
    }

    private void onRefuse() {
        cancelledByUser = true;
        // Sent here with cancelledByUser already set, so onDestroy does not send it again.
        ChatMessageUtil.sendRemoteHelpMessageByType(ApprenticeDemonstrateAcceptActivity.this, userId, 3, "");
        finish();
    }

    private void fetchLiveUrls() {
        // Taps made while a request is in flight are dropped; the flag is cleared after a handled
        // response or a failure.
        if (requesting) {
            return;
        }
        requesting = true;
        liveDisposable = ImRequests.getLiveUrls(new PageCallback<LiveUrlsSC>() {
            @Override
            public void onSuccess(LiveUrlsSC result) {
                handleLiveUrlsResponse(result);
            }

            public void handleLiveUrlsResponse(LiveUrlsSC sc) {
                boolean alertError = true;
                LiveUrlsSC.LiveUrlDecryptData er = sc.Data;
                String decrypestr;
                // The URL pair arrives encrypted in Data.v. A failed decryption (which returns
                // empty), unparsable JSON, or an empty play or push URL all fall through to the
                // error toast, and both URLs must be present to launch.
                if (er != null && !TextUtils.isEmpty(decrypestr = decryptUrl(er.v))) {
                    LiveUrlsData liveUrlsData = JsonHelper.getInstance().fromJsonClass(decrypestr, LiveUrlsData.class);
                    if (liveUrlsData != null) {
                        if (!TextUtils.isEmpty(liveUrlsData.playURL) && !TextUtils.isEmpty(liveUrlsData.pushURL)) {
                            startLivePlayer(liveUrlsData);
                            alertError = false;
                        }
                    }
                }

                if (alertError) {
                    ToastUtil.getInstance().showLong("接受失败,请重试");
                }
                // Cleared even after a launch, when the activity is already finishing.
                requesting = false;

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netError) {
                ToastUtil.getInstance().showLong("接受失败,请重试");
                requesting = false;
            }

        });
    }

    private void startLivePlayer(LiveUrlsData liveUrlsData) {

        // Set first so that onDestroy, triggered by the finish below, keeps CPA mode on and skips
        // the type-3 message.
        launched = true;

        String pushUrl = liveUrlsData.pushURL;
        String pullUrl = liveUrlsData.playURL;
        // The requester receives the push URL in a type-2 message, while this side passes only the
        // pull URL to the player.
        ChatMessageUtil.sendRemoteHelpMessageByType(ApprenticeDemonstrateAcceptActivity.this, userId, 2, pushUrl);

        Intent intent = new Intent();
        intent.setClass(ApprenticeDemonstrateAcceptActivity.this, DemonstrateLivePlayerActivity.class);
        intent.putExtra("pullUrl", pullUrl);
        intent.putExtra("masterUserId", userId);
        startActivity(intent);
        finish();
    }

    private String decryptUrl(String secret) {

        // Starts empty so that a null or short secret yields "" when substring or decryption
        // throws; for example, a 5-character secret fails at substring(0, 8).
        String url = "";
        try {
            // the first 8 characters are the key, the rest is the encrypted payload
            String key = secret.substring(0, 8);
            String data = secret.substring(8);
            url = DesCipher.decryptWithKey(data, key);
            DyLog.logDebug("", "live url decrypted");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled download returns without fetching and leaves the user on this screen to try
        // again.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 241) {
            fetchLiveUrls();
        }
    }
}
