/*
 * Receives push-protocol broadcasts from the apkl host, drops those not meant for this host and
 * app, parses the JSON extra into a PushBean and routes it by the bean's protocol type to one
 * handler. Each handler parses the bean's value string into its own payload bean, then asks
 * PushPageRouter.canShowPush whether to act now. When the answer is no, startupMain first stores a
 * listener in the shared ListenerRegistry and then brings MainTabActivity up; that listener
 * performs the action later and clears itself. When the answer is yes, the action runs at once
 * against the current activity, or the receiver's context if there is none.
 */
package com.mimeno.app.market.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.entity.CommonGameDataDetail;
import com.mimeno.app.market.entity.PushBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.receiver.pushbean.AlertDialogBean;
import com.mimeno.app.market.receiver.pushbean.CircleDetailInfoBean;
import com.mimeno.app.market.receiver.pushbean.GameInfoBean2;
import com.mimeno.app.market.receiver.pushbean.OpenWebBean;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.receiver.pushbean.PageNameBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.AppLog;
import com.mimeno.app.market.util.AppStartRecord;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.PushPageRouter;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.entity.RouterBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;

import java.io.File;

/**
 * 接收来自 apkl 宿主的推送协议广播，并按协议类型分发处理
 */
public class MsgFromApklReceiver extends BroadcastReceiver
{

    /**
     * Handles a single action, compared without regard to case, and ignores every other action.
     * The steps run in a fixed order: sender check, payload presence, JSON parse, optional launch
     * record, then dispatch. Each failed step returns before the next one starts.
     */
    @Override
    public void onReceive( Context context, Intent intent )
    {
        String action = intent.getAction();
        AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive >>" + intent.toURI() );

        if( "com.mimeno.app.market.ACTION_PUSH_TO_APP".equalsIgnoreCase( action ) )
        {
            // Checked before the payload is read, so a broadcast from another host or for another
            // app never reaches parsing, launch recording or dispatch.
            if( isUnexpectedIntent( intent ) )
            {
                return;
            }
            String protocolJson = intent.getStringExtra( "mimeno_push_task_Info" );
            AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive>>protocoljson>>" + protocolJson );
            if( TextUtils.isEmpty( protocolJson ) )
            {
                AppLog.logWarn( "dyJpush", "[MsgFromApklReceiver] onReceive >>protocolJson is empty" );
                return;
            }
            // A payload that cannot be turned into a PushBean stops here, before any launch is
            // recorded.
            PushBean protocolBean = JsonHelper.getInstance().fromJsonClass( protocolJson, PushBean.class );
            if( protocolBean == null )
            {
                AppLog.logWarn( "dyJpush", "[MsgFromApklReceiver] onReceive >>protocolJson cant covert to PushBean,无法识别的协议" );
                return;
            }
            // Both extras default to -1 when absent.
            int type = intent.getIntExtra( "mimeno_push_extra", -1 );
            int launchFromType = intent.getIntExtra( "dyLaunchCountType", -1 );
            AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive >>type=" + type + ",launchFromType=" + launchFromType );
            // Only extra type 200 records a launch; other types, including the -1 default, skip
            // recording but are still dispatched. Example: type 200 with no dyLaunchCountType
            // gives launchFromType -1, so recordLaunch is used; type 200 with dyLaunchCountType 3
            // calls recordLaunchWithCode with 3.
            if( 200 == type )
            {
                if( launchFromType == -1 )
                {
                    AppStartRecord.recordLaunch( context, protocolJson );
                }
                else
                {
                    AppStartRecord.recordLaunchWithCode( context, protocolJson, launchFromType );
                }
            }
            // The extra type is passed on, but dispatchProtocol uses it only in its log line;
            // routing is decided by the bean's own type.
            dispatchProtocol( context, protocolBean, type );
        }
    }

