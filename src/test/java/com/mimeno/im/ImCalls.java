package com.mimeno.im;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.netapi.CommonMasterApi;
import com.mimeno.app.market.http.netapi.ImBindingNetApi;
import com.mimeno.cash.CashConfig;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.cpa.login.api.RequestURL;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.service.CoreService;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.util.ImPrefsUtil;
import com.mimeno.im.util.config.ApiConfig;
import com.mimeno.im.util.config.api.ImApi;
import com.mimeno.im.util.observer.ListenerRegistry;
import com.mimeno.im.util.push.CoreServiceLauncher;
import com.mimeno.im.util.push.PushClient;
import com.mimeno.im.util.push.SocketConfig;
import com.mimeno.im.util.push.SocketState;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;
import com.mimeno.stubs.backend.MasterBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.Observable;
import okhttp3.Interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IM server as the app calls it: ImApi and ImBindingNetApi through BaseNetWork's proxy, at
 * ApiConfig's base URL pointed at the backend stand-in, each answer awaited on the main looper the
 * way BaseNetWork.applyDyPostListener delivers it.
 */
public final class ImCalls {

    /** What the PageCallback received. */
    static final class Result<T> {
        T data;
        int errorCode;
        String errorMessage;
        boolean done;
    }

    private ImCalls() {
    }

    static ImApi api() throws Exception {
        network(chain -> chain.proceed(chain.request()));
        ApiConfig.setBaseUrl(BackendServer.get().url() + "/im_center");
        ApiConfig.setApprenticeBaseUrl(BackendServer.get().url() + "/apprentice-api");
        return BaseNetWork.getNoCacheCommonNetApi(ImApi.class, ApiConfig.getBaseUrl() + "/", new DefaultRetryFactory());
    }

    /**
     * A new client with this interceptor (the one an earlier test built goes), set under the lock
     * that getOkHttpClient builds in: else a client that an app start's thread was still building
     * with the app's interceptor (which adds the app's own IM session beside the test's) took
     * this one's place.
     */
    public static void network(Interceptor interceptor) throws Exception {
        Field client = BaseNetWork.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        synchronized (BaseNetWork.class) {
            client.set(null, null);
            BaseNetWork.init(RuntimeEnvironment.getApplication(), interceptor);
        }
        BaseNetWork.clearCacheWhenBaseUrlChange();
    }

    /** Logs userId in to the IM server with a login token, as userBinding does; its certificate. */
    static String login(int userId) {
        String token = "jwt-test-" + userId;
        BackendServer.get().api(ImBackend.class).bindToken(token, userId);
        ImBindingNetApi binding = BaseNetWork.getNoCacheCommonNetApi(ImBindingNetApi.class,
                ApiConfig.getBaseUrl() + "/", new DefaultRetryFactory());
        return call(binding.userBinding(params("jwtToken", token))).data.Data.userCertificate;
    }

    /** The apprentice takes the master by the master's invite code, unless an earlier test had them do so. */
    static void apprentice(int apprentice, int master) throws Exception {
        if (BackendServer.get().api(MasterBackend.class).masterOf(apprentice) == null) {
            CommonMasterApi api = BaseNetWork.getNoCacheCommonNetApi(CommonMasterApi.class,
                    ApiConfig.getApprenticeBaseUrl() + "/", new DefaultRetryFactory());
            ok(api.addMaster(params("userCertificate", login(apprentice), "code", String.valueOf(master))));
        }
        assertEquals(Integer.valueOf(master), BackendServer.get().api(MasterBackend.class).masterOf(apprentice));
    }

