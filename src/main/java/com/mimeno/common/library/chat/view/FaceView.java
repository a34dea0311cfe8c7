/*
 * Builds the emoji panel: it inflates one of two layouts, chosen by trueWordsMode, then fills a
 * ViewPager with three face fragments and links it to a TabLayout whose tabs show icons instead of
 * titles. No tabs or pages exist until setOnFaceItemClickListener runs, because setupTabs is
 * called only from there. Each fragment receives the listener as it is added, so taps inside the
 * pages go to the FaceListener and not to this view.
 */
package com.mimeno.common.library.chat.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.entity.ImChatChildEmoticon;
import com.mimeno.common.library.chat.fragment.BaseFaceFragment;
import com.mimeno.common.library.chat.fragment.CommonFaceFragment;
import com.mimeno.common.library.chat.fragment.CustomFaceFragment;

import java.util.ArrayList;
import java.util.List;

public class FaceView extends LinearLayout {
    /**
     * Set by casting the constructor's context, so this view must be created from a
     * FragmentActivity; any other context throws ClassCastException in initView.
     */
    private FragmentActivity activity;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FaceListener listener;
    /**
     * Picks the layout and is passed to both custom face fragments, so it has to be fixed at
     * construction.
     */
    private boolean trueWordsMode;

    public FaceView(Context context) {
        this(context, false);
    }

    public FaceView(Context context, boolean trueWordsMode) {
        super(context);
        this.trueWordsMode = trueWordsMode;
        initView(context);
    }

    private void initView(Context context) {
        activity = (FragmentActivity) context;
        int layoutId;
        if (trueWordsMode){
            layoutId = ResourceIds.Layout2.mimeno_im_view_true_words_face;
        }else {
            layoutId = ResourceIds.Layout2.mimeno_im_view_face;
        }
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        findViews();
    }

    private void findViews() {
        tabLayout = findViewById(ResourceIds.Id.mimeno_im_tab_layout);
        viewPager = findViewById(ResourceIds.Id.mimeno_im_view_pager);
    }

    private void setupTabs() {
        FaceTabAdapter adapter = new FaceTabAdapter(activity.getSupportFragmentManager());
        // Adding order fixes page order and must match tabIcons: position 0 holds the common
        // faces, and positions 1 and 2 hold custom sets created with ids 1 and 2.
        adapter.addFragment(new CommonFaceFragment());
        adapter.addFragment(CustomFaceFragment.newInstance(1, trueWordsMode));
        adapter.addFragment(CustomFaceFragment.newInstance(2, trueWordsMode));
        viewPager.setAdapter(adapter);
        // setupWithViewPager makes one tab per adapter page, so the loop below finds three tabs
        // and gives each one an icon view.
        tabLayout.setupWithViewPager(viewPager);
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.createTabView(i));
            }
        }
    }

    /**
     * The listener is stored before the tabs are built because addFragment hands the current
     * listener to each new fragment; every call builds a fresh adapter with new fragments.
     */
    public void setOnFaceItemClickListener(FaceListener listener) {
        this.listener = listener;
        setupTabs();
    }

    public interface FaceListener {

        void insertCommonFace(SpannableString spannableString);

        void deleteCommonFace();

        void onCustomFaceItemClick(String faceName, ImChatChildEmoticon imChatChildEmoticon);

    }

    private class FaceTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        /**
         * Indexed by page position in createTabView, so it needs an entry for every fragment
         * added; a fourth fragment would throw ArrayIndexOutOfBoundsException.
         */
        private int[] tabIcons = {
                ResourceIds.DrawableRes.mimeno_im_emoji_tab_one,
                ResourceIds.DrawableRes.mimeno_im_emoji_big,
                ResourceIds.DrawableRes.mimeno_im_emoji_frighting};

        FaceTabAdapter(FragmentManager fm) {
            super(fm);
        }

        void addFragment(BaseFaceFragment fragment) {
            fragment.setFaceListener(listener);
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        private View createTabView(int position) {
            // Inflated without a parent because the tab attaches it once it is set as the custom
            // view.
            View view = LayoutInflater.from(activity).inflate(ResourceIds.Layout2.mimeno_im_face_tab_view, null);
            ImageView ivFace = view.findViewById(ResourceIds.Id.iv_face);
            ivFace.setImageResource(tabIcons[position]);
            return view;
        }
    }
}
