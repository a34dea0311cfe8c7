/*
 * A chat input bar that inflates its own layout holding a voice toggle, a rich text field, a voice
 * label, and face, add and send buttons, and reports user actions through ToolbarListener. All
 * input starts disabled, so callers must call enableInput before typing works. Text goes out
 * through the send button or the keyboard's send action and is then cleared. A text watcher,
 * attached only while the view is in a window, swaps the add button for the send button whenever
 * there is text. In plain style the voice checkbox swaps the text field for the voice label; after
 * applyRoomStyle it is bound as a panel trigger in setupPanelSwitch instead, so applyRoomStyle
 * must run first.
 */
package com.mimeno.common.library.chat.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.SimpleTextWatcher;
import com.mimeno.common.res.ResourceIds;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import com.mimeno.common.library.ricktext.RichEditText;
import com.mimeno.common.library.ricktext.RichTextBuilder;
import com.mimeno.common.library.ricktext.listener.RichTextListener;
import com.mimeno.common.library.ricktext.model.UserModel;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class ChatToolbarView extends LinearLayout implements View.OnClickListener {
    private LinearLayout rootLayout;
    private CheckBox voiceCheckBox;
    private RichEditText editText;
    private TextView voiceTextView;
    private ImageView faceButton;
    private ImageView addButton;
    private TextView sendButton;
    /**
     * Optional; every call site checks it for null, so actions that happen before setListener are
     * skipped.
     */
    private ToolbarListener listener;
    /**
     * Set only by applyRoomStyle and never cleared. It is read by the voice checkbox listener and
     * by setupPanelSwitch.
     */
    private boolean roomStyle = false;

    public TextView getVoiceTv() {
        return voiceTextView;
    }
    public ChatToolbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added here and removed on detach, so reattaching never registers the watcher twice. The
        // clear done in initView runs before attach, so add and send visibility starts as the
        // layout defines it.
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        editText.removeTextChangedListener(textWatcher);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_im_view_chat_toolbar, this, true);
        findViews();
        bindListeners();
        // Leaves the bar disabled until enableInput is called.
        resetInput();
    }

    private void findViews() {
        rootLayout = (LinearLayout) findViewById(ResourceIds.Id.mimeno_im_chat_toolbar_rl_root);
        voiceCheckBox = (CheckBox) findViewById(ResourceIds.Id.mimeno_im_chat_toolbar_cb_voice);
        editText = (RichEditText) findViewById(ResourceIds.Id.mimeno_im_chat_toolbar_et_text);
        voiceTextView = (TextView) findViewById(ResourceIds.Id.mimeno_im_chat_toolbar_tv_voice);
        faceButton = (ImageView) findViewById(ResourceIds.Id.mimeno_im_chat_toolbar_iv_face);
        addButton = (ImageView) findViewById(ResourceIds.Id.mimeno_im_chat_toolbar_iv_add);
        sendButton = (TextView) findViewById(ResourceIds.Id.mimeno_im_chat_toolbar_tv_send);
    }

    private void bindListeners() {
        //语音开关按钮
        voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // In room style only the statistics check below runs here; opening a panel for the
                // checkbox is handled by its binding in setupPanelSwitch.
                if (!roomStyle) {
                    //非房间样式
                    if (listener != null) {
                        //隐藏所有面板和键盘
                        listener.hidePanelAndKeyboard();
                    }
                    if (b) {
                        //显示语音输入框
                        editText.setVisibility(GONE);
                        voiceTextView.setVisibility(VISIBLE);
                    } else {
                        //隐藏语音输入框
                        voiceTextView.setVisibility(GONE);
                        editText.setVisibility(VISIBLE);
                        // Unchecking, including through clearVoiceCheck, brings back the text
                        // field and opens the keyboard.
                        showKeyboard();
                    }
                }
                // Fires on every check in both styles, but not on uncheck.
                if (b) {
                    if (listener != null) {
                        //语音输入框事件统计
                        listener.onClickVoiceStatisticsEvent();
                    }
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    // Returning true consumes the send action so the IME does nothing further with
                    // it.
                    return true;
                }
                return false;
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the field unchecks voice. In plain style this runs the uncheck branch
                // above, which hides panels and shows the keyboard.
                if (hasFocus) {
                    clearVoiceCheck();
                }
            }
        });
        sendButton.setOnClickListener(this);
    }

    public void clearVoiceCheck() {
        // The guard stops the change listener from running when the box is already unchecked.
        if (voiceCheckBox.isChecked()) {
            //选中，取消
            voiceCheckBox.setChecked(false);
        }
    }

    private void resetInput() {
        setEditTextContent("");
        faceButton.setClickable(false);
        addButton.setClickable(false);
        voiceCheckBox.setClickable(false);
        // Turning off focus keeps the keyboard from opening on touch; enableInput reverses each of
        // these steps.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    public void enableInput() {
        faceButton.setClickable(true);
        addButton.setClickable(true);
        voiceCheckBox.setClickable(true);
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
    }

    /**
     * 设置键盘面板
     */
    public void setupPanelSwitch(View root, View... panel) {
        // Needs at least two panels (add first, then face), plus a third for the voice checkbox in
        // room style; fewer throws ArrayIndexOutOfBoundsException. Room style must already be
        // applied, because the array size and the third binding are fixed here.
        KPSwitchConflictUtil.SubPanelAndTrigger[] panelBinding;
        if (roomStyle) {
            panelBinding = new KPSwitchConflictUtil.SubPanelAndTrigger[3];
        } else {
            panelBinding = new KPSwitchConflictUtil.SubPanelAndTrigger[2];
        }
        //添加按钮与面板的绑定
        panelBinding[0] = new KPSwitchConflictUtil.SubPanelAndTrigger(panel[0], addButton);
        //表情按钮与面板的绑定
        panelBinding[1] = new KPSwitchConflictUtil.SubPanelAndTrigger(panel[1], faceButton);
        if (roomStyle) {
            //房间，打开语音按钮
            panelBinding[2] = new KPSwitchConflictUtil.SubPanelAndTrigger(panel[2], voiceCheckBox);
        }
        //绑定根布局、输入框和面板切换按钮
        KPSwitchConflictUtil.attach(root, editText, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View keyboardButtonView, boolean switchToPanel) {
                if (switchToPanel) { // 切换到面板
                    if (listener != null) {
                        listener.scrollToBottom();
                    }
                    //EditText设置不获得焦点
                    editText.clearFocus();
                } else {
                    // 切换到键盘
                    //EditText设置获得焦点
                    editText.requestFocus();
                }

                // Only the face and add triggers uncheck voice. In room style the trigger can be
                // the voice checkbox itself, which stays checked.
                if (keyboardButtonView == faceButton || keyboardButtonView == addButton) {
                    // 点击的是表情或更多按钮
                    if (keyboardButtonView == faceButton) {
                        StatisticsManager.get().onDyEvent(getContext(), "IM_ClickEmoji");
                    }
                    //取消语音选中
                    clearVoiceCheck();
                }
            }
        }, panelBinding);
    }

    public void setEditTextContent(String content) {
        editText.setText(content);
    }

    public String getEditTextContent() {
        // toString drops spans, so the returned text carries no mention spans.
        return editText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            sendMessage();
        }
    }

    private void sendMessage() {
        // Empty text is never sent, and the field is cleared only after the listener has received
        // the text.
        if (listener != null && editText.getText().length() > 0) {
            listener.onSendClick(getEditTextContent());
            setEditTextContent("");
        }
    }

    public void deleteLast() {
        //删除光标前的一个字符
        int idx = editText.getSelectionStart();
        if (idx > 0) {//index>0
            String str = getEditTextContent();
            // For text "hi[ab]" with the cursor at 6, the char before the cursor is "]" and the
            // last "[" at or before index 5 is at 2, so delete(2, 6) leaves "hi". Otherwise, or
            // when no "[" is found, only the single char before the cursor is removed. With a
            // selection, only its start is used.
            String lastStr = str.substring(idx - 1, idx);
            int st = str.lastIndexOf('[', idx - 1);
            if ("]".equals(lastStr) && st >= 0) {
                //if left bracket exists,delete entire emoji
                editText.getText().delete(st, idx);
            } else {
                editText.getText().delete(idx - 1, idx);
            }
        }
    }


    /**
     * 插入表情
     */
    public void insertFace(SpannableString emoji) {
        //插入表情
        editText.getText().insert(editText.getSelectionStart(),emoji);
    }

    public void showUserPicker(RichTextListener richTextListener) {
        // Configures the rich text helper on this field with an empty user list, a black color
        // string and the given listener.
        RichTextBuilder builder = new RichTextBuilder();
        builder.setEditText(editText)
                .setUserModels(new ArrayList<UserModel>())
                .setColor("#000000")
                .setListener(richTextListener)
                .build();
    }

    public void addRichUser(boolean isUserDefined, UserModel model) {
        editText.insertMention(isUserDefined, model);
    }

    public List<UserModel> getRealUserList() {
        return editText.getRealUserList();
    }

    public void setRealUserList(List<UserModel> userModels) {
        editText.setRichEditNameList(userModels);
    }

    /**
     * 设置房间样式
     */
    public void applyRoomStyle() {
        // Setting the flag changes how later voice checks and setupPanelSwitch calls behave. It
        // does not redo bindings made before this call.
        roomStyle = true;
        rootLayout.setBackgroundResource(ResourceIds.ColorRes.mimeno_color_302e3b);
        editText.setBackgroundResource(ResourceIds.DrawableRes.mimeno_im_room_text_input_bg);
        voiceTextView.setBackgroundResource(ResourceIds.DrawableRes.mimeno_im_room_text_input_bg);
        faceButton.setImageResource(ResourceIds.DrawableRes.mimeno_im_ic_room_face);
        addButton.setImageResource(ResourceIds.DrawableRes.mimeno_im_ic_room_add);
        voiceCheckBox.setButtonDrawable(ResourceIds.DrawableRes.mimeno_im_chat_true_word_voice_selector);
    }

    public void setSelection() {
        // Moves the cursor to the end of the current text.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // Focusability is restored first because resetInput may have turned it off, and
        // requestFocus does nothing on a view that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //调用Android系统的方法
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service lookup returns null, the field is focused but no keyboard is shown.
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * Field initializers run before the constructor body, so this watcher exists before the view
     * can attach.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            boolean hasContent = s.length() > 0;
            //有内容，隐藏添加并展示发送
            addButton.setVisibility(hasContent ? GONE : VISIBLE);
            sendButton.setVisibility(hasContent ? VISIBLE : GONE);
        }
    };

    /**
     * Callbacks for sending text, hiding panels and keyboard, logging a voice-check event, and
     * scrolling when a panel opens.
     */
    public interface ToolbarListener {
        void onSendClick(String content);

        void hidePanelAndKeyboard();

        void onClickVoiceStatisticsEvent();

        void scrollToBottom();
    }
}
