/*
 * Builds a vertical list of game-circle comments as styled text rows. setDatas stores the list and
 * counts and then calls refreshViews, which clears the children and adds one row per comment. It
 * appends a "more" row only when exactly five comments are present. Sender and recipient names
 * become clickable spans that report to OnItemNameClickListener. Taps and long-presses on a row go
 * to the item listeners only when the row's SpanSelectMovement reports getMovable() as true.
 * Colours come from the PraiseListView styleable, which loadAttributes reads in every constructor.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleCommentItem;
import com.mimeno.app.market.span.BaseClickSpan;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏圈评论列表
 */

public class CircleCommentListView extends LinearLayout{

    /**
     * Receives the index of the tapped comment within the current datas list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Fired when the "more" row is tapped.
     */
    public interface OnMoreClickListener {
        void onMoreClick();
    }

    /**
     * Receives the index of the long-pressed comment.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Called with the user id first and the nickname second when a name span is tapped.
     */
    public interface OnItemNameClickListener{
        void onNameClick(String userId, String userName);
    }

    private Context context;
    /**
     * Colour of the clickable name and count spans. Defaults to the 333333 resource colour.
     */
    private int itemColor;
    /**
     * Passed as both colours of each row's SpanSelectMovement. Defaults to the cccccc resource
     * colour.
     */
    private int itemSelectorColor;

    private LayoutInflater inflater;

    /**
     * Null until setDatas is first called. After that it is never null, because setDatas replaces
     * a null list with an empty one.
     */
    private List<CircleCommentItem> datas;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnMoreClickListener onMoreClickListener;
    private OnItemNameClickListener onItemNameClickListener;

    /**
     * Shown as the text of the "more" row.
     */
    private int moreCount;
    private int totalCount=0;

    public CircleCommentListView(Context context) {
        super(context);
        this.context = context;
        loadAttributes(null);
    }

    public CircleCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttributes(attrs);
    }

    public CircleCommentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadAttributes(attrs);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener){
        this.onMoreClickListener=listener;
    }

    public void setOnItemNameClickListener(OnItemNameClickListener listener){
        this.onItemNameClickListener = listener;
    }

    public List<CircleCommentItem> getDatas() {
        return datas;
    }

    /**
     * A non-null list is kept by reference rather than copied. Changes made to it later show up
     * only after refreshViews is called again.
     */
    public void setDatas(List<CircleCommentItem> list, int moreCount, int totalCount) {
        if (list == null) {
            datas = new ArrayList<>();
        } else {
            datas = list;
        }
        this.moreCount = moreCount;
        this.totalCount = totalCount;
        refreshViews();
    }

    /**
     * 加载属性
     *
     * @param attrs
     */
    protected void loadAttributes(AttributeSet attrs) {
        // With null attrs, as in the one-argument constructor, the fallback colours apply unless
        // the theme supplies values. The finally block recycles the TypedArray even if a getColor
        // call throws.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, CircleResources.Styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(CircleResources.Styleable.PraiseListView_item_color, getResources().getColor(CircleResources.ColorRes2.mimeno_color_333333));
            itemSelectorColor = typedArray.getColor(CircleResources.Styleable.PraiseListView_item_selector_color, getResources().getColor(CircleResources.ColorRes2.mimeno_color_cccccc));
        } finally {
            typedArray.recycle();
        }
    }

    public void refreshViews() {
        // Clears the old rows first, so calling refreshViews again rebuilds the list instead of
        // appending duplicates.
        removeAllViews();

        if (datas == null) {
            return;
        }
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < datas.size(); i++) {
            View view = createCommentView(i);
            addView(view, i, lp);
        }
        // Only a list of exactly five items gets the "more" row. A list of four or six gets none.
        if (datas.size() == 5) {
            addView(getMoreView(), datas.size(), lp);
        }
    }

    private View createCommentView(final int position) {
        // The inflater is created once, on first use, and shared with getMoreView.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        View view = inflater.inflate(CircleResources.Layout2.mimeno_circle_item_comment, null, false);
        TextView tvComment = (TextView) view.findViewById(CircleResources.Id.mimeno_game_circle_item_commentList_commentTv);
        // Each row gets its own movement instance, so the click listeners below check that row's
        // state only.
        final SpanSelectMovement spanSelectMovement = new SpanSelectMovement(itemSelectorColor, itemSelectorColor);

        CircleCommentItem comment = datas.get(position);
        // When the comment or its sender is null, the text keeps whatever the layout holds, but
        // both listeners are still attached.
        if (null != comment && null != comment.userInfoFrom) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // The sender's name is added only when both the nickname and the user id are
            // non-empty. The recipient below needs only a non-empty nickname.
            if (!TextUtils.isEmpty(comment.userInfoFrom.nickName) && !TextUtils.isEmpty(comment.userInfoFrom.userId)) {
                SpannableString ss = createClickableName(comment.userInfoFrom.nickName, comment.userInfoFrom.userId);
                sb.append(ss);
            }
            // A recipient name is shown only for messageType 2 and only when userInfoTo exists.
            if (null != comment.userInfoTo && comment.messageType == 2) {
                sb.append("");
                String toUserName = comment.userInfoTo.nickName;
                if (!TextUtils.isEmpty(toUserName)) {
                    SpannableString targetSpan = createClickableName(toUserName, comment.userInfoTo.userId);
                    sb.append(targetSpan);
                }
            }
            // The comment text follows the names after a colon and is run through linkifyText, so
            // a row reads like "Ann: hello".
            sb.append(": ");
            String commentContent = comment.getCommentContent();
            sb.append(UrlUtils.linkifyText(context, commentContent));
            tvComment.setText(sb);
        }

        tvComment.setMovementMethod(spanSelectMovement);
        tvComment.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tap is forwarded only when the movement reports getMovable() as true.
                // Otherwise the click does nothing here.
                if (spanSelectMovement.getMovable()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });
        tvComment.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returns true, consuming the long press, only in the forwarded case. Returning
                // false leaves the event unconsumed, so the normal click may still fire.
                if (spanSelectMovement.getMovable()) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        return view;
    }

    private View getMoreView() {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        View view = inflater.inflate(CircleResources.Layout2.mimeno_circle_tab_item_comment, null, false);
        TextView tvComment = (TextView) view.findViewById(CircleResources.Id.mimeno_game_circle_item_commentList_commentTv);
        final SpanSelectMovement spanSelectMovement = new SpanSelectMovement(itemSelectorColor, itemSelectorColor);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The count text is built only from moreCount.
        String countTv = "" + moreCount + "";
        SpannableString ss = new SpannableString(countTv);
        // The span colours the count with itemColor, but its own onClick is empty. The "more"
        // action comes only from the TextView's click listener below.
        BaseClickSpan clickSpan = new BaseClickSpan(itemColor) {

            @Override
            public void onClick(View widget) {

            }
        };
        ss.setSpan(clickSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(ss);

        tvComment.setText(sb);
        tvComment.setMovementMethod(spanSelectMovement);
        tvComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMoreClickListener != null) {
                    onMoreClickListener.onMoreClick();
                }
            }
        });
        return view;
    }

    @NonNull
    private SpannableString createClickableName(final String name, final String userId) {
        SpannableString ss = new SpannableString(name);
        BaseClickSpan clickSpan = new BaseClickSpan(itemColor) {

            @Override
            public void onClick(View widget) {
                if(onItemNameClickListener!=null){
                    onItemNameClickListener.onNameClick(userId,name);
                }
            }

        };
        ss.setSpan(clickSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
