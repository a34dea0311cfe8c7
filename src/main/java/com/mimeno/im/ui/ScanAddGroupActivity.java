/*
 * Shows a group-chat invitation carried by the launching intent and lets the user join that group.
 * fetchArgsFromIntent stores the group data in a field; initData then fills the avatar, title and
 * member count from it and records the group id. The add button is unclickable until initData has
 * filled the page, and again while a join request is in flight. Pressing it sends the current
 * user's id and the group id. On success it opens the group's chat panel and closes this screen
 * two seconds later; on failure it shows the callback's message.
 */
package com.mimeno.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.opensource.teamhead.view.SynthesizedImageView;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.GroupChatInfoHelper;
import com.mimeno.im.util.config.ImRequests;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通过二维码，加入群聊的界面
 */

public class ScanAddGroupActivity extends BaseActivity{

    private CommonTitleView commonTitleView;
    private SynthesizedImageView groupIconView;
    private TextView groupNameView;
    private TextView peopleNumView;
    private Button addButton;

    /**
     * Set only in initData from the group info, so it stays null if the intent had no group data
     * or that data had no group info.
     */
    private String groupId;
    private GroupManagementSC.GroupManagementData groupData;

    /**
     * Intent extra key under which callers put a serializable GroupManagementData.
     */
    public static String GROUP_INFO_KEY = "group_info_data";

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        super.fetchArgsFromIntent(bundle);
        Intent intent = getIntent();
        if(intent.hasExtra(GROUP_INFO_KEY)){
            // Without this extra, groupData stays null and initData leaves the page unfilled.
            groupData = (GroupManagementSC.GroupManagementData) intent.getSerializableExtra(GROUP_INFO_KEY);

        }
    }

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_scan_add_group;
    }

    @Override
    protected void findViews() {
        commonTitleView = findView(ImResource.ImId.mimeno_im_scan_add_group_title);
        titleView = commonTitleView;
        commonTitleView.setTitleReturnVisibility(true);

        groupIconView = findView(ImResource.ImId.mimeno_im_scan_add_group_icon);
        groupNameView = findView(ImResource.ImId.mimeno_im_scan_add_group_name);
        peopleNumView = findView(ImResource.ImId.mimeno_im_scan_add_group_people_num);
        addButton = findView(ImResource.ImId.mimeno_im_scan_add_group_add_btn);

    }

    @Override
    protected void setEvent() {
        commonTitleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped here, so a burst of presses sends only one join
                // request.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                joinGroup(CpaOwnedSdk.getCpaUserId(),groupId);
            }
        });
    }

    @Override
    protected void initUI() {
        // Blocks joining before any data is shown; initData turns the button back on once
        // groupData is present.
        addButton.setClickable(false);
    }

    @Override
    protected void initData() {
        // With no group data, the button stays unclickable from initUI and the views keep their
        // layout defaults.
        if (null == groupData){
            return;
        }

        String memberStr = GroupChatInfoHelper.buildPhotoUrl(groupData);

        showMemberAvatars(memberStr);

        if (groupData.groupInfo != null) {
            String title = GroupChatInfoHelper.buildTitle(groupData);
            groupNameView.setText(title);
            groupId = groupData.groupInfo.id;
        }

        if(groupData.groupInfo != null){
            // For example, a member count of 12 renders as "(共12人)".
            peopleNumView.setText(String.format("(共%s人)",groupData.groupInfo.currMemberNumber));
        }


        addButton.setClickable(true);

    }

    /**
     * Takes a comma-separated URL string. "a,b,c" becomes three images composed into one icon,
     * while an empty or null string falls back to the default group drawable, drawn rounded.
     */
    private void showMemberAvatars(String photoUrl){

        List<String> photoList = new ArrayList<>();
        if(!TextUtils.isEmpty(photoUrl)){
            String[] urlArr = photoUrl.split(",");

            if (urlArr != null && urlArr.length > 0) {
                // Arrays.asList gives a fixed-size list backed by the split array.
                photoList = Arrays.asList(urlArr);
            }
        }

        if (photoList.isEmpty()) {
            ImageLoaderUtil.displayRounded(this
                    , ImageLoaderUtil.DRAWABLE_PREFIX + ImResource.Drawable2.mimeno_im_ic_default_group
                    , groupIconView
                    , ImResource.Drawable2.mimeno_game_circle_default_head
                    , ImResource.Drawable2.mimeno_game_circle_default_head
                    , 6);
        } else {
            groupIconView.setImageCount(ImResource.Drawable2.mimeno_game_circle_default_head)
                    .setImages(photoList).synthesize();

        }

    }

    private void joinGroup(String userId, final String groupId){
        // This check runs before the button is touched, so an offline tap leaves the button
        // clickable and shows no loading dialog.
        if (!NetworkUtil.isNetworkAvailable()) {
            toast(getResources().getString(ImResource.ImString.mimeno_network_not_available));
            return;
        }
        // Stays disabled, with the loading dialog up, until one of the callbacks below turns it
        // back on.
        addButton.setClickable(false);
        LoadingDialogManager.getInstance().show(this, false);

        ImRequests.joinGroupByInvite(userId, groupId, new PageCallback() {
            @Override
            public void onSuccess(Object t) {
                // The success payload is cast to ApiError before handleSuccess runs.
                handleSuccess((ApiError) t);
            }

            public void handleSuccess(ApiError response) {
                addButton.setClickable(true);
                // The chat is opened with the title now shown in groupNameView and the userId from
                // the group info.
                LoadingDialogManager.getInstance().dismiss();
                //打开群聊
                PageRouter.openChatPanelWithType(ScanAddGroupActivity.this, groupId
                        , groupNameView.getText().toString()
                        ,0
                        ,groupData.groupInfo.userId);

                // finish is posted on the application handler with a 2000 ms delay, so this screen
                // closes two seconds after the chat panel is opened.
                BaseApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },2000);
            }

            // Re-enables the button and dismisses the dialog so the user can retry, then shows the
            // failure message.
            @Override
            public void onFailure(Throwable e, int code, String msg, boolean isNetError) {
                addButton.setClickable(true);
                LoadingDialogManager.getInstance().dismiss();
                toast(msg);
            }
        });


    }


}
