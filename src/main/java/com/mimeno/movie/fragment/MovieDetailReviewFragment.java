/*
 * Shows reviews for a movie in a web view. It registers a string listener on EventDispatcher, and
 * each non-empty id it receives builds a new web view, loads the comments URL with that id
 * appended and swaps it in for the empty text. onDestroy unregisters the listener and destroys the
 * web view.
 */
package com.mimeno.movie.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.movieorgirl.b.EventDispatcher;
import com.mimeno.common.webview.CommonX5Webview;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.api.MovieApiUrls;

public class MovieDetailReviewFragment extends BaseFragment {
    private EventDispatcher.StringListener callback ;
    private TextView emptyView ;
    private CommonX5Webview webView ;
    private FrameLayout webContainer ;

    public static MovieDetailReviewFragment newInstance() {
        return new MovieDetailReviewFragment();
    }
    @Override
    protected View createView() {
        return inflateView(MovieResources.layout.mimeno_movie_detail_fragment_review);
    }

    @Override
    protected void initData() {
        initViews();
        initListeners();
    }

    private void initViews(){
        emptyView = (TextView) findView(MovieResources.id.mimeno_movie_detail_empty_tv) ;
        webContainer = (FrameLayout) findView(MovieResources.id.mimeno_movie_detail_webView_container) ;
    }
    /**
     * Registered on a shared dispatcher, so onDestroy must remove it.
     */
    private void initListeners(){
        callback = new EventDispatcher.StringListener() {
            @Override
            public void onStringEvent(String strVal) {
                loadReview(strVal);
            }
        };
        EventDispatcher.getInstance().addStringListener(callback);
    }
    /**
     * Empty or null ids are ignored and the empty text stays. Each load destroys the previous web
     * view, so at most one is attached.
     */
    private void loadReview(String strVal){
        if(!TextUtils.isEmpty(strVal)){

                if(webView != null){
                    webContainer.removeView(webView);
                    webView.destroyWebView();
                }
                webView = new CommonX5Webview(getActivity());
                webView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                ViewGroup parent = (ViewGroup) webView.getParent();
                if(parent != null){
                    parent.removeView(webView);
                }
                webContainer.addView(webView);
                // The id is appended raw to the comments base URL.
                String url = MovieApiUrls.getCommentsUrl()+strVal ;
                DyLog.logDebug("jerry","---------   getMovieFilmReview url:"+url);
                webView.loadCachedUrl(url);
                webContainer.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

        }
    }

    /**
     * Unregisters first so no event can build a new web view after this one is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(callback != null){
            EventDispatcher.getInstance().removeStringListener(callback);
            callback =null ;
        }
        if(webView != null){
            webContainer.removeView(webView);
            webView.destroyWebView();
            webView = null ;
        }
    }
}
