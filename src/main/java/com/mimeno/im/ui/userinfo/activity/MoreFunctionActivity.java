/*
 * Per-contact settings screen: it edits a contact's remark name, deletes the friend, adds or
 * removes them from the blacklist, and toggles two friend-circle switches. The contact's id,
 * remark and name come in through createIntent's extras and are read back in findViews. initUI
 * asks the presenter for the contact's settings. showFunctionInfo then stores them and sets the
 * blacklist flag from the "hmd" entry. Blacklist clicks ask the presenter to update that entry.
 * The flag and button change only later, when showFunctionTip calls toggleBlacklist.
 */
package com.mimeno.im.ui.userinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.util.ReflectYunXingProxy;
import com.mimeno.cpa.entity.MoreFunctionInfoDataSC;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.dialog.AnonymityChatDialog;
import com.mimeno.im.ui.setremark.activity.SetRemarkActivity;
import com.mimeno.im.ui.userinfo.presenter.MoreFunctionPresenter;
import com.mimeno.im.ui.userinfo.view.MoreFunctionView;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 其他功能页面
 */

public class MoreFunctionActivity extends BaseActivity implements MoreFunctionView {

    /**
     * The three extra keys must match the ones findViews reads back.
     */
    public static Intent createIntent(Context activity, String userId, String remarkName, String userName) {
        Intent intent = new Intent(activity, MoreFunctionActivity.class);
        intent.putExtra("user_id",userId);
        intent.putExtra("remark_name",remarkName);
        intent.putExtra("mUserName",userName);
        return intent;
    }

    private CommonTitleView titleBarView;
    private TextView remarkNameText;
    private Button removeFriendButton;
    private Button blacklistButton;
    private TextView complaintText;
    private Button blockCircleButton;
    private Button hideCircleButton;

    private String userId = "";
    private String remarkName = "";
    private String userName = "";
    private MoreFunctionPresenter presenter;
    /**
     * Stays null until showFunctionInfo gets a non-null list, and while null the blacklist button
     * ignores clicks.
     */
    private List<MoreFunctionInfoDataSC.UserToAnotherInfoSettingList> userSettingList;
    /**
     * Set from the "hmd" setting entry, flipped by toggleBlacklist, and reset to false on a failed
     * or empty load; chooses the open or shut-down background.
     */
    private boolean blacklisted;
    private Boolean flag = false;

