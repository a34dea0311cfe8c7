/*
 * A LinearLayout that inflates a placeholder panel and switches it, by an integer status, between
 * loading, empty, network-error, error, search-empty and keyword-tip displays. setStatus drives
 * the panel: each case sets the visibility of the spinner, main text, sub text, settings button
 * and search layout, and whether the root area is clickable. Entering loading posts a 30-second
 * callback on the root layout that moves to the error display if loading is still showing. Taps on
 * the root go to an EmptyRefreshListener, and the button opens the system Settings screen. The
 * setShowText methods edit the text directly and leave the stored status unchanged.
 */
package com.mimeno.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.c.ResourceIds;
import com.mimeno.common.library.smartrefresh.layout.internal.ProgressDrawable;

public class CommonEmptyView extends LinearLayout {
    /**
     * The whole panel: status 4 hides it, and each status sets its clickability, which decides
     * whether a tap can reach the refresh listener.
     */
    private LinearLayout rootLayout;
    private TextView contentText;
    private TextView subContentText;
    private TextView actionButton;
    private LinearLayout searchNoDataLayout;
    private TextView searchNoDataOneText;
    private TextView keywordNoneTips;
    private ImageView progressBar;
    /**
     * Created in code and started once in initView; setStatus never restarts it and only toggles
     * progressBar visibility.
     */
    private ProgressDrawable progressDrawable;
    private EmptyRefreshListener emptyRefreshListener;

    /**
     * These text resources are read each time setStatus runs, so a change such as setNoDataMsg
     * shows on the next matching status call, not on the current display.
     */
    private int loadingTextRes = ResourceIds.Strings.mimeno_common_empty_ptrlistview_loading;
    private int emptyDataTextRes = ResourceIds.Strings.mimeno_common_empty_empty_data;
    private int networkErrorTextRes = ResourceIds.Strings.mimeno_common_empty_network_not_available;
    private int abnormalTextRes = ResourceIds.Strings.mimeno_common_empty_abnormal;
    private int searchNoDataTextRes = ResourceIds.Strings.mimeno_common_empty_search_no_data;

    /**
     * Two more values exist: 6 shows the search-empty layout and 7 shows only keywordNoneTips; any
     * other value is stored but changes only keywordNoneTips.
     */
    private int status = 4;//4-隐藏  1-加载  2-空数据  3-网络异常  5-异常

    /**
     * Used as the format argument of searchNoDataTextRes when status 6 is applied, so it must be
     * set before setStatus(6).
     */
    private String searchKey = "";//搜索关键词
    /**
     * Read only when status 2 is applied.
     */
    private boolean showHint = false;
    /**
     * Kept so that a pending timeout can be removed when loading is entered again.
     */
    private Runnable loadingTimeout;

    public CommonEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls below resolve them.
        mInflater.inflate(ResourceIds.Layout2.mimeno_common_empty_view, this);

