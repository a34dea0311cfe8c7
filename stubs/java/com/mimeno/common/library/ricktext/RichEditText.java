/*
 * Small replacement for the rich-text library's input box (common.library.ricktext, outside code
 * that no registry serves): mentions are written as "@name " in the mention colour, and the users
 * whose mention is still in the text are the real user list.
 */
package com.mimeno.common.library.ricktext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mimeno.common.library.ricktext.listener.RichTextListener;
import com.mimeno.common.library.ricktext.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class RichEditText extends EditText {
    private final List<UserModel> users = new ArrayList<>();
    private int mentionColor = Color.BLUE;
    private RichTextListener listener;

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null && count == 1 && s.charAt(start) == '@') {
                    listener.onAtTyped();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    void setMentionColor(int mentionColor) {
        this.mentionColor = mentionColor;
    }

    void setRichTextListener(RichTextListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the user's mention at the cursor; isUserDefined means the "@" is already typed there.
     */
    public void insertMention(boolean isUserDefined, UserModel model) {
        int at = getSelectionStart();
        if (isUserDefined && at > 0 && getText().charAt(at - 1) == '@') {
            getText().delete(at - 1, at);
            at--;
        }
        SpannableString mention = new SpannableString("@" + model.userName + " ");
        mention.setSpan(new ForegroundColorSpan(mentionColor), 0, mention.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getText().insert(at, mention);
        users.add(model);
    }

    /** The users whose "@name" is still in the text. */
    public List<UserModel> getRealUserList() {
        List<UserModel> real = new ArrayList<>();
        String text = getText().toString();
        for (UserModel user : users) {
            if (text.contains("@" + user.userName) && !real.contains(user)) {
                real.add(user);
            }
        }
        return real;
    }

    /** Takes the mentioned users back, e.g. with a saved draft's text. */
    public void setRichEditNameList(List<UserModel> userModels) {
        users.clear();
        if (userModels != null) {
            users.addAll(userModels);
        }
    }
}
