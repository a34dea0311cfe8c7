/*
 * Builds the draggable floating panel an apprentice sees while watching a shared screen. init
 * inflates the layout, looks up the child views and wires one click handler shared by the end
 * label, the expand arrow and the sound icon. Each click flips local state, updates icons or
 * visibility and reports the new state to an ApprenticeViewListener, which must be set before a
 * click or the auto-collapse task runs. A task posted to the main handler collapses the panel
 * after ten seconds unless a manual toggle or detach removes it first. loadChatInfo fills the
 * watching text from chat data read off the main thread.
 */
package com.mimeno.im.ui.remotedemonstrate.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.common.util.MainHandler;
import com.mimeno.common.view.floatview.BaseDragContainer;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.entity.CallResult;
import com.mimeno.im.entity.ChatTableInforBean;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * 弟子观看演示时显示
 *
 */
public class ApprenticeDemonstrateView extends BaseDragContainer {

    private ImageView soundIcon;
    private ImageView expandIcon;
    private TextView watchNowText;
    private TextView showTimeCountText;
    private TextView endText;
    /**
     * Called without a null check on every click, so setListener must run before the first click
     * or the ten-second auto-collapse.
     */
    private ApprenticeViewListener listener;
    private View spaceView;

    /**
     * The panel starts expanded with sound off, and each click flips the matching flag before the
     * listener hears the new value.
     */
    private boolean soundOn = false;
    private boolean expanded = true;

    public ApprenticeDemonstrateView(Context context) {
        super(context);
    }

    public ApprenticeDemonstrateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ApprenticeDemonstrateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only delegates, so touch interception and dragging follow BaseDragContainer.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void init() {
        // Inflation has to come first because findViews looks up children of the inflated layout,
        // and setupListeners uses the fields findViews fills; in another order those fields would
        // still be null.
        LayoutInflater.from(getContext()).inflate(ImResource.ImLayout.mimeno_im_demonstrate_float_view_apprentice, this);
        findViews();
        setupListeners();
    }

    private void findViews() {
        endText = (TextView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_apprentcie_tv_end);
        expandIcon = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_apprentcie_iv_expand);
        soundIcon = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_apprentcie_iv_sound);
        spaceView = findViewById(ImResource.ImId.mimeno_im_demonstrate_float_apprentcie_view_space);
        watchNowText = (TextView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_apprentcie_tv_watch_now);
        showTimeCountText = (TextView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_apprentcie_tv_show_time_count);
    }

    private void setupListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One handler serves all three targets and tells them apart by comparing the
                // clicked view with the stored fields.
                if (view == endText) {
                    listener.onEndClick();
                } else if (view == expandIcon) {
                    // A manual toggle removes the pending auto-collapse, so the timer cannot flip
                    // the panel back right after the user picked a state.
                    cancelAutoCollapse();
                    // The listener is told before the views change, and it gets the state the
                    // panel is switching to.
                    expanded = !expanded;
                    listener.onExpandChanged(expanded);
                    // Collapsing hides the watch text, the time count, the sound icon and the
                    // spacer, so of the views looked up here only the end label and the expand
                    // arrow stay visible.
                    watchNowText.setVisibility(expanded ? VISIBLE : GONE);
                    showTimeCountText.setVisibility(expanded ? VISIBLE : GONE);
                    soundIcon.setVisibility(expanded ? VISIBLE : GONE);
                    spaceView.setVisibility(expanded ? VISIBLE : GONE);
                    expandIcon.setImageResource(expanded ? ImResource.ImDrawable.mimeno_im_demonstrate_shrink :
                            ImResource.ImDrawable.mimeno_im_demonstrate_expend);
                } else if (view == soundIcon) {
                    // Sound state lives only in this flag; the listener receives the new value and
                    // the icon, and the drawable is swapped afterwards.
                    soundOn = !soundOn;
                    listener.onSoundChanged(soundOn, soundIcon);
                    soundIcon.setImageResource(soundOn ? ImResource.ImDrawable.mimeno_im_demonstrate_sound :
                            ImResource.ImDrawable.mimeno_im_demonstrate_no_sound);
                }
            }
        };
        endText.setOnClickListener(onClickListener);
        expandIcon.setOnClickListener(onClickListener);
        soundIcon.setOnClickListener(onClickListener);
        //10秒时候自动收起
        MainHandler.getInstance().postDelayed(autoCollapseTask, 10000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the task on detach stops it from calling performClick, and through that the
        // listener, after the panel has left the window.
        cancelAutoCollapse();
    }

    private void cancelAutoCollapse() {
        MainHandler.getInstance().removeCallbacks(autoCollapseTask);
    }

    /**
     * Collapses through performClick so the automatic collapse takes the same path as a user
     * click: it updates visibility and the icon and notifies the listener. It does nothing if the
     * user has already collapsed the panel.
     */
    private Runnable autoCollapseTask = new Runnable() {
        @Override
        public void run() {
            if (expanded) {
                expandIcon.performClick();
            }
        }
    };

    /**
     * Queries the chat record for chatId on an IO thread and applies the result on the main
     * thread. The method returns this at once so a listener can be chained, and the text appears
     * later, when the query finishes.
     */
    public ApprenticeDemonstrateView loadChatInfo(final String chatId) {
        Observable.fromCallable(new Callable<CallResult>() {
                  @Override
                  public CallResult call() throws Exception {

                      ChatTableInforBean tableInfo = ChatDataManager.getInstance().getSingleTableInfo(chatId);
                      // The record is wrapped so that a null record still reaches the consumer as
                      // an item, because RxJava 2 does not emit null values.
                      CallResult result = new CallResult();
                      result.t = tableInfo;
                      return result;
                  }
              }
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<CallResult>() {
                    @Override
                    public void accept(CallResult callResult) throws Exception {
                        // A missing record or an empty title leaves the name empty. Longer titles
                        // are cut to three characters plus an ellipsis; for example, a
                        // five-character title ABCDE becomes ABC... .
                        String approntice = "";
                        ChatTableInforBean chatInfo = callResult.t;
                        if (chatInfo != null) {
                            approntice = chatInfo.title;
                            if (TextUtils.isEmpty(approntice)) {
                                approntice = "";
                            }
                            if (approntice.length() > 3) {
                                approntice = approntice.substring(0, 3) + "...";
                            }
                        }
                        String strWatch = getResources().getString(ImResource.ImString.mimeno_im_demonstrate_watch_share_screen_now);
                        // The resource string is used as a format whose only argument is the
                        // shortened title.
                        watchNowText.setText(String.format(strWatch, approntice));
                    }
                });
        return this;
    }

    public void setShowTimeCount(String showTimeCount) {
        // Takes text that is already formatted; this view does no time arithmetic.
        showTimeCountText.setText(showTimeCount);
    }

    public void setListener(ApprenticeViewListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback fires after the view has flipped its own flag. onSoundChanged also passes the
     * icon, which this view re-images straight after the call.
     */
    public interface ApprenticeViewListener {

        void onExpandChanged(boolean expand);

        void onSoundChanged(boolean on, ImageView soundIcon);

        void onEndClick();

    }
}