        rootLayout = findViewById(ResourceIds.Id.mimeno_common_empty_root_ll);
        progressBar = findViewById(ResourceIds.Id.mimeno_common_empty_progressbar);
        progressDrawable = new ProgressDrawable();
        // The colour is set before the drawable is attached to progressBar.
        progressDrawable.setColor(getContext().getResources().getColor(ResourceIds.Colors.mimeno_color_8f8f8f));
        progressBar.setImageDrawable(progressDrawable);
        contentText = findViewById(ResourceIds.Id.mimeno_common_empty_content);
        subContentText = findViewById(ResourceIds.Id.mimeno_dute_common_empty_content);
        actionButton = findViewById(ResourceIds.Id.mimeno_common_empty_btn);
        searchNoDataLayout = findViewById(ResourceIds.Id.search_no_data_tv);
        searchNoDataOneText = findViewById(ResourceIds.Id.search_no_data_one_tv);
        keywordNoneTips = findViewById(ResourceIds.Id.tv_keyword_none_tips);
        if (progressDrawable != null) {
            progressDrawable.start();
        } else {
            Drawable progressDraeable = progressBar.getDrawable();
            if (progressDraeable instanceof Animatable) {
                ((Animatable) progressDraeable).start();
            } else {
                progressBar.animate().rotation(100 * 360).setDuration(100 * 1000);
            }
        }
        rootLayout.setClickable(false);
        setEvent(context);
    }


    /**
     * 搜索关键词
     *
     * @param key
     */
    public void setSerchKey(String key) {
        this.searchKey = key;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    /**
     * The context is captured so the click handler can start the Settings activity.
     */
    private void setEvent(final Context context) {
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both views share one listener, so the clicked view is told apart by identity; a
                // null listener makes root taps do nothing.
                if (v == rootLayout && emptyRefreshListener != null) {
                    emptyRefreshListener.onEmptyRefresh();
                }
                if (v == actionButton) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        };

        rootLayout.setOnClickListener(click);
        actionButton.setOnClickListener(click);
    }

    /**
     * 默认 重置状态
     *
     * @param status
     */
    public void setStatus(int status) {
        // Stored before the switch so the loading timeout and getStatus see the new value.
        this.status = status;
        // Reset on every call, so only status 7 leaves the keyword tips visible.
        keywordNoneTips.setVisibility(GONE);
        switch (status) {
            case 1://加载状态
                rootLayout.setClickable(false);
                contentText.setCompoundDrawables(null, null, null, null);
                progressBar.setVisibility(VISIBLE);
                contentText.setText(loadingTextRes);
                contentText.setVisibility(VISIBLE);
                actionButton.setVisibility(GONE);
                searchNoDataLayout.setVisibility(GONE);
                rootLayout.setVisibility(VISIBLE);
                subContentText.setVisibility(GONE);
                // Cancels the timeout from an earlier loading call, so repeated calls restart the
                // window: setStatus(1) at 0 s and again at 20 s gives the error display at 50 s at
                // the earliest, not at 30 s.
                rootLayout.removeCallbacks(loadingTimeout);
                loadingTimeout = new Runnable() {
                    @Override
                    public void run() {
                        // Runs 30 s after entering loading. It only acts if the view is still
                        // visible and still loading, so a status set in the meantime is not
                        // overwritten. A callback from an earlier call is removed first.
                        if (rootLayout.getVisibility() == VISIBLE && CommonEmptyView.this.status == 1) {
                            DyLog.logDebug("CommonEmptyView::changeEnmtpyShow", "request timeout!");
                            setStatus(5);
                        }
                    }
                };
                rootLayout.postDelayed(loadingTimeout, 30000);
                break;
            case 2://空数据
                rootLayout.setClickable(true);
                progressBar.setVisibility(GONE);
                Drawable drawable2 = getResources().getDrawable(ResourceIds.DrawableRes.mimeno_abnormal);
                // setCompoundDrawables draws with the bounds as given, so the bounds are set to
                // the drawable's minimum size first; statuses 3 and 5 repeat this step.
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                contentText.setCompoundDrawables(null, drawable2, null, null);
                contentText.setText(emptyDataTextRes);
                contentText.setVisibility(VISIBLE);
                searchNoDataLayout.setVisibility(GONE);
                // When showHint is false this case leaves the sub text's visibility unchanged.
                if(showHint){
                    subContentText.setText("点击深圳号，关注更多");
                    subContentText.setVisibility(VISIBLE);
                }
                actionButton.setVisibility(GONE);
                rootLayout.setVisibility(VISIBLE);
                break;
            case 3://网络异常
                rootLayout.setClickable(true);
                progressBar.setVisibility(GONE);
                Drawable drawable = getResources().getDrawable(ResourceIds.DrawableRes.mimeno_net_error);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                contentText.setCompoundDrawables(null, drawable, null, null);
                contentText.setText(networkErrorTextRes);
                contentText.setVisibility(VISIBLE);
                searchNoDataLayout.setVisibility(GONE);
                subContentText.setVisibility(GONE);
                actionButton.setVisibility(VISIBLE);
                rootLayout.setVisibility(VISIBLE);
                break;
            case 4://隐藏
                rootLayout.setClickable(false);
                rootLayout.setVisibility(GONE);
                break;
            case 5://异常
                rootLayout.setClickable(true);
                progressBar.setVisibility(GONE);
                Drawable drawable3 = getResources().getDrawable(ResourceIds.DrawableRes.mimeno_abnormal);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                contentText.setCompoundDrawables(null, drawable3, null, null);
                contentText.setText(abnormalTextRes);
                contentText.setVisibility(VISIBLE);
                searchNoDataLayout.setVisibility(GONE);
                subContentText.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                rootLayout.setVisibility(VISIBLE);
                break;
            case 6://搜索没有数据
                rootLayout.setClickable(true);
                // The key goes in as the format argument, and the result is parsed as HTML, so
                // tags in the resource string become styled text.
                String tips = getResources().getString(this.searchNoDataTextRes, this.searchKey);
                searchNoDataOneText.setText(Html.fromHtml(tips));
                progressBar.setVisibility(GONE);
                // Statuses 6 and 7 hide contentText, and statuses 1, 2, 3 and 5 show it again.
                contentText.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                searchNoDataLayout.setVisibility(VISIBLE);
                rootLayout.setVisibility(VISIBLE);
                break;
            case 7:
                // Unlike the other visible states, this one is not clickable and shows only the
                // keyword tips; the sub text is left as it was.
                rootLayout.setClickable(false);
                progressBar.setVisibility(GONE);
                contentText.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                searchNoDataLayout.setVisibility(GONE);
                rootLayout.setVisibility(VISIBLE);
                keywordNoneTips.setVisibility(VISIBLE);
        }
    }

    /**
     * 不能与SetStatus状态同时使用
     *
     * @param text
     */
    public void setShowText(String text) {
        contentText.setText(text);
        contentText.setCompoundDrawables(null, null, null, null);
        progressBar.setVisibility(GONE);
    }

    /**
     * 不能与SetStatus状态同时使用
     *
     * @param resID
     */
    public void setShowText(int resID) {
        // Same as the String version but takes a string resource id.
        contentText.setText(resID);
        contentText.setCompoundDrawables(null, null, null, null);
        progressBar.setVisibility(GONE);
    }

    /**
     * Keeps whatever top drawable the last status set, unlike setShowText, which clears it.
     */
    public void setShowTextWithDrawableTop(String text) {
        contentText.setText(text);
        progressBar.setVisibility(GONE);
    }

    public void setShowTextWithDrawableTop(int resID) {
        contentText.setText(resID);
        progressBar.setVisibility(GONE);
    }

    public void setErrorMsg(String msg) {
        // Replaces only the text; drawable, spinner and status stay as they were.
        contentText.setText(msg);
    }

    public void setNoDataMsg(int resID) {
        // Takes effect the next time status 2 is applied.
        emptyDataTextRes = resID;
    }

    public void setOnEmptyRefreshClickListener(EmptyRefreshListener emptyRefreshListener) {
        // Passing null stops root taps from triggering a refresh.
        this.emptyRefreshListener = emptyRefreshListener;
    }

    public int getStatus() {
        // Returns the last value passed to setStatus, even one no case handles, and 4 before any
        // call.
        return status;
    }

    /**
     * Called when the panel is tapped while clickable, which is in statuses 2, 3, 5 and 6.
     */
    public interface EmptyRefreshListener {
        void onEmptyRefresh();
    }


}
