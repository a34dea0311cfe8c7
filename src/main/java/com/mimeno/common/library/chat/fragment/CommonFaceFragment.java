/*
 * Shows the built-in emoji set as swipeable pages. initData finds the pager and dot row and
 * registers the base class's page listener. It then builds one CommonFacePageView per page list
 * from EmojiUtil, each wired to faceListener, and adds one dot per page.
 */
package com.mimeno.common.library.chat.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.common.adapter.ViewPagerAdapter;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.entity.ImChatEmoji;
import com.mimeno.common.library.chat.util.EmojiUtil;
import com.mimeno.common.library.chat.view.CommonFacePageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：通用表情
 */

public class CommonFaceFragment extends BaseFaceFragment {

    private ViewPager viewPager;

    @Override
    public View createView() {
        return inflateView(ResourceIds.Layout2.mimeno_im_fragment_common_face);
    }

    @Override
    protected void initData() {
        viewPager = (ViewPager) findView(ResourceIds.Id.mimeno_im_common_face_view_pager);
        pointLayout = (LinearLayout) findView(ResourceIds.Id.mimeno_im_common_face_ll_point);

        viewPager.addOnPageChangeListener(pageChangeListener);

        loadFaces();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initData so the pager stops calling back into this
        // fragment.
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    private void loadFaces() {
        // Without an attached context, no pages or dots are built and the pager stays empty.
        if (getContext() != null) {
            List<View> pageViews = new ArrayList<>();
            for (List<ImChatEmoji> emojiList : EmojiUtil.getInstance().getPages()) {
                CommonFacePageView pageView = new CommonFacePageView(getContext(), emojiList, faceListener);
                pageViews.add(pageView);
            }
            ViewPagerAdapter mFaceViewPagerAdapter = new ViewPagerAdapter(pageViews);
            viewPager.setAdapter(mFaceViewPagerAdapter);
            // The dot count is read from the adapter, so it matches the number of pages just
            // built.
            addPointViews(mFaceViewPagerAdapter.getCount());
        }
    }
}
