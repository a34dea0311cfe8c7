/*
 * Loads paged question data for a DirtyQuestionView from one of two endpoints, the question list
 * or the history list. Both methods share one loading flag, so while either request is in flight
 * any further call to either method returns at once. Both replies are read as DirtyQuestionSC and
 * delivered to the same showDirtyQuestions together with the refresh flag. The view therefore gets
 * both sources the same way, and failures from either go to showFailure.
 */
package com.mimeno.im.ui.trueword.roomlist.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.DirtyQuestionBean;
import com.mimeno.im.entity.trueword.DirtyQuestionSC;
import com.mimeno.im.ui.trueword.roomlist.view.DirtyQuestionView;
import com.mimeno.im.util.config.ImRequests;

/**
 * 出题roompresenter类
 */

public class DirtyQuestionPresenter extends BasePresenter<DirtyQuestionView> {
    private Context context;

    public DirtyQuestionPresenter(Context context) {
        this.context = context;
    }

    /**
     * Shared by both loaders and cleared only in their callbacks. For example, a history request
     * sent while a question page is loading is dropped.
     */
    private boolean loading = false;

    /**
     * pageNo and pageSize go straight to the request. refresh is final so the callback can hand it
     * back to the view.
     */
    public void loadDirtyQuestions(int pageNo, int pageSize, final boolean refresh) {
        // When offline, the view gets code -1 and the network string, and the loading flag is not
        // touched.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        if (loading)
            return;

        loading = true;

        ImRequests.getDirtyQuestions(pageNo, pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                DirtyQuestionSC roomListBeanSC = (DirtyQuestionSC) result;
                onDirtyQuestionsLoaded(roomListBeanSC);
            }

            public void onDirtyQuestionsLoaded(DirtyQuestionSC dirtyQuestionSC) {
                loading = false;
                DirtyQuestionBean data = dirtyQuestionSC.Data;
                // When Data is null, neither showDirtyQuestions nor showFailure runs, so the view
                // receives nothing for this page.
                if (mView != null & data != null) {
                    mView.showDirtyQuestions(refresh, data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean silent) {
                // The flag is cleared before the view is told, so a retry started from showFailure
                // is not dropped.
                loading = false;
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Follows the same steps as loadDirtyQuestions but calls the history endpoint, and it is
     * blocked by the same loading flag.
     */
    public void loadDirtyQuestionHistory(int pageNo, int pageSize, final boolean refresh) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        if (loading)
            return;

        loading = true;

        ImRequests.getDirtyQuestionList(pageNo, pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                DirtyQuestionSC roomListBeanSC = (DirtyQuestionSC) result;
                onDirtyQuestionHistoryLoaded(roomListBeanSC);
            }

            public void onDirtyQuestionHistoryLoaded(DirtyQuestionSC dirtyQuestionSC) {
                loading = false;
                DirtyQuestionBean data = dirtyQuestionSC.Data;
                // As above, a null Data ends the call without any view callback.
                if (mView != null & data != null) {
                    mView.showDirtyQuestions(refresh, data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean silent) {
                // Cleared first so that a retry started from showFailure goes through.
                loading = false;
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });

    }
}
