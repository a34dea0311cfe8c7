/*
 * One page of a custom sticker picker, a four-column grid of ImChatChildEmoticon items from one
 * folder. A tap resolves the item's icon to a file path through ChatRuntime using the folder name,
 * then passes the path and the item to the FaceListener. faceType and localOnly are only passed on
 * to the adapter.
 */
package com.mimeno.common.library.chat.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.adapter.CustomFacePageAdapter;
import com.mimeno.common.library.chat.entity.ImChatChildEmoticon;
import com.mimeno.common.library.chat.util.ChatRuntime;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单页Widget自定义小表情选择器
 */
public class CustomFacePageView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {
    private FaceView.FaceListener callback;
    private String folderName;
    private List<ImChatChildEmoticon> items;
    private int faceType;
    private boolean localOnly;
    private CustomFacePageAdapter adapter;

    public CustomFacePageView(@NonNull Context context) {
        // Has no folder name, so taps on this page never reach a callback.
        this(context, 0, null, false, new ArrayList<>(), null);
    }

    public CustomFacePageView(@NonNull Context context,
                              int faceType,
                              String folderName,
                              boolean localOnly,
                              List<ImChatChildEmoticon> items,
                              FaceView.FaceListener callback) {
        super(context);
        this.faceType = faceType;
        this.folderName = folderName;
        this.localOnly = localOnly;
        this.items = items;
        this.callback = callback;
        initView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // All three must be present; a null or empty folder name drops the tap because no path can
        // be built.
        if (callback == null || this.adapter == null || TextUtils.isEmpty(folderName)) {
            return;
        }
        ImChatChildEmoticon item = this.adapter.getItem(position);
        if (item != null) {
            // The path is built on each tap from folderName and the item's icon field.
            String resolveFacePath = ChatRuntime.getInstance().getFaceFilePath(folderName, item.icon);
            callback.onCustomFaceItemClick(resolveFacePath, item);
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_im_fragment_custom_face_page, this,
                true);
        RecyclerView recyclerView = (RecyclerView) findViewById(ResourceIds.Id.mimeno_im_rv_custom_face_page);
        recyclerView.setLayoutManager(RecyclerLayoutFactory.createGridLayoutManager(
                getContext(), 4));
        // How faceType and localOnly affect each cell is decided by the adapter.
        adapter = new CustomFacePageAdapter(faceType, localOnly);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
    }
}
