/*
 * A drop-down menu dialog placed near the top right of the activity, offering publish, group chat,
 * add friend, scan, payment code and a second publish entry. Each entry gets its own listener in
 * onCreate. Most entries dismiss the menu first, check login where needed, log a statistics event
 * and then route through PageRouter. The scan entry also asks PermissionHelper for camera and
 * storage permissions before it opens the scanner.
 */
package com.mimeno.common.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.common.res.R;
import com.mimeno.common.util.PageRouter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;

public class MessageHomeMenuDialog extends Dialog {

    private Activity activity;
    private int menuType;

    private TextView floatBallText;

    //权限帮助类
    private PermissionHelper permissionHelper;
    /**
     * The scan entry opens the scanner only when requestPermissions returns true for this set.
     */
    private static final String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public MessageHomeMenuDialog(Activity activity, int menuType) {
        super(activity, R.style.mimeno_CustomDialog);
        this.activity = activity;
        this.menuType = menuType;
        permissionHelper = new PermissionHelper(activity);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Moves the window to the top right before the layout is set.
        adjustWindowPosition();

        setContentView(R.layout.mimeno_message_home_dialog); //为该dialog设置布局


        TextView publish_dynamic = (TextView)findViewById(R.id.mimeno_dialog_publish_dynamic);
        TextView group_chat = (TextView)findViewById(R.id.mimeno_message_home_dialog_group_chat);
        TextView add_friend = (TextView)findViewById(R.id.mimeno_message_home_dialog_add_friend);
        TextView scan = (TextView)findViewById(R.id.mimeno_message_home_dialog_scan);
        TextView edit_dynamic = (TextView)findViewById(R.id.mimeno_dialog_edit_dynamic);
        TextView QRcode = (TextView)findViewById(R.id.mimeno_message_home_dialog_QRCode);

        floatBallText = (TextView) findViewById(R.id.mimeno_game_pf_tv_float_ball);

        // The float-ball entry is always hidden and gets no click listener.
        floatBallText.setVisibility(View.GONE);

        publish_dynamic.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The menu closes even if the user is not logged in; checkLogin decides whether
                // the publish page opens.
                if(LoginUtil.checkLogin(getContext()))
                    PageRouter.openPublish(activity);
            }
        });


        group_chat.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(LoginUtil.checkLogin(getContext())){
                    StatisticsManager.get().onDyEvent(getContext(),
                            "MSG_GroupChatBtn");
                    // Opens group management with 1, an empty string and an empty list as
                    // arguments.
                    PageRouter.openGroupManagement(getContext(), 1, "", new ArrayList<>());
                }
            }
        });

        add_friend.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(LoginUtil.checkLogin(getContext())){
                    StatisticsManager.get().onDyEvent(getContext(),
                            "MSG_AddFriendBtn");
                    PageRouter.openUserSearch(getContext());
                }
            }
        });

        scan.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The permission check comes before the login check, so a user who has not granted
                // the permissions is never sent to login from here.
                if (permissionHelper.requestPermissions(activity, requiredPermissions)) {
                    if(LoginUtil.checkLogin(getContext())){
                        StatisticsManager.get().onDyEvent(getContext(),
                                "MSG_ScanBtn");
                        PageRouter.openScanPage(getContext(), "");
                    }
                }
            }
        });

        // Unlike the other entries, this one neither dismisses the menu nor checks login before
        // opening the payment code page.
        QRcode.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.get().onDyEvent(getContext(),
                        "QR_ScanBtn");
                PageRouter.openPaymentCode(getContext());
            }
        });

        edit_dynamic.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the second publish page without a login check.
                dismiss();
                PageRouter.openTempPSPublish(getContext());
            }
        });

    }

    /**
     * With TOP|RIGHT gravity, x is measured from the right edge and y from the top. Example: at a
     * density of 3.0, 3dp becomes 9 pixels and 38dp becomes 114 pixels.
     */
    private void adjustWindowPosition() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        layoutParams.x = DensityUtil.dp2px(getContext(), 3f);
        layoutParams.y = DensityUtil.dp2px(getContext(), 38f);
        window.setAttributes(layoutParams);
    }

}
