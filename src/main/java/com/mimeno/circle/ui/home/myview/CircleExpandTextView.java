/*
 * Shows a post's text with a line cap and, under it, a label that switches the cap between the
 * limit and unlimited. setContentText fills the text, appending each valid forward as "//name:
 * content" with the name as a clickable span, and arms a pre-draw check that reads the laid-out
 * line count to decide whether the label shows and which wording it carries. The expanded flag is
 * shared by the label's click handler and that check, so a rebound view is drawn in the state last
 * set by setExpand or a tap. A tap on a forwarder's name raises a flag that isSpanClicked reads
 * once and clears.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTranspondInfo;
import com.mimeno.app.market.span.BaseClickSpan;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.util.LinkifyUtil;

import java.util.List;

/**
 * 类描述：圈子文本类
 */

public class CircleExpandTextView extends LinearLayout {

    /**
     * Holds the post text; its max line count is the only thing expanding or collapsing changes.
     */
    private TextView contentTextView;
    /**
     * Toggle label under the text; its current wording is what the click handler reads to choose
     * the next state.
     */
    private TextView expandTextView;
    /**
     * Reapplied by the pre-draw check, so it must be set before the next draw for the right state
     * to appear.
     */
    private boolean expanded;

    /**
     * 显示的行数限制
     */
    private int maxLines = 5;
    /**
     * Both labels are compared with the label's trimmed text, so they must differ or every tap
     * would take the expand branch.
     */
    private String expandLabel = "显示全部";
    private String collapseLabel = "收起";
    //圈子显示文本字体大小，默认18sp
    private int fontSizeSp = 18;
    /**
     * Created once in initView and added again by each setContentText call; it removes itself when
     * it runs, so the check follows a text change and is skipped on later frames.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    private SpanSelectMovement movementMethod;
    /**
     * Raised by a forward-name span during a tap and consumed by isSpanClicked.
     */
    private boolean spanClicked;
    private OnExpandStateChangeListener expandStateListener;
    private OnTranspondClickListener transpondClickListener;
    private Resources resources;
    private Context context;

    public CircleExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CircleExpandTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Result of the phone-number linkify call; only the path without forward entries assigns it,
     * so after a call with forwards it still holds the value from an earlier call.
     */
    private boolean truncated = false;

    /**
     * Builds both children in code; the context field must already be set because the 3 dp line
     * spacing conversion reads it.
     */
    private void initView() {
        setOrientation(VERTICAL);
        resources = getResources();
        contentTextView = new TextView(getContext());
        expandTextView = new TextView(getContext());

        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentTextView.setLayoutParams(contentLayoutParams);
        contentTextView.setMaxLines(maxLines);
        contentTextView.setTextColor(getContext().getResources().getColor(CircleResources.color.mimeno_color_222222));
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp);
        contentTextView.setLineSpacing(DensityUtil.dp2px(context,3), 1f);

        addView(contentTextView, contentLayoutParams);

