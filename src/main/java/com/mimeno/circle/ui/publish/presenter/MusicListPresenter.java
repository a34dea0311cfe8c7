/*
 * Loads one page of the music list, optionally filtered by tags, and reports the outcome to the
 * attached MusicListView. With no network it reports code -1 and a localized message without
 * sending a request. A successful response with no items is reported as failure code 2, while
 * server failures pass through their own code and message. Each callback checks mView for null.
 */
package com.mimeno.circle.ui.publish.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.entity.MusicListBean;
import com.mimeno.circle.ui.publish.view.MusicListView;
import com.mimeno.data.paging.PageCallback;

public class MusicListPresenter extends BasePresenter<MusicListView> {

    private Context context;

    public MusicListPresenter(Context context) {
        this.context = context;
    }

    /**
     * isRefresh is final so the callback can forward it to onMusicListLoaded, which lets the view
     * tell a reload from an appended page.
     */
    public void loadMusicList(int currentPage, int limit, String tags, final boolean isRefresh) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(CircleResources.CircleStrings.mimeno_network_not_available));
            }
            return;
        }

        // Page and limit are sent as decimal strings, for example 3 and 20 become "3" and "20".
        CircleRequests.getMusicList(currentPage + "", limit + "", tags, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                MusicListBean bean = (MusicListBean) result;
                showMusicList(bean);
            }

            private void showMusicList(MusicListBean bean) {
                if (null == mView) return;

                // Any missing level or an empty item list counts as empty.
                if (null == bean || null == bean.getData() || null == bean.getData().getDataList() || bean.getData().getDataList().size() == 0) {
                    // The empty case uses code 2 with an empty message, which keeps it apart from
                    // the -1 no-network code.
                    mView.showFailure(2, "");
                } else {
                    mView.onMusicListLoaded(isRefresh, bean);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean onSuccessError) {
                if (null != mView) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });

    }
}
