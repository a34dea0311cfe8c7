/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib), which Maven Central serves only at 3.2.0,
 * without the members the app calls: only those members. It is a plain local stand-in: login
 * succeeds with the stored account and token, the black list is kept in memory, and no call ever
 * comes in or goes out.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The SDK's entry: a local session. init with a saved login counts as logged in; login with an
 * account and a token logs in; the online status observers hear every change.
 */
public final class NIMClient {
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final Set<String> blackList = new HashSet<>();

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        if (loginInfo != null && loginInfo.getAccount() != null && loginInfo.getToken() != null) {
            setStatus(StatusCode.LOGINED);
        }
    }

    public static StatusCode getStatus() {
        return status;
    }

    private static void setStatus(StatusCode code) {
        status = code;
        List<Observer<StatusCode>> observers;
        synchronized (statusObservers) {
            observers = new ArrayList<>(statusObservers);
        }
        for (Observer<StatusCode> o : observers) {
            o.onEvent(code);
        }
    }

    private static final AuthService AUTH = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || info.getAccount() == null || info.getAccount().isEmpty()
                    || info.getToken() == null || info.getToken().isEmpty()) {
                setStatus(StatusCode.PWD_ERROR);
                return InvocationFuture.failure(302);
            }
            setStatus(StatusCode.LOGINED);
            return InvocationFuture.success(info);
        }

        @Override
        public void logout() {
            setStatus(StatusCode.UNLOGIN);
        }
    };

    private static final AuthServiceObserver AUTH_OBSERVER = new AuthServiceObserver() {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            synchronized (statusObservers) {
                if (register) {
                    if (!statusObservers.contains(observer)) {
                        statusObservers.add(observer);
                    }
                } else {
                    statusObservers.remove(observer);
                }
            }
        }
    };

    private static final FriendService FRIENDS = new FriendService() {
        @Override
        public InvocationFuture<Void> addToBlackList(String account) {
            synchronized (blackList) {
                blackList.add(account);
            }
            return InvocationFuture.success(null);
        }

        @Override
        public InvocationFuture<Void> removeFromBlackList(String account) {
            synchronized (blackList) {
                blackList.remove(account);
            }
            return InvocationFuture.success(null);
        }

        @Override
        public boolean isInBlackList(String account) {
            synchronized (blackList) {
                return blackList.contains(account);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH;
        } else if (clazz == AuthServiceObserver.class) {
            return (T) AUTH_OBSERVER;
        } else if (clazz == FriendService.class) {
            return (T) FRIENDS;
        }
        throw new IllegalArgumentException("no such service in the stand-in: " + clazz);
    }
}