    // 不让他看我的朋友圈
    private boolean blockCircleEnabled = false;
    // 不看他的朋友圈
    private boolean hideCircleEnabled = false;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_more_function_activity_layout;
    }

    @Override
    protected void findViews() {
        // The presenter is created here, so initUI and every click handler depend on findViews
        // having run first.
        presenter = new MoreFunctionPresenter(this);
        presenter.attach(this);
        titleView = titleBarView = (CommonTitleView) findView(ImResource.ImId.more_function_title);
        remarkNameText = (TextView) findView(ImResource.ImId.set_remark_name);
        removeFriendButton = (Button) findView(ImResource.ImId.remove_friend);
        blacklistButton = (Button) findView(ImResource.ImId.add_blacklist_bt);
        complaintText = (TextView) findView(ImResource.ImId.complaint_tv);
        blockCircleButton = (Button) findView(ImResource.ImId.no_allow_he_look_friends_circle_bt);
        hideCircleButton = (Button) findView(ImResource.ImId.no_look_he_friend_circle_bt);
        // getStringExtra gives null for a missing extra, which replaces the empty-string defaults;
        // the remark handler below tests with TextUtils.isEmpty, which accepts null.
        userId = getIntent().getStringExtra("user_id");
        remarkName = getIntent().getStringExtra("remark_name");
        userName = getIntent().getStringExtra("mUserName");

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
        remarkNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置备注名
                if (!TextUtils.isEmpty(userId)){
                    // A null or empty remark is passed on as "", so SetRemarkActivity always gets
                    // a non-null string.
                    startActivity(SetRemarkActivity.createIntent(MoreFunctionActivity.this, userId,
                            TextUtils.isEmpty(remarkName)?"":remarkName));
                }
            }
        });
        blacklistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without loaded settings there is no "hmd" key to send, so the click does
                // nothing.
                if (userSettingList == null) return;

                // 移除黑名单
                if (blacklisted) {
                    // Every entry whose key is "hmd" sends its own update request; the flag is not
                    // flipped here but in showFunctionTip.
                    for (MoreFunctionInfoDataSC.UserToAnotherInfoSettingList userToAnotherInfoSettingList : userSettingList) {
                        if (userToAnotherInfoSettingList.qkey.equals("hmd")) {
                            presenter.updateAnotherSettings(false,userToAnotherInfoSettingList.qkey,userId);
                        }
                    }
                }
                // 加入黑名单
                else {
                    // Adding to the blacklist needs confirmation through the dialog, while removal
                    // above goes through at once.
                    AnonymityChatDialog dialog = new AnonymityChatDialog(MoreFunctionActivity.this, 0.0F, null,
                            getString(ImResource.ImString.mimeno_common_add_black_list),
                            null);
                    dialog.setOnButtonClickListener(new AnonymityChatDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onDialogButtonClickListener(int type) {
                            // Only button type 2 counts as confirmation; any other type leaves the
                            // settings unchanged.
                            if (type == 2) {
                                for (MoreFunctionInfoDataSC.UserToAnotherInfoSettingList userToAnotherInfoSettingList : userSettingList) {
                                    if (userToAnotherInfoSettingList.qkey.equals("hmd")) {

                                        presenter.updateAnotherSettings(true,userToAnotherInfoSettingList.qkey,userId);
                                    }
                                }
                            }
                        }
                    });
                    dialog.show();
                }

            }
        });
        removeFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除好友
                presenter.deleteContact(userId, userName);
            }
        });
        titleBarView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                // -1 is Activity.RESULT_OK, so the caller gets a success result when the user
                // leaves through the title's back button.
                setResult(-1);
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }
        });
        complaintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("功能开发中，敬请期待~");
            }
        });
        blockCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBlockCircle();
            }
        });
        hideCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleHideCircle();
            }
        });
    }

    @Override
    protected void initUI() {
        titleBarView.setCenterTitle("设置资料");
        titleBarView.setTitleReturnVisibility(true);
        // At this point blacklisted still holds its initial false unless set earlier, so the
        // button shows the shut-down state until settings load.
        blacklistButton.setBackgroundResource(blacklisted ? ImResource.Drawable2.mimeno_im_open_news_top : ImResource.Drawable2.mimeno_im_shut_down_news_top);
        // Loads the settings for the userId read in findViews; the reply goes to showFunctionInfo
        // or showFunctionError.
        presenter.loadAnotherSettings(userId);
    }

    /**
     * 切换黑名单状态
     */
    private void toggleBlacklist() {
        // Flips the flag and mirrors it in the chat SDK proxy. For example, false becomes true and
        // the proxy's addToBlackList(userId) runs.
        if (blacklisted) {
            blacklisted = false;
            ReflectYunXingProxy.removeFromBlackList(userId);
        }
        else {
            blacklisted = true;
            ReflectYunXingProxy.addToBlackList(userId);
        }
        blacklistButton.setBackgroundResource(blacklisted ? ImResource.Drawable2.mimeno_im_open_news_top : ImResource.Drawable2.mimeno_im_shut_down_news_top);
    }


    /**
     * 不让他看我的朋友圈
     */
    private void toggleBlockCircle() {
        // Both friend-circle switches live only in fields that start false, so they go back to off
        // each time the activity is created.
        if (blockCircleEnabled) {
            blockCircleEnabled = false;
        } else {
            blockCircleEnabled = true;
        }
        blockCircleButton.setBackgroundResource(blockCircleEnabled ? ImResource.Drawable2.mimeno_im_open_news_top : ImResource.Drawable2.mimeno_im_shut_down_news_top);
    }

    /**
     * 不看他的朋友圈
     */
    private void toggleHideCircle() {
        if (hideCircleEnabled) {
            hideCircleEnabled = false;
        } else {
            hideCircleEnabled = true;
        }
        hideCircleButton.setBackgroundResource(hideCircleEnabled ? ImResource.Drawable2.mimeno_im_open_news_top : ImResource.Drawable2.mimeno_im_shut_down_news_top);
    }

    @Override
    public void showFunctionText(String deleteFriend) {
        // The event carries the deleted contact's id under "toUserId".
        Map<String,String> extMaps = new HashMap<>();
        extMaps.put("toUserId",String.valueOf(userId));
        StatisticsManager.get().onDyEvent(MoreFunctionActivity.this,
                "FriendDetail_Delete",
                extMaps);
        toast(deleteFriend);
        ListenerRegistry.getInstance().notifyTick();
        // Removes the single-chat table's messages for this contact, then closes the screen.
        ChatDataManager.getInstance().clearChat(TableUtils.getSingleChatTableName(userId));
        finish();
    }


    @Override
    public void showFunctionInfo(MoreFunctionInfoDataSC moreFunctionInfoSC) {
        // Each level is checked for null; if any is missing, the else branch clears the flag but
        // does not repaint the button.
        if (null!=moreFunctionInfoSC &&
                null!=moreFunctionInfoSC.Data &&
                null!=moreFunctionInfoSC.Data.userToAnotherInfoSettingList) {
            userSettingList = moreFunctionInfoSC.Data.userToAnotherInfoSettingList;
            // If several entries have the key "hmd", the last one decides the flag.
            for (MoreFunctionInfoDataSC.UserToAnotherInfoSettingList user : userSettingList) {
                if (user.qkey.equals("hmd")) {
                    blacklisted = user.userStatus;
                }
            }
            blacklistButton.setBackgroundResource(blacklisted ? ImResource.Drawable2.mimeno_im_open_news_top : ImResource.Drawable2.mimeno_im_shut_down_news_top);
        } else {
            blacklisted = false;
        }
    }

    @Override
    public void showFunctionError(int error, String message) {
        toast(message);
        // The button background is not repainted here, so it can still show the earlier state
        // while the flag is false.
        blacklisted = false;
    }

    @Override
    public void showFunctionTip(String text) {
        // The incoming text is not used; the call itself counts as the signal to flip the
        // blacklist state.
        toggleBlacklist();
        ListenerRegistry.getInstance().notifyClick();
        // Runs after the toggle, so a blacklisted contact's chat is hidden from the main list and
        // an un-blacklisted one is shown again.
        ChatDataManager.getInstance().setChatShowInMain(TableUtils.getSingleChatTableName(userId), !blacklisted);
    }

    @Override
    public void showSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void showFailure(int code, String msg) {
        toast(msg);
    }
}
