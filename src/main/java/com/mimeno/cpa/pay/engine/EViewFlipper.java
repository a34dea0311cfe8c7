/*
 * Hosts EViewBase pages and switches between them with a back stack. Pages are created by ID on
 * first use and cached in mViewList. The workspace holds only the page on screen, and EViewStack
 * keeps the visited IDs with the top at its head. startView pushes a page. back and setResult pop
 * to the page below and show it again, delivering an intent or a result through the page hooks.
 * When back leaves the last page, clearCachedDrawables empties everything and fires the cancel
 * callback.
 */
package com.mimeno.cpa.pay.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.pay.listener.OnCancelProcessCallBack;
import com.mimeno.cpa.pay.ui.BindMobileAvailableView;
import com.mimeno.cpa.pay.ui.ConsumeRecordView;
import com.mimeno.cpa.pay.ui.EditAccountView;
import com.mimeno.cpa.pay.ui.EditMobileView;
import com.mimeno.cpa.pay.ui.MobileBindResultView;
import com.mimeno.cpa.pay.ui.MobileBindView;
import com.mimeno.cpa.pay.ui.MobileVerifyCodeView;
import com.mimeno.cpa.pay.ui.PayPasswordVerifyView;
import com.mimeno.cpa.pay.ui.PersonalCenterView;
import com.mimeno.cpa.pay.ui.ResetPasswordView;
import com.mimeno.cpa.pay.ui.SetNewPayPasswordView;
import com.mimeno.cpa.pay.ui.VerifyPasswordView;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 该类的职能：在ITO之间进行切换
 *
 *
 */
public class EViewFlipper extends FrameLayout {

    private static final String TAG = "EViewFlipper";

    public final static int REQUEST_CANCELED = -1;
    public static final int RESULT_CANCEL = -1;
    
    /**
     * Called by clearCachedDrawables once every page has been removed; it is set through
     * setBackListener.
     */
    private OnCancelProcessCallBack mOnPostilCancelProcessCallBack;

    // 判断是否正在预加载，预加载期间屏蔽回退等操作
    private volatile boolean mIsPreLoadNextView = false;

    /**
     * Cache of created pages. startView moves the page being shown to the end, and back with
     * destroy removes the page it leaves.
     */
    private final List<EViewBase> mViewList = new Vector<EViewBase>();

    private FrameLayout mWorkspace = null;

    // 整个界面的根视图，用于监听返回键
    private View windowView = null;
    
    /**
     * <p>
     * 用于堆栈的回退
     * 
     */
    private EViewStack mViewStack = null;

    // 启动ITOView的打开方式
    private int requestCode = -1;

    protected final LayoutInflater mInflater;

    public EViewFlipper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 获得LayoutInflater
        mInflater = LayoutInflater.from(context);

        // inflate with a root attaches the layout and returns the root, so windowView is this
        // flipper. onKeyDown needs it to be set first.
        windowView = mInflater.inflate(ResourceIds.Layout2.mimeno_cpa_game_main, this);
        onKeyDown();
        mWorkspace = (FrameLayout) findViewById(ResourceIds.Id.mimeno_game_tabWorkspace);
        mViewStack = new EViewStack();

