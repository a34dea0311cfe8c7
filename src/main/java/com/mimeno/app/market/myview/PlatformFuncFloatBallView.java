/*
 * Shows a small floating ball that switches between a liveness text, a chest image, a chat avatar,
 * a rotating music cover and a frame animation. A keyed tag on the shared ImageView records which
 * of these currently owns it. While attached to a window it listens to a registry run callback and
 * to music playback progress. The run callback shows the chest for box status 2 or 4 and otherwise
 * refreshes the avatar from the first chat history entry; playback progress switches the image to
 * the music cover. Delayed main-handler runnables hide the avatar, clear the badge and restore
 * visibility, and all three are cancelled on detach. refreshVisibility is the common last step
 * that derives image and text visibility from the current tag.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.common.library.badgeview.Badge;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.util.ChatHistoryManager;

import java.util.List;

/**
 * @describe 平台功能浮球
 */
public class PlatformFuncFloatBallView extends FrameLayout {
    // 联系人
    private CompositionAvatarView avatar;
    // 动画图标、宝箱图标
    private ImageView image;
    // 音乐播放进度条
    private ProgressBar musicProgress;
    // 活跃值
    private TextView livenessText;
    // 浮窗布局
    private FrameLayout container;

    /**
     * Inflates the layout with attachToRoot true, so the children are added straight into this
     * view. It must come before initViews, because findViewById finds nothing until the layout is
     * inflated.
     */
    public PlatformFuncFloatBallView(@NonNull Context context) {
        super(context);

        LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_common_platform_func_float_ball, this, true);
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new listener is built on each attach and kept in a field, so onDetachedFromWindow can
        // unregister that same instance. Box status 2 or 4 gives the image to the chest and
        // returns before the avatar refresh. Any other status, or no box at all, drops a chest tag
        // back to NONE and falls through to refreshChatAvatar. Missing liveness data also goes
        // straight to the avatar refresh.
        livenessListener = new ListenerRegistry.RunListener() {
            @Override
            public void onRun() {
                UserTodayLivenessBean.UserTodayLivenessData livenessData = PlatformFloatBallManager.getInstance().getLivenessData();
                if (livenessData != null) {
                    UserTodayLivenessBean.UserLivenessBoxData boxData = livenessData.userLivenessBox;
                    if (boxData != null && (boxData.boxStatus == 2 || boxData.boxStatus == 4)) {
                        setBoxImage(boxData.boxImg);
                        return;
                    } else {
                        hideBoxImage();
                    }
                }
                refreshChatAvatar();
            }
        };
        ListenerRegistry.getInstance().addRunListener(livenessListener);
        // The music listener is a field created once with the view, so the add here and the remove
        // on detach act on the same object.
        MusicPlayer.getInstance().addListener(musicPlayerListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check and reset mean a repeated detach does not try to remove the listener
        // again.
        if (livenessListener != null){
            ListenerRegistry.getInstance().removeRunListener(livenessListener);
            livenessListener = null;
        }
        MusicPlayer.getInstance().removeListener(musicPlayerListener);
        // Pending delayed runnables are removed so none of them changes these views after the ball
        // has left the window.
        MainHandler.getInstance().removeCallbacks(clearBadgeRunnable);
        MainHandler.getInstance().removeCallbacks(hideAvatarRunnable);
        MainHandler.getInstance().removeCallbacks(refreshRunnable);
    }

    private Badge badge;

    private void initViews() {
        container = (FrameLayout) findViewById(ResourceIds.Id.mimeno_common_pf_layout);
        livenessText = (TextView) findViewById(ResourceIds.Id.mimeno_common_pf_tv_liveness);
        avatar = (CompositionAvatarView) findViewById(ResourceIds.Id.mimeno_common_pf_iv_head);
        image = (ImageView) findViewById(ResourceIds.Id.mimeno_common_pf_iv_image);
        // Starts with the NONE tag, so the liveness text stays active until a chest, avatar or
        // music cover takes the image.
        setImageTag(IMAGE_TAG_NONE);
        musicProgress = (ProgressBar) findViewById(ResourceIds.Id.mimeno_common_pf_pb_music);
        // The badge is bound to a separate frame from the layout, not to the avatar view.
        badge = new QBadgeView(getContext()).bindTarget(findViewById(ResourceIds.Id.mimeno_common_pf_fl_badge));
    }

