/*
 * Shows a post's text followed by its forward chain, each hop rendered as "//nickname: content"
 * with the nickname clickable. setDatas stores the base text and hops and rebuilds right away;
 * refreshText can run again to rebuild from the stored values. Tapping a nickname passes that
 * hop's user id and nickname to OnTranspondClickListener.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTranspondInfo;
import com.mimeno.app.market.span.BaseClickSpan;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.circle.CircleResources;

import java.util.List;

/**
 * 转发内容显示控件
 */

public class CircleTranspondTextView extends TextView {
    private String baseText;
    /**
     * Returned as-is by getDatas; changes to the list show only after the next refreshText.
     */
    private List<CircleTranspondInfo> transpondInfos;

    public CircleTranspondTextView(Context context) {
        super(context);
    }

    public CircleTranspondTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTranspondTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<CircleTranspondInfo> getDatas() {
        return transpondInfos;
    }

    public void setDatas(String baseText, List<CircleTranspondInfo> transpondInfos) {
        this.transpondInfos = transpondInfos;
        this.baseText = baseText;
        refreshText();
    }

    public void refreshText() {
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(baseText);

        //附加转发信息
        if (this.transpondInfos != null && this.transpondInfos.size() > 0) {
            for (int i = 0; i < this.transpondInfos.size(); i++) {
                CircleTranspondInfo transpondInfo = this.transpondInfos.get(i);

                // Null hops, and hops with no nickname or user id, are left out entirely. For
                // example, base "hi" with one hop of nickname N and content "yes" gives "hi//N:
                // yes". A null transpondContent shows as the word null, because it is joined by
                // string concatenation.
                if (transpondInfo != null && !TextUtils.isEmpty(transpondInfo.transpondNickName)
                        && !TextUtils.isEmpty(transpondInfo.transpondUserId)) {
                    sb.append("//");

                    final String nickName = transpondInfo.transpondNickName;
                    final String userId = transpondInfo.transpondUserId;
                    SpannableString span = buildNickSpan(nickName, userId);
                    sb.append(span);
                    sb.append(": " + transpondInfo.transpondContent);
                }
            }
        }
        // Click spans only receive taps once a movement method is set, so one is installed after
        // each rebuild.
        setText(sb);

        //SpanSelectMovement为自定义的MovementMethod
        setMovementMethod(new SpanSelectMovement(getContext(),
                getResources().getColor(CircleResources.ColorValues.mimeno_color_cccccc)));
    }

    @NonNull
    private SpannableString buildNickSpan(final String nickName, final String userId) {
        SpannableString span = new SpannableString(nickName);
        //添加点击事件
        span.setSpan(new BaseClickSpan(getResources().getColor(CircleResources.ColorValues.mimeno_color_576b95)) {
            @Override
            public void onClick(View widget) {
                // The listener is read at tap time, so one set after refreshText still gets
                // clicks; without one, taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onTranspondClick(userId, nickName);
                }
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private OnTranspondClickListener itemClickListener;

    /**
     * 获取点击监听
     */
    public OnTranspondClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    /**
     * 传入自定义的事件监听
     */
    public void setOnItemClickListener(OnTranspondClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface OnTranspondClickListener {
        void onTranspondClick(String userId, String nickName);
    }
}
