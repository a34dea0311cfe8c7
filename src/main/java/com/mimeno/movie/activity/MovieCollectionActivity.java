/*
 * Hosts the collection fragment under a title bar whose right-hand text switches between "编辑" and
 * "取消" to turn the fragment's edit mode on and off. initData creates the fragment with isOpenSlip
 * set to true and registers a count listener on it. canEnterEdit holds which mode the next tap
 * asks for, and any count change reported by the fragment resets the title and the flag to the
 * non-editing state.
 */
package com.mimeno.movie.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.fragment.MovieCollectionFragment;

public class MovieCollectionActivity extends BaseActivity {

    private CommonTitleView commonTitle;
    private MovieCollectionFragment collectionFragment;
    /**
     * True means the next submit tap enters edit mode; it matches the initial "编辑" title set in
     * setupTitleBar.
     */
    private boolean canEnterEdit = true;

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        super.fetchArgsFromIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return MovieResources.MovieLayouts.mimeno_movie_activity_collecttion_list;
    }

    @Override
    protected void findViews() {
        commonTitle = (CommonTitleView) findViewById(MovieResources.MovieIds.mimeno_movie_collection_title);
        titleView = commonTitle;
    }

    @Override
    protected void setEvent() {
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {
                // Taps before initData has created the fragment are ignored.
                if (collectionFragment != null) {
                    // The flag is passed before it is flipped. On the first tap setEditMode(true)
                    // is called, the title becomes "取消" and the flag becomes false; on the second
                    // tap setEditMode(false) is called and the title returns to "编辑".
                    collectionFragment.setEditMode(canEnterEdit);
                    if (canEnterEdit) {
                        commonTitle.setRightTitle("取消");
                        canEnterEdit = false;
                    } else {
                        commonTitle.setRightTitle("编辑");
                        canEnterEdit = true;
                    }
                    collectionFragment.toggleEditMode();
                }
            }
        });
    }

    @Override
    protected void initUI() {
        setupTitleBar();
    }

    @Override
    protected void initData() {
        showCollectionFragment();
    }

    private void showCollectionFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each call builds a new fragment, and replace removes any fragment already in the
        // container.
        collectionFragment = new MovieCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOpenSlip", true);
        collectionFragment.setArguments(bundle);
        collectionFragment.setOnCountChangeListener(fragmentListener);
        ft.replace(MovieResources.MovieIds.mimeno_game_home_content_layout, collectionFragment);
        // commit is asynchronous, so the fragment is attached later, not when this method returns.
        ft.commit();
    }

    private void setupTitleBar(){
        commonTitle.setTitleReturnImg(MovieResources.MovieDrawables.mimeno_common_back_black_selector);
        commonTitle.setBackgroundColor(getResources().getColor(MovieResources.MovieColors.white));
        commonTitle.setCenterTitle("我的收藏");
        commonTitle.setRightTitle("编辑");

        commonTitle.setTitleReturnVisibility(true);
        commonTitle.setOtherViewVisibility(false);

        commonTitle.setCenterTextColor(getResources().getColor(MovieResources.MovieColors.mimeno_color_222222));
        commonTitle.setRightTextColor(getResources().getColor(MovieResources.MovieColors.mimeno_color_222222));
    }

    MovieCollectionFragment.OnCountChangeListener fragmentListener = new MovieCollectionFragment.OnCountChangeListener() {
        @Override
        public void onCountChanged(int count) {
            // Every count change sets the right title back to "编辑" and canEnterEdit back to
            // true.
            commonTitle.setRightTitle("编辑");
            // Keeps the flag matched to the "编辑" title so that the next tap enters edit mode
            // again.
            canEnterEdit = true;
        }
    };


}
