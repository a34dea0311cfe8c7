/*
 * Lists game archive files for cache management and shows each one's name, icon, size, last-run
 * date and days since that run. Each row has a checkbox and a clean button. convert reads the
 * label and icon from the archive on disk when it can and otherwise uses the bean's own name.
 * Check state comes from the shared selectedItems list, which selectAll fills or empties.
 * Clean-button taps are passed to the single OnCleanClickListener set through setListener. A
 * listener registered later also reaches rows already bound, because it is read again on every
 * bind.
 */
package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.base.AdapterHelper;
import com.mimeno.app.market.adapter.base.BaseListAdapter;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.FileAppUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CacheManageAdapter extends BaseListAdapter<GameInfoBean> {

    /**
     * Same list reference the base adapter was built with; selectAll copies from it, so it has to
     * stay the adapter's live data.
     */
    private List<GameInfoBean> beans;
    private PackageManager packageManager;
    private SimpleDateFormat dateFormat;
    /**
     * Rows whose checkbox shows as checked; convert tests membership with contains on every bind.
     */
    private List<GameInfoBean> selectedItems = new ArrayList<>();
    private OnCleanClickListener listener;

    public CacheManageAdapter(Activity c, AbsListView view, int itemLayoutId, List<GameInfoBean> datas) {
        super(c, view, itemLayoutId, datas);
        beans = datas;
        packageManager = getActivity().getApplicationContext().getPackageManager();
        // Format used for the absolute last-run date column.
        dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE);
    }

    @Override
    protected void convert(AdapterHelper helper, GameInfoBean item, int position) {
        Drawable drawable;
        // Reads name and icon from the archive file itself. When this returns null, the bean's
        // name and the default icon are shown.
        PackageInfo info = packageManager.getPackageArchiveInfo(item.getInstall_Path(), PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Setting both source paths points the label and icon lookups at the archive file
            // instead of an installed package.
            if (Build.VERSION.SDK_INT >= 14) {
                appInfo.sourceDir = item.getInstall_Path();
                appInfo.publicSourceDir = item.getInstall_Path();
            }
            item.setGameName((String) packageManager.getApplicationLabel(appInfo));

            // The application logo is preferred, and the regular icon is used only when no logo is
            // declared.
            drawable = packageManager.getApplicationLogo(appInfo);
            if (drawable == null) {
                drawable = packageManager.getApplicationIcon(appInfo);
            }

            helper.setText(AppResources.Id.mimeno_cache_manage_item_tv_game_name, item.getGameName());
            helper.setImageDrawable(AppResources.Id.mimeno_cache_manage_item_iv_icon, drawable);


        } else {
            helper.setText(AppResources.Id.mimeno_cache_manage_item_tv_game_name, item.getGameName());
            helper.setImageDrawable(AppResources.Id.mimeno_cache_manage_item_iv_icon, packageManager.getDefaultActivityIcon());
        }

        helper.setText(AppResources.Id.mimeno_cache_manage_item_tv_game_date_interval, formatTrialInterval(item.getLastRuntime()));
        helper.setText(AppResources.Id.mimeno_cache_manage_item_tv_game_size, FileAppUtil.formatSize(item.fileLength));
        helper.setText(AppResources.Id.mimeno_cache_manage_item_tv_game_date, dateFormat.format(item.getLastRuntime()));
        // Check state is set on every bind, so a recycled row never keeps a previous item's
        // checkbox state.
        helper.setChecked(AppResources.Id.mimeno_cache_manage_item_cb, this.selectedItems.contains(item));

        // One CleanClickListener is kept in the button's tag and rebound on each bind, so a
        // recycled row reports its current item and position without a new listener being created.
        // If the tag holds any other object, no click listener is set.
        Button button = (Button) helper.getView(AppResources.Id.mimeno_cache_manage_item_btn_clean);
        Object tag = button.getTag();
        CleanClickListener clickListener = null;
        if (tag == null) {
            clickListener = new CleanClickListener();
            button.setTag(clickListener);
        } else if (tag instanceof CleanClickListener) {
            clickListener = (CleanClickListener) tag;
        }
        if (clickListener != null) {
            clickListener.bind(item, position, listener);
            button.setOnClickListener(clickListener);
        }

    }

    @Override
    protected AdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        return super.getAdapterHelper(position, convertView, parent);
    }

    /**
     * Opens the detail screen by the item's id; the contentLayout argument is not used.
     */
    public void openGame(GameInfoBean item, View contentLayout) {
        ActivityNavigator.getInstance().openGameDetail(getActivity(), item.getId());
    }

    public List<GameInfoBean> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Clears first, so calling this with false deselects everything; with true every bean in the
     * list is selected. The list is then redrawn so the checkboxes follow.
     */
    public void selectAll(boolean checked) {
        selectedItems.clear();
        if (checked) {
            selectedItems.addAll(beans);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnCleanClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static and rebindable so that it holds no reference to the adapter and can be reused across
     * recycled rows.
     */
    private static class CleanClickListener implements View.OnClickListener {
        private GameInfoBean bean;
        private int position;
        private OnCleanClickListener listener;

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCleanClick(v, bean, position);
            }
        }

        public void bind(GameInfoBean item, int position, OnCleanClickListener listener) {
            this.bean = item;
            this.position = position;
            this.listener = listener;
        }
    }

    /**
     * 格式化玩游戏时间间隔
     *
     * @param time 毫秒
     * @return 玩游戏时间间隔
     */
    private String formatTrialInterval(long time) {
        // Day-of-year is compared, plus the length of each whole year in between.
        Calendar dest = Calendar.getInstance();
        dest.clear();
        dest.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        // Example: a last run on day 360 of a 365-day year, with now on day 5 of the next year,
        // gives 5 - 360 = -355, and the loop adds 365 for the earlier year, which gives 10 and the
        // text "10天未体验".
        int diffDay = now.get(Calendar.DAY_OF_YEAR) - dest.get(Calendar.DAY_OF_YEAR);
        Calendar yearStart = Calendar.getInstance();
        // Loops once per calendar year from the last run's year up to, but not including, the
        // current year, so a last run in the current year adds nothing.
        for (int y = dest.get(Calendar.YEAR); y < now.get(Calendar.YEAR); y++) {
            yearStart.clear();
            yearStart.set(y, Calendar.JANUARY, 1);
            // getActualMaximum gives 365 or 366, so leap years are counted.
            diffDay += yearStart.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        if (diffDay == 0) {
            return "今天体验了";
        } else if (diffDay > 0) {
            return diffDay + "天未体验";
        } else {
            // A negative difference only occurs for a last run later than now; 366 is added to it.
            diffDay = 366 + diffDay;
            return diffDay + "天未体验";
        }
    }

    public interface OnCleanClickListener {
        void onCleanClick(View view, GameInfoBean data, int position);
    }
}
