/*
 * Bottom-sheet dialog with five clickable actions: cancel, toggle a "组织" tab in the bottom
 * navigation, add a desktop shortcut, open history and open the collection. showDialog refreshes
 * the tab row from the CommonPrefs key "main_tab_fifth_tab", shows the dialog and then stretches
 * it to the display width. onClick dispatches by comparing the clicked view with the stored views,
 * and toggleBottomTab reports the new tab state through ListenerRegistry. Every action except
 * cancel dismisses the dialog itself.
 */
package com.mimeno.app.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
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
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.util.MovieJumpHelper;

public class ShortcutDialog extends Dialog implements View.OnClickListener {
	private LinearLayout bottomTabLayout;
	private LinearLayout desktopLayout;
	private LinearLayout historyLayout;
	private LinearLayout collectionLayout;
	private TextView tvCancel;
	private Context context;
	private ImageView addTabIcon;
	private TextView addTabText;

	public ShortcutDialog(Context context) {
		super(context, MovieResources.StyleIds.mimeno_movie_comment_dialog);
		// The layout is inflated before context is stored; initViews sets it as content and looks
		// up the views from it.
		View inflate = View.inflate(context, MovieResources.LayoutIds.mimeno_market_bottom_dialog, null);
		this.context = context;
		initViews(inflate);
	}

	private void initViews(View view) {
		setContentView(view);
		// These attributes are edited in place; showDialog later passes them back through
		// setAttributes.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM;
		bottomTabLayout = (LinearLayout) findViewById(MovieResources.IdIds.ll_add_bottom_home_tab);
		desktopLayout = (LinearLayout) findViewById(MovieResources.IdIds.ll_add_desktop);
		addTabIcon = (ImageView) findViewById(MovieResources.IdIds.img_add_home_tab);
		addTabText = (TextView) findViewById(MovieResources.IdIds.tv_add_home);
		tvCancel = (TextView) findViewById(MovieResources.IdIds.tv_cancel);
		historyLayout = (LinearLayout) findViewById(MovieResources.IdIds.ll_history);
		collectionLayout = (LinearLayout) findViewById(MovieResources.IdIds.ll_collection);
		tvCancel.setOnClickListener(this);
		bottomTabLayout.setOnClickListener(this);
		desktopLayout.setOnClickListener(this);
		historyLayout.setOnClickListener(this);
		collectionLayout.setOnClickListener(this);
	}

	public void showDialog() {
		refreshTabText();
		show();
		// The width is applied after show() so that it is set on the window that is now being
		// displayed.
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.width = display.getWidth();
		getWindow().setAttributes(layoutParams);
	}

	/**
	 * The current fifth tab decides the row: "组织" shows the remove icon and text, and any other
	 * value, including an empty one, shows add.
	 */
	private void refreshTabText() {
		String tabName = CommonPrefs.getInstance().getOrDefault("main_tab_fifth_tab", "");
		if (TextUtils.equals("组织", tabName)) {
			addTabIcon.setImageResource(MovieResources.DrawableIds.mimeno_mg_lib_dialog_remove_tab_icon);
			addTabText.setText("从栏目移除");
		} else {
			addTabIcon.setImageResource(MovieResources.DrawableIds.mimeno_mg_lib_dialog_add_bottom_tab_icon);
			addTabText.setText("添加到导航栏");
		}
	}

	@Override
	public void onClick(View v) {
		// These are separate checks, but the clicked view equals at most one stored view, so only
		// one branch runs.
		if (v == tvCancel) {
			cancel();
		}
		if (v == bottomTabLayout) {
			toggleBottomTab();
			dismiss();
		}
		if (v == desktopLayout) {
			// A desktop shortcut is added only when ApkStorage.isInApklRootDir is true; otherwise
			// only a tip is shown.
			if (ApkStorage.isInApklRootDir(context)) {
				ShortcutLauncher launcher = new ShortcutLauncher();
				launcher.addShortcut(context, "3");
			} else {
				ToastUtil.getInstance().showTip("无需添加桌面快捷方式!");
			}
			dismiss();
		}
		if (v == historyLayout) {
			MovieJumpHelper.getInstance().openHistory(getContext());
			dismiss();
		}
		if (v == collectionLayout) {
			PageRouter.openMyCollect(getContext());
			dismiss();
		}
	}

	/**
	 * An empty tab adds "组织" and shows a tip, "组织" removes it, and any other name asks in a
	 * ConfirmDialog whether to replace it, adding "组织" only if the user confirms.
	 */
	private void toggleBottomTab() {
		String tabName = CommonPrefs.getInstance().getOrDefault("main_tab_fifth_tab", "");
		if (TextUtils.isEmpty(tabName)) {
			ListenerRegistry.getInstance().notifyControlToggleText(true, "组织");
			ToastUtil.getInstance().showTip("已经添加到导航栏!");
		} else {
			if (TextUtils.equals("组织", tabName)) {
				ListenerRegistry.getInstance().notifyControlToggleText(false, "组织");
			} else {
				final ConfirmDialog confirmDialog = new ConfirmDialog(context);
				confirmDialog.show();
				// The title and listener are set after show(), on the views the ConfirmDialog
				// exposes.
				confirmDialog.titleView.setText("已有" + tabName + "导航栏,是否替换为组织？");
				confirmDialog.confirmView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ListenerRegistry.getInstance().notifyControlToggleText(true, "组织");
						ToastUtil.getInstance().showTip("已经添加到导航栏!");
						confirmDialog.dismiss();
					}
				});
			}
		}
		// This dialog closes in every branch, including the replace case where the ConfirmDialog
		// has just been shown.
		dismiss();
	}
}
