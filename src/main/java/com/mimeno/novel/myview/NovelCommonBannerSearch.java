/*
 * Builds the search bar view. Each constructor inflates the layout into this LinearLayout, looks
 * up the child views, gives the text view a rounded stroked background and sets up a handler that
 * cycles the text shown in it. One click listener, wrapped by ClickGuard, is attached to the
 * container, the text, the search icon and the desktop icon. It acts only on the desktop icon,
 * where it opens the add-to-home dialog and records a statistics event. The setup network check
 * only shows a toast when offline.
 */
package com.mimeno.novel.myview;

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
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.movieorgirl.shortcut.AddHomeTabDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.novel.NovelResources;
import com.mimeno.statistics.api.StatisticsManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索栏
 *
 */
public class NovelCommonBannerSearch extends LinearLayout {

    private LinearLayout searchContainer;
    private TextView searchText;
    private ImageView searchIcon;
    private View desktopIcon;
    /**
     * Stays idle until it receives a message with what equal to 1 and a list of GameInfoBean; only
     * then does text rotation begin.
     */
    private TextRotateHandler scrollHandler;
    private boolean haveData;
    private Context context;
    private AddHomeTabDialog desktopDialog;

    public NovelCommonBannerSearch(Context context) {
        super(context);
        initView(context);
    }

    public NovelCommonBannerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NovelCommonBannerSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors lead here; context is stored first because findViews and the click
     * listener both read it.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(NovelResources.Layout.mimeno_novel_common_banner_serach, this);
        findViews();
        bindListeners();
    }

    private void findViews() {
        searchContainer = (LinearLayout) findViewById(NovelResources.ViewIds.ll_search_content);
        searchText = (TextView) findViewById(NovelResources.ViewIds.edit_search_text);
        searchIcon = (ImageView) findViewById(NovelResources.ViewIds.iv_search);
        desktopIcon = findViewById(NovelResources.ViewIds.iv_desktop);

        Drawable background = DrawableUtils.createStrokedRoundDrawable(context, 20.0F, 0.0F, Color.parseColor("#80ffffff"), 0);
        this.searchText.setBackgroundDrawable(background);
        // The handler holds searchText only through a weak reference, so delayed messages still in
        // the queue do not keep the view alive.
        this.scrollHandler = new TextRotateHandler(new WeakReference<>(this.searchText));
        checkNetwork();
    }


    private void bindListeners() {
        //搜索栏
        View.OnClickListener listener = ClickGuard.wrapClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                if (view == desktopIcon) {
                    // The dialog is created on the first tap and reused after that.
                    if (desktopDialog == null) {
                        desktopDialog = new AddHomeTabDialog(context, 2);
                    }
                    desktopDialog.showAtBottom();
                    HashMap<String, String> temp = new HashMap<String, String>();
                    // The user id is added to the event data only when the SDK returns one;
                    // otherwise the event is sent with an empty map.
                    String userId = CpaOwnedSdk.getCpaUserId();
                    if (userId != null) {
                        temp.put("userId", userId);
                    }
                    StatisticsManager.get().onDyEvent(NovelCommonBannerSearch.this.getContext(), "Beauty_Top_DestopBig", temp);
                    return;
                }
            }
        });


        this.searchContainer.setOnClickListener(listener);
        this.searchText.setOnClickListener(listener);
        this.searchIcon.setOnClickListener(listener);
        this.desktopIcon.setOnClickListener(listener);
    }

    private void checkNetwork() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToastRes(NovelResources.StringIds.mimeno_network_not_available);
            return;
        }
    }


    public void setHaveData(boolean haveData) {
        this.haveData = haveData;
    }

    /**
     * Declared static so it holds no reference to the enclosing view; index is kept between
     * messages.
     */
    private static final class TextRotateHandler extends Handler {
        int index;
        WeakReference<TextView> textRef;

        TextRotateHandler(WeakReference<TextView> textRef) {
            this.textRef = textRef;
            this.index = 0;
        }

        @Override
        public void handleMessage(Message msg) {
            // Shows the name at index, then moves index forward and wraps at the end, so with
            // three games the names go 0, 1, 2, 0. The same list is posted again every five
            // seconds, so the loop keeps running until the text view has been collected, the list
            // is empty or the queued message is removed.
            if (msg.what == 1) {
                List<GameInfoBean> infoBeans = (List<GameInfoBean>) msg.obj;
                if ((textRef != null) && (textRef.get() != null) && (infoBeans != null) && (infoBeans.size() > 0)) {
                    textRef.get().setText(infoBeans.get(index).getGameName());
                    if (index != infoBeans.size() - 1) {
                        index++;
                    } else {
                        index = 0;
                    }
                    sendMessageDelayed(obtainMessage(1, infoBeans), 5000L);
                }
            }
            super.handleMessage(msg);
        }
    }


}
