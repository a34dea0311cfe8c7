/*
 * Runs a hold-to-talk voice panel: a three-page pager with one record button per page, where the
 * page picks the voice effect and a row of type tabs slides to follow it. Pressing a button starts
 * the shared PCMRecorderHelper and shows a volume dialog. Moving the finger out of the button's
 * inner area puts the dialog in its cancel state, and releasing stops recording. A recording is
 * sent only if its WAV file exceeds 8 KiB, it lasted over a second and the finger ended inside the
 * button. Pages 1 and 2 first go through VoiceUploader.changeVoice; the result is converted to AMR
 * and posted to the setHandler Handler as message 3003.
 */
package com.mimeno.common.library.chat.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.common.adapter.ViewPagerAdapter;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.dialog.VoiceVolumeDialog;
import com.mimeno.common.library.chat.util.AmrConverter;
import com.mimeno.common.library.chat.util.PCMRecorderHelper;
import com.mimeno.common.library.chat.util.VoiceUploadCallback;
import com.mimeno.common.library.chat.util.VoiceUploader;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImChatBottomVoiceView extends LinearLayout implements View.OnClickListener {

    private CustomViewPager voicePager;
    private View pointView;
    private LinearLayout taskIncomeLayout;
    //普通语音
    private TextView normalVoiceTv;
    //萝莉语音
    private TextView luoliVoiceTv;
    //大叔语音
    private TextView dashuVoiceTv;
    /**
     * The tab currently drawn white; setCurrenVoiceTvColor greys it before moving the highlight,
     * so only one tab is white at a time.
     */
    private TextView currentVoiceTv;
    /**
     * Built once in findViews and reused for every press; onVolumeChanged checks isShowing before
     * updating it.
     */
    private VoiceVolumeDialog recordDialog;

    //页面对应的图片id数组
    private int[] pageIcons = new int[3];
    private OnVoicePageSelectedListener listener;
    private int currentPage = 0;//当前选中的页面index
    /**
     * Target for finished-recording messages; while it is null, finished recordings are discarded.
     */
    private Handler handler;
    private int slideThreshold;
    /**
     * Set on an ACTION_DOWN inside the button; onRecordFinished measures the recording length from
     * it.
     */
    private long recordStartTime;

    public ImChatBottomVoiceView(Context context) {
        super(context);
        initView();
    }

    public ImChatBottomVoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_im_bottom_voice_view, this, true);
        initRecordConfig();
        findViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        voicePager.addOnPageChangeListener(pageChangeListener);
        // The layout listener that builds the pages is added only while the pager has no adapter,
        // so attaching again later does not rebuild them.
        if (voicePager.getAdapter() == null) {
            addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        voicePager.removeOnPageChangeListener(pageChangeListener);
        removeOnLayoutChangeListener(layoutChangeListener);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // A position outside 0–2 leaves currentPage and the tab highlight unchanged, but still
            // stops recording and notifies the listener.
            if (position == 0) {
                currentPage = 0;
                setCurrenVoiceTvColor(normalVoiceTv);
            } else if (position == 1) {
                currentPage = 1;
                setCurrenVoiceTvColor(luoliVoiceTv);
            } else if (position == 2) {
                currentPage = 2;
                setCurrenVoiceTvColor(dashuVoiceTv);
            }
            // Any recording in progress is stopped when the page changes.
            stopRecording();
            updateToolTranslation();
            if (listener != null) {
                listener.onVoicePageSelected(position);
            }
        }
    };

    /**
     * Pages are built only on the first layout taller than DensityUtil.dp2px(186f). The listener then removes
     * itself, and half of the extra height pushes the dot and the page content down. Until then
     * the pager has no adapter.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Example: if the view is 500 px tall and DensityUtil.dp2px(186f) is 465 px, offset is
            // 35, so the dot and the page content move down by 17 px (integer half).
            int offset = v.getHeight() - DensityUtil.dp2px(186f);
            if (offset > 0) {
                removeOnLayoutChangeListener(this);
                setPointOffset(offset / 2);
            }
        }
    };

    //手指点击可是区域相对于屏幕的坐标
    private int touchDownY = 0;
    //手指点击可是区域相对于屏幕的坐标
    private int touchDownX = 0;
    //按下的时候是否在录音按钮的范围
    private boolean inRecordArea = true;
    //录音按钮边缘不响应触摸的宽度
    private int edgeMargin = 40;

    private void findViews() {
        // initRecordConfig runs before this, but its callback only touches recordDialog when
        // recorder events arrive.
        recordDialog = new VoiceVolumeDialog(getContext());
        voicePager = (CustomViewPager) findViewById(ResourceIds.Id.viewpage_voice);
        pointView = findViewById(ResourceIds.Id.view_point);
        taskIncomeLayout = (LinearLayout) findViewById(ResourceIds.Id.ll_voice_type);
        normalVoiceTv = (TextView) findViewById(ResourceIds.Id.tv_normal_voice_type);
        luoliVoiceTv = (TextView) findViewById(ResourceIds.Id.tv_luoli_voice_type);
        dashuVoiceTv = (TextView) findViewById(ResourceIds.Id.tv_dashu_voice_type);
        normalVoiceTv.setOnClickListener(this);
        luoliVoiceTv.setOnClickListener(this);
        dashuVoiceTv.setOnClickListener(this);
        // Page 0 is current at start, so the normal tab is highlighted here directly rather than
        // through setCurrenVoiceTvColor.
        currentVoiceTv = normalVoiceTv;
        currentVoiceTv.setTextColor(getResources().getColor(ResourceIds.ColorRes.white));
    }

    private void setCurrenVoiceTvColor(TextView curTv) {
        if (currentVoiceTv != null) {
            currentVoiceTv.setTextColor(getResources().getColor(ResourceIds.ColorRes.dialog_btn_gray_color));
        }
        currentVoiceTv = curTv;
        currentVoiceTv.setTextColor(getResources().getColor(ResourceIds.ColorRes.white));
    }

    @Override
    public void onClick(View v) {
        // Tab taps only move the pager; the highlight, the bar translation and the listener call
        // all follow from onPageSelected.
        if (v == normalVoiceTv) {
            voicePager.setCurrentItem(0);
        } else if (v == luoliVoiceTv) {
            voicePager.setCurrentItem(1);
        } else if (v == dashuVoiceTv) {
            voicePager.setCurrentItem(2);
        }
    }


    /**
     * Called once from the layout listener: it sets the dot's top margin to dp2px(156f) plus the
     * shift, fills pageIcons and builds the pages with the same shift as top padding.
     */
    private void setPointOffset(int topMargin) {
        int normalTopmargin = DensityUtil.dp2px(156f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pointView.getLayoutParams();
        layoutParams.topMargin = normalTopmargin + topMargin;
        pointView.setLayoutParams(layoutParams);
        // The icon ids are filled only here, just before setViewpagerViewData reads them.
        pageIcons[0] = ResourceIds.DrawableRes.mimeno_im_voice_record;
        pageIcons[1] = ResourceIds.DrawableRes.mimeno_im_voice_luoli;
        pageIcons[2] = ResourceIds.DrawableRes.mimeno_im_voice_dashu;
        setViewpagerViewData(topMargin);
    }

    private void setViewpagerViewData(int top) {
        List<View> listPagerView = new ArrayList<>();
        // One page per pageIcons entry, so the three voice types map to pager positions 0, 1 and
        // 2, matching currentPage and the voiceType later passed to changeVoice.
        for (int i = 0, size = pageIcons.length; i < size; i++) {
            View recordContentView = inflate(getContext(), ResourceIds.Layout2.mimeno_im_voice_record_view, null);
            recordContentView.setPadding(0, top, 0, 0);
            ImageView voice_record_iv = recordContentView.findViewById(ResourceIds.Id.im_voice_record);
            // Each button gets its own listener, but all of them write the same inRecordArea and
            // touch fields of this view.
            voice_record_iv.setOnTouchListener(new RecordTouchListener());
            voice_record_iv.setImageResource(pageIcons[i]);
            listPagerView.add(recordContentView);
        }
        voicePager.setAdapter(new ViewPagerAdapter(listPagerView));
    }

    private void sendVoiceRecord(final String path, final int voiceType) {
        // The voice type is the page index, and onRecordFinished sends only pages 1 and 2 here.
        VoiceUploader.getInstance().changeVoice(path, voiceType, new VoiceUploadCallback() {
            @Override
            public void onSuccess(String newPath) {
                // After a successful change the original WAV is deleted and the changed file goes
                // on to AMR conversion.
                File sourceFile = new File(path);
                if (sourceFile.exists()) {
                    sourceFile.delete();
                }
                File file = new File(newPath);
                convertAndSend(file);
            }

            @Override
            public void onError(String msg) {
                // On error the unchanged original is converted, so a failed voice change still
                // sends a plain recording.
                convertAndSend(new File(path));
            }
        });
    }

    private void convertAndSend(File oldFile) {
        try {
            // The AMR file is written in the input's folder under a millisecond timestamp name.
            File amrFile = new File(oldFile.getParent() + "/" + System.currentTimeMillis() + ".amr");
            AmrConverter.convertToAmr(oldFile, amrFile);
            // The input is deleted only after a successful conversion; if conversion throws
            // IOException, the input is sent as it is and kept.
            oldFile.delete();
            notifyVoiceReady(amrFile);
        } catch (IOException e) {
            notifyVoiceReady(oldFile);
        }
    }

    private void notifyVoiceReady(File file) {
        Message msg = new Message();
        // Code 3003 carries the ready File in obj; code 3002, sent for a recording of 1000 ms or
        // less, carries nothing.
        msg.what = 3003;
        msg.obj = file;
        // Requires setHandler to have been called; onRecordFinished checks for a handler before
        // starting this send path.
        handler.sendMessage(msg);
    }

    //根据当前页面平移语音类型栏
    private void updateToolTranslation() {
        // Example with a step of DensityUtil.dp2px(70f): page 0 shifts the bar right by one step, page 1
        // leaves it centred, and page 2 shifts it left by one step.
        if (currentPage == 0) {
            int toRight = DensityUtil.dp2px(70f);
            taskIncomeLayout.setTranslationX(toRight);
        } else if (currentPage == 1) {
            taskIncomeLayout.setTranslationX(0);
        } else if (currentPage == 2) {
            int toLeft = DensityUtil.dp2px(70f);
            taskIncomeLayout.setTranslationX(-toLeft);
        }
    }

    private void initRecordConfig() {
        slideThreshold = DensityUtil.dp2px(100f);
        initRecordCallback();
    }

    //初始化录音管理类的回调函数
    private void initRecordCallback() {
        // The recorder is reached through getInstance(), and this view installs its callback on it
        // during construction.
        PCMRecorderHelper.getInstance().setListener(new PCMRecorderHelper.RecordCallback() {
            @Override
            public void onRecordStart() {

            }

            @Override
            public void onVolumeChanged(int volume) {
                // Volume is shown only while the dialog is up and the finger is inside the button,
                // so the cancel state is not overwritten.
                if (recordDialog.isShowing() && inRecordArea) {
                    recordDialog.setVolumeLevel(volume);
                }
            }

            @Override
            public void onRecordFinished(File wavFile, File pcmFile) {
                // A WAV of 8 KiB or less is dropped without any message.
                if (wavFile.length() > 8 * 1024) {
                    // Length is counted from the ACTION_DOWN that started recording. Example:
                    // releasing after 800 ms sends message 3002 when a handler is set, and the
                    // file is not sent.
                    if (System.currentTimeMillis() - recordStartTime > 1000) {
                        // A recording that ends with the finger outside the button, or after a
                        // cancel event, is discarded.
                        if (inRecordArea && handler != null) {
                            //发送录好音的消息
                            if (currentPage != 0) {
                                //按所选音色进行变声处理
                                sendVoiceRecord(wavFile.getAbsolutePath(), currentPage);
                            } else {
                                //将录音文件转换成amr文件后发送
                                convertAndSend(wavFile);
                            }
                        }
                    } else {
                        if (handler != null) {
                            Message msg = new Message();
                            msg.what = 3002;
                            handler.sendMessage(msg);
                        }
                    }
                }
            }

            @Override
            public void onRecordTimeout() {
                stopRecording();
            }
        });
    }

    private void startRecording() {
        PCMRecorderHelper.getInstance().startRecording();
        // Paging is turned off for the length of a recording and turned back on in stopRecording.
        voicePager.setPagingEnabled(false);
    }

    private void stopRecording() {
        PCMRecorderHelper.getInstance().stopRecording();
        voicePager.setPagingEnabled(true);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setListener(OnVoicePageSelectedListener onVoicePageSelectedListener) {
        this.listener = onVoicePageSelectedListener;
    }

    /**
     * 检查并申请录音所需的权限
     */
    private boolean checkPermissions() {
        // Outside an Activity no permission request is made and the touch goes ahead.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            // Requests storage and audio permissions; the touch handler uses the boolean this
            // returns to decide whether to go on.
            return new PermissionHelper(activity).requestPermissions(activity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        } else {
            return true;
        }
    }

    //触摸监听的任务
    private class RecordTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The check runs on every touch event, not only on the press; returning false leaves
            // the gesture to other handlers.
            if (!checkPermissions()) {
                return false;
            }
            // The button's screen position is read on each event, so the area tests below use the
            // same screen coordinates as getRawX and getRawY.
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int width = v.getMeasuredWidth();
            int height = v.getMeasuredHeight();
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                    // Falls through to ACTION_UP after marking the finger as outside, so recording
                    // stops and onRecordFinished discards the result.
                    inRecordArea = false;
                case MotionEvent.ACTION_UP: {
                    stopRecording();
                    recordDialog.cancel();
                    break;
                }
                //手指开始按下的时候执行
                case MotionEvent.ACTION_DOWN: {
                    touchDownY = (int) event.getRawY();
                    touchDownX = (int) event.getRawX();
                    // edgeMargin is in raw pixels and applies on all four sides. Example: for a
                    // button 200 px wide at screen x 100, a press counts only for x strictly
                    // between 140 and 260.
                    if (touchDownX > left + edgeMargin && touchDownX < (left + width - edgeMargin) &&
                            touchDownY > top + edgeMargin && touchDownY < (top + height - edgeMargin)) {
                        inRecordArea = true;
                        touchDownY = (int) event.getRawY();
                        recordStartTime = System.currentTimeMillis();
                        startRecording();
                        recordDialog.show();
                        recordDialog.showRecordingState();
                    }
                    break;
                }
                //当用户点住目标滑动的时候执行
                case MotionEvent.ACTION_MOVE: {
                    int moveY = (int) event.getRawY();
                    int moveX = (int) event.getRawX();
                    // Unlike the press test, this one includes the edges. Leaving the area only
                    // changes inRecordArea and the dialog state; recording goes on until release.
                    if (moveX >= left + edgeMargin && moveX <= (left + width - edgeMargin) && moveY >= top + edgeMargin && moveY <= (top + height - edgeMargin)) {
                        inRecordArea = true;
                        if (recordDialog.isShowing()) {
                            recordDialog.showRecordingState();
                        }
                    } else {
                        inRecordArea = false;
                        if (recordDialog.isShowing()) {
                            recordDialog.showCancelState();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning true keeps the gesture on this button, so the later MOVE and UP events
            // arrive here.
            return true;
        }
    }

    /**
     * 语音的监听对象
     */
    public interface OnVoicePageSelectedListener {
        /**
         * Called with the new pager position after the tab highlight and the bar translation have
         * been updated.
         */
        void onVoicePageSelected(int page);
    }
}
