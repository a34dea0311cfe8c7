/*
 * Screen for renaming a group, or a true-word room when the launch flag is set; the flag switches
 * the labels and gives the title bar a dark style. The extras written by createIntent are read in
 * findViews, and initData builds and attaches the presenter. A tap on the title bar's submit
 * button sends the typed name through the presenter. On success the screen returns the new name
 * with RESULT_OK and closes.
 */
package com.mimeno.im.ui.editgroupname.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.editgroupname.presenter.EditGroupNamePresenter;
import com.mimeno.im.ui.editgroupname.view.EditGroupNameView;

public class EditGroupNameActivity extends BaseActivity implements EditGroupNameView {
    private EditGroupNamePresenter presenter;
    private CommonTitleView titleBar;
    private EditText groupNameEdit;
    private TextView hintLabel;
    private String groupId;
    private String groupName;
    private boolean isTrueWordRoom;

    /**
     * 获取启动本页面的Intent
     */
    public static Intent createIntent(Context context, String groupId, String groupName,
                                      boolean isTrueWordRoom) {
        // These extra keys must match the ones read in findViews; a mismatch leaves the fields
        // null or false.
        Intent intent = new Intent(context, EditGroupNameActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("is_true_word_room", isTrueWordRoom);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_edit_group_name;
    }

    @Override
    protected void findViews() {
        groupId = getIntent().getStringExtra("group_id");
        groupName = getIntent().getStringExtra("groupName");
        // If the flag extra is missing, the screen falls back to the ordinary group look.
        isTrueWordRoom = getIntent().getBooleanExtra("is_true_word_room", false);
        // The same view is stored in the base class's titleView and in the local titleBar, so
        // base-class code and this class act on one bar.
        titleView = titleBar = (CommonTitleView) findView(ImResource.ImId.group_name_title_bar);
        titleBar.setRightTitle("保存");
        titleBar.setRightTextColor(getResources().getColor(ImResource.ImColors.mimeno_color_666666));
        groupNameEdit = (EditText) findView(ImResource.ImId.et_group_name);
        hintLabel = (TextView) findView(ImResource.ImId.mimeno_im_group_room_edit_name);
        if (isTrueWordRoom) {
            titleView.setBackgroundResource(ImResource.ImColors.mimeno_color_2a223c);
            titleBar.setBackgroundColor(getResources().getColor(ImResource.ImColors.mimeno_color_2a223c));
            titleBar.setTitleReturnImg(ImResource.Drawable2.mimeno_common_back_white_selector);
            titleBar.setCenterTextColor(getResources().getColor(ImResource.ImColors.white));
        }
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {
                // A name made only of spaces is rejected. Otherwise the text is sent as typed,
                // including any leading or trailing spaces.
                String newName = groupNameEdit.getText().toString();
                if (newName.trim().length() == 0) {
                    toast(ImResource.ImString.mimeno_im_group_chat_name_not_null);
                    return;
                }
                // presenter is only set in initData, so this relies on initData having run before
                // the user can tap submit.
                presenter.editGroupName(groupId, newName);
            }

            @Override
            public void onSecondRightClick() {

            }
        });
    }

    @Override
    protected void initUI() {
        if (isTrueWordRoom) {
            titleBar.setCenterTitle("房间名称");
            hintLabel.setText("房间名称");
        } else {
            titleBar.setCenterTitle("群名称");
            hintLabel.setText("群名称");
        }
        titleBar.setTitleReturnVisibility(true);
        if (!TextUtils.isEmpty(groupName)) {
            groupNameEdit.setText(groupName);
            // The cursor is placed at the end, but never past index 10. For example, a
            // 15-character name puts it at 10, and a 6-character name puts it at 6.
            if (groupName.length() > 10) {
                groupNameEdit.setSelection(10);
            } else {
                groupNameEdit.setSelection(groupName.length());
            }
        }
    }

    @Override
    protected void initData() {
        // The activity is both the presenter's Context, used for the loading dialog and strings,
        // and its attached view.
        presenter = new EditGroupNamePresenter(this);
        presenter.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showSuccess(String message) {
        toast(message);
        Intent intent = new Intent();
        // The result carries the field's text at the moment of success, which is the same text
        // submitted unless it was edited while the request ran.
        intent.putExtra("newName", groupNameEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showFailure(int code, String message) {
        toast(message);
    }

    @Override
    protected boolean needUpdateStatusBar() {
        // The base status-bar update is skipped for true-word rooms, which use their own dark
        // title bar.
        return !isTrueWordRoom;
    }
}
