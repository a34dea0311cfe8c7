/*
 * Supplies the tag list for the search screen, reusing tags cached in UnityServiceDataHelper
 * before asking the network. loadTags shows the cached list when it is non-empty. Otherwise it
 * checks connectivity, fetches tags through CircleRequests, stores a non-empty result back in the
 * cache and then shows it. Because the cache is written before the view is updated, later calls
 * skip the request.
 */
package com.mimeno.app.market.ui.unitysearch.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchTagView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.common.entity.UnitySearchTagEntity;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.data.paging.PageCallback;

public class TagPresenter extends BasePresenter<UnitySearchTagView> {
    private Context context;
    public TagPresenter(Context context){
        this.context=context;
    }

    public void loadTags() {
        // The cache counts as filled only when it is non-null and non-empty; an empty cached list
        // leads to a fresh request.
        if (UnityServiceDataHelper.getSearchTags() != null && !UnityServiceDataHelper.getSearchTags().isEmpty()) {
            // Without a view there is nothing to show, so the cached tags are not read again.
            if (mView == null) {
                return;
            }
            if (mView != null) {
                mView.showTags( UnityServiceDataHelper.getSearchTags());
            }
            return;
        }else {
            if (!NetworkUtil.isNetworkAvailable()) {
                if (mView != null) {
                    mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
                }
                return;
            }
            CircleRequests.fetchSearchTags(new PageCallback() {
                @Override
                public void onFailure(Throwable error, int code, String msg, boolean isFromCache) {
                    DyLog.logDebug("", "getCircleType-onFailure=" + msg);
                    if (mView != null) {
                        mView.showFailure(code, msg);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    handleTags((UnitySearchTagEntity)data);
                }

                private void handleTags(UnitySearchTagEntity tagEntity) {
                    if (tagEntity == null
                            || tagEntity.getData()==null || tagEntity.getData().isEmpty()) {
                        if (mView != null) {
                            // Code -2 with an empty message marks a successful response without
                            // tags, distinct from the -1 used for offline.
                            mView.showFailure(-2, "");
                        }
                        return;
                    }
                    // Only non-empty lists are cached, so an empty response never blocks a later
                    // retry.
                    UnityServiceDataHelper.setSearchTags(tagEntity.getData());

                    if (mView != null) {
                       mView.showTags(tagEntity.getData());
                    }
                }
            });
        }

    }

}
