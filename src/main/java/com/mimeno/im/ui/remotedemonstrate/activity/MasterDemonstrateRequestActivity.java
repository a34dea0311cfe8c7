/*
 * Screen for the side that requests a remote demonstration while it waits for the other user to
 * answer. It turns on MessageDispatcher's CPA mode, reads the peer's userId from ARouter-injected
 * JSON, loads the peer's chat title and avatar off the main thread and sends a type 1 remote-help
 * message. Dispatcher callbacks end the wait: an accept shows the MasterFloatManager float with
 * the push id and URL, while a cancel or reject closes the screen with a toast. The cancel views
 * send type 4. onDestroy removes the listeners and keeps CPA mode on only after an accept.
 */
package com.mimeno.im.ui.remotedemonstrate.activity;

import android.app.Activity;
import android.content.Context;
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
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.util.MainHandler;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.ui.remotedemonstrate.view.MasterFloatManager;
import com.mimeno.im.util.dispatch.MessageCallback;
import com.mimeno.im.util.dispatch.MessageDispatcher;
import com.mimeno.im.util.dispatch.RecallListener;
import com.mimeno.im.util.push.ChatMessageUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 远程演示-请求演示界面
 */

public class MasterDemonstrateRequestActivity extends BaseActivity {

    /**
     * Filled by the ARouter injector from the intent extra. It is expected to be a JSON object
     * with a string userId key.
     */
    String userInfoJson;

    private ImageView backgroundView;
    private ImageView headImageView;

    private TextView nameView;
    private TextView actionDescView;

    private TextView cancelTextView;
    private ImageView cancelIconView;

    /**
     * Null when the JSON is absent or has no userId key. In that case initUI finishes the
     * activity, so fetchArgsFromIntent must run before initUI.
     */
    private String userId;

    @Override
    protected int getLayoutResId() {
        // CPA mode is switched on here, as a side effect of the layout lookup. onDestroy switches
        // it off unless the request was accepted.
        MessageDispatcher.getInstance().setCpaMode(true);
        return ImResource.layout.mimeno_im_activity_master_demonstrate_req;
    }

    @Override
    protected void findViews() {
        backgroundView = (ImageView) findViewById(ImResource.id.mimeno_im_demonstrate_bkg);
        headImageView = (ImageView) findViewById(ImResource.id.mimeno_im_demonstrate_head_iv);
        nameView = (TextView) findViewById(ImResource.id.mimeno_im_demonstrate_tv_name);
        actionDescView = (TextView) findViewById(ImResource.id.mimeno_im_demonstrate_tv_action_desc);
        cancelTextView = (TextView) findViewById(ImResource.id.mimeno_im_demonstrate_tv_master_cancel);
        cancelIconView = (ImageView) findViewById(ImResource.id.mimeno_im_demonstrate_iv_master_cancel);
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        // inject fills userInfoJson through the generated injector, so it must run before the JSON
        // is parsed below.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(userInfoJson)) {
            userId = JsonHelper.getInstance().fromJson(userInfoJson, new TypeReference<Map<String, String>>() {
            }).get("userId");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == cancelTextView || view == cancelIconView) {
                    sendCancel();
                }
            }
        };

        cancelTextView.setOnClickListener(listener);
        cancelIconView.setOnClickListener(listener);

        // An accept arrives through onMessageValue with the push id and URL, and any onMessage
        // call is treated as the peer cancelling.
        callbackListener = new MessageCallback() {
            @Override
            public void onMessageValue(final String pushId, final String pushUrl) {
                // UI work is posted to MainHandler so that it runs on the main thread.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        onRequestAccepted(pushId, pushUrl);
                    }
                });
            }

            @Override
            public void onMessage(String data) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance().show("对方已取消");
                    }
                });
                finish();
            }
        };
        rejectListener = new RecallListener() {
            @Override
            public void onRecall(String msg) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance().show("对方正忙,已拒绝");
                    }
                });
                finish();
            }
        };
        // Both listeners go to the shared dispatcher, so onDestroy must remove them.
        MessageDispatcher.getInstance().setRecallListener(rejectListener);
        MessageDispatcher.getInstance().setMessageListener(callbackListener);
    }

    private MessageCallback callbackListener;
    private RecallListener rejectListener;

    @Override
    protected void initUI() {
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.getInstance().showLong("用户ID为空");
            finish();
            return;
        }

        final Activity activity = this;
        // The chat table lookup runs on an io thread and fills the views on the main thread. The
        // subscription is kept so that onDestroy can dispose it if the screen closes first.
        loadDisposable = Observable.fromCallable(new Callable<ChatTableInforBean>() {
            @Override
            public ChatTableInforBean call() throws Exception {
                return ChatDataManager.getInstance().getSingleTableInfo(userId);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ChatTableInforBean>() {
                    @Override
                    public void accept(ChatTableInforBean chatTableInforBean) throws Exception {
                        String nickName = chatTableInforBean.title;
                        String avatarUrl = chatTableInforBean.photoUrl;
                        // Prefixing an empty string makes a null title show as the text null.
                        nameView.setText("" + nickName);
                        actionDescView.setText(ImResource.string.mimeno_im_demonstrate_master_desc);
                        ImageLoaderUtil.displayCircle((Context) activity, avatarUrl, headImageView);
                        // The same avatar is drawn as a circle in the head view, and
                        // BlurTransformation with 10 draws it into the background with a 1000 ms
                        // cross-fade.
                        Glide.with((Context) activity)
                                .load(avatarUrl)
                                .crossFade(1000)
                                .bitmapTransform(new Transformation[]{new BlurTransformation((Context) activity, 10)})
                                .into(backgroundView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed lookup is only logged. The views keep their layout defaults and
                        // the request below is still sent.
                        DyLog.logDebug("MasterDemonstrateRequest", "load chat info failed: " + throwable);
                    }
                });
        // Sent right after the lookup is scheduled, so it does not wait for the title and avatar.
        // sendCancel uses type 4 with the same call.
        ChatMessageUtil.sendRemoteHelpMessageByType(this, userId, 1, "");
    }

    private Disposable loadDisposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (callbackListener != null) {
            MessageDispatcher.getInstance().removeMessageListener(callbackListener);
        }
        // The recall listener stays registered while the float is showing and is removed only when
        // no float is on screen.
        if (rejectListener != null && !MasterFloatManager.getInstance().isShowing()) {
            MessageDispatcher.getInstance().removeRecallListener(rejectListener);
        }
        // CPA mode stays on after an accept, when the float has been shown.
        if (!accepted){
            MessageDispatcher.getInstance().setCpaMode(false);
        }
    }

    private void sendCancel() {
        // onDestroy then removes the listeners and turns off CPA mode, because accepted is still
        // false.
        ChatMessageUtil.sendRemoteHelpMessageByType(this, userId, 4, "");
        finish();
    }

    /**
     * Set only in onRequestAccepted and read by onDestroy to decide whether CPA mode stays on.
     */
    private boolean accepted = false;

    private void onRequestAccepted(final String pushId, String pushUrl) {
        // accepted is set before finish, so the onDestroy that follows keeps CPA mode on. The
        // float is shown with the application context, not with this finishing activity.
        accepted = true;
        DyLog.logDebug("徒弟接受了:pushUrl=", "pushUrl = " + pushUrl);
        finish();
        MasterFloatManager.getInstance().show(getApplication(), pushId, pushUrl);
    }

}