    /**
     * The network and the router as MimenoApplication.onCreate sets them up (BasicParamsInterceptor
     * adds each API's session), with the CPA, DY, cash and IM addresses and the IM socket at the
     * backend stand-in.
     */
    static void appNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = BackendServer.get().url();
        DyRequestUrl.setDyBaseUrl(url + "/center_api");
        RequestURL.setCpaBaseUrl(url + "/cpa_center");
        CashConfig.setBaseUrl(url + "/cash_api");
        ApiConfig.setBaseUrl(url + "/im_center");
        SocketConfig.setServerAddress(BackendServer.get().api(ImBackend.class).socket().address());
        network(new BasicParamsInterceptor.Builder().setContext(app).build());
        RouteRegister.registerAll();
        ARouter.init(app);
    }

    /** Logs the app out, then in as the CPA user of this mobile number, as the login page does. */
    static void appLogin(String mobile) {
        ImPrefsUtil.setSetting("");
        CpaOwnedSdk.clearAllInfo();
        final AtomicReference<String> login = new AtomicReference<>();
        CpaOwnedSdk.loginUser(mobile, "123456", false, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                login.set("ok");
            }

            @Override
            public void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow) {
                login.set(errorCode + " " + errorMessage);
            }
        });
        idleUntil(() -> login.get() != null);
        assertEquals("ok", login.get());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!condition.getAsBoolean()) {
            fail("not reached in time");
        }
    }

    /** The last shown view with this id, or null. */
    static View last(View view, int id) {
        View found = view.getId() == id && view.isShown() ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = last(((ViewGroup) view).getChildAt(i), id);
            found = inner != null ? inner : found;
        }
        return found;
    }

    /** The open add panel's tool of this name (its row in the panel's grid), or null. */
    static View tool(View view, String name) {
        if (view.getId() == R.id.dev_iclap_tv_im_chat_bottom_add_item && name.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tool(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Once the open chat has bound the IM session, connects and fetches what came while away (as
     * the messages tab's call does); returns the connected client.
     */
    static PushClient connectAndFetchOffline(Application app) {
        idleUntil(() -> !TextUtils.isEmpty(ImPrefsUtil.getSetting()));
        PushClient client = new PushClient(app);
        client.connect();
        idleUntil(SocketState::isLoggedIn);
        CoreServiceLauncher.handleOfflineMessages(app);
        Intent fetch = shadowOf(app).getNextStartedService();
        while (fetch.getExtras() == null || !"HANDLE_OFFLINE_MESSAGE_ACTION".equals(fetch.getExtras().getString("KEY_NAME"))) {
            fetch = shadowOf(app).getNextStartedService();
        }
        client.handleAction(fetch.getExtras());
        return client;
    }

    /** The ids of the messages the server acknowledges from now on (the listener "acknowledged"). */
    static Set<Object> acknowledgedMessages() {
        Set<Object> acknowledged = ConcurrentHashMap.newKeySet();
        ListenerRegistry.getInstance().register("acknowledged", (data, status) -> {
            if (status == PushClient.FLAG_SENT) {
                acknowledged.add(data);
            }
        });
        return acknowledged;
    }

    /**
     * The ids of the messages the server brings the app from now on (the listener "arriving"):
     * received ones, and ones it sends again changed (a transfer's new state), such as what other
     * tests left for the user while away. Registered before the user's connection is.
     */
    static Set<Object> arrivingMessages() {
        Set<Object> arriving = ConcurrentHashMap.newKeySet();
        ListenerRegistry.getInstance().register("arriving", (data, status) -> {
            if ((status == PushClient.FLAG_RECEIVED || status == PushClient.FLAG_UPDATED) && data instanceof Map) {
                for (Object message : ((Map<?, ?>) data).values()) {
                    if (message instanceof StoreChatBean) {
                        arriving.add(((StoreChatBean) message).msgId);
                    }
                }
            }
        });
        return arriving;
    }

    /** The ids of these messages. */
    static Set<Object> ids(List<StoreChatBean> messages) {
        Set<Object> ids = new HashSet<>();
        for (StoreChatBean message : messages) {
            ids.add(message.msgId);
        }
        return ids;
    }

    /**
     * The chat list's messages that are neither among the earlier ones nor arriving from the
     * server: the ones its user added since the earlier ones were taken, in order (the chat may
     * hold rows other tests left, and take in what they kept for the user).
     */
    static List<StoreChatBean> added(ChatPanelActivity chat, Set<Object> earlier, Set<Object> arriving) {
        List<StoreChatBean> added = new ArrayList<>();
        for (StoreChatBean message : shown(chat, 0)) {
            if (!earlier.contains(message.msgId) && !arriving.contains(message.msgId)) {
                added.add(message);
            }
        }
        return added;
    }

    /** The chat list's message of this id, or null. */
    static StoreChatBean message(ChatPanelActivity chat, Object msgId) {
        for (StoreChatBean message : shown(chat, 0)) {
            if (msgId.equals(message.msgId)) {
                return message;
            }
        }
        return null;
    }

    /** The last shown view with this id in the chat list's row of the message of this id, or null. */
    static View inRow(ChatPanelActivity chat, Object msgId, int id) {
        RecyclerView list = chat.findViewById(R.id.mimeno_im_chat_panel_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object item = adapter.getItem(list.getChildAdapterPosition(list.getChildAt(i)) - adapter.getHeaderLayoutCount());
            if (item instanceof StoreChatBean && msgId.equals(((StoreChatBean) item).msgId) && last(list.getChildAt(i), id) != null) {
                return last(list.getChildAt(i), id);
            }
        }
        return null;
    }

    /** Logs the app in as the user of this mobile number and connects a PushClient, until the socket has the user online. */
    static PushClient connectPushClient(String mobile, int userId) {
        Application app = RuntimeEnvironment.getApplication();
        appLogin(mobile);
        PushClient client = new PushClient(app);
        client.connect();
        idleUntil(() -> BackendServer.get().api(ImBackend.class).socket().isOnline(userId));
        return client;
    }

    /**
     * Logs the app in as the user of this mobile number; CoreService, started as after a login,
     * connects until the socket has the user online.
     */
    static ServiceController<CoreService> logInThroughCoreService(String mobile, int userId) {
        Application app = RuntimeEnvironment.getApplication();
        appLogin(mobile);
        CoreServiceLauncher.startLoginAsync(app, true);
        ServiceController<CoreService> core = Robolectric.buildService(CoreService.class,
                startedAction(app, "IM_LOGIN_ACTION")).create().startCommand(0, 1);
        idleUntil(() -> BackendServer.get().api(ImBackend.class).socket().isOnline(userId));
        return core;
    }

    /** Opens the chat panel with this friend, as the app's pages do, and shows it. */
    static ActivityController<ChatPanelActivity> openChat(String friendId, String friendName) {
        Application app = RuntimeEnvironment.getApplication();
        PageRouter.openChatPanelBasic(app, friendId, friendName);
        return Robolectric.buildActivity(ChatPanelActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** As the messages tab does once it is ready: the IM session is bound, then what was kept fetched. */
    static void bindAndFetchOffline() {
        assertTrue(HttpClientCommon.userBindingWithSync());
        CoreServiceLauncher.handleOfflineMessages(RuntimeEnvironment.getApplication());
    }

    /** Idles the app, handing what it starts CoreService with to the user's connection. */
    static void idleSending(Consumer<Bundle> connection, BooleanSupplier done) {
        Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                connection.accept(next.getExtras());
            }
            return done.getAsBoolean();
        });
    }

    /** The chat list's messages from this position on. */
    static List<StoreChatBean> shown(ChatPanelActivity chat, int from) {
        List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.mimeno_im_chat_panel_list)).getAdapter()).getData();
        List<StoreChatBean> messages = new ArrayList<>();
        for (int i = from; i < data.size(); i++) {
            messages.add((StoreChatBean) data.get(i));
        }
        return messages;
    }

    /**
     * Waits for the app to start CoreService for this action (its KEY_NAME), passing over the
     * other services it starts: a login's own starts may come after the test's call.
     */
    static Intent startedAction(Application app, String action) {
        final AtomicReference<Intent> found = new AtomicReference<>();
        idleUntil(() -> {
            for (Intent next; found.get() == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (next.getExtras() != null && action.equals(next.getExtras().getString("KEY_NAME"))) {
                    found.set(next);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Waits for the app to start an activity of this class, passing over the others it starts. */
    static Intent started(Class<?> activity) {
        final AtomicReference<Intent> found = new AtomicReference<>();
        idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && activity.getName().equals(next.getComponent().getClassName())) {
                found.set(next);
            }
            return found.get() != null;
        });
        return found.get();
    }

    static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    static <T> Result<T> call(Observable<T> observable) {
        final Result<T> result = new Result<>();
        BaseNetWork.applyDyPostListener(observable, new PageCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.data = data;
                result.done = true;
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                result.errorCode = errorCode;
                result.errorMessage = errorMessage;
                result.done = true;
            }
        });
        for (int i = 0; i < 1500 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!result.done) {
            fail("no answer");
        }
        return result;
    }

    static <T> T ok(Observable<T> observable) {
        Result<T> r = call(observable);
        assertEquals(r.errorMessage, 0, r.errorCode);
        return r.data;
    }
}
