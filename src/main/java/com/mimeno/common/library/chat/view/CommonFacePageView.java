/*
 * One page of the common emoji picker, a seven-column grid of ImChatEmoji items whose taps go to a
 * FaceView.FaceListener. Tapping the item whose id equals the delete icon resource asks the
 * listener to delete. Any other item with a nonzero id is turned into a spannable by EmojiUtil and
 * handed over for insertion.
 */
package com.mimeno.common.library.chat.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.adapter.CommonFacePageAdapter;
import com.mimeno.common.library.chat.entity.ImChatEmoji;
import com.mimeno.common.library.chat.util.EmojiUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单页Widget常用表情选择器
 */
public class CommonFacePageView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {
    private List<ImChatEmoji> emojis;
    private FaceView.FaceListener listener;
    private CommonFacePageAdapter adapter;

    public CommonFacePageView(@NonNull Context context) {
        // With no emojis and a null listener, the page is empty and taps are ignored.
        this(context, new ArrayList<>(), null);
    }

    public CommonFacePageView(@NonNull Context context,
                              List<ImChatEmoji> emojis,
                              FaceView.FaceListener listener) {
        super(context);
        this.emojis = emojis;
        this.listener = listener;
        initView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The listener is fixed at construction, so without one every tap is dropped.
        if (listener == null || this.adapter == null) {
            return;
        }
        ImChatEmoji emoji = this.adapter.getItem(position);
        // Items with id 0 produce no callback.
        if (emoji == null || emoji.getId() == 0) {
            return;
        }
        if (emoji.getId() == ResourceIds.DrawableRes.mimeno_im_face_del_ico) {
            listener.deleteCommonFace();
        } else {
            SpannableString insertSpannable = EmojiUtil.getInstance().toSpannable(emoji);
            listener.insertCommonFace(insertSpannable);
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_im_fragment_common_face_page, this,
                true);
        RecyclerView recyclerView = (RecyclerView) findViewById(ResourceIds.Id.mimeno_im_rv_common_face_page);
        recyclerView.setLayoutManager(RecyclerLayoutFactory.createGridLayoutManager(
                getContext(), 7));
        adapter = new CommonFacePageAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Shows the constructor's list in order, seven items per row.
        adapter.setNewData(emojis);
    }
}
