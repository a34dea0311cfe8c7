/*
 * Binds apprentice rows in a friend list, where each item is an ApprenticeSC.ApprenticeListData
 * shown with an alphabetical section header, an avatar, a display name and an activity label.
 * convert casts the item and hands it to bindItem. bindItem looks up the row's views and uses
 * findCatalogPosition to decide whether this row starts its letter group. It then wires two click
 * handlers. Tapping the avatar opens the user's profile page, while tapping the row body notifies
 * the listener set through setListener and logs a statistics event.
 */
package com.mimeno.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.entity.ApprenticeSC;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class ApprenticeFriendsListAdapter extends BaseQuickAdapter{
    /**
     * These view fields are overwritten on every bind, so they only refer to the most recently
     * bound row; the click handlers capture data and mContext rather than these fields.
     */
    private RelativeLayout contentLayout;
    private ImageView headIcon;
    private TextView nameText;
    private TextView activeText;
    private LinearLayout catalogTitleLayout;
    private TextView catalogText;
    private boolean grabMode = false;
    public ApprenticeFriendsListAdapter(boolean grabMode) {
        super(ResourceIds.layout.mimeno_fragment_friend_grab_apprentice_item);
        this.grabMode = grabMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ApprenticeSC.ApprenticeListData) item);
    }

    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still
     * receives clicks; while it is null, row taps only log the statistics event.
     */
    private OnApprenticeClickListener listener;
    protected void bindItem(final BaseViewHolder helper, final ApprenticeSC.ApprenticeListData data){
        this.catalogTitleLayout = (LinearLayout) helper.getView(ResourceIds.id.red_envelope_friend_list_item_catalog_title_ll);
        this.catalogText = (TextView) helper.getView(ResourceIds.id.red_envelope_friend_list_item_catalog);

        this.contentLayout = (RelativeLayout)helper.getView(ResourceIds.id.red_envelope_friend_list_item_content);
        this.headIcon = (ImageView) helper.getView(ResourceIds.id.red_envelope_friends_list_item_head_icon);
        this.nameText = (TextView) helper.getView(ResourceIds.id.red_envelope_friends_list_item_name);
        this.activeText = (TextView) helper.getView(ResourceIds.id.red_envelope_friends_list_item_active);

        // The header shows only when this row's position equals the index of the first item whose
        // catalog starts with the same letter, ignoring case. catalog must be non-empty, since
        // charAt(0) throws on an empty string.
        int catalog_pos = this.findCatalogPosition(data.catalog.toUpperCase().charAt(0));
        if(helper.getClickPosition() == catalog_pos){//第一条数据
            this.catalogTitleLayout.setVisibility(View.VISIBLE);
            this.catalogText.setText(data.catalog);
        }else{
            this.catalogTitleLayout.setVisibility(View.GONE);
        }
        //用户头像
        if(!TextUtils.isEmpty(data.userImages)){//有头像
            // The default circle head serves as both placeholder and error image; an empty URL
            // shows the default directly.
            ImageLoaderUtil.displayBitmapWithSize(this.mContext, data.userImages, this.headIcon, ResourceIds.drawable.mimeno_game_circle_default_head, ResourceIds.drawable.mimeno_game_circle_default_head);
        }else{//没头像
            ImageLoaderUtil.displayResourceWithSize(this.mContext, ResourceIds.drawable.mimeno_game_circle_default_head, this.headIcon, ResourceIds.drawable.mimeno_game_circle_default_head, ResourceIds.drawable.mimeno_game_circle_default_head);
        }
        this.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard.isFastClick drops rapid repeat taps so the profile page is not opened
                // twice.
                if (ClickGuard.isFastClick()){
                    return;
                }
                PageRouter.openUserInfoById(mContext,String.valueOf(data.id));
            }
        });
        // 设置昵称
        this.nameText.setText(TextUtils.isEmpty(data.remarkName) ? data.userName : data.remarkName);
        // 设置活跃度
        if(data.isActive==0)
            this.activeText.setText("不活跃");
        else if (data.isActive==1)
            this.activeText.setText("新");
        else if(data.isActive==2)
            this.activeText.setText("活跃");
        else
            this.activeText.setText("");
        // 设置监听器
        this.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listener != null){
                    listener.onApprenticeClick(String.valueOf(data.id),data.userName);
                }

                HashMap<String, String> values = new HashMap<>();
                values.put("userId", String.valueOf(data.id));
                StatisticsManager.get().onDyEvent(
                        mContext,
                        "MSG_FriendList",
                        values);
            }
        });
    }

    /**
     * Linear scan returning the index of the first item whose uppercased catalog first letter
     * equals catalog, or -1 if none matches. For catalogs "a", "A", "b", passing 'A' returns 0 and
     * 'B' returns 2, so only rows 0 and 2 get headers. Each call walks the list, so binding costs
     * O(n) per row.
     */
    public int findCatalogPosition(int catalog){
        int size = this.getDataCount();
        for(int i=0; i<size; i++){
            ApprenticeSC.ApprenticeListData t = (ApprenticeSC.ApprenticeListData) this.getData().get(i);
            if(t.catalog.toUpperCase().charAt(0) == catalog){
                return i;
            }
        }
        return -1;
    }
    public void setListener(OnApprenticeClickListener listener){
        this.listener = listener;
    }
    public interface OnApprenticeClickListener{
        public void onApprenticeClick(String userId , String userName);
    }
}