    /**
     * Returns true when the broadcast must be dropped. Three checks run in order: this process's
     * host package name must be known, the intent's hostpackagename must equal it exactly (a
     * missing extra fails, since equals on null is false), and apppackagename must match
     * com.mimeno.app.market ignoring case.
     */
    private boolean isUnexpectedIntent( Intent inAppIntent )
    {
        String myHostPkgName = MimenoLancher.fetchHostPackageName();
        String hostPkgName = inAppIntent.getStringExtra( "hostpackagename" );
        String appPkgName = inAppIntent.getStringExtra( "apppackagename" );

        AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] isUnexpectedIntent>>hostPkgName-" + hostPkgName + ",appPkgName-" + appPkgName + ",myHostPkgName-" + myHostPkgName );
        if( TextUtils.isEmpty( myHostPkgName ) )
        {
            AppLog.logWarn( "dyJpush", "[MsgFromApklReceiver] isUnexpectedIntent >> fetch current hostpkgname failed" );
            return true;
        }

        if( !myHostPkgName.equals( hostPkgName ) )
        {
            AppLog.logWarn( "dyJpush", "[MsgFromApklReceiver] isUnexpectedIntent >> not same host" );
            return true;
        }

        if( !"com.mimeno.app.market".equalsIgnoreCase( appPkgName ) )
        {
            AppLog.logWarn( "dyJpush", "[MsgFromApklReceiver] isUnexpectedIntent >> not send to GameCenter" );
            return true;
        }

