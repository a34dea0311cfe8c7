/*
 * Shows a bottom sheet menu with five actions: cancel, add or remove the movie tab in the bottom
 * navigation, add a desktop shortcut, open history and open the collection page. The constructor
 * inflates the layout and binds the views. showBottomMenu refreshes the tab label from CommonPrefs
 * before showing, and onClick routes each tap to its action. The tab state is read from the
 * main_tab_fifth_tab preference, and changes are announced through ListenerRegistry rather than
 * written here.
 */
package com.mimeno.movie.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ShortcutLauncher;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.dialog.ConfirmDialog;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.movie.R;
import com.mimeno.movie.util.MovieJumpHelper;

public class BottomMenuDialog extends Dialog implements View.OnClickListener {
    private TextView cancelText;
    private LinearLayout homeTabLayout;
    private LinearLayout desktopLayout;
    private ImageView homeTabIcon;
    private TextView homeTabText;
    private LinearLayout historyLayout;
    private LinearLayout collectionLayout;
    /**
     * The constructor's context is used for the storage check, the shortcut and the confirm
     * dialog, while navigation uses getContext().
     */
    private Context context;

    public BottomMenuDialog(Context context) {
        super(context, R.style.mimeno_movie_comment_dialog);
        this.context = context;
        View view = View.inflate(context, R.layout.mimeno_movie_bottom_dialog, null);
        bindViews(view);
    }

    /**
     * The window attributes are adjusted in place to full width, content height and bottom
     * gravity, so the menu sits at the bottom edge.
     */
    private void bindViews(View view) {
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        homeTabLayout = findViewById(R.id.ll_add_bottom_home_tab);
        desktopLayout = findViewById(R.id.ll_add_desktop);
        homeTabIcon = findViewById(R.id.img_add_home_tab);
        homeTabText = findViewById(R.id.tv_add_home);
        cancelText = findViewById(R.id.tv_cancel);
        historyLayout = findViewById(R.id.ll_history);
        collectionLayout = findViewById(R.id.ll_collection);
        cancelText.setOnClickListener(this);
        homeTabLayout.setOnClickListener(this);
        desktopLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
    }

    /**
     * The label is refreshed first, so it matches the current preference each time the menu opens.
     * The width is then set after show() to the display's pixel width, so the sheet spans the
     * screen.
     */
    public void showBottomMenu() {
        updateHomeTabText();
        this.show();
        Display display = this.getWindow().getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = display.getWidth();
        getWindow().setAttributes(p);
    }

    /**
     * An unset preference reads as the empty string and so shows the add icon and text; only an
     * exact match with the movie tab name shows the remove variant.
     */
    private void updateHomeTabText() {
        if (TextUtils.equals("冬瓜影视", CommonPrefs.getInstance().getOrDefault("main_tab_fifth_tab", ""))) {
            homeTabIcon.setImageResource(R.drawable.mimeno_mg_lib_dialog_remove_tab_icon);
            homeTabText.setText("从栏目移除");
        } else {
            homeTabIcon.setImageResource(R.drawable.mimeno_mg_lib_dialog_add_bottom_tab_icon);
            homeTabText.setText("添加到导航栏");
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch compares view identity. cancel() also fires any cancel listener before
        // dismissing, while the other branches call dismiss() directly.
        if (view == cancelText) {
            cancel();
        }
        if (view == homeTabLayout) {
            toggleHomeTab();
            dismiss();
        }
        if (view == desktopLayout) {
            // The shortcut is created only when ApkStorage.isInApklRootDir returns true; otherwise
            // a toast says no shortcut is needed.
            if(ApkStorage.isInApklRootDir(context)) {
                ShortcutLauncher shortcutLauncher = new ShortcutLauncher();
                shortcutLauncher.addShortcut(context, "3");
            }else {
                ToastUtil.getInstance().showToast("无需添加桌面快捷方式!");
            }
            dismiss();
        }
        if (view == historyLayout) {
            MovieJumpHelper.getInstance().openHistory(getContext());
            dismiss();
        }
        if (view == collectionLayout) {
            PageRouter.openMyCollect(getContext());
            dismiss();
        }
    }

    /**
     * There are three cases on the stored tab name. Empty means the slot is free, so listeners are
     * told to add the movie tab and a toast confirms. A match with the movie tab name means
     * listeners are told to remove it. Any other name opens a confirm dialog that adds the movie
     * tab only when confirmed. In every case onClick dismisses the menu afterwards.
     */
    private void toggleHomeTab() {
        String fiveName = CommonPrefs.getInstance().getOrDefault("main_tab_fifth_tab", "");
        if (TextUtils.isEmpty(fiveName)) {
            ListenerRegistry.getInstance().notifyControlToggleText(true, "冬瓜影视");
            ToastUtil.getInstance().showToast("已经添加到导航栏!");
            return;
        } else if (TextUtils.equals("冬瓜影视", fiveName)) {
            ListenerRegistry.getInstance().notifyControlToggleText(false, "冬瓜影视");
        } else {
            //弹出替换框
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            // The confirm dialog stays open after this menu is dismissed below, and its title
            // names the tab that would be replaced.
            confirmDialog.show();
            confirmDialog.titleView.setText("已有" + fiveName + "导航栏,是否替换为冬瓜影视？");
            confirmDialog.confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming sends the same add notification and toast as the empty-slot case.
                    ListenerRegistry.getInstance().notifyControlToggleText(true, "冬瓜影视");
                    ToastUtil.getInstance().showToast("已经添加到导航栏!");
                    confirmDialog.dismiss();
                }
            });
        }
        dismiss();
    }
}
