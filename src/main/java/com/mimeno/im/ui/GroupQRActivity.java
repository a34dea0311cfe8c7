/*
 * Shows a group's QR card: the group avatar, the group name and a QR image. BaseActivity hooks
 * drive it: fetchArgsFromIntent reads the group_icon, group_name and group_id extras, findViews
 * binds the views and the title bar, setEvent wires the back button, and initUI fills the views.
 * initUI depends on both fetchArgsFromIntent and findViews having run first. The QR image is
 * loaded from a share URL built from the group id, so no QR code is drawn on the device.
 */
package com.mimeno.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.ImResource;
import com.mimeno.im.util.config.ImRequests;

/**
 * 群聊二维码页面
 */
public class GroupQRActivity extends BaseActivity {

    private CommonTitleView titleBar;
    private CompositionAvatarView avatarView;
    private TextView nameText;
    private ImageView qrImage;

    /**
     * Any extra missing from the intent leaves its field null, and the null value is passed on to
     * the views in initUI.
     */
    private String groupIcon,groupName,groupId;

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        super.fetchArgsFromIntent(savedInstanceState);
        Intent intent = getIntent();
        // Each extra is checked separately, so one missing key does not stop the others being
        // read.
        if (intent.hasExtra("group_icon")) {
            groupIcon = intent.getStringExtra("group_icon");
        }
        if (intent.hasExtra("group_name")) {
            groupName = intent.getStringExtra("group_name");
        }
        if (intent.hasExtra("group_id")) {
            groupId = intent.getStringExtra("group_id");
        }
    }

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_group_qr;
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleView) findView(ImResource.ImId.mimeno_im_group_qr_title);
        // The inherited titleView also points at this title bar.
        titleView = titleBar;
        titleBar.setTitleReturnVisibility(true);
        titleBar.setCenterTitle("群二维码名片");
        avatarView = (CompositionAvatarView) findView(ImResource.ImId.mimeno_im_group_qr_icon);
        nameText = (TextView) findView(ImResource.ImId.mimeno_im_group_qr_name);
        qrImage = (ImageView) findView(ImResource.ImId.mimeno_im_group_qr_img);
    }

    @Override
    protected void setEvent() {
        // Only the left button does anything: it closes the page. The other callbacks are left
        // empty.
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
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        nameText.setText(groupName);
        // The avatar is built from the icon string by AvatarUtils.
        AvatarUtils.setAvatarsFromString(avatarView, groupIcon);
        // The URL is built from the group id with the second argument 1, and the image loader then
        // displays the picture at that URL in qrImage.
        String shareUrl = ImRequests.buildShareUrl(groupId, 1);
        ImageLoaderUtil.display(this, shareUrl, qrImage);
    }
}
