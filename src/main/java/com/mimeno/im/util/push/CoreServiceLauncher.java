/*
 * Static helpers that send commands to CoreService by starting it with an intent. Each bundle sets
 * SEND_ACTION_NAME to IM_TYPE_ACTION and KEY_NAME to the command, plus that command's payload.
 * Payloads are Serializable StoreChatBean objects, lists serialized as JSON strings, or plain
 * values. Every helper except startExit first checks that IM is enabled and silently does nothing
 * otherwise; startLoginAsync runs that check off the main thread.
 */
package com.mimeno.im.util.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mimeno.app.market.util.ImFeatureUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.im.entity.SendAndSaveMessageModel;
import com.mimeno.im.entity.SendChatMessageData;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.service.CoreService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public final class CoreServiceLauncher {

    /**
     * This is the gate for every command except exit; it delegates to the IM feature switch.
     */
    private static boolean isServiceEnabled() {
        return ImFeatureUtil.isImEnabled();
    }

    /**
     * The feature check runs on the IO scheduler, since subscribeOn applies to the source wherever
     * it sits in the chain. The result arrives on the main thread, which starts the service only
     * when the result is true.
     */
    public static void startLoginAsync(final Context context, final boolean forceLogin) {
        Observable.fromCallable(new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                return isServiceEnabled();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isEnabled) throws Exception {
                        if (isEnabled) {
                            Intent intent = new Intent(context, CoreService.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("SEND_ACTION_NAME", "IM_TYPE_ACTION");
                            bundle.putString("KEY_NAME", "IM_LOGIN_ACTION");
                            // forceLogin is passed through unchanged under KEY_FORCE_LOGIN.
                            bundle.putBoolean("KEY_FORCE_LOGIN", forceLogin);
                            intent.putExtras(bundle);
                            context.startService(intent);
                        }
                    }
                });
    }

    /**
     * 关闭
     */
    public static void startExit(Context context, String jwtToken) {
        // Exit skips the feature check, so the service is started and handed the JWT even when IM
        // is disabled.
        Intent intent = new Intent(context, CoreService.class);
        Bundle bundle = new Bundle();
        bundle.putString("SEND_ACTION_NAME", "IM_TYPE_ACTION");
        bundle.putString("KEY_NAME", "IM_EXIT_ACTION");
        bundle.putString("JWT_TOKEN", jwtToken);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    public static void handleOfflineMessages(Context context) {
        if (isServiceEnabled()) {
            Intent intent = new Intent(context, CoreService.class);
            Bundle bundle = new Bundle();
            bundle.putString("SEND_ACTION_NAME", "IM_TYPE_ACTION");
            bundle.putString("KEY_NAME", "HANDLE_OFFLINE_MESSAGE_ACTION");
            intent.putExtras(bundle);
            context.startService(intent);
        }
    }

    public static void saveMessage(Context context, StoreChatBean chatBean) {
        if (isServiceEnabled()) {
            Intent intent = new Intent(context, CoreService.class);
            Bundle bundle = new Bundle();
            bundle.putString("SEND_ACTION_NAME", "IM_TYPE_ACTION");
            bundle.putString("KEY_NAME", "SAVE_MESSAGE_ACTION");
            bundle.putSerializable("STORE_BEAN_NAME", chatBean);
            intent.putExtras(bundle);
            context.startService(intent);
        }
    }

    public static void updateFileState(Context context, StoreChatBean chatBean, int state) {
        if (isServiceEnabled()) {
            Intent intent = new Intent(context, CoreService.class);
            Bundle bundle = new Bundle();
            bundle.putString("SEND_ACTION_NAME", "IM_TYPE_ACTION");
            bundle.putString("KEY_NAME", "UPDATE_FILE_STATE_ACTION");
            // The new state travels under FILE_TYPE_NAME next to the bean it applies to.
            bundle.putInt("FILE_TYPE_NAME", state);
            bundle.putSerializable("STORE_BEAN_NAME", chatBean);
            intent.putExtras(bundle);
            context.startService(intent);
        }
    }

    public static void sendAndSaveMessages(Context context, List<SendAndSaveMessageModel> models) {
        if (isServiceEnabled()) {
            Intent intent = new Intent(context, CoreService.class);
            Bundle bundle = new Bundle();
            bundle.putString("SEND_ACTION_NAME", "IM_TYPE_ACTION");
            bundle.putString("KEY_NAME", "SEND_AND_SAVE_MESSAGE_ACTION");
            // The whole model list becomes one JSON string, so the service must parse it back into
            // SendAndSaveMessageModel items.
            bundle.putString("SEND_AND_SAVE_NAME", JsonHelper.getInstance().toJson(models));
            intent.putExtras(bundle);
            context.startService(intent);
        }
    }

    public static void sendMessages(Context context, List<SendChatMessageData> models) {
        if (isServiceEnabled()) {
            Intent intent = new Intent(context, CoreService.class);
            Bundle bundle = new Bundle();
            bundle.putString("SEND_ACTION_NAME", "IM_TYPE_ACTION");
            bundle.putString("KEY_NAME", "SEND_MESSAGE_ACTION");
            // Plain sends use the same JSON-string transport under SEND_BEAN_NAME, carrying
            // SendChatMessageData items.
            bundle.putString("SEND_BEAN_NAME", JsonHelper.getInstance().toJson(models));
            intent.putExtras(bundle);
            context.startService(intent);
        }
    }

    /**
     * 更新接收到的聊天消息为已读
     */
    public static void updateMessageRead(Context context, String latestMsgTable, StoreChatBean chatBean) {
        // The table name is sent with the bean so the service knows which chat table the read
        // update targets.
        if (isServiceEnabled()) {
            Intent intent = new Intent(context, CoreService.class);
            Bundle bundle = new Bundle();
            bundle.putString("SEND_ACTION_NAME", "IM_TYPE_ACTION");
            bundle.putString("KEY_NAME", "UPDATE_MESSAGE_READ_ACTION");
            bundle.putString("TABLE_NAME", latestMsgTable);
            bundle.putSerializable("STORE_BEAN_NAME", chatBean);
            intent.putExtras(bundle);
            context.startService(intent);
        }
    }
}
