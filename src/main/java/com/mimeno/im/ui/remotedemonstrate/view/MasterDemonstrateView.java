/*
 * Builds the draggable floating panel the master sees while streaming. init inflates the layout,
 * looks up the views and wires one click handler shared by the end label, both lock controls, the
 * sound icon and the voice icon. Locking swaps the open layout for a single closed-lock icon,
 * sound and voice clicks flip flags and swap drawables, and every change is reported to a
 * MasterViewListener, which must be set before any click or the auto-lock task runs. A task on the
 * main handler locks the panel after ten seconds unless a manual lock toggle removes it first or
 * the view detaches. loadApprenticeInfo fills the apprentice name and round photo from chat data
 * read off the main thread.
 */
package com.mimeno.im.ui.remotedemonstrate.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.view.floatview.BaseDragContainer;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.entity.ChatTableInforBean;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * 师傅推流时显示
 *
 */
public class MasterDemonstrateView extends BaseDragContainer {

    private LinearLayout lockOpenLayout;
    private ImageView lockCloseIcon;
    private TextView endText;
    private TextView shareTimeText;
    private TextView apprenticeNameText;
    private ImageView apprenticePhoto;
    private ImageView voiceIcon;
    private ImageView soundIcon;
    private ImageView lockIcon;
    private MasterViewListener listener;

    /**
     * The panel starts unlocked with sound and voice both on; each click flips the matching flag
     * before the listener is called.
     */
    private boolean locked = false;
    private boolean soundOn = true;
    private boolean voiceOn = true;

    public MasterDemonstrateView(Context context) {
        super(context);
    }

    public MasterDemonstrateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterDemonstrateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void init() {
        // Inflate first, then look up views, then wire clicks; the later steps use fields set by
        // the earlier ones.
        LayoutInflater.from(getContext()).inflate(ImResource.ImLayout.mimeno_im_demonstrate_float_view_master, this);
        findViews();
        setupListeners();
    }

    private void findViews() {
        lockOpenLayout = (LinearLayout) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_master_ll_lock_open);
        endText = (TextView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_master_tv_end);
        shareTimeText = (TextView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_master_tv_share_time_count);
        apprenticeNameText = (TextView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_master_tv_apprentice_name);
        lockIcon = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_master_iv_lock);
        soundIcon = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_master_iv_sound);
        voiceIcon = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_master_iv_voice);
        apprenticePhoto = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_master_iv_apprentice_photo);
        lockCloseIcon = (ImageView) findViewById(ImResource.ImId.mimeno_im_demonstrate_float_master_iv_lock_close);
    }

    private void setupListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == endText) {
                    listener.onEndClick();
                } else if (view == lockIcon || view == lockCloseIcon) {
                    // A manual lock toggle removes the pending auto-lock so it cannot override the
                    // user's choice.
                    cancelAutoLock();
                    locked = !locked;
                    listener.onLockChanged(locked);
                    // Exactly one of the two is visible: the open layout when unlocked, and the
                    // closed icon when locked.
                    lockOpenLayout.setVisibility(locked ? GONE : VISIBLE);
                    lockCloseIcon.setVisibility(locked ? VISIBLE : GONE);
                } else if (view == soundIcon) {
                    soundOn = !soundOn;
                    listener.onSoundChanged(soundOn, soundIcon);
                    soundIcon.setImageResource(soundOn ? ImResource.ImDrawable.mimeno_im_demonstrate_sound : ImResource.ImDrawable.mimeno_im_demonstrate_no_sound);
                } else if (view == voiceIcon) {
                    // Voice is handled like sound: flip the flag, notify with the icon, then swap
                    // the drawable.
                    voiceOn = !voiceOn;
                    listener.onVoiceChanged(voiceOn, voiceIcon);
                    voiceIcon.setImageResource(voiceOn ? ImResource.ImDrawable.mimeno_im_demonstrate_voice : ImResource.ImDrawable.mimeno_im_demonstrate_no_voice);
                }
            }
        };
        // All five targets share the one handler, which tells them apart by identity.
        endText.setOnClickListener(onClickListener);
        lockIcon.setOnClickListener(onClickListener);
        soundIcon.setOnClickListener(onClickListener);
        voiceIcon.setOnClickListener(onClickListener);
        lockCloseIcon.setOnClickListener(onClickListener);
        //10秒时候自动收起
        MainHandler.getInstance().postDelayed(autoLockTask, 10000L);
    }

    /**
     * Locks through performClick on the open lock icon, so the automatic lock also notifies the
     * listener and swaps visibility. It is skipped if the panel is already locked.
     */
    private Runnable autoLockTask = new Runnable() {
        @Override
        public void run() {
            if (!locked) {
                lockIcon.performClick();
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending auto-lock so it cannot click a view that is no longer attached.
        cancelAutoLock();
    }

    private void cancelAutoLock() {
        MainHandler.getInstance().removeCallbacks(autoLockTask);
    }

    public MasterDemonstrateView loadApprenticeInfo(final String chatId) {
        // The record is returned as is, so the consumer only ever receives a non-null record;
        // RxJava 2 does not emit null items.
        Observable.fromCallable(new Callable<ChatTableInforBean>() {
                  @Override
                  public ChatTableInforBean call() throws Exception {

                      ChatTableInforBean tableInfo = ChatDataManager.getInstance().getSingleTableInfo(chatId);

                      return tableInfo;
                  }
              }
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ChatTableInforBean>() {
                    @Override
                    public void accept(ChatTableInforBean chatInfo) throws Exception {
                        String approntice = chatInfo.title;
                        String photo = chatInfo.photoUrl;
                        // An empty title leaves the name text unchanged, but the photo is loaded
                        // in every case with whatever photoUrl holds.
                        if (!TextUtils.isEmpty(approntice)) {
                            String strWatch = getResources().getString(
                                    ImResource.ImString.mimeno_im_demonstrate_apprentice_watch_now);
                            apprenticeNameText.setText(String.format(strWatch, approntice));
                        }
                        ImageLoaderUtil.displayCircle(getContext(), photo, apprenticePhoto);
                    }
                });
        return this;
    }

    public void setShareTimeCount(String showTimeCount) {
        // Receives text that is already formatted, the same tick strings the apprentice panel
        // shows.
        shareTimeText.setText(showTimeCount);
    }

    public void setMasterFloatViewListener(MasterViewListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback fires after the view has flipped its own flag; the icon arguments are
     * re-imaged by the view straight afterwards.
     */
    public interface MasterViewListener {

        void onEndClick();

        void onLockChanged(boolean locked);

        void onSoundChanged(boolean soundOn, ImageView soundIcon);

        void onVoiceChanged(boolean voiceOn, ImageView voiceIcon);

    }
}
