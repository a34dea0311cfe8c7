/*
 * Binds a group search result: composite avatar, display name, member count and an optional type
 * badge. When a group has no name, one is built from its members' names. That name is written back
 * into the bean, so later binds of the same item reuse it.
 */
package com.mimeno.app.market.ui.unitysearch.adapter;

import android.text.TextUtils;

import com.mimeno.app.market.R;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.entity.GroupItemBean;
import com.mimeno.im.util.ImHelper;

import java.util.List;

public class UnityGroupAdapter extends BaseQuickAdapter<GroupItemBean, BaseViewHolder> {

    public UnityGroupAdapter() {
        super(R.layout.mimeno_market_item_unity_group);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupItemBean groupItemBean) {
        bindGroupItem(baseViewHolder, groupItemBean);
    }

    protected void bindGroupItem(BaseViewHolder viewHolder, GroupItemBean userInfo) {
        CompositionAvatarView groupIcon = (CompositionAvatarView) viewHolder.getView(R.id.mimeno_im_group_chat_icon);
        // iconList feeds the composite avatar, with groupIcon passed alongside as the default.
        AvatarUtils.setAvatarsWithDefault(groupIcon, userInfo.iconList, userInfo.groupIcon);
        if (TextUtils.isEmpty(userInfo.groupName)) {
            List<String> nameList = userInfo.nameList;
            String groupName = "";
            // Names ["Ann","Bo"] build "Ann,Bo,", and the substring drops the final comma to give
            // "Ann,Bo". A null or empty list leaves the name as the empty string.
            if (nameList != null && !nameList.isEmpty())
            {
                StringBuilder stringBuffer = new StringBuilder();
                for (String item : nameList)
                {
                    stringBuffer.append(item);
                    stringBuffer.append(",");
                }
                groupName = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
            userInfo.groupName = groupName;
        }
        // trim applies only to the displayed text; the stored name keeps any surrounding
        // whitespace.
        viewHolder.setText(R.id.mimeno_im_group_chat_name, userInfo.groupName.trim());
        viewHolder.setText(R.id.mimeno_im_group_chat_people_num, mContext.getString(R.string.mimeno_im_group_chat_people_num, userInfo.currMemberNumber));


        // The type derived from bType, isPrivateChat and type, together with the id as a string,
        // selects the badge drawable; 0 means no badge.
        int readyGroup = ImHelper.Companion.getGroupType(userInfo.bType, userInfo.isPrivateChat, userInfo.type);
        int resource = ImHelper.Companion.getGroupIconRes(readyGroup, String.valueOf(userInfo.id));
        if (resource != 0) {
            viewHolder.setImageResource(R.id.mimeno_im_true_words_group_icon, resource);
        }
        // Visibility is set on every bind, so a recycled row that showed a badge hides it when
        // this group has none.
        viewHolder.setVisible(R.id.mimeno_im_true_words_group_icon, resource != 0);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
}
