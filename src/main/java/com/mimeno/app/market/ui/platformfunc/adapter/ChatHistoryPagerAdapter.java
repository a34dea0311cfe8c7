/*
 * Shows chat history entries as swipeable pages, each inflated from a message-notice layout and
 * filled with the entry's text and avatar. setMessages replaces the backing list, and because
 * getItemPosition always returns POSITION_NONE, every page is rebuilt afterwards. On each page,
 * the delete button removes that conversation's history and cancels its notification, both keyed
 * by the hash of the entry's table name. Tapping the chat area opens the chat panel for that
 * entry.
 */
package com.mimeno.app.market.ui.platformfunc.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.util.NotificationHelper;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.util.ChatHistoryManager;
import com.mimeno.res.R;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryPagerAdapter extends PagerAdapter {
    private List<ChatHistoryBean> chatHistory;
    private Context context;
    private LayoutInflater inflater;

    public ChatHistoryPagerAdapter(Context context){
        this.context = context;
        chatHistory = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ChatHistoryBean data= chatHistory.get(position);
        View view = inflater.inflate(R.layout.mimeno_game_pf_item_message_notice,container,false);
        TextView contentText = (TextView) view.findViewById(R.id.tv_content);
        contentText.setText(data.content);
        CompositionAvatarView headImg = (CompositionAvatarView) view.findViewById(R.id.iv_head);
        AvatarUtils.setAvatarsFromString(headImg,data.chatPhotoUrl);
        View moreBtn = view.findViewById(R.id.iv_delete);
        // Both listeners keep only the position and look the entry up again on click, so they act
        // on whatever the list holds at that index when tapped.
        moreBtn.setOnClickListener(new ItemClickListener(position));
        View chatLayout = view.findViewById(R.id.layout_chat);
        chatLayout.setOnClickListener(new ItemClickListener(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast expects the inflated layout's root to be a LinearLayout; any other root type
        // throws ClassCastException here.
        container.removeView((LinearLayout)object);
    }

    @Override
    public int getCount() {
        return chatHistory.size();
    }


    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. A null argument makes addAll throw.
     */
    public void setMessages(List<ChatHistoryBean> datas){
        if(chatHistory.size()>0){
            chatHistory.clear();
        }
        chatHistory.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged, which keeps pages in step with the replaced list.
        return POSITION_NONE;
    }

    private class ItemClickListener implements View.OnClickListener{
        private int position;

        ItemClickListener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ChatHistoryBean data = chatHistory.get(position);
            if(v.getId() == R.id.iv_delete){
                // One hash of tableName serves as both the history key and the notification id, so
                // both point at the same conversation.
                int hashCode = data.tableName.hashCode();
                ChatHistoryManager.getInstance().removeHistory(hashCode);
                NotificationHelper.cancelNotification(context,hashCode);
            }else if(v.getId() == R.id.layout_chat){
                PageRouter.openChatPanelWithGroupType(context,data.chatUserId,data.title,data.type,data.groupType,data.adminId,data.chatNoRead);
            }
        }
    }
}
