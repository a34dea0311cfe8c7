/*
 * Base for the pages shown inside EViewFlipper. Every constructor inflates a shared frame layout
 * into the view itself, and a subclass loads its own layout into that frame's content area through
 * inflate, which then calls initViews. The flipper drives the lifecycle hooks, which record the
 * current status. Pages go back through the flipper held by AppEngine. Network checks and toasts
 * use the context given to the viewId constructor.
 */
package com.mimeno.cpa.pay.engine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.mimeno.cpa.helper.IconToast;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.pay.ui.HeaderView;

/**
 * 视图管理工具类
 *
 */
public abstract  class EViewBase extends FrameLayout {

    @SuppressWarnings("unused")
    private final static String TAG = "EViewBase";


    public final static int STATUS_INTENT = 1;

    public final static int STATUS_RESUME = 2;

    public final static int STATUS_PAUSE = 3;

    public final static int STATUS_STOP = 4;

    public final static int STATUS_RESULT = 5;

    public int OP_STATUS = -1; // 默认值

    protected int mViewId;

    private Context mAppContext;

    /**
     * Holds one of the STATUS_ constants once the flipper has made a lifecycle call; it is -1
     * until then.
     */
    private int mViewStatus = -1; // 当前View的状态 默认-1无状态

    private Intent mIntent = null; // 保存启动View的Intent

    protected FrameLayout mBaseContent = null;   //基类view

    protected LayoutInflater mInflater;

    private HeaderView mHeaderView;

    protected void lockScreen(){

    }

    /**
     * 创建带视图ID的页面
     * 
     * @param context
     * @param viewId
     */
    public EViewBase(Context context, int viewId) {
        // Chains through the three-argument constructor, so the base layout is inflated before the
        // ID and context are stored. Only this constructor sets mAppContext, which toasts and
        // network checks rely on.
        this(context);
        mViewId = viewId;
        mAppContext = context;
    }

    public EViewBase(Context context) {
        this(context, null);
    }

    public EViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //获得LayoutInflater
        mInflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the shared base layout directly to it.
        // mBaseContent is the area inside it where page layouts go.
        mInflater.inflate(ResourceIds.Layout2.mimeno_cpa_sdk_baseview,this);
        mBaseContent = (FrameLayout)findViewById(ResourceIds.Id.mimeno_game_baseContent);
    }


    /**
     * 绑定View
     * @param layoutId
     * @return
     */
    protected View inflate(int layoutId){
    	// The page layout is attached to the content area first, so its views already exist when
    	// initViews runs.
    	mInflater.inflate(layoutId,mBaseContent);
    	initViews();
    	return this;
    }

    public void setHeaderTitle(String title){
        // Looked up on every call; getHeaderView returns null until this has run once.
        mHeaderView = (HeaderView)findViewById(ResourceIds.Id.header_view);
        mHeaderView.setTitle(title);
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public HeaderView getHeaderView() {
		return mHeaderView;
	}

	/**
     * <p>
     * 为了防止外部程序误调用init引起对象混乱，此处使用抽象方法
     * 
     */
    protected abstract void initViews();

    /**
     * <p>
     * 使用抽象方法
     */
    public abstract void destory();

    /**
     * <p>
     * 检查网络情况
     * 
     * @return true - 网络通畅;false - 网络无法连通
     */
    protected boolean isNetworkConnected() {
        return isNetworkConnected(true);
    }

    protected boolean isNetworkConnected(boolean showToast) {

        if(NetworkUtil.isNetworkAvailable(mAppContext)) {
            return true;
        }

        if(showToast) {
            toast(ResourceIds.StringIds.mimeno_cpa_game_str_no_network);
        }
        return false;
    }

    /**
     * <p>
     * 生成错误弹出信息
     */
    protected void toastError(int errorCode, String errorMessage, boolean defaultError) {
        // Error code 3399 always shows the server-network message, whatever defaultError is. Other
        // codes show errorMessage only when defaultError is true and the message is non-empty.
        if (errorCode == 3399) {
            // 服务器网络未连接
        	toast(getResources().getString(ResourceIds.StringIds.mimeno_cpa_server_network_not_available));
            return;
        }

        if (defaultError) {
            if (!TextUtils.isEmpty(errorMessage)) {
            	toast(errorMessage);
            }
        }
    }

    protected void toast(String text) {
        IconToast.show(mAppContext, text, Toast.LENGTH_SHORT);
    }

    protected void toast(int strId) {
        IconToast.showResId(mAppContext, strId, Toast.LENGTH_SHORT);
    }

    /**
     * @param intent 启动参数
     */
    protected void onViewIntent(Intent intent) {

        // The lifecycle hooks below only record status, so subclasses that override them need to
        // call super to keep getViewStatus correct.
        mViewStatus = STATUS_INTENT;

        // The saved intent is read again by EViewFlipper.back, which restarts the previous page
        // with getIntent().
        setIntent(intent);
    }

    public void onViewResume() {

        mViewStatus = STATUS_RESUME;
    }

    public void onViewPause() {

        mViewStatus = STATUS_PAUSE;
    }

    protected void onViewStop() {

        mViewStatus = STATUS_STOP;
    }

    /**
     * View页面的返回事件
     * 
     * @param requestCode
     * @param resultCode
     * @param data
     */
    protected void onViewResult(int requestCode, int resultCode, Intent data) {

        mViewStatus = STATUS_RESULT;
    }

    protected void handleMessage(Message message) {

    }

    public Intent getIntent() {
        return mIntent;
    }

    /**
     * 设置启动该ITOView的intent
     * 
     * @param intent
     */
    public void setIntent(Intent intent) {
        mIntent = intent;
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    public int getITOId() {
        return mViewId;
    }

    /**
     * <p>
     * 表示点了回退按钮，销毁当前页面
     * 
     */
    protected void finish() {
        // Goes back through the flipper held by AppEngine and destroys this page. AppEngine.init
        // must have supplied a flipper.
        AppEngine.getInstance().getMainFlipper().back(true);
    }
    
    /**
     * <p>
     * 表示点了回退按钮
     * 
     * @param destroy 
     *            true 表示需要销毁后退的 false 表示不需要销毁后退的
     */
    protected void finish(boolean destroy) {
        AppEngine.getInstance().getMainFlipper().back(destroy);
    }
}
