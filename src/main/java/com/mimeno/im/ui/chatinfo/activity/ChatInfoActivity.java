/*
 * Shows the info screen for a one-to-one chat: the peer's avatar and remark name, a pin-to-top
 * toggle, a do-not-disturb toggle, a delete-history action and an entry to add people. The
 * overridden setup methods build the presenter and look up views, wire click and registry
 * listeners, set the title, and load the pin and do-not-disturb state from the local chat record.
 * Pinning is written straight to ChatDataManager and then re-read. Do-not-disturb goes through
 * ChatInfoPresenter to the server and changes locally only when onShieldChatInfoSuccess arrives.
 * onDestroy unregisters both registry listeners and detaches the presenter.
 */
package com.mimeno.im.ui.chatinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.ApiError;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.dialog.AlertMessageDialog;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.ui.chatinfo.presenter.ChatInfoPresenter;
import com.mimeno.im.ui.chatinfo.view.ChatInfoView;

import java.util.ArrayList;

/**
 * 聊天信息
 */

public class ChatInfoActivity extends BaseActivity implements View.OnClickListener, ChatInfoView {

    /**
     * Created in findViews; detached and cleared in onDestroy.
     */
    private ChatInfoPresenter presenter;

    private CommonTitleView titleBar;
    private ImageView headImageView;
    private TextView nameText;
    private ImageView addImageView;
    private Button newsTopButton;

    private TextView deleteRecordText;
    private String userId, headUrl, userName;
    /**
     * Set only by refreshNewsTopState from the stored record and handed to setChatTop on a pin
     * click.
     */
    private boolean newsTopOpen = false;
    private ListenerRegistry.UpdateListener updateListener;
    private ListenerRegistry.TickListener finishListener;

    private Button messageAvoidanceButton;
    /**
     * Do-not-disturb flag as stored in the chat record, where 1 shows the "open" background. A tap
     * requests the opposite value.
     */
    private int dndState;

