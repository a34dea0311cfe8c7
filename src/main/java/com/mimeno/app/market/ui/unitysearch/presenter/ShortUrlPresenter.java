/*
 * Shortens a URL for the keyword field, covering the screen with a loading dialog while
 * CircleRequests.shortenUrl runs. The view gets the short URL when the response is usable, and the
 * original url on a request error or an unusable response.
 */
package com.mimeno.app.market.ui.unitysearch.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchKeywordView;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.circle.common.entity.BaiduShortUrlEntity;
import com.mimeno.circle.api.CircleRequests;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShortUrlPresenter extends BasePresenter<UnitySearchKeywordView>{


    public void shortenUrl(Activity mActivity,final String url){
        // Shown before the request so the dialog is up during the call; it is dismissed in onError
        // or when a value arrives in onNext.
        LoadingDialogManager.getInstance().show(mActivity);
        CircleRequests.shortenUrl(url, new Observer<BaiduShortUrlEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaiduShortUrlEntity value) {
               handleShortUrl(value);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView!=null){
                    mView.showKeyword(url);
                }
            }

            @Override
            public void onComplete() {
            }

            private void handleShortUrl(BaiduShortUrlEntity entity){
                LoadingDialogManager.getInstance().dismiss();
                // A null entity closes the dialog but leaves the keyword unchanged.
                if (entity==null){
                    return;
                }

                if (mView!=null){
                    // A response counts only when code is 0 and the short URL is non-empty; for
                    // example, code 0 with an empty URL falls back to the original url.
                    if (entity.getCode()==0&&!TextUtils.isEmpty(entity.getShortUrl())){
                        mView.showKeyword(entity.getShortUrl());
                    }else{
                        mView.showKeyword(url);
                    }
                }

            }
        });
    }
}
