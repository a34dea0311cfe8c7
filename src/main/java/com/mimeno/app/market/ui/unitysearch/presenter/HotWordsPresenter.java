/*
 * Loads the two lists shown before the user searches: hot words from CircleRequests and a search
 * dataset from MovieRequests, each delivered to the attached UnitySearchHotWordsView. The two
 * loads are independent and can be called in any order. Each checks connectivity first and reports
 * showFailure with code -1 when offline. Request failures forward the server's code and message,
 * and empty successes are dropped without telling the view.
 */
package com.mimeno.app.market.ui.unitysearch.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchHotWordsView;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.entity.home.CircleSearchHotWordsSc;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.entity.WeSearchDataBean;
import com.mimeno.movie.api.MovieRequests;

public class HotWordsPresenter extends BasePresenter<UnitySearchHotWordsView>{
    /**
     * Used only for reading the offline message from resources.
     */
    public Context context;
    public HotWordsPresenter(Context context){
        this.context=context;
    }


    public void loadHotWords(){
        if(!NetworkUtil.isNetworkAvailable()){
            if(mView!=null){
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }

        CircleRequests.fetchSearchHotWords(new PageCallback() {
            @Override
            public void onFailure(Throwable error, int code, String msg, boolean isFromCache) {
                if(mView!=null){
                    mView.showFailure(code,msg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                handleHotWords((CircleSearchHotWordsSc) data);
            }

            private void handleHotWords(CircleSearchHotWordsSc searchHotWordsSc){
                // A missing response or a missing Data list ends the load silently, so the view
                // keeps whatever it showed before and gets neither data nor a failure.
                if(searchHotWordsSc==null||searchHotWordsSc.Data==null){
                    return;
                }
                if(mView!=null){
                    mView.showHotWords(searchHotWordsSc.Data);
                }
            }
        });

    }

    public void loadMovieSearch(){
        if(!NetworkUtil.isNetworkAvailable()){
            if(mView!=null){
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }
        MovieRequests.searchEveryoneGame(new PageCallback() {
            @Override
            public void onFailure(Throwable error, int code, String msg, boolean isFromCache) {
                if(mView!=null){
                    mView.showFailure(code,msg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                handleSearchData((WeSearchDataBean)data);
            }

            private void handleSearchData(WeSearchDataBean dataBean){
                // Only a null bean is filtered; its contents are not checked before
                // showSearchData.
                if(dataBean==null){
                    return;
                }
                if(mView!=null){
                    mView.showSearchData(dataBean);
                }
            }
        });
    }
}