        LayoutParams expandableLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        expandTextView.setLayoutParams(expandableLayoutParams);
        expandTextView.setGravity(Gravity.LEFT);
        expandTextView.setText(expandLabel);
        expandTextView.setTextColor(getContext().getResources().getColor(CircleResources.color.mimeno_color_576b95));
        expandTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp);
        addView(expandTextView, expandableLayoutParams);

        // One listener serves both children; taps on the text body land in the empty branch, so
        // only the label changes state.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == expandTextView) {
                    // Choosing by the shown wording keeps the toggle in step with whatever the
                    // pre-draw check last wrote; if the label holds neither wording nothing
                    // changes, but the listener is still notified.
                    if (expandLabel.equals(expandTextView.getText().toString().trim())) {
                        expandTextView.setText(collapseLabel);
                        contentTextView.setMaxLines(Integer.MAX_VALUE);
                        setExpand(true);
                    } else if (collapseLabel.equals(expandTextView.getText().toString().trim())) {
                        expandTextView.setText(expandLabel);
                        contentTextView.setMaxLines(maxLines);
                        setExpand(false);
                    }
                    if (expandStateListener != null) {
                        expandStateListener.onExpandStateChanged(contentTextView, isExpanded());
                    }
                } else if (v == contentTextView) {

                }
            }
        };
        expandTextView.setOnClickListener(onClickListener);
        contentTextView.setOnClickListener(onClickListener);

        movementMethod = new SpanSelectMovement(getContext(), resources.getColor(CircleResources.color.mimeno_color_cccccc));

        // More laid-out lines than maxLines shows the label with the cap and wording for the
        // current expanded flag; otherwise the label is set GONE. Example: maxLines 5, 8 lines,
        // collapsed: cap 5 and the expand wording.
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onPreDraw() {
                // Removed first so later frames skip the check until setContentText adds it again.
                contentTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (contentTextView.getLineCount() > maxLines) {
                    if (expanded) {
                        contentTextView.setMaxLines(Integer.MAX_VALUE);
                        expandTextView.setText(collapseLabel);
                    } else {
                        contentTextView.setMaxLines(maxLines);
                        expandTextView.setText(expandLabel);
                    }
                    expandTextView.setVisibility(View.VISIBLE);
                } else {
                    expandTextView.setVisibility(View.GONE);
                }
                // Returning true lets this frame carry on drawing.
                return true;
            }
        };
    }

    /**
     * Builds the shown text from the body plus, for each forward with both a nickname and a user
     * id, "//", the clickable name and ": " with the forward text. Example: body "hi" and one
     * forward from Ann saying "ok" gives "hi//Ann: ok".
     */
    public void setContentText(CharSequence text, List<CircleTranspondInfo> circleTranspondInfos) {
        // Arms the line-count check for the coming layout of this text.
        contentTextView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        // A non-empty list always replaces the text with the builder and installs the span
        // movement, even when every entry is skipped; a null or empty list hands the plain text to
        // LinkifyUtil instead and keeps its result in truncated.
        if (circleTranspondInfos != null && !circleTranspondInfos.isEmpty()) {
            for (int i = 0; i < circleTranspondInfos.size(); i++) {
                CircleTranspondInfo circleTranspondInfo = circleTranspondInfos.get(i);
                // Entries missing a nickname or user id are dropped along with their content.
                if (circleTranspondInfo != null && !TextUtils.isEmpty(circleTranspondInfo.transpondNickName) &&
                        !TextUtils.isEmpty(circleTranspondInfo.transpondUserId)) {
                    spannableStringBuilder.append("//");
                    spannableStringBuilder.append(createTranspondSpan(circleTranspondInfo.transpondNickName,
                            circleTranspondInfo.transpondUserId));
                    spannableStringBuilder.append(": " + circleTranspondInfo.transpondContent);
                }
            }
            contentTextView.setText(spannableStringBuilder);
            // Needed so touches on the text reach the name spans.
            contentTextView.setMovementMethod(movementMethod);
        } else {
            truncated = LinkifyUtil.linkifyPhoneNumbers(getContext(), contentTextView, text.toString());
        }
    }

    public boolean isTruncated() {
        return truncated;
    }

    /**
     * 根据userId和name创建转发span
     */
    @NonNull
    private SpannableString createTranspondSpan(final String name, final String userId) {
        // The visible text comes from RemarkNameManager for this user id and raw name, while the
        // click callback below passes the raw name, not the displayed one.
        SpannableString spannableString = new SpannableString(RemarkNameManager.getInstance().getRemarkName(userId, name));
        spannableString.setSpan(new BaseClickSpan(getResources().getColor(CircleResources.color.mimeno_color_576b95)) {
            @Override
            public void onClick(View widget) {
                // Raised before the listener runs so the text view's own click handling can tell a
                // name tap apart through isSpanClicked.
                spanClicked = true;
                if (transpondClickListener != null) {
                    transpondClickListener.onTranspondClick(userId, name);
                }
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Whether the tap that reaches the text view's click listener was on a forwarder's name (the
     * span's click runs first); reading it clears it for the next tap.
     */
    public boolean isSpanClicked() {
        boolean clicked = spanClicked;
        spanClicked = false;
        return clicked;
    }

    public TextView getContentTextView() {
        return contentTextView;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Only stores the flag; the cap and label follow it at the next pre-draw check, or are set by
     * the label's own click.
     */
    public void setExpand(boolean expand) {
        expanded = expand;
    }

    /**
     * Applies the new cap at once whether or not the view is expanded; an unchanged value is
     * ignored.
     */
    public void setMaxLineNumber(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            contentTextView.setMaxLines(this.maxLines);
        }
    }

    /**
     * Changes both children's size but not fontSizeSp, which is read only in initView.
     */
    public void setFontSizInSp(int spSize) {
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize);
        expandTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize);
    }

    /**
     * Horizontal is refused because the label must sit below the text; initView sets vertical.
     */
    @Override
    public void setOrientation(int orientation) {
        if (orientation == LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Registers the callback for taps on a forwarder's name.
     */
    public void setOnItemClickListener(OnTranspondClickListener transpondClickListener) {
        this.transpondClickListener = transpondClickListener;
    }

    public interface OnTranspondClickListener {
        void onTranspondClick(String transpondUserId, String transpondNickName);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.expandStateListener = listener;
    }
}
