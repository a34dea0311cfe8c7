/*
 * Shows a search bar whose hint text cycles through game names fetched from the server, plus a
 * button that opens an add-to-home-screen dialog. Construction inflates the layout, finds the
 * views and schedules the data load, then attaches one shared click listener to all four clickable
 * views. The request is sent five seconds later. A successful result hands the game list to
 * BannerTextHandler, which updates the text on the looper of the thread that built the view and
 * reposts itself to keep the rotation going.
 */
package com.mimeno.beauty.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DelayedRunner;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.entity.WeSearchDataBean;
import com.mimeno.beauty.network.BeautyRequest;
import com.mimeno.common.movieorgirl.shortcut.AddHomeTabDialog;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BeautyCommonBannerSearch extends LinearLayout {

    private Context context;
    private LinearLayout searchContainer;
    private TextView searchText;
    private ImageView searchIcon;
    private View desktopView;
    /**
     * Drives the rotating text. It is created in initViews before loadBannerData, so it already
     * exists when a result arrives.
     */
    private BannerTextHandler bannerHandler;
    /**
     * Set to true once a non-empty list arrives; setHaveData can overwrite it from outside.
     */
    private boolean hasData;
    /**
     * Last list received from the server. The same list object is passed in every rotation
     * message.
     */
    private List<GameInfoBean> gameList;
    /**
     * Created on the first desktop click and reused for later clicks.
     */
    private AddHomeTabDialog desktopDialog;

    public BeautyCommonBannerSearch(Context context) {
        super(context);
        initView(context);
    }

    public BeautyCommonBannerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BeautyCommonBannerSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_beauty_common_banner_serach, this);
        // initViews runs before initListeners, so the click targets are found before listeners are
        // attached to them.
        initViews();
        initListeners();
    }

    private void initViews() {
        searchContainer = (LinearLayout) findViewById(ResourceIds.Id.ll_search_content);
        searchText = (TextView) findViewById(ResourceIds.Id.edit_search_text);
        searchIcon = (ImageView) findViewById(ResourceIds.Id.iv_search);
        desktopView = findViewById(ResourceIds.Id.iv_desktop);

        Drawable bg = DrawableUtils.createStrokedRoundDrawable(context, 20F, 0, Color.parseColor("#80ffffff"), 0);
        searchText.setBackgroundDrawable(bg);
        // The handler gets only a weak reference to the TextView, so pending delayed messages do
        // not keep the view alive. Once the view is collected, the rotation stops because no new
        // message is posted.
        bannerHandler = new BannerTextHandler(new WeakReference<TextView>(searchText));
        // The fetch starts from the constructor, so every instance issues its own request.
        loadBannerData();
    }

    private void initListeners() {
        // One listener serves all four views. Only the desktop view matches a branch, so clicks on
        // the search area, text and icon pass through it without effect.
        OnClickListener clickListener = ClickGuard.wrapClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == desktopView) {
                    if (desktopDialog == null) {
                        desktopDialog = new AddHomeTabDialog(context, 1);
                    }
                    desktopDialog.showAtBottom();
                    StatisticsManager.get().onDyEvent(getContext(), "Beauty_Top_DestopBig");
                }
            }
        });

        searchContainer.setOnClickListener(clickListener);
        searchText.setOnClickListener(clickListener);
        searchIcon.setOnClickListener(clickListener);
        desktopView.setOnClickListener(clickListener);
    }

    private void loadBannerData() {
        // Without a network the user sees a toast and no retry is scheduled, so the hint text
        // keeps its layout value.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(ResourceIds.StringIds.mimeno_network_not_available);
            return;
        }

        DelayedRunner testBkRunner = new DelayedRunner();
        // The request is sent after a 5000 ms delay rather than at construction time.
        testBkRunner.runDelayed(new DelayedRunner.Task() {
            @Override
            public void execute() {
                BeautyRequest.loadSearchData(getContext(), new PageCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        handleSuccess((WeSearchDataBean) obj);
                    }

                    public void handleSuccess(WeSearchDataBean weSearchDataBean) {
                        gameList = new ArrayList<>();
                        gameList = weSearchDataBean.Data.dataList;
                        // A null or empty list leaves hasData unchanged and starts no rotation.
                        if (gameList != null && gameList.size() > 0) {
                            hasData = true;
                            Message message = bannerHandler.obtainMessage(1);
                            message.obj = gameList;
                            // The first name appears one second after the response; later names
                            // follow every five seconds from the handler.
                            bannerHandler.sendMessageDelayed(message, 1000);
                        }
                    }

                    // Failures are ignored: no rotation starts and hasData is untouched.
                    @Override
                    public void onFailure(Throwable throwable, int i, String s, boolean b) {

                    }


                });
            }
        }, 5000);
    }

    public void setHaveData(boolean haveData) {
        this.hasData = haveData;
    }

    // Rotates the search hint through the loaded game names every 5 seconds.
    private static final class BannerTextHandler extends Handler {

        WeakReference<TextView> textRef;
        int index;

        BannerTextHandler(WeakReference<TextView> ref) {
            this.textRef = ref;
            index = 0;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is acted on, which matches the messages sent by loadBannerData and by
            // this method.
            if (msg.what == 1) {
                List<GameInfoBean> list = (List<GameInfoBean>) msg.obj;
                if (textRef != null && textRef.get() != null && list != null && list.size() > 0) {
                    // index persists across messages, so each call shows the next name. With three
                    // names the shown indexes go 0, 1, 2, then wrap back to 0.
                    textRef.get().setText(list.get(index).getGameName());
                    if (index != list.size() - 1) {
                        index++;
                    } else {
                        index = 0;
                    }
                    Message delayedMsg = obtainMessage(1, list);
                    // Each shown name schedules the next one five seconds later, so the loop
                    // continues for as long as the TextView is reachable and the list is
                    // non-empty.
                    sendMessageDelayed(delayedMsg, 5000);
                }
            }
            super.handleMessage(msg);
        }
    }

}
