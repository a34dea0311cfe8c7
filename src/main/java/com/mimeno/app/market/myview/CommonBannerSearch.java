/*
 * Search bar for a banner. Tapping the box or the text opens the search screen, and the search
 * icon searches the word shown. A desktop icon, visible only when ApkStorage.isInApklRootDir
 * holds, adds a shortcut. Construction also schedules a delayed request for search data. A
 * non-empty game list from it goes to RotatingTextHandler, which writes one game name into the
 * text view every 5 seconds and wraps around. reload repeats the request and, on new data,
 * restarts the rotation from the first name.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.WeSearchDataBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DelayedRunner;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ShortcutLauncher;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonBannerSearch extends LinearLayout {

    private Context context;

    private LinearLayout searchContent;
    private TextView searchText;
    private ImageView searchIcon;
    private View desktopIcon;

    /**
     * Created in initViews before loadSearchData runs, so the response callback finds it assigned.
     */
    RotatingTextHandler rotatingHandler;

    private List<GameInfoBean> gameList;

    private boolean hasData = false;

    public void setHaveData(boolean hasData) {
        this.hasData = hasData;
    }

    public CommonBannerSearch(Context context) {
        super(context);
        init(context);
    }

    public CommonBannerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonBannerSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with this view as root, so the layout's children are attached directly here.
        LayoutInflater.from(context).inflate(AppResources.Layout2.mimeno_common_banner_serach, this);
        initViews();
        initListeners();
    }

    private void initViews() {
        searchContent = (LinearLayout) findViewById(AppResources.Id.ll_search_content);
        searchText = (TextView) findViewById(AppResources.Id.edit_search_text);
        searchIcon = (ImageView) findViewById(AppResources.Id.iv_search);
        desktopIcon = findViewById(AppResources.Id.iv_desktop);
        desktopIcon.setVisibility(ApkStorage.isInApklRootDir(getContext()) ? View.VISIBLE : View.GONE);
        Drawable background = DrawableUtils.createStrokedRoundDrawable(context, 20f, 0f,
                Color.parseColor("#80ffffff"),
                Color.TRANSPARENT);
        searchText.setBackgroundDrawable(background);
        // Holds the TextView through a WeakReference, so queued messages do not keep it strongly
        // reachable.
        rotatingHandler = new RotatingTextHandler(new WeakReference<>(searchText));
        loadSearchData();
    }

    private void initListeners() {
        // One wrapped listener serves all four views and branches on which view was clicked.
        View.OnClickListener listener = ClickGuard.wrapClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == searchContent || view == searchText) {
                    ActivityNavigator.getInstance().openSearch(context);
                    StatisticsManager.get().onDyEvent(getContext(), "banner_SearchGame");
                } else if (view == searchIcon) {
                    // Searches whatever name the rotation currently shows. With no text yet, it
                    // opens the plain search screen and logs a different event.
                    String keyword = searchText.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        ActivityNavigator.getInstance().openSearchWithKeyword(context, keyword);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("game_name", keyword);
                        StatisticsManager.get().onDyEvent(getContext(), "banner_SearchGame", map);
                    } else {
                        ActivityNavigator.getInstance().openSearch(context);
                        StatisticsManager.get().onDyEvent(getContext(), "SearchGame");
                    }
                } else if (view == desktopIcon) {
                    ShortcutLauncher shortcutLauncher = new ShortcutLauncher();
                    shortcutLauncher.addShortcut(getContext(), "1");
                }
            }
        });
        searchContent.setOnClickListener(listener);
        searchText.setOnClickListener(listener);
        searchIcon.setOnClickListener(listener);
        desktopIcon.setOnClickListener(listener);
    }

    private void loadSearchData() {
        // When offline, this only shows a toast; nothing retries until reload is called.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_network_not_available);
            return;
        }
        DelayedRunner runner = new DelayedRunner();
        // The request waits 5000 in DelayedRunner before it starts.
        runner.runDelayed(new DelayedRunner.Task() {
            @Override
            public void execute() {
                HttpClient.getWeSearch(new PageCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSearchData((WeSearchDataBean) data);
                    }

                    // Failures are ignored, leaving the current text and any running rotation in
                    // place.
                    @Override
                    public void onFailure(Throwable t, int code, String msg, boolean more) {
                    }

                    public void handleSearchData(WeSearchDataBean weSearchDataBean) {
                        gameList = new ArrayList<>();
                        gameList = weSearchDataBean.Data.dataList;
                        // A null or empty list changes nothing, so an earlier rotation keeps
                        // running.
                        if (gameList != null && gameList.size() > 0) {
                            hasData = true;
                            // Cancels rotation messages left from an earlier load and resets index
                            // so it stays within the new list. The first name appears after 1
                            // second.
                            rotatingHandler.removeMessages(1);
                            rotatingHandler.index = 0;
                            Message msg = rotatingHandler.obtainMessage(1);
                            msg.obj = gameList;
                            rotatingHandler.sendMessageDelayed(msg, 1000);
                        }
                    }
                });
            }
        }, 5000);
    }

    /**
     * Static, so it holds no implicit reference to the outer view. It uses the looper of the
     * thread that constructs it, which is the thread building the view.
     */
    private static final class RotatingTextHandler extends Handler {
        /**
         * Shared across messages and must be reset whenever a different list is posted.
         */
        int index;
        WeakReference<TextView> textRef;

        public RotatingTextHandler(WeakReference<TextView> textRef) {
            this.textRef = textRef;
            this.index = 0;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                List<GameInfoBean> list = (List<GameInfoBean>) msg.obj;
                // When the TextView has been collected or the list is empty, nothing is re-posted
                // and the loop ends.
                if (textRef != null && textRef.get() != null && list != null && list.size() > 0) {
                    textRef.get().setText(list.get(index).getGameName());
                    // Example with three names: index goes 0, 1, 2, then back to 0, each name
                    // staying for 5 seconds.
                    if (index != list.size() - 1) {
                        index = index + 1;
                    } else {
                        index = 0;
                    }
                    // pass the list on so the next message keeps rotating
                    sendMessageDelayed(obtainMessage(1, list), 5 * 1000);
                }
            }
            super.handleMessage(msg);
        }
    }

    public void reload() {
        loadSearchData();
    }
}