    /**
     * The extra keys here must match the ones findViews reads back.
     */
    public static Intent createIntent(Context context, String userId, String headUrl, String userName) {
        Intent intent = new Intent(context, ChatInfoActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("head_url", headUrl);
        intent.putExtra("user_name", userName);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_chat_info;
    }

    @Override
    protected void findViews() {
        // The activity serves both as the Context for dialogs and strings and as the view that
        // receives results.
        presenter = new ChatInfoPresenter(this);
        presenter.attach(this);
        userId = getIntent().getStringExtra("user_id");
        headUrl = getIntent().getStringExtra("head_url");
        userName = getIntent().getStringExtra("user_name");
        // Fills the inherited titleView and the local titleBar with the same view.
        titleView = titleBar = (CommonTitleView) findView(ImResource.ImId.chat_info_title_bar);
        headImageView = (ImageView) findView(ImResource.ImId.iv_head_portrait);
        nameText = (TextView) findView(ImResource.ImId.tv_name);
        addImageView = (ImageView) findView(ImResource.ImId.iv_add);
        newsTopButton = (Button) findView(ImResource.ImId.mimeno_im_open_news_top);
        deleteRecordText = (TextView) findView(ImResource.ImId.tv_delete_chat_record);
        messageAvoidanceButton = (Button) findView(ImResource.ImId.mimeno_im_open_message_avoidance);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {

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

        headImageView.setOnClickListener(this);
        addImageView.setOnClickListener(this);
        newsTopButton.setOnClickListener(this);
        deleteRecordText.setOnClickListener(this);
        // Re-reads the remark name whenever the registry fires an update, so a rename made
        // elsewhere reaches this header.
        updateListener = new ListenerRegistry.UpdateListener() {
            @Override
            public void update() {
                nameText.setText(RemarkNameManager.getInstance().getRemarkName(userId, userName));
            }
        };
        ListenerRegistry.getInstance().addUpdateListener(updateListener);

        // Closes this screen whenever the registry fires a tick.
        finishListener = new ListenerRegistry.TickListener() {
            @Override
            public void onTick() {
                finish();
            }
        };
        ListenerRegistry.getInstance().addTickListener(finishListener);
        messageAvoidanceButton.setOnClickListener(this);
    }

    @Override
    protected void initUI() {
        titleBar.setCenterTitle(getString(ImResource.ImString.mimeno_im_chat_info));
        titleBar.setTitleReturnVisibility(true);
    }

    @Override
    protected void initData() {
        // The URL is resolved through CdnUrlUtils first, and the same default head drawable is
        // passed for both fallback images.
        ImageLoaderUtil.displayBitmapWithSize(this, CdnUrlUtils.resolveUrl(headUrl), headImageView, ImResource.Drawable2.mimeno_game_circle_default_head, ImResource.Drawable2.mimeno_game_circle_default_head);
        nameText.setText(RemarkNameManager.getInstance().getRemarkName(userId, userName));
        refreshNewsTopState();
        // The do-not-disturb state is applied only when a local record exists. Otherwise dndState
        // stays 0 and the button keeps its layout background.
        ChatHistoryBean chatHistoryByTable = ChatDataManager.getInstance().getChatHistoryByTable(TableUtils.getSingleChatTableName(userId));
        if (null != chatHistoryByTable) {
            dndState = chatHistoryByTable.dnd;
            setDndState(dndState);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == headImageView) {
            PageRouter.openUserInfo(this, userId);
        } else if (v == addImageView) {
            FriendsListBean userBean = new FriendsListBean();
            // Integer.parseInt throws NumberFormatException if userId is null or not numeric.
            userBean.id = Integer.parseInt(userId);
            userBean.userName = userName;
            userBean.userImages = headUrl;
            // The current peer is passed as a bean so the friend picker receives them along with
            // the other arguments as given.
            PageRouter.openSelectFriends(this, 1,"", new ArrayList(), userBean,0);
        } else if (v == deleteRecordText) {
            AlertMessageDialog alertMessageDialog = new AlertMessageDialog(this);
            alertMessageDialog.setTitle(getString(ImResource.ImString.mimeno_im_warn));
            alertMessageDialog.setContent(getString(ImResource.ImString.mimeno_im_delete_chat_record_message));
            alertMessageDialog.setButtonMode(2);
            alertMessageDialog.setListener(new AlertMessageDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(int mode) {
                    // Only a callback with mode 2 deletes this chat's table data and shows the
                    // toast. Any other mode does nothing here.
                    if (mode == 2) {
                        ChatDataManager.getInstance().deleteChatData(TableUtils.getSingleChatTableName(userId));
                        toast(ImResource.ImString.mimeno_im_delete_chat_record_hit);
                    }
                }
            });
            alertMessageDialog.show();
        } else if (v == newsTopButton) {
            // The current newsTopOpen value is passed in, and refreshNewsTopState then re-reads
            // the record so the button matches whatever was stored.
            ChatDataManager.getInstance().setChatTop(TableUtils.getSingleChatTableName(userId), newsTopOpen);
            refreshNewsTopState();
        } else if (v == messageAvoidanceButton) {
            // Taps that ClickGuard flags as too fast are dropped, so they send no extra requests.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // For example, dndState 0 sends 1, while 1 or any other value sends 0.
            int target = dndState == 0 ? 1 : 0;
            presenter.requestShieldChatInfo(target, userId);
        }
    }

    @Override
    public void showSuccess(String msg) {

    }

    /**
     * Failures from the presenter, such as no network or a server error, get no feedback on this
     * screen.
     */
    @Override
    public void showFailure(int code, String msg) {
    }

    /**
     * Unregistering matters because the registry would otherwise keep calling into, and holding, a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateListener != null) {
            ListenerRegistry.getInstance().removeUpdateListener(updateListener);
            updateListener = null;
        }

        if (finishListener != null) {
            ListenerRegistry.getInstance().removeTickListener(finishListener);
        }
        if (null != presenter) {
            presenter.detach();
            presenter = null;
        }
    }

    /**
     * Runs only after the server accepted the change. It updates the field and button, then passes
     * the new state to updateUnreadCount for this chat's table.
     */
    @Override
    public void onShieldChatInfoSuccess(ApiError apiError, int target) {
        setDndState(target);
        ChatDataManager.getInstance().updateUnreadCount(TableUtils.getSingleChatTableName(userId), target);
    }

    public void setDndState(int dndState) {
        this.dndState = dndState;
        // Returns early when the views are not looked up yet; the field is still stored.
        if (null == messageAvoidanceButton) {
            return;
        }
        messageAvoidanceButton.setBackgroundResource(dndState == 1 ? ImResource.Drawable2.mimeno_im_open_news_top : ImResource.Drawable2.mimeno_im_shut_down_news_top);
    }

    /**
     * A chat counts as pinned only when its record exists and topTime > 0. For example, a missing
     * record or topTime 0 shows the shut-down background.
     */
    private void refreshNewsTopState() {
        ChatHistoryBean chat = ChatDataManager.getInstance().getChatHistoryByTable(TableUtils.getSingleChatTableName(userId));
        newsTopOpen = chat != null && chat.topTime > 0;
        newsTopButton.setBackgroundResource(newsTopOpen ? ImResource.Drawable2.mimeno_im_open_news_top : ImResource.Drawable2.mimeno_im_shut_down_news_top);
    }
}