        // In an Activity the flipper becomes the content view, replacing any content set earlier.
        if (context != null && context instanceof Activity){
        	((Activity)context).setContentView(windowView);
        }
    }

    public EViewFlipper(Context context) {
        this(context, null);
    }

    public EViewFlipper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * <p>
     * 添加ITO视图，不进行显示 view必须定义唯一的id， 该方法才能生效， 预加载或者在显示之前加载
     *
     * @param view
     */
    public void addITOView(EViewBase view) {
        // contains compares objects, so the same page object is added only once.
        if (!mViewList.contains(view)) {
            mViewList.add(view);
        }
    }

    /**
     * <p>
     * 是否需要等待view状态切换完成，需要根据该状态来阻塞用户操作， 接口设置为public 预防意外
     *
     * @return
     */
    public boolean isPreLoadNextView() {
        return mIsPreLoadNextView;
    }

    /**
     * <p>
     * 设置为public保证内部和其他类能够调用，预防在其他背景下进行拦截的调用 该方法一般在内部进行使用。
     *
     * @param flag
     */
    public void setPreLoadNextView(boolean flag) {
        mIsPreLoadNextView = flag;
    }

    /**
     * <p>
     * 在全局进行界面切换的方法
     *
     * @param viewId 待切换的视图ID
     */
    public EViewBase startView(int viewId) {
        return startView(viewId, null, REQUEST_CANCELED);
    }

    public EViewBase startViewForResult(int viewId, int requestCode) {
        return startViewForResult(viewId, null, requestCode);
    }

    public EViewBase startViewForResult(int viewId, Intent intent, int requestCode) {
        return startView(viewId, intent, requestCode);
    }

    /**
     * 带Intent参数并能回调
     * 
     * 
     * @param viewId
     * @param intent
     * @param requestCode
     * @return
     */
    public EViewBase startView(int viewId, Intent intent, int requestCode) {

        // back and setResult are ignored while the switch runs.
        setPreLoadNextView(true);
        this.requestCode = REQUEST_CANCELED;

        EViewBase view = getViewByITOId(viewId);
        if (view == null) {
            // IDs with no case in newInstanceViewById, such as 112 and 113, give null. The call
            // then returns null without changing the screen.
            view = newInstanceViewById(viewId);
        }
        // With resultCode -1 the page never gets onViewResult from here; a non-null intent goes to
        // onViewIntent instead.
        EViewBase currentView = startView(view, intent, requestCode, REQUEST_CANCELED);

        setPreLoadNextView(false);
        // Stored after the switch for the next setResult. For example, startViewForResult(X, 7)
        // makes a later setResult(1, data) call onViewResult(7, 1, data) on the page below X,
        // while startView(X) stores -1, so no result is delivered.
        this.requestCode = requestCode;
        return currentView;
    }

    /**
     * <p>
     * 带参数的startView
     *
     * @param viewId
     * @param intent
     * @return
     */
    public EViewBase startView(int viewId, Intent intent) {
        return startView(viewId, intent, REQUEST_CANCELED);
    }

    /**
     * @param mCurrent
     * @param intent
     * @param requestCode
     * @param resultCode
     * @return
     */
    private EViewBase startView(EViewBase mCurrent, Intent intent, int requestCode, int resultCode) {
        if (mCurrent == null) {
            return null;
        }
        EViewBase view = getCurrent();
        // Asking for the page already on top returns it without pushing, pausing or delivering the
        // intent again.
        if (view != null && view.getITOId() == mCurrent.getITOId()) {
            return view;
        }

        if (mViewList.contains(mCurrent)) {
            mViewList.remove(mCurrent);
        }
        mViewList.add(mCurrent);
        // The old page is taken out of the workspace, so the workspace holds only the page being
        // shown.
        mWorkspace.removeView(view);
        mWorkspace.addView(mCurrent);
        // pushView first pops entries down to any earlier copy of this ID, so revisiting a page
        // unwinds the stack to it.
        mViewStack.pushView(mCurrent.getITOId());
        if (view != null) {
            view.onViewPause();
        }

        // A result is sent only when both codes are non-negative; otherwise a non-null intent is
        // delivered as a start intent. The page is resumed in either case.
        if (requestCode >= 0 && resultCode >= 0) {
            mCurrent.onViewResult(requestCode, resultCode, intent);
        } else if (intent != null) {
            mCurrent.onViewIntent(intent);
        }
        mCurrent.onViewResume();
        return mCurrent;
    }

    /**
     * <p>
     * 获取当前的视图(最顶层) 如果没有视图，那么将返回空值
     *
     * @return
     */
    public EViewBase getCurrent() {
        // 获取window中的content组件
        if (mWorkspace.getChildCount() < 1) {
            return null;
        }
        // The last child is the most recently added view; a child that is not an EViewBase gives
        // null.
        View view = mWorkspace.getChildAt(mWorkspace.getChildCount() - 1);
        if (view instanceof EViewBase) {
            return (EViewBase) view;
        }
        return null;
    }

    /**
     * <p>
     * 获取当前页面的ITOid
     *
     * @return
     */
    public int getCurrentViewITOId() {
        final EViewBase current = getCurrent();
        return current != null ? current.getITOId() : -1;
    }

    /**
     * <p>
     * 根据id获取新的实例
     *
     * @param viewId
     * @return
     */
    private synchronized EViewBase newInstanceViewById(int viewId) {
        // Maps each ID from 100 to 111 to a new page bound to that ID; any other ID returns null.
        Context context = mWorkspace.getContext();
        if (viewId == EViewID.VIEW_PERSONAL_DETAIL) {
            // 个人中心详情
            return new PersonalCenterView(context, EViewID.VIEW_PERSONAL_DETAIL);

        } else if (viewId == EViewID.VIEW_CONSUME_LIST) {
            // 消费明细
            return new ConsumeRecordView(context, EViewID.VIEW_CONSUME_LIST);

        } else if (viewId == EViewID.VIEW_BIND_MOBILE) {
            // 绑定手机页面
            return new MobileBindView(context, EViewID.VIEW_BIND_MOBILE);
        }else if (viewId == EViewID.VIEW_BIND_MOBILE_SUCCESS) {
            // 手机绑定成功页面
            return new MobileBindResultView(context, EViewID.VIEW_BIND_MOBILE_SUCCESS);
        }else if (viewId == EViewID.VIEW_EIDT_ACCOUNT) {
            // 编辑昵称页面
            return new EditAccountView(context, EViewID.VIEW_EIDT_ACCOUNT);
        }else if (viewId == EViewID.VIEW_BIND_MOBILE_AVAILABLE) {
            // 手机可用页面
            return new BindMobileAvailableView(context, EViewID.VIEW_BIND_MOBILE_AVAILABLE);
        }else if (viewId == EViewID.VIEW_VERIFY_PASSWORD) {
            // 验证原密码页面
            return new VerifyPasswordView(context, EViewID.VIEW_VERIFY_PASSWORD);
        }else if (viewId == EViewID.VIEW_EDIT_MOBILE) {
            // 编辑手机号页面
            return new EditMobileView(context, EViewID.VIEW_EDIT_MOBILE);
        }else if (viewId == EViewID.VIEW_REST_PAY_PASSWORD) {
            // 重置支付密码页面
            return new ResetPasswordView(context, EViewID.VIEW_REST_PAY_PASSWORD);
        }else if (viewId == EViewID.VIEW_CHECK_PAY_PASSWORD) {
            // 验证支付密码页面
            return new PayPasswordVerifyView(context, EViewID.VIEW_CHECK_PAY_PASSWORD);
        }else if (viewId == EViewID.VIEW_SET_NEW_PAY_PASSWORD) {
            // 设置新的支付密码
            return new SetNewPayPasswordView(context, EViewID.VIEW_SET_NEW_PAY_PASSWORD);
        }else if (viewId == EViewID.VIEW_SEND_VERIFY_CODE_MOBLIE) {
            // 发送验证码到手机
            return new MobileVerifyCodeView(context, EViewID.VIEW_SEND_VERIFY_CODE_MOBLIE);
        }
        return null;
    }

    /**
     * <p>
     * 根据ITOViewId进行视图的获取
     *
     * @param itoId
     * @return
     */
    public EViewBase getViewByITOId(int itoId) {
        // Linear search of the cache; the first page with the ID wins.
        for (int i = 0; i < mViewList.size(); i++) {
            EViewBase view = mViewList.get(i);
            if (view != null && view.getITOId() == itoId) {
                return view;
            }
        }
        return null;
    }

    /**
     * <p>
     * 视图的回退，回到栈中的上一个视图；栈中只剩一个视图时清空所有视图
     */
    public Integer back(boolean isDestroy) {
        if (mIsPreLoadNextView) { // 预加载屏蔽操作
            return null;
        }
        // For example, a stack of [B, A] with B on top gives viewId A and leaves [A]. startView
        // then pushes A again, which first pops A, so the stack stays [A].
        int viewId = mViewStack.popView();
        mViewStack.romoveFirst();
        EViewBase view = getViewByITOId(viewId);
        // This branch needs a page below the top that is still in the cache.
        if (viewId != -1 && view != null) {
            if (isDestroy) {
                final EViewBase current = getCurrent();
                // The page being left is dropped from the cache, so going to it again builds a new
                // instance.
                mViewList.remove(current);
                current.destory();
            }
            // The previous page is shown again with the intent it was last started with, so a
            // non-null intent reaches onViewIntent again.
            startView(viewId, view.getIntent(), REQUEST_CANCELED);
			return viewId;
        } else {
            // With one ID left, as in [A], popView gives -1 and romoveFirst keeps A. Back from the
            // first page therefore clears all pages and calls the cancel callback, while an empty
            // stack does nothing.
            if (mViewStack.getViews().size() == 1) {
                clearCachedDrawables(isDestroy);
            }
        }

        // Returns the ID of the page now shown, or null when no page was shown.
        return null;
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    /**
     * <p>
     * 用于回调
     *
     * @param resultCode
     * @param data
     * @return
     */
    public Integer setResult(int resultCode, Intent data) {
        if (mIsPreLoadNextView) { // 预加载屏蔽操作
            return null;
        }
        // Pops like back, but the page being left is neither destroyed nor removed from the cache.
        int viewId = mViewStack.popView();
        mViewStack.romoveFirst();
        EViewBase view = getViewByITOId(viewId);
        if (viewId != -1 && view != null) {
            // Uses the requestCode stored by the last startView call.
            setResult(viewId, requestCode, resultCode, data);
            return viewId;
        }
        return null;
    }

    /**
     * <p>
     * view页面返回接口
     *
     * @param viewId
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void setResult(int viewId, int requestCode, int resultCode, Intent data) {

        EViewBase view = getViewByITOId(viewId);
        if (view == null) {
            view = newInstanceViewById(viewId);
        }
        startView(view, data, requestCode, resultCode);
        // Cleared here too, because this path does not go through startView(int, Intent, int).
        setPreLoadNextView(false);

    }

    /**
     * <p>
     * 此方法将关闭回收当前视图
     */
    public void clearCachedDrawables(boolean recycleView) {
        Iterator<EViewBase> iterator = mViewList.iterator();
        while (iterator.hasNext()) {
            EViewBase view = iterator.next();

            // Each destory call is caught on its own, so one failing page does not stop the rest
            // from being released.
            if (recycleView){
            	try {
                    view.destory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The cache, workspace and stack are cleared whether or not pages were destroyed.
        mViewList.clear();
        mWorkspace.removeAllViews();
        mViewStack.getViews().clear();
        if (mOnPostilCancelProcessCallBack != null) {
            mOnPostilCancelProcessCallBack.onCancelClick();
        }
    }

    /**
     * 清除已加载的页面视图
     */
    public void clearCachedDrawables() {
        clearCachedDrawables(true);
    }

    /**
     * 设置所有视图被清空时的回调
     *
     * @param event
     */
    public void setBackListener(OnCancelProcessCallBack event) {
        mOnPostilCancelProcessCallBack = event;
    }

    /**
     * 监听返回键
     */
    public void onKeyDown() {
        // Made focusable in touch mode so the root view can take focus and receive key events.
        windowView.setFocusable(true);
        windowView.setFocusableInTouchMode(true);
        windowView.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Repeats from a held key are ignored. back runs once, on the release of the first
                // press, and destroys the current page; the key-down event is not consumed.
                if (event.getRepeatCount() == 0) {
                    switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                        	back(true);
                            return true;
                        }
                        return false;
                    }

                }
                return false;
            }
        });
    }

    /**
     * Returns the live list, so changes made by callers change the flipper's cache.
     */
    public List<EViewBase> getViewList() {
        return mViewList;
    }
}
