/*
 * Keeps one shared registry of GameUpdateGetBonusesView instances, held through weak references so
 * the registry alone does not keep a view alive. registerView adds a view and gives it a click
 * listener that hides every registered view at once. requestGuideContent fetches guide content
 * only when the network is available, no request is in flight and CustomAppInstaller reports an
 * install is needed, then stores the result as the tag of each live view. clearViews empties the
 * registry.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.entity.CustompackGuideContentSC;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.GameUpdateGetBonusesView;
import com.mimeno.common.conversation.CustomAppInstaller;
import com.mimeno.data.paging.PageCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GameUpdateBonusManager {

    /**
     * The JVM initializes this holder only on the first getInstance call, so the single instance
     * is created lazily and exactly once.
     */
    private static final class SingletonHolder {
        private static final GameUpdateBonusManager instance = new GameUpdateBonusManager();
    }

    private GameUpdateBonusManager() {
    }

    public static GameUpdateBonusManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Created by the first registerView call; entries whose view has been collected are skipped by
     * the loops but stay in the list until clearViews.
     */
    private List<WeakReference<GameUpdateGetBonusesView>> registeredViews;

    public void registerView(final GameUpdateGetBonusesView view) {
        if (registeredViews == null) {
            registeredViews = new ArrayList<>();
        }

        // Registering the same view twice adds two entries.
        registeredViews.add(new WeakReference<>(view));

        // A click on any one registered view hides all of them, itself included.
        view.setOnViewClickListener(new GameUpdateGetBonusesView.OnViewClickListener() {
            @Override
            public void onViewClick() {
                if (registeredViews == null || registeredViews.isEmpty()) {
                    return;
                }
                for (Iterator<WeakReference<GameUpdateGetBonusesView>> iterator = registeredViews.iterator(); iterator.hasNext();) {
                    WeakReference<GameUpdateGetBonusesView> weakView = iterator.next();
                    GameUpdateGetBonusesView v = weakView.get();
                    if (v != null) {
                        v.setVisibilityGone();
                    }
                }
            }
        });
    }

    // 正在发起的请求数
    private AtomicInteger pendingRequests = new AtomicInteger(0);

    // 请求获取策划内容
    public void requestGuideContent(Context context) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        // Acts as an in-flight flag: a call made while a request is pending returns without
        // sending another.
        if (pendingRequests.get() > 0) {
            return;
        }
        if (CustomAppInstaller.needsCustomAppInstall(context)) {
            pendingRequests.incrementAndGet();
            HttpClient.getCustompackGuideContent(new PageCallback() {
                @Override
                public void onSuccess(Object object) {
                    onGuideContent((CustompackGuideContentSC) object);
                }

                public void onGuideContent(CustompackGuideContentSC data) {
                    // Views are tagged only when both title and content are non-empty; views
                    // registered after this response get no tag until the next successful request.
                    if (data != null && data.Data != null
                            && !TextUtils.isEmpty(data.Data.guideTitle)
                            && !TextUtils.isEmpty(data.Data.guideContent)) {
                        if (registeredViews != null && !registeredViews.isEmpty()) {
                            for (Iterator<WeakReference<GameUpdateGetBonusesView>> iterator = registeredViews.iterator(); iterator.hasNext();) {
                                WeakReference<GameUpdateGetBonusesView> weakView = iterator.next();
                                GameUpdateGetBonusesView view = weakView.get();
                                if (view != null) {
                                    view.setTag(data.Data);
                                }
                            }
                        }
                    }
                    // Reset after every response, valid or not, so a later call can request again.
                    pendingRequests.set(0);
                }

                @Override
                public void onFailure(Throwable e, int errorNo, String strMsg, boolean onlyTip) {
                    pendingRequests.set(0);
                }
            });
        }
    }

    public void clearViews() {
        if (registeredViews != null) {
            registeredViews.clear();
        }
    }
}