        return false;
    }

    /**
     * Routes on protocolBean.getType(). Values with no case, for example 307 or 310, reach the
     * default branch and are only logged.
     */
    public void dispatchProtocol( Context context, PushBean protocolBean, int type )
    {
        int protocolType = protocolBean.getType();

        AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] dispatchProtocol >>" + type + "," + protocolBean );

        switch( protocolType )
        {
            // Protocol 301 just brings MainTabActivity forward, with no canShowPush check and no
            // pending listener.
            case 301:
                startMainApp( context );
                break;
            case 302:
                openPage( context, protocolBean );
                break;
            case 303:
                showAlertAdvert( context, protocolBean );
                break;
            case 304:
                openWebPage( context, protocolBean );
                break;
            case 305:
                goGameDetail( context, protocolBean );
                break;
            case 306:
                runGame( context, protocolBean );
                break;
            case 308:
                openDetailPage( context, protocolBean );
                break;
            // Protocol 309 is protocol 308 behind a login check. The check runs against the
            // current activity, or the receiver context if there is none, and a failed check ends
            // handling with nothing opened.
            case 309:
                BaseApplication baseApplication = MimenoApplication.getInstance();
                Context activity = baseApplication.getCurrentActivity();
                if( activity == null )
                {
                    activity = context;
                }

                if( !LoginUtil.checkLogin( activity ) )
                {
                    return;
                }
                else
                {
                    openDetailPage( context, protocolBean );
                }
                break;
            case 311:
                goCircleDynamicDetail( context, protocolBean );
                break;
            case 312:
                dispatchRouter( context, protocolBean );
                break;
            default:
                AppLog.logWarn( "dyJpush", "[MsgFromApklReceiver] onReceive >>unknown protocol type:" + protocolType );
                break;
        }
    }

    /**
     * Payload is an OpenWebBean giving the URL and whether to hide the title bar. An empty value
     * returns quietly; exceptions thrown while parsing or opening within this call are logged and
     * swallowed.
     */
    private void openWebPage( final Context context, PushBean protocolBean )
    {
        String value = protocolBean.getValue();
        if( TextUtils.isEmpty( value ) )
        {
            return;
        }

        try
        {
            final OpenWebBean openWeb = JsonHelper.getInstance().fromJsonClass( value, OpenWebBean.class );

            AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive openWeb>>" + openWeb );

            PushPageRouter pageRouter = new PushPageRouter();
            boolean canShow = pageRouter.canShowPush( context );

            // When a push cannot be shown yet, the page open is moved into a listener that
            // startupMain stores before bringing MainTabActivity up.
            if( !canShow )
            {
                startupMain( context, new ListenerRegistry.LifecycleListener()
                {

                    @Override
                    public void onLifecycle()
                    {

                        // The current activity is read when the listener runs, not when the
                        // broadcast arrived, so the page opens on whatever activity is current by
                        // then.
                        BaseApplication baseApplication = MimenoApplication.getInstance();
                        Context activity = baseApplication.getCurrentActivity();

                        if( activity == null )
                        {
                            activity = context;
                        }
                        ActivityNavigator.getInstance().openWebPage( activity, openWeb.tryLoadUrl, openWeb.isHideTitle );
                        // Each deferred listener in this class clears the registry itself after
                        // acting, so no action stays registered once it has run.
                        ListenerRegistry.getInstance().clearLifecycleListener();
                    }
                }, true );
            }
            else
            {
                BaseApplication baseApplication = MimenoApplication.getInstance();
                Context activity = baseApplication.getCurrentActivity();
                if( activity == null )
                {
                    activity = context;
                }
                ActivityNavigator.getInstance().openWebPage( activity, openWeb.tryLoadUrl, openWeb.isHideTitle );
            }

        }
        catch( Exception e )
        {
            AppLog.logException( "dyJpush", e );
        }
    }

    /**
     * Same defer-or-act flow as openWebPage, with a GameInfoBean2 payload whose gameId selects the
     * detail page.
     */
    private void goGameDetail( final Context context, PushBean protocolBean )
    {
        String value = protocolBean.getValue();
        if( TextUtils.isEmpty( value ) )
        {
            return;
        }

        try
        {
            final GameInfoBean2 gameInfo = JsonHelper.getInstance().fromJsonClass( value, GameInfoBean2.class );

            AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive goGameDetail>>" + gameInfo );

            PushPageRouter pageRouter = new PushPageRouter();
            boolean canShow = pageRouter.canShowPush( context );

            if( !canShow )
            {
                startupMain( context, new ListenerRegistry.LifecycleListener()
                {

                    @Override
                    public void onLifecycle()
                    {

                        BaseApplication baseApplication = MimenoApplication.getInstance();
                        Context activity = baseApplication.getCurrentActivity();

                        if( activity == null )
                        {
                            activity = context;
                        }
                        ActivityNavigator.getInstance().openGameDetail( activity, gameInfo.gameId );
                        ListenerRegistry.getInstance().clearLifecycleListener();
                    }
                }, true );
            }
            else
            {
                BaseApplication baseApplication = MimenoApplication.getInstance();
                Context activity = baseApplication.getCurrentActivity();
                if( activity == null )
                {
                    activity = context;
                }
                ActivityNavigator.getInstance().openGameDetail( activity, gameInfo.gameId );
            }

        }
        catch( Exception e )
        {
            AppLog.logException( "dyJpush", e );
        }
    }

    /**
     * Unlike the page handlers, no canShowPush check runs here; runGameById makes that decision
     * only after the server has returned run info for the gameId.
     */
    private void runGame( final Context context, PushBean protocolBean )
    {
        String value = protocolBean.getValue();
        if( TextUtils.isEmpty( value ) )
        {
            return;
        }

        try
        {
            final GameInfoBean2 gameInfo = JsonHelper.getInstance().fromJsonClass( value, GameInfoBean2.class );

            AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive runGame>>" + gameInfo );
            runGameById( context, gameInfo.gameId );
        }
        catch( Exception e )
        {
            AppLog.logException( "dyJpush", e );
        }
    }

    /**
     * Payload is an OpenPageBean. Unlike the other handlers, PushPageRouter.openPage is given the
     * receiver context in both branches rather than the current activity.
     */
    private void openPage( final Context context, PushBean protocolBean )
    {
        AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive PushBean>>" + protocolBean );

        String value = protocolBean.getValue();
        if( TextUtils.isEmpty( value ) )
        {
            return;
        }

        try
        {
            final OpenPageBean pageBean = JsonHelper.getInstance().fromJsonClass( value, OpenPageBean.class );

            AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive openPageBean>>" + pageBean );

            PushPageRouter pageRouter = new PushPageRouter();
            boolean canShow = pageRouter.canShowPush( context );

            if( !canShow )
            {
                AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive openPage>>在后台则启动app" );

                startupMain( context, new ListenerRegistry.LifecycleListener()
                {
                    @Override
                    public void onLifecycle()
                    {
                        AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] OnMainTabActivityShowListener onSuccess openPage" );
                        new PushPageRouter().openPage( context, pageBean );
                        ListenerRegistry.getInstance().clearLifecycleListener();
                    }
                }, true );

            }
            else
            {
                AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive openPage>> 在前台" );
                new PushPageRouter().openPage( context, pageBean );
            }

        }
        catch( Exception e )
        {
            AppLog.logException( "dyJpush", e );
        }
    }

    /**
     * The listener is stored before any activity start, so it is already registered when the
     * activities started below run. Every caller in this class passes true for showMainTabAct.
     */
    private void startupMain( final Context context, final ListenerRegistry.LifecycleListener showListener, boolean showMainTabAct )
    {
        AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] startupMain 0" );
        ListenerRegistry.getInstance().setLifecycleListener( showListener );
        boolean isMainAlive = false;
        BaseApplication baseApplication = MimenoApplication.getInstance();
        if( baseApplication != null )
        {
            Activity ac = baseApplication.getCurrentActivity();
            if( ac != null )
            {
                // With no application instance or no current activity, isMainAlive stays false and
                // MainTabActivity is opened through ActivityStack.
                isMainAlive = ac instanceof MainTabActivity;
            }
        }
        if( showMainTabAct && !isMainAlive )
        {
            ActivityStack.openClass( MainTabActivity.class );
        }
        AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] startupMain 1" );
        // startMainApp runs in every case, including right after openClass has been called.
        startMainApp( context );
        AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] startupMain 2" );
    }

    /**
     * Shared by protocols 308 and 309. The PageNameBean payload goes to
     * PushPageRouter.openAppPage, with the same defer-or-act flow as openWebPage.
     */
    private void openDetailPage( final Context context, PushBean protocolBean )
    {
        AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive openPage>>" + protocolBean );

        String value = protocolBean.getValue();
        if( TextUtils.isEmpty( value ) )
        {
            return;
        }

        try
        {
            final PageNameBean pageNameBean = JsonHelper.getInstance().fromJsonClass( value, PageNameBean.class );

            AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive openPage>>" + pageNameBean );

            PushPageRouter pageRouter = new PushPageRouter();
            boolean canShow = pageRouter.canShowPush( context );

            if( !canShow )
            {

                startupMain( context, new ListenerRegistry.LifecycleListener()
                {
                    @Override
                    public void onLifecycle()
                    {
                        BaseApplication baseApplication = MimenoApplication.getInstance();
                        Context activity = baseApplication.getCurrentActivity();
                        if( activity == null )
                        {
                            activity = context;
                        }
                        new PushPageRouter().openAppPage( activity, pageNameBean );
                        ListenerRegistry.getInstance().clearLifecycleListener();
                    }
                }, true );

            }
            else
            {
                BaseApplication baseApplication = MimenoApplication.getInstance();
                Context activity = baseApplication.getCurrentActivity();
                if( activity == null )
                {
                    activity = context;
                }
                new PushPageRouter().openAppPage( activity, pageNameBean );
            }
        }
        catch( Exception e )
        {
            AppLog.logException( "dyJpush", e );
        }
    }

    /**
     * Acts only when the payload has a non-empty imageUrl; without one nothing happens. The image
     * is downloaded first, and canShowPush is checked only once the file is on disk. A failed
     * download therefore neither starts the app nor shows a dialog.
     */
    private void showAlertAdvert( final Context context, PushBean protocolBean )
    {
        String value = protocolBean.getValue();
        if( TextUtils.isEmpty( value ) )
        {
            return;
        }

        try
        {
            final AlertDialogBean alertBean = JsonHelper.getInstance().fromJsonClass( value, AlertDialogBean.class );
            AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive alertAdvert>>" + alertBean );
            if( !TextUtils.isEmpty( alertBean.imageUrl ) )
            {
                // The raw imageUrl goes through CdnUrlUtils.resolveUrl before Glide loads it.
                String url = CdnUrlUtils.resolveUrl( alertBean.imageUrl );
                AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive alertAdvert url>>" + url );
                // 以原始尺寸下载图片文件
                final FutureTarget<File> request = Glide.with( context )
                        .load( url ).downloadOnly( Integer.MIN_VALUE, Integer.MIN_VALUE );
                // run() performs the blocking request.get() and stores the result in the file
                // field; onResult then reads that field. The two methods share state only through
                // this callback object.
                AsyncTaskUtil.executeWithCallback( new AsyncTaskUtil.ResultCallback()
                {
                    // Stays null when get throws, which makes onResult stop at the existence
                    // check.
                    File file = null;

                    @Override
                    public void onResult( Object object )
                    {
                        // A missing or zero-length file ends handling with no dialog and no app
                        // start.
                        boolean isFileExist = file != null && file.exists() && file.length() > 0L;
                        if( !isFileExist )
                        {
                            return;
                        }

                        PushPageRouter pageRouter = new PushPageRouter();
                        boolean canShow = pageRouter.canShowPush( context );
                        if( !canShow )
                        {
                            ListenerRegistry.LifecycleListener showListener = new ListenerRegistry.LifecycleListener()
                            {
                                @Override
                                public void onLifecycle()
                                {
                                    // The dialog is attached to the activity that is current when
                                    // the listener fires, and is given the downloaded file and the
                                    // payload's callbackUrl.
                                    DialogUtil.showFileDialog( MimenoApplication.getInstance().getCurrentActivity(), false, file, alertBean.callbackUrl );
                                    ListenerRegistry.getInstance().clearLifecycleListener();
                                }
                            };
                            startupMain( context, showListener, true );
                        }
                        else
                        {
                            DialogUtil.showFileDialog( MimenoApplication.getInstance().getCurrentActivity(), false, file, alertBean.callbackUrl );
                        }
                    }

                    @Override
                    public void run()
                    {
                        try
                        {
                            file = request.get();
                        }
                        catch( Exception e )
                        {
                            AppLog.logException( "dyJpush", e );
                        }
                    }
                } );
            }
        }
        catch( Exception e )
        {
            AppLog.logException( "dyJpush", e );
        }
    }

    /**
     * Asks the server for run info for the gameId. It launches only on a successful reply with
     * non-null Data, and defers the launch through startupMain when pushes cannot be shown yet.
     */
    private void runGameById( final Context context, String gameId )
    {
        HttpClient.getGameRunInfo( gameId, new PageCallback()
        {
            @Override
            public void onSuccess( Object ob )
            {
                // The reply is cast straight to CommonGameDataDetail; handleResult treats a null
                // reply or null Data as not found.
                handleResult( (CommonGameDataDetail) ob );
            }

            public void handleResult( final CommonGameDataDetail gameData )
            {
                if( gameData != null && gameData.Data != null )
                {
                    PushPageRouter pageRouter = new PushPageRouter();
                    boolean canShow = pageRouter.canShowPush( context );
                    if( !canShow )
                    {
                        ListenerRegistry.LifecycleListener showListener = new ListenerRegistry.LifecycleListener()
                        {
                            @Override
                            public void onLifecycle()
                            {
                                GameLaunchHelper helper = new GameLaunchHelper( context );
                                helper.startGame( gameData.Data, false );
                                ListenerRegistry.getInstance().clearLifecycleListener();
                            }
                        };
                        startupMain( context, showListener, true );
                    }
                    else
                    {
                        // GameLaunchHelper is built on the receiver context here and in the
                        // deferred listener, not on the current activity.
                        GameLaunchHelper helper = new GameLaunchHelper( context );
                        helper.startGame( gameData.Data, false );
                    }
                }
                else
                {
                    // The toast is posted through a Handler created on the thread running this
                    // callback, so it runs on that thread's looper.
                    new Handler().post( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ToastUtil.getInstance().showToast( "未找到相关信息" );
                        }
                    } );

                }
            }

            // The failure details are ignored; the user sees the same not-found toast as for an
            // empty reply.
            @Override
            public void onFailure( Throwable t, int errorNo, String strMsg, boolean onSuccess )
            {
                new Handler().post( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ToastUtil.getInstance().showToast( "未找到相关信息" );
                    }
                } );

            }
        } );
    }

    /**
     * Payload is a CircleDetailInfoBean whose circleDynamicId opens the dynamic detail page
     * through PageRouter, with the usual defer-or-act flow.
     */
    private void goCircleDynamicDetail( final Context context, PushBean protocolBean )
    {
        String value = protocolBean.getValue();
        if( TextUtils.isEmpty( value ) )
        {
            return;
        }

        try
        {
            final CircleDetailInfoBean circleDetail = JsonHelper.getInstance().fromJsonClass( value, CircleDetailInfoBean.class );

            AppLog.logDebug( "dyJpush", "[MsgFromApklReceiver] onReceive goCircleDynamicDetail>>" + circleDetail );

            PushPageRouter pageRouter = new PushPageRouter();
            boolean canShow = pageRouter.canShowPush( context );

            if( !canShow )
            {
                startupMain( context, new ListenerRegistry.LifecycleListener()
                {

                    @Override
                    public void onLifecycle()
                    {

                        BaseApplication baseApplication = MimenoApplication.getInstance();
                        Context activity = baseApplication.getCurrentActivity();

                        if( activity == null )
                        {
                            activity = context;
                        }
                        PageRouter.openDynamicDetailByCircleId( activity, circleDetail.circleDynamicId );
                        ListenerRegistry.getInstance().clearLifecycleListener();
                    }
                }, true );
            }
            else
            {
                BaseApplication baseApplication = MimenoApplication.getInstance();
                Context activity = baseApplication.getCurrentActivity();
                if( activity == null )
                {
                    activity = context;
                }
                PageRouter.openDynamicDetailByCircleId( activity, circleDetail.circleDynamicId );
            }

        }
        catch( Exception e )
        {
            AppLog.logException( "dyJpush", e );
        }
    }

    /**
     * Needs a RouterBean with a non-empty routerpath; an empty value, a failed parse or an empty
     * path does nothing.
     */
    private void dispatchRouter( final Context context, PushBean protocolBean )
    {
        String routerStr = protocolBean.getValue();

        if( TextUtils.isEmpty( routerStr ) )
        {
            return;
        }

        final RouterBean routerBean = JsonHelper.getInstance().fromJsonClass( routerStr, RouterBean.class );

        if( routerBean != null && !TextUtils.isEmpty( routerBean.routerpath ) )
        {
            PushPageRouter pageRouter = new PushPageRouter();
            boolean canShow = pageRouter.canShowPush( context );

            if( !canShow )
            {
                ListenerRegistry.LifecycleListener showListener = new ListenerRegistry.LifecycleListener()
                {
                    @Override
                    public void onLifecycle()
                    {
                        openRouterPath( context, routerBean );
                        ListenerRegistry.getInstance().clearLifecycleListener();
                    }
                };
                startupMain( context, showListener, true );
            }
            else
            {
                openRouterPath( context, routerBean );
            }
        }
    }

    /**
     * Prefers the current activity over the passed context. Flag 0 opens the route with its
     * params, flag 1 opens it with FLAG_ACTIVITY_NEW_TASK, and any other flag value opens nothing.
     */
    private void openRouterPath( Context context, RouterBean routerBean )
    {
        BaseApplication baseApplication = MimenoApplication.getInstance();
        Activity activity = baseApplication.getCurrentActivity();
        if( activity != null )
        {
            context = activity;
        }
        if( routerBean.flag == 0 )
        {
            PageRouter.openRouteWithParams( context, routerBean.routerpath, routerBean.routerparams );
        }
        else if( routerBean.flag == 1 )
        {
            String apklRoutePath = routerBean.routerpath;
            // Example: routerpath /yunxing/toAVChatPage with ApkStorage.isInApklRootDir true
            // becomes /yunxing/toAVChatPromoterPage. Every other path, or the same path when that
            // check is false, goes through unchanged.
            if( "/yunxing/toAVChatPage".equals( routerBean.routerpath ) && ApkStorage.isInApklRootDir( context ) )
            {
                apklRoutePath = "/yunxing/toAVChatPromoterPage";
            }

            PageRouter.openRouteWithFlags( context, apklRoutePath, routerBean.routerparams, Intent.FLAG_ACTIVITY_NEW_TASK );
        }
    }

    /**
     * Starts this package's MainTabActivity by explicit component. FLAG_ACTIVITY_NEW_TASK is
     * needed because the context may be the receiver's rather than an activity. SINGLE_TOP reuses
     * an instance already at the top of its task, and EXCLUDE_FROM_RECENTS keeps the task out of
     * the recents list. The boolean extra key_startupAPP is set to true for the started activity
     * to read.
     */
    private void startMainApp( Context context )
    {
        AppLog.logDebug( "Grant", "startupAPP PackageName>>" + context.getPackageName() );
        Intent intent = new Intent( Intent.ACTION_MAIN );
        intent.setComponent( new ComponentName( context.getPackageName(), MainTabActivity.class.getName() ) );
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS );
        intent.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
        intent.putExtra( "key_startupAPP", true );
        context.startActivity( intent );
        AppLog.logDebug( "Grant", "startupAPP" );
    }
}