    /**
     * Padding is reapplied only when it differs from the current left padding. Repeated progress
     * ticks at 3 dp therefore set it only once.
     */
    private void setLayoutPadding(int padding){
        if (container != null && padding != container.getPaddingLeft()){
            container.setPadding(padding, padding, padding, padding);
        }
    }

    private ListenerRegistry.RunListener livenessListener;
    private MusicPlayer.PlaybackListener musicPlayerListener = new MusicPlayer.PlaybackListener() {
        @Override
        public void onPrepared2(MediaPlayer mediaPlayer) {

        }

        @Override
        public void onCompletion2(MediaPlayer mediaPlayer) {

        }

        @Override
        public void onError2(MediaPlayer mediaPlayer, int i, int i2) {

        }

        @Override
        public void onMusicChanged(CircleMusicServiceBean musicServiceBean) {

        }

        @Override
        public void onPlayStateChanged(int state) {
            // Any state other than 1 is treated like zero progress, which releases the music cover
            // and hides the progress bar.
            if (state != 1) {
                setPlayMusicProgress(0);
            }
        }

        @Override
        public void onProgress(int progress) {
            // Forwarded unchanged; setPlayMusicProgress does all its view work in a runnable
            // posted to the main thread.
            setPlayMusicProgress(progress);
        }
    };

    /**
     * Only the first history entry is considered. If that chat has dnd == 1, the badge is shown
     * for 5 s instead of the avatar. Otherwise the avatar shows the chat's photo, the tag becomes
     * AVATAR, and a hide is scheduled 5 s later. Any earlier pending hide is removed first, so
     * each refresh restarts the 5 s timer. An empty history only hides the avatar.
     * refreshVisibility runs in every case.
     */
    private void refreshChatAvatar() {
        List<ChatHistoryBean> historyBeanList = ChatHistoryManager.getInstance().getHistoryList();
        if (historyBeanList.isEmpty()) {
            if (isAvatarVisible()) {
                avatar.setVisibility(GONE);
            }
        } else {
            ChatHistoryBean chat = historyBeanList.get(0);
            if (chat.dnd == 1) {
                showDndBadge();
            } else {
                if (avatar != null) {
                    setImageTag(IMAGE_TAG_AVATAR);
                    MainHandler.getInstance().removeCallbacks(hideAvatarRunnable);
                    AvatarUtils.setAvatarsFromString(avatar, chat.chatPhotoUrl);
                    avatar.setVisibility(VISIBLE);
                    MainHandler.postToMainDelayed(hideAvatarRunnable, 5000L);
                }
            }
        }
        refreshVisibility();
    }

    private boolean isAvatarVisible() {
        return avatar != null && avatar.getVisibility() == VISIBLE;
    }

    /**
     * Resets the badge that showDndBadge set; it is also removed on detach.
     */
    private Runnable clearBadgeRunnable = new Runnable() {
        @Override
        public void run() {
            if (badge != null) {
                badge.setBadgeNumber(0);
            }
        }
    };

    /**
     * Removes a pending clear before setting the badge to -1. Repeated calls therefore keep it
     * visible until 5 s after the last call, rather than clearing it early.
     */
    private void showDndBadge() {
        if (badge != null) {
            MainHandler.getInstance().removeCallbacks(clearBadgeRunnable);
            badge.setBadgeNumber(-1);
            MainHandler.postToMainDelayed(clearBadgeRunnable, 5000L);
        }
    }

