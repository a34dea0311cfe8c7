/*
 * Fills each row of the group chat list from a GroupItemBean. A row shows a composite avatar built
 * from the item's icon list, with the group icon as fallback, plus a display name, a member-count
 * line and an optional badge. BaseQuickAdapter calls convert for every row it binds, and convert
 * only forwards to the protected bindItem, so a subclass can change the binding and keep the
 * adapter wiring.
 */
package com.mimeno.im.ui.groupchatlist.adapter;

import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.GroupItemBean;
import com.mimeno.im.util.ImHelper;

import java.util.List;

public class GroupChatListAdapter extends BaseQuickAdapter<GroupItemBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupItemBean groupInfoForGroupChatMineResBean) {
        bindItem(baseViewHolder, groupInfoForGroupChatMineResBean);
    }

    public GroupChatListAdapter() {
        super(ImResource.ImLayout.mimeno_im_group_chat_item);
    }

    protected void bindItem(BaseViewHolder holder, GroupItemBean item) {
        CompositionAvatarView avatarView = (CompositionAvatarView) holder.getView(ImResource.ImId.mimeno_im_group_chat_icon);
        AvatarUtils.setAvatarsWithDefault(avatarView, item.iconList, item.groupIcon);
        // TextUtils.isEmpty is also true for null, so a missing name is rebuilt here. For example,
        // nameList ["Ann","Bo"] builds "Ann,Bo," and the substring drops the last comma to give
        // "Ann,Bo"; a null or empty list gives "".
        if (TextUtils.isEmpty(item.groupName)) {
            String name = "";
            List<String> nameList = item.nameList;
            if (nameList != null && !nameList.isEmpty()) {
                StringBuilder nameBuilder = new StringBuilder();
                for (String s : nameList) {
                    nameBuilder.append(s);
                    nameBuilder.append(",");
                }
                name = nameBuilder.substring(0, nameBuilder.length() - 1);
            }
            // The name is written back to the item, so groupName is non-null for the trim calls
            // below, and later binds of the same item skip the join.
            item.groupName = name;
        }
        holder.setText(ImResource.ImId.mimeno_im_group_chat_name, item.groupName.trim());//去空格
        DyLog.logDebug("morgan", "----------  name:" + item.groupName.trim());
        holder.setText(ImResource.ImId.mimeno_im_group_chat_people_num, mContext.getString(ImResource.ImString.mimeno_im_group_chat_people_num, item.currMemberNumber));

        int iconResId = ImHelper.Companion.getGroupTypeIcon(item.bType, item.isPrivateChat, item.type);
        int trueWordsIcon = ImHelper.Companion.getTrueWordsIcon(iconResId, String.valueOf(item.id));
        if (trueWordsIcon != 0) {
            holder.setImageResource(ImResource.ImId.mimeno_im_true_words_group_icon, trueWordsIcon);
        }
        // Visibility is set in both cases because holders are reused; without it, a recycled row
        // could keep an old badge when its new item's lookup returns 0.
        holder.setVisible(ImResource.ImId.mimeno_im_true_words_group_icon, trueWordsIcon != 0);
    }

}
