/*
 * Offers one module type's bottom navigation tab toggle, desktop shortcut, history and collection
 * entries. The current tab label is kept in CommonPrefs under main_tab_fifth_tab, where an empty
 * string means no module holds the tab. matchesCurrentTab compares that label with moduleType. Tab
 * changes are not stored here; they are announced through
 * ListenerRegistry.notifyControlToggleText, with true to add and false to remove. showAtBottom
 * refreshes the tab row from the stored label before showing, so opening the sheet through it
 * keeps that row current.
 */
package com.mimeno.common.movieorgirl.shortcut;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.movie.res.R;
import com.mimeno.movie.util.MovieJumpHelper;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * Bottom sheet for one module that toggles its bottom navigation tab, adds a desktop shortcut or
 * opens the history or the collection page.
 */
public class AddHomeTabDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for building the confirm dialog and the shortcut, which both take a Context.
     */
    private Context context;
    /**
     * 0--冬瓜影视，1--美女 2--小说 3--小视频
     */
    private int moduleType;

    private LinearLayout addTabLayout;
    private LinearLayout addDesktopLayout;
    private ImageView iconView;
    private TextView addText;
    private TextView cancelView;
    private LinearLayout historyLayout;
    private LinearLayout collectionLayout;

    /**
     * Inflates and wires the layout right away, so every view field is set before showAtBottom or
     * any click can run.
     */
    public AddHomeTabDialog(Context context,int moduleType) {
        super(context, R.style.mimeno_mg_lib_comment_dialog);
        this.context = context;
        this.moduleType = moduleType;
        View view = View.inflate(context, R.layout.mimeno_mg_lib_bottom_dialog, null);
        initView(view);
    }

    private void initView(View view) {
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Makes the window full width, wrap-content high and anchored to the bottom edge.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        addTabLayout = findViewById(R.id.ll_add_bottom_home_tab);
        addDesktopLayout = findViewById(R.id.ll_add_desktop);
        iconView = findViewById(R.id.img_add_home_tab);
        addText = findViewById(R.id.tv_add_home);
        cancelView = findViewById(R.id.tv_cancel);
        historyLayout = findViewById(R.id.ll_history);
        collectionLayout = findViewById(R.id.ll_collection);
        cancelView.setOnClickListener(this);
        addTabLayout.setOnClickListener(this);
        addDesktopLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);

        //小视频中不显示添加导航栏
        if(moduleType == 3) {
            addTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the tab row first so the icon and label match the stored tab, then widens the
     * window to the display width before showing.
     */
    public void showAtBottom() {
        updateTabState();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置窗口宽度
        lp.width = d.getWidth();
        getWindow().setAttributes(lp);

        show();
    }

    /**
     * Chooses the remove or add appearance for the tab row and logs a matching analytics event
     * each time the sheet is shown; userId is added to the event only when user info exists.
     */
    private void updateTabState() {
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        HashMap<String, String> map = new HashMap<>();
        if(userInfo != null) {
            map.put("userId", userInfo.userId);
        }
        final String currentTab = CommonPrefs.getInstance().getOrDefault("main_tab_fifth_tab","");
        if (matchesCurrentTab(currentTab)) {
            iconView.setImageResource(R.drawable.mimeno_mg_lib_dialog_remove_tab_icon);
            addText.setText("从栏目移除");
            StatisticsManager.get().onDyEvent(getContext(),"Beauty_RemoveHomeTab",map);
        } else {
            iconView.setImageResource(R.drawable.mimeno_mg_lib_dialog_add_bottom_tab_icon);
            addText.setText("添加到导航栏");
            StatisticsManager.get().onDyEvent(getContext(),"Beauty_AddHomeTab",map);
        }
    }

    /**
     * True only when the stored label is the label for this moduleType; an empty label or any
     * other type gives false. For example, moduleType 2 matches only the label listed for 2 in the
     * moduleType comment.
     */
    private boolean matchesCurrentTab(String currentTab) {
        if (currentTab.equals("冬瓜影视") && moduleType == 0) {
            return true;
        }
        if (currentTab.equals("美女") && moduleType == 1) {
            return true;
        }
        if (currentTab.equals("小说") && moduleType == 2) {
            return true;
        }
        if (currentTab.equals("小视频") && moduleType == 3) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Each branch compares against a distinct view, so at most one runs; cancel() triggers any
        // cancel listener before closing, unlike the dismiss() used by the other branches.
        if (view == cancelView) {
            cancel();
        }
        if (view == addTabLayout) {
            toggleHomeTab();
            dismiss();
        }
        if (view == addDesktopLayout) {
            // A shortcut is created only when ApkStorage.isInApklRootDir returns true; otherwise a
            // toast says none is needed.
            if (ApkStorage.isInApklRootDir(context)) {
                new ShortcutLauncher().addShortcut(context, "3");
            } else {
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
     * There are three outcomes: with no stored tab this module is added, with a stored tab for
     * this module it is removed, and with a tab held by another module the user is asked to
     * confirm before it is replaced.
     */
    private void toggleHomeTab() {
        final String currentTab = CommonPrefs.getInstance().getOrDefault("main_tab_fifth_tab","");
        // Returning here skips the dismiss below; onClick dismisses the sheet right after this
        // method returns anyway.
        if (TextUtils.isEmpty(currentTab)) {
            if(moduleType == 1) {
                ListenerRegistry.getInstance().notifyControlToggleText(true, "美女");
            } else if(moduleType == 2) {
                ListenerRegistry.getInstance().notifyControlToggleText(true, "小说");
            } else if(moduleType == 3) {
                ListenerRegistry.getInstance().notifyControlToggleText(true, "小视频");
            }
            ToastUtil.getInstance().showToast("已经添加到导航栏!");
            return;
        } else {
            if (matchesCurrentTab(currentTab)) {
                // The switch picks the remove notice by the stored label, which equals this
                // module's label because matchesCurrentTab passed.
                switch (currentTab) {
                    case "美女": {
                        //从底部移除
                        ListenerRegistry.getInstance().notifyControlToggleText(false, "美女");
                        break;
                    }
                    case "小说": {
                        ListenerRegistry.getInstance().notifyControlToggleText(false, "小说");
                        break;
                    }
                    case "小视频": {
                        ListenerRegistry.getInstance().notifyControlToggleText(false, "小视频");
                        break;
                    }
                }
            } else {
                //导航栏已被其他模块占用，确认后替换
                String moduleName = getModuleName();
                // The confirm dialog outlives this sheet, which is dismissed below; only tapping
                // confirm sends the add notice and the toast.
                final ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.show();
                confirmDialog.titleView.setText(String.format("已有%s导航栏,是否替换为%s服务？", currentTab, moduleName));
                confirmDialog.confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(moduleType == 1) {
                            ListenerRegistry.getInstance().notifyControlToggleText(true, "美女");
                        } else if(moduleType == 2) {
                            ListenerRegistry.getInstance().notifyControlToggleText(true, "小说");
                        } else if(moduleType == 3) {
                            ListenerRegistry.getInstance().notifyControlToggleText(true, "小视频");
                        }
                        ToastUtil.getInstance().showToast("已经添加到导航栏!");
                        confirmDialog.dismiss();
                    }
                });
            }
        }
        dismiss();
    }

    /**
     * Maps moduleType 0 to 3 to the labels used in the prefs and the notices; any other value
     * gives an empty string, including in the confirmation text.
     */
    private String getModuleName() {
        if (moduleType == 0) {
            return "冬瓜影视";
        }
        if (moduleType == 1) {
            return "美女";
        }
        if (moduleType == 2) {
            return "小说";
        }
        if(moduleType == 3) {
            return "小视频";
        }
        return "";
    }
}
