/*
 * Runs the two search requests behind the circle results of the unified search screen and hands
 * their outcomes to the attached UnitySearchDataView. Both methods check connectivity first and,
 * when offline, call showFailure with code -1 and a localized message without sending anything.
 * searchCollections asks for a grouped collection result. searchDataLists picks a callback by
 * dicType, so that the page of results is cast to the matching item type before showDataList.
 * Every callback passes searchType back so the view can tell which search produced the data or the
 * error, and each view call is skipped while mView is null.
 */
package com.mimeno.app.market.ui.unitysearch.presenter;

import android.content.Context;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchDataView;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.entity.home.UnitySearchChiGuaKeTangBean;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity;
import com.mimeno.circle.entity.home.UnitySearchDataListEntity;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.data.paging.PageCallback;

public class CircleSearchPresenter extends BasePresenter<UnitySearchDataView> {
    /**
     * Held only to read the offline message string from resources.
     */
    private Context context;
    public CircleSearchPresenter(Context context) {
        this.context = context;
    }


    /**
     * Fetches one page of grouped results for value; page, pageSize and dicType go to
     * CircleRequests.searchUnity unchanged.
     */
    public void searchCollections(final int searchType,String value,int page,int pageSize,String dicType){
        if(!NetworkUtil.isNetworkAvailable()){
            if(mView!=null){
                // Offline is reported through showFailure with code -1, while request failures go
                // through showError with the searchType.
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }

        // The boolean passed here is true, whereas searchDataLists passes false to
        // searchByChannel.
        CircleRequests.searchUnity(value, page, pageSize, dicType,
        true, new PageCallback() {
            @Override
            public void onFailure(Throwable error, int code, String msg, boolean isFromCache) {
                if(mView!=null){
                    mView.showError(searchType,msg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                // The result is cast straight to UnitySearchCollectionEntity, so any other type
                // throws ClassCastException here, while a null result reaches showCollection as
                // null.
                handleCollection((UnitySearchCollectionEntity)data);
            }
            private void handleCollection(UnitySearchCollectionEntity collectionEntity){
                if(mView!=null){
                    mView.showCollection(searchType,collectionEntity);
                }
            }
        });
    }


    /**
     * @param searchType 搜索界面的类型
     */
    public void
    searchDataLists(final int searchType,String value, int page, int pageSize, String dicType){
        // Fetches one page of single-type results; the branches below only choose channelId and
        // the item type the response is cast to, and every branch reports through the same
        // showError and showDataList calls.
        if(!NetworkUtil.isNetworkAvailable()){
            if(mView!=null){
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }

        // Stays null for every dicType except "movie", which sends an empty string instead, so
        // searchByChannel sees null for "music" but "" for "movie".
        String channelId=null;
        PageCallback collectionCallback=null;
        // equals is called on dicType itself, so a null dicType throws NullPointerException before
        // any request is sent. Matching is exact and case-sensitive: "Music" falls through to the
        // final CircleTabItem branch.
        if (dicType.equals("music")){
            collectionCallback=new PageCallback() {
                @Override
                public void onFailure(Throwable error, int code, String msg, boolean isFromCache) {
                    if(mView!=null){
                        mView.showError(searchType,msg);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    // The generic cast is unchecked: at runtime only UnitySearchDataListEntity is
                    // verified, so a list holding other item types fails later, where its elements
                    // are read as MusicListBean.
                    handleDataList((UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.MusicListBean>)data);
                }

                private void handleDataList(UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.MusicListBean> smallVideoListEntity){
                    if(mView!=null){
                        mView.showDataList(searchType,smallVideoListEntity);
                    }
                }
            };

        }else if (dicType.equals("movie")){
            channelId="";
            collectionCallback=new PageCallback() {
                @Override
                public void onFailure(Throwable error, int code, String msg, boolean isFromCache) {
                    if(mView!=null){
                        mView.showError(searchType,msg);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    handleDataList((UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.MovieListBean>)data);
                }

                private void handleDataList(UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.MovieListBean> smallVideoListEntity){
                    if(mView!=null){
                        mView.showDataList(searchType,smallVideoListEntity);
                    }
                }
            };
        }else if (dicType.equals("smallVideo")){
            collectionCallback=new PageCallback() {
                @Override
                public void onFailure(Throwable error, int code, String msg, boolean isFromCache) {
                    if(mView!=null){
                        mView.showError(searchType,msg);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    handleDataList((UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.SmallVideoBean>)data);
                }

                private void handleDataList(UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.SmallVideoBean> smallVideoListEntity){
                    if(mView!=null){
                        mView.showDataList(searchType,smallVideoListEntity);
                    }
                }
            };
        }else if (dicType.equals("")){
            collectionCallback=new PageCallback() {
                @Override
                public void onFailure(Throwable error, int code, String msg, boolean isFromCache) {
                    if(mView!=null){
                        mView.showError(searchType,msg);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    handleDataList((UnitySearchDataListEntity<UnitySearchChiGuaKeTangBean>)data);
                }

                private void handleDataList(UnitySearchDataListEntity<UnitySearchChiGuaKeTangBean> smallVideoListEntity){
                    if(mView!=null){
                        mView.showDataList(searchType,smallVideoListEntity);
                    }
                }
            };
        }else{
            collectionCallback=new PageCallback() {
                @Override
                public void onFailure(Throwable error, int code, String msg, boolean isFromCache) {
                    if(mView!=null){
                        mView.showError(searchType,msg);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    handleDataList((UnitySearchDataListEntity<CircleTabItem>)data);
                }

                private void handleDataList(UnitySearchDataListEntity<CircleTabItem> smallVideoListEntity){
                    if(mView!=null){
                        mView.showDataList(searchType,smallVideoListEntity);
                    }
                }
            };
        }
        // Sent once after the branch, so each call registers exactly one callback;
        // collectionCallback is never null here because the chain ends in an else.
        CircleRequests.searchByChannel(value, page, pageSize, dicType, false,channelId,collectionCallback);

    }
}
