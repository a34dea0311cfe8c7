/*
 * Flips through a list of system notices one at a time, each rendered as HTML in a WebView taken
 * from a shared pool and moved between items. showNotices stores the list, and rebuildItems
 * recreates one RelativeLayout per notice (icon plus an optional detail link) and attaches a
 * WebView to the first. The out-animation listener then returns the held WebView to the pool and
 * attaches one obtained from the pool to each item as it flips in. Only one item holds a WebView
 * at a time, and release stops flipping and hands that WebView back to the pool.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.home.SystemBroadcastItemBean;
import com.mimeno.app.redenvelope.webview.WebViewPool;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemBroadcastView extends ViewFlipper{


    private Context context;
    private List<SystemBroadcastItemBean> notices;
    /**
     * True only when a duration came from XML or setAnimDuration got a positive value; otherwise
     * the in and out animations keep the durations defined in their resources.
     */
    private boolean hasAnimDuration = false;
    /**
     * Milliseconds between flips, 2000 unless the mvInterval attribute or setInterval overrides
     * it.
     */
    private int interval = 2000;
    private int animDuration = 500;
    private int textSize = 12;
    private int textColor = 0xffffffff;
    private boolean singleLine = false;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    private OnItemClickListener itemClickListener;
    /**
     * The WebView currently attached to an item, or null before the first attach and right after
     * rebuildItems recycles it.
     */
    private WebView webView;
    /**
     * Maps each item index to the id of its detail TextView, so a WebView attached later can be
     * laid out to the left of that item's link.
     */
    private HashMap<Integer,Integer> itemViewIds = new HashMap<>();


    public SystemBroadcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public SystemBroadcastView(Context context) {
        this(context, null);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        if(notices==null){
            notices = new ArrayList<>();
        }
        // defStyleAttr is always 0 from the constructors shown, so only XML attributes and the
        // defaults above apply.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, RedEnvelopeRes.StyleableRes.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvInterval, interval);
        hasAnimDuration = typedArray.hasValue(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvAnimDuration);
        singleLine = typedArray.getBoolean(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvSingleLine,false);
        animDuration = typedArray.getInteger(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvAnimDuration, animDuration);
        if (typedArray.hasValue(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvTextSize)) {
            textSize = (int) typedArray.getDimension(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvTextSize, textSize);
            textSize = DensityUtil.sp2px(context, textSize);
        }
        textColor = typedArray.getColor(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvTextColor, textColor);
        // mvGravity 0 or any unknown value gives left, 1 gives center and 2 gives right, all
        // vertically centred.
        int anInt = typedArray.getInt(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvGravity, 0);
        switch (anInt) {
            default:
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        typedArray.recycle();

        setFlipInterval(interval);

    }

    /**
     * A null or empty list leaves the current children in place and registers no listener, because
     * rebuildItems returns false first.
     */
    public void showNotices(List<SystemBroadcastItemBean> notices) {
        /** 启动时就创建WebView **/
        if(webView==null){
            // The pool is initialised with the application context from ContextHolder; each
            // WebView is rebound to this view's context in attachWebView.
            WebViewPool.getInstance().init(ContextHolder.getContext());
        }
        setNotices(notices);
        if (!rebuildItems()) return;
        // Set on the out animation freshly loaded by applyAnimations inside rebuildItems, so each
        // call to showNotices listens on the new animation rather than an old one.
        getOutAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                /**
                 * 每次动画前，都切换webview到新容器上去
                 */
                if(getNotices().size()>1){
                    if(webView!=null){
                        /**
                         * 回收webview
                         */
                        WebViewPool.getInstance().recycle(webView);
                    }
                    // When the out animation starts, the flipper's current view is already the
                    // incoming child, so its tag gives the notice to render; flipping from item 0
                    // to 1 attaches a WebView to item 1 with notices[1]'s content.
                    SystemBroadcastItemBean noticesBean = getNotices().get(getPosition());
                    attachWebView((RelativeLayout) getCurrentView(), noticesBean.broadcastContent,noticesBean.showDetail,itemViewIds.get(getPosition()));
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Returns false without touching the views when there is nothing to show, and true after the
     * children are rebuilt. Old children are removed and the held WebView is recycled before new
     * items are built, so item 0 can obtain one from the pool again.
     */
    public boolean rebuildItems() {
        if (notices == null || notices.isEmpty()) {
            return false;
        }

        removeAllViews();
        if (webView != null) {
            WebViewPool.getInstance().recycle(webView);
            webView = null;
        }

        applyAnimations();

        createStartTime = System.currentTimeMillis();

        for (int i = 0; i < notices.size(); i++) {
            final int index = i;
            final View view = createItemView(notices.get(index), i);
            // The click handler reads notices through the field at click time using the captured
            // index; items without showDetail ignore clicks.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && !TextUtils.isEmpty(notices.get(index).showDetail)) {
                        itemClickListener.onItemClick(index, notices.get(index));
                    }
                }
            });
            // This Integer tag is what getPosition reads back to map the displayed child to its
            // notice.
            view.setTag(i);
            addView(view);
        }
        DyLog.logDebug("SystemBroadcastView","createItem COST TIME:"+(System.currentTimeMillis()-createStartTime));

        if (notices.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }

        return true;
    }

    private long createStartTime = 0;
    /**
     * Builds the container for one notice; only item 0 gets a WebView now, the rest get theirs
     * when they flip in.
     */
    private View createItemView(SystemBroadcastItemBean noticesBean, int i) {
        /**
         * 主容器
         */
        RelativeLayout rlContainer = new RelativeLayout(context);
        rlContainer.setId(DensityUtil.generateViewId());
        RelativeLayout.LayoutParams conLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlContainer.setLayoutParams(conLp);
        /**
         * 图标
         */
        ImageView ivIcon = new ImageView(context);
        ivIcon.setId(DensityUtil.generateViewId());
        final RelativeLayout.LayoutParams ivIconLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivIconLp.width = DensityUtil.dp2px(context,20);
        ivIconLp.height = DensityUtil.dp2px(context,20);
        ivIconLp.addRule(RelativeLayout.CENTER_VERTICAL, rlContainer.getId());
        ivIcon.setImageResource(RedEnvelopeRes.DrawableRes.red_envelope_system_broadcast);
        ivIcon.setLayoutParams(ivIconLp);
        /**
         * 查看详情
         */
        TextView tvDetail = new TextView(context);
        tvDetail.setId(DensityUtil.generateViewId());
        // The detail link is added only when showDetail is set, but an id is generated and stored
        // in itemViewIds either way.
        if (!TextUtils.isEmpty(noticesBean.showDetail)) {
            RelativeLayout.LayoutParams conTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvDetail.setText(RedEnvelopeRes.StringRes2.red_envelope_home_msg_view_detail);
            tvDetail.setTextSize(12);
            tvDetail.setCompoundDrawablePadding(5);
            tvDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, RedEnvelopeRes.DrawableRes.red_envelope_home_next_icon, 0);
            tvDetail.setPadding(5,0,0,0);
            tvDetail.setTextColor(context.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_17529d));
            conTvLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, rlContainer.getId());
            conTvLp.addRule(RelativeLayout.CENTER_VERTICAL, rlContainer.getId());
            rlContainer.addView(tvDetail, conTvLp);
        }

        itemViewIds.put(i,tvDetail.getId());
        /**
         * 首次加入WebView
         */
        if(i==0){
            attachWebView(rlContainer,noticesBean.broadcastContent, noticesBean.showDetail,tvDetail.getId());
        }

        return rlContainer;
    }



    /**
     * Obtains a WebView from the pool, detaches it from any previous parent, loads the HTML and
     * adds it to the container, then records it in the webView field. If the pool yields none, the
     * item is left without content and the field is unchanged.
     */
    private void attachWebView(RelativeLayout rlContainer,String broadcastContent, String showDetail,int tvShowDetailId) {

        /**
         * WebView
         */
        final RelativeLayout.LayoutParams wvConLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WebView webView = WebViewPool.getInstance().obtain();
        if (webView==null){
            return;
        }
        WebViewPool.getInstance().rebindContext(webView,getContext());
        //去掉黑色阴影
        webView.setBackgroundColor(0x00000000);
        // 隐藏横竖滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setScrollBarFadingEnabled(false);
        }
        // Move events are consumed so the page cannot be scrolled by dragging; taps and other
        // events still reach the WebView.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return (motionEvent.getAction() == MotionEvent.ACTION_MOVE) ? true : false;
            }
        });

        WebSettings settings = webView.getSettings();
        // With wide viewport and overview mode off, the HTML is laid out at the view's own width
        // instead of a zoomed-out page width.
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);


        //必须先移除然后再加入
        if (webView!=null){
            ViewGroup vg = (ViewGroup) webView.getParent();
            if (vg!=null){
                vg.removeView(webView);
            }
        }
        if (!TextUtils.isEmpty(broadcastContent)){
            // The charset is given in the MIME type with a null encoding; empty content loads
            // nothing new.
            webView.loadData(broadcastContent, "text/html; charset=UTF-8", null);
        }
        webView.setLayerType(View.LAYER_TYPE_NONE, null);

        if(!TextUtils.isEmpty(showDetail)){
            // Placed left of the detail link so the two cannot overlap; without a link no
            // horizontal rule is added.
            wvConLp.addRule(RelativeLayout.LEFT_OF,tvShowDetailId);
        }

        wvConLp.leftMargin = DensityUtil.dp2px(context,3);
        wvConLp.topMargin = DensityUtil.dp2px(context,3);
        rlContainer.addView(webView, wvConLp);

        this.webView = webView;

    }

    /**
     * Fresh animation objects are loaded on every rebuild, which is why showNotices attaches its
     * listener only after rebuildItems has run.
     */
    private void applyAnimations() {
        clearAnimation();
        Animation inAnimation = AnimationUtils.loadAnimation(context, RedEnvelopeRes.AnimRes.anim_marquee_in);
        if (hasAnimDuration) inAnimation.setDuration(animDuration);
        setInAnimation(inAnimation);

        Animation outAnimation = AnimationUtils.loadAnimation(context, RedEnvelopeRes.AnimRes.anim_marquee_out);
        if (hasAnimDuration) outAnimation.setDuration(animDuration);
        setOutAnimation(outAnimation);
    }


    /**
     * Index of the displayed item, taken from the tag set in rebuildItems; every child must carry
     * an Integer tag for this cast.
     */
    public int getPosition() {
        return (int) getCurrentView().getTag();
    }

    public List<SystemBroadcastItemBean> getNotices() {
        return notices;
    }

    public void setNotices(List<SystemBroadcastItemBean> notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, SystemBroadcastItemBean noticesBean);
    }

    /**
     * A value of zero or less is stored but does not turn on hasAnimDuration; either way it takes
     * effect only when applyAnimations next reloads the animations.
     */
    public void setAnimDuration(int duration) {
        animDuration = duration;
        if (duration > 0) hasAnimDuration = true;
    }

    public void setInterval(int i) {
        interval = i;
        setFlipInterval(i);
    }

    public void release() {
        stopFlipping();
        clearAnimation();
        if(webView!=null){
            WebViewPool.getInstance().recycle(webView);
        }
    }

    /**
     * The isFlipping check makes repeated calls do nothing extra; resumeFlipping mirrors it.
     */
    public void pauseFlipping() {
        if (isFlipping()) {
            stopFlipping();
        }
    }

    public void resumeFlipping() {
        if (!isFlipping()) {
            startFlipping();
        }
    }
}