    /**
     * The text is always updated. It is made visible, with the image hidden, only when no avatar
     * is shown and the image tag is NONE.
     */
    public void setLivenessText(String text) {
        if (livenessText != null) {
            livenessText.setText(text);
            if (!isAvatarVisible() && isImageTag(IMAGE_TAG_NONE)) {
                livenessText.setVisibility(VISIBLE);
                image.setVisibility(GONE);
            }
        }
    }

    public void setLivenessVisibility(int visibility) {
        if (livenessText != null) {
            livenessText.setVisibility(visibility);
        }
    }

    /**
     * Drops the tag only while the chest holds it, so an avatar or music state is left alone. It
     * changes no visibility itself, so callers rely on a later refreshVisibility.
     */
    public void hideBoxImage() {
        if (isImageTag(IMAGE_TAG_BOX)) {
            setImageTag(IMAGE_TAG_NONE);
        }
    }

    /**
     * Takes the image unconditionally, overriding an avatar or music tag. It clears any rotation
     * left by the music cover and hides the text and avatar, so only the chest shows.
     */
    public void setBoxImage(String imgUrl) {
        if (image != null) {
            setImageTag(IMAGE_TAG_BOX);
            image.clearAnimation();
            ImageLoaderUtil.display(getContext(), imgUrl, image);
            image.setVisibility(VISIBLE);
            if (livenessText != null && livenessText.getVisibility() == VISIBLE) {
                livenessText.setVisibility(GONE);
            }
            if (isAvatarVisible()) {
                avatar.setVisibility(GONE);
            }
        }
    }

    /**
     * Background changes apply only while the image tag is NONE, and they also force the text
     * visible.
     */
    public void setFloatBallBackground(int drawableId) {
        if (livenessText != null && isImageTag(IMAGE_TAG_NONE)) {
            livenessText.setBackgroundResource(drawableId);
            livenessText.setVisibility(VISIBLE);
        }
    }

    /**
     * Values stored in the image's keyed tag; NONE is also what getImageTag reports when no tag is
     * set.
     */
    private static final int IMAGE_TAG_BOX = 1;
    private static final int IMAGE_TAG_AVATAR = 2;
    private static final int IMAGE_TAG_MUSIC = 3;
    private static final int IMAGE_TAG_NONE = 4;

    private boolean isImageTag(int tag) {
        return getImageTag() == tag;
    }

    /**
     * Reads the tag through toString and parseInt, so both an Integer and its string form work.
     * With no image or no tag it reports NONE.
     */
    private int getImageTag() {
        if (image != null) {
            Object tag = image.getTag(ResourceIds.Id.float_ball_image_flag);
            if (tag != null) {
                return Integer.parseInt(tag.toString());
            }
        }
        return IMAGE_TAG_NONE;
    }

    private void setImageTag(int tag) {
        if (image != null) {
            image.setTag(ResourceIds.Id.float_ball_image_flag, tag);
        }
    }

