package com.mimeno.im.ui.groupmanagement.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;

/**
 * 已选择好友 Adapter
 */

public class SelectedFriendAdapter extends BaseQuickAdapter<FriendsListBean,BaseViewHolder> {




    public SelectedFriendAdapter() {
        super(ImResource.ImLayout.mimeno_im_item_selected_friend_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsListBean item) {
        bindItem(helper,item);
    }

    /**
     * Shows only the head image of a selected friend.
     */
    protected void bindItem(BaseViewHolder helper, FriendsListBean item) {
        ImageView headIv = (ImageView) helper.getView(ImResource.ImId.iv_head_portrait);
        // The image is loaded only when a URL is present; the default head is used as both
        // placeholder and error image, and is shown when there is no URL.
        if(!TextUtils.isEmpty(item.userImages)) {
            ImageLoaderUtil.displayBitmapWithSize(mContext,item.userImages, headIv,
                    ImResource.Drawable2.mimeno_game_circle_default_head,ImResource.Drawable2.mimeno_game_circle_default_head);
        } else {
            headIv.setImageResource(ImResource.Drawable2.mimeno_game_circle_default_head);
        }
    }


}
