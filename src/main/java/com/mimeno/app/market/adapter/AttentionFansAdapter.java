/*
 * Binds each user-relation entry to a row with an avatar, a display name and a follow button whose
 * label follows the entry's relation flag. A tap on the button goes to requestAttention, which
 * checks the network, blocks overlapping requests through the shared requesting flag, shows a
 * loading dialog and sends the follow-state request. On success, toggleRelation changes both the
 * label and the entry's flag or changeAttention marker, so a later rebind through
 * updateRelationView shows the same state. The activity supplies colors, hosts the loading dialog
 * and is the context for image loading.
 */
package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.entity.UserRelationInfo;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class AttentionFansAdapter extends BaseQuickAdapter {
    private Activity activity;
    /**
     * True while a request is in flight. It is shared by all rows, so a tap on any row is ignored
     * until the current request calls back with success or failure.
     */
    private boolean requesting;


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (UserRelationInfo)item);
    }

    public AttentionFansAdapter(Activity activity) {
        super(AppResources.Layout2.mimeno_item_attention_fans);
        this.activity = activity;

    }


    /**
     * The click listener is set again on every bind so that it captures this row's entry and
     * TextView; a recycled row would otherwise act on the entry it showed before.
     */
    protected void bindItem(BaseViewHolder holder,final UserRelationInfo info){
        if (!TextUtils.isEmpty(info.getHeadPath())){
            ImageLoaderUtil.displayWithLoading(activity, CdnUrlUtils.resolveUrl(info.getHeadPath()),
                    (ImageView) holder.getView(AppResources.Id.iv_user_icon), true);
        }
        // The remark name is looked up by the user id as a string, and the nickname is passed
        // along for the manager to use when no remark is found.
        holder.setText(AppResources.Id.tv_user_name, RemarkNameManager.getInstance().getRemarkName(String.valueOf(info.getUserId()), info.getNickName()));
        final TextView relationView = holder.getView(AppResources.Id.tv_user_relation);
        relationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAttention(info, relationView);
            }
        });
        updateRelationView(info,relationView);
    }

    /**
     * A negative flag hides the button. A set changeAttention marker takes priority over the flag
     * and shows the follow label even when the flag is 2. Flags other than 0, 1 and 2 keep
     * whatever text the recycled view already had.
     */
    private void updateRelationView(UserRelationInfo info,TextView relationView) {
        if (info.getFlag() < 0){
            relationView.setVisibility(View.GONE);
        }else {
            relationView.setVisibility(View.VISIBLE);
        }
        if(info.isChangeAttention()){
            relationView.setText("+ 关注");
            relationView.setTextColor(activity.getResources().getColor(AppResources.Color2.colorPrimary));
            return;
        }
        switch (info.getFlag()){
            case 0:
                relationView.setText("+ 关注");
                relationView.setTextColor(activity.getResources().getColor(AppResources.Color2.colorPrimary));
                break;
            case 1:
                relationView.setText("已关注");
                relationView.setTextColor(activity.getResources().getColor(AppResources.Color2.common_title));
                break;
            case 2:
                relationView.setText("互相关注");
                relationView.setTextColor(activity.getResources().getColor(AppResources.Color2.common_title));
                break;
        }
    }

    private void requestAttention(final UserRelationInfo info, final TextView relationView){
        if (!NetworkUtil.isNetworkAvailable()){
            ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_network_not_available);
            return;
        }
        if (requesting){
            return;
        }
        requesting = true;
        // Type 1 is sent when the row currently shows the follow label (flag 0 or marker set),
        // otherwise 0. For example, flag 1 sends 0, flag 2 without the marker sends 0, and flag 2
        // with the marker sends 1.
        int type = 0;
        if (info.isChangeAttention() || info.getFlag() == 0)
            type = 1;
        LoadingDialogManager.getInstance().show(activity);
        HttpClient.getIsAttention(type, info.getUserId(), new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                ApiError result = (ApiError)o;
                // Listeners get the index of the last entry, so with 5 entries the value passed is
                // 4.
                ListenerRegistry.getInstance().notifyInt(getDataCount()-1);
                LoadingDialogManager.getInstance().dismiss();
                toggleRelation(info,relationView);
                // The flag is cleared only after the label and entry are updated, so no second tap
                // can start before the state change is done.
                requesting = false;
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, boolean hasShow) {
                // On failure the entry and label stay unchanged, and a toast appears only when the
                // server message is non-empty.
                requesting = false;
                LoadingDialogManager.getInstance().dismiss();
                if (!TextUtils.isEmpty(msg))
                    ToastUtil.getInstance().showMessage(msg);
            }
        });
    }

    /**
     * Runs only when the marker is set. For flag 2 it restores the mutual-follow label and flips
     * the marker back off. For flag 0 it shows the follow label without touching the marker, and
     * flag 1 changes nothing.
     */
    private void showChangingState(UserRelationInfo info,TextView relationView){
        switch (info.getFlag()){
            case 0:
                relationView.setText("+ 关注");
                relationView.setTextColor(activity.getResources().getColor(AppResources.Color2.colorPrimary));
                break;
            case 2:
                relationView.setText("互相关注");
                relationView.setTextColor(activity.getResources().getColor(AppResources.Color2.common_title));
                info.setChangeAttention(!info.isChangeAttention());
                break;
        }
    }

    /**
     * Flags 0 and 1 swap with each other. For flag 2 the flag stays 2 and only the marker flips.
     * Trace: a first tap sends type 0, the label becomes follow and the marker turns on; a second
     * tap sends type 1, goes through showChangingState and returns to mutual-follow with the
     * marker off.
     */
    private void toggleRelation(UserRelationInfo info,TextView relationView){
        if(info.isChangeAttention()){
            showChangingState(info,relationView);
            return;
        }
        switch (info.getFlag()){
            case 0:
                relationView.setText("已关注");
                relationView.setTextColor(activity.getResources().getColor(AppResources.Color2.common_title));
                info.setFlag(1);//未关注切换成已关注
                break;
            case 1:
                relationView.setText("+ 关注");
                relationView.setTextColor(activity.getResources().getColor(AppResources.Color2.colorPrimary));
                info.setFlag(0); //已关注切换成未关注
                break;
            case 2:
                relationView.setText("+ 关注");
                relationView.setTextColor(activity.getResources().getColor(AppResources.Color2.colorPrimary));
                info.setChangeAttention(!info.isChangeAttention()); //互相关注切换成中间状态,仅表现，不改变状态了
                break;
        }
    }

}