    /**
     * Acts only while nothing owns the image, and hides the avatar first. It starts the liveness
     * frame animation, then schedules refreshVisibility after the summed frame durations. For
     * example, 10 frames of 100 ms schedule the refresh at 1000 ms. The tag is still NONE by then,
     * so the image hides and the text returns. A pending refresh is removed first, so overlapping
     * starts refresh only once, after the latest one.
     */
    public void startLivenessAnimation() {
        if (image != null && isImageTag(IMAGE_TAG_NONE)) {
            if (isAvatarVisible()) {
                avatar.setVisibility(GONE);
            }
            image.setImageResource(ResourceIds.DrawableRes.mimeno_common_pf_anim_liveness);
            if (image.getVisibility() == GONE) {
                image.setVisibility(VISIBLE);
            }
            AnimationDrawable animationDrawable = (AnimationDrawable) image.getDrawable();
            animationDrawable.start();
            int totalDuration = 0;
            for (int index = 0; index < animationDrawable.getNumberOfFrames(); index++) {
                totalDuration += animationDrawable.getDuration(index);
            }
            MainHandler.getInstance().removeCallbacks(refreshRunnable);
            MainHandler.postToMainDelayed(refreshRunnable, totalDuration);
        }
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVisibility();
        }
    };

    /**
     * 隐藏头像图标
     */
    private Runnable hideAvatarRunnable = new Runnable() {
        @Override
        public void run() {
            // Only clears the AVATAR tag if it still holds it, so a chest or music image that took
            // over in the meantime keeps its place.
            if (isAvatarVisible()) {
                avatar.setVisibility(GONE);
            }
            if (isImageTag(IMAGE_TAG_AVATAR)) {
                setImageTag(IMAGE_TAG_NONE);
            }
            refreshVisibility();
        }
    };

    /**
     * 刷新控件显示状态
     */
    private void refreshVisibility() {
        // With tag NONE the image hides and the text shows. With AVATAR both hide, because the
        // avatar is a separate view. With BOX or MUSIC the image shows and the text hides. The
        // avatar's own visibility is never changed here.
        if (image != null) {
            if (isImageTag(IMAGE_TAG_NONE)) {
                image.setVisibility(View.GONE);
                setLivenessVisibility(VISIBLE);
            } else {
                if (isImageTag(IMAGE_TAG_AVATAR)) {
                    image.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.VISIBLE);
                }
                setLivenessVisibility(GONE);
            }
        }
    }

    /**
     * 开启旋转动画
     */
    private void startRotateAnimation() {
        if (image != null) {
            image.clearAnimation();
            // Turns a full circle about the image centre every 15 s at constant speed. The repeat
            // count of -1 makes it repeat until clearAnimation is called.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(15000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(-1);
            image.startAnimation(rotateAnimation);
        }
    }

    /**
     * 设置播放音乐进度
     */
    private void setPlayMusicProgress(final int progress) {
        // Positive progress claims the image for the music cover only when its tag is NONE, so a
        // chest or avatar keeps priority. Once claimed, later ticks skip the reload. Zero or
        // negative progress releases only a MUSIC tag. The progress bar and the 3 dp padding
        // follow the same sign: progress 40 shows the bar and pads the layout, while 0 hides the
        // bar and removes the padding.
        MainHandler.postToMain(new Runnable() {
            @Override
            public void run() {
                if (progress > 0) {
                    if (image != null && isImageTag(IMAGE_TAG_NONE)) {
                        setImageTag(IMAGE_TAG_MUSIC);
                        CircleMusicServiceBean bean = MusicPlayer.getInstance().getCurrentMusic();
                        // Falls back to the default cover when there is no current track or its
                        // icon is empty. The same default serves as placeholder and error image
                        // for the remote load.
                        if (bean != null && !TextUtils.isEmpty(bean.music_icon)) {
                            ImageLoaderUtil.displayBitmapWithSize(getContext(), bean.music_icon, image,
                                    ResourceIds.DrawableRes.mimeno_common_ic_default_music_cover, ResourceIds.DrawableRes.mimeno_common_ic_default_music_cover);
                        } else {
                            image.setImageResource(ResourceIds.DrawableRes.mimeno_common_ic_default_music_cover);
                        }
                        startRotateAnimation();
                        refreshVisibility();
                    }
                } else {
                    // A chest or avatar tag is left in place, and only the visibility refresh
                    // runs.
                    if (isImageTag(IMAGE_TAG_MUSIC)) {
                        setImageTag(IMAGE_TAG_NONE);
                        image.clearAnimation();
                    }
                    refreshVisibility();
                }
                if (musicProgress != null) {
                    musicProgress.setProgress(progress);
                    if (progress > 0) {
                        if (musicProgress.getVisibility() == View.GONE) {
                            musicProgress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (musicProgress.getVisibility() == View.VISIBLE) {
                            musicProgress.setVisibility(View.GONE);
                        }
                    }
                }
                if (progress > 0){
                    setLayoutPadding(DensityUtil.dp2px(3f));
                }else{
                    setLayoutPadding(0);
                }
            }
        });
    }
}
