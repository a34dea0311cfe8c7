package com.mimeno.app.market.start;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.database2.DownloadDatabase;
import com.mimeno.app.market.database2.GameDatabase;
import com.mimeno.app.market.database2.SoDatabase;
import com.mimeno.app.market.http.HttpUrlsDute;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.GameDownloadManager;
import com.mimeno.app.market.util.GlobalState;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.WallpaperWindow;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.conversation.ConversationManager;
import com.mimeno.common.conversation.floatwindow.FloatWindowManager;
import com.mimeno.common.conversation.task.ForegroundActivityTracker;
import com.mimeno.common.gameupdate.InstalledGameManager;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.im.event.ImEventBus;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.ChatDatabaseHelper;
import com.mimeno.im.dao.DatabaseManager;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.music.history.MusicDbHelper;
import com.mimeno.music.history.MusicHistoryManager;
import com.mimeno.statistics.service.StatisticsService;
import com.mimeno.stubs.backend.BackendServer;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host setting for every run (META-INF/services): each test, and the start, is a new start of the
 * app's process. Before the manifest's Application is created, the app's base URLs point at the
 * backend stand-in, and what the previous test left in the app's statics (its network client
 * and API cache, ClickGuard's last click, a composed post's picked services and search tabs, the open activities, the operator tasks' tracker, sync and float window, the
 * game downloads' records and listeners, the game, music and chat databases, the installed games the update
 * service loaded, the statistics' threads, the kept application, the file
 * provider's roots, the loading dialog and wallpaper window, the IM events' bus and preferences, the circle's preferences, the kept logins) goes, so
 * MimenoApplication.onCreate builds its clients on the stand-in.
 */
public class NewAppStart implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppStarter.pointBackendsAt(BackendServer.get().url());
        try {
            // The news API's base has no setter: its lazily defaulted field is the setting it reads.
            set(HttpUrlsDute.class, "reBaseUrl", BackendServer.get().url() + "/v2");
            // Under the lock getOkHttpClient builds in: a client the last test's threads were
            // still building would else take the dropped one's place.
            synchronized (BaseNetWork.class) {
                set(BaseNetWork.class, "okHttpClient", null);
            }
            set(ClickGuard.class, "lastClickTime", 0L);
            // The services picked for a post being composed and the search's tabs were the last
            // test's (its search page, never destroyed, kept them).
            UnityServiceDataHelper.clearSearchServicesCache();
            // So was its service limit, which put a 添加 pick box on every post row; a new process has 0.
            UnityServiceDataHelper.setServiceLimit(0);
            GlobalState.selectedTags.clear();
            // The open activities kept in ActivityStack were the last test's; a new process has none.
            ActivityStack.clearStack();
            // The login listeners held the last tests' screens: a circle home never destroyed
            // reloaded its channels and tabs on this test's login, into the last test's context.
            Field logins = ListenerRegistry.class.getDeclaredField("networkLoginListeners");
            logins.setAccessible(true);
            ((List<?>) logins.get(ListenerRegistry.getInstance())).removeIf(l -> l instanceof Fragment || l instanceof Activity);
            // So did the string listeners, all of them screens' (a profile change made the old
            // circle home rebuild its tabs too).
            Field strings = ListenerRegistry.class.getDeclaredField("stringListeners");
            strings.setAccessible(true);
            ((List<?>) strings.get(ListenerRegistry.getInstance())).clear();
            // The IM preferences keep the file of the app that first read them, with the last
            // tests' IM session (userCertificate) and settings; a new process has none.
            if (BaseApplication.getInstance() != null) {
                ImPreferences.getInstance().clearAll();
                // So do the circle's preferences, with the last tests' recent services.
                CirclePrefs.getInstance().clearAll();
                // The game user kept in memory and in the first app's preferences was the last
                // tests' login, whose certificate the beauty, movie and circle requests sent.
                StoreGameUserDatas.getInstance().saveGameUserInfo(new GameUserInfo());
                // The friends' remark names kept in memory were the last login's (Lin's remark on
                // Zhou named him on Wang's friends page); a new process starts with none.
                setOn(RemarkNameManager.getInstance(), "remarkNames", new HashMap<String, String>());
                // The CPA account and the red-envelope user kept in memory and in the first app's
                // preferences were the last tests' logins (another member's mobile stood as the
                // old number a phone change sends).
                setOn(UserInfoStore.getInstance(), "userInfo", null);
                clear(UserInfoStore.getInstance(), "preferences");
                setOn(UserDataStore.getInstance(), "userInfo", null);
                setOn(UserDataStore.getInstance(), "userCashInfo", null);
                clear(UserDataStore.getInstance(), "userInfoPrefs");
                clear(UserDataStore.getInstance(), "cashInfoPrefs");
            }
            // The operator tasks' singletons: the tracker watches the new Application's activities,
            // and a sync the last test left unanswered no longer blocks this one's.
            setOn(ForegroundActivityTracker.getInstance(), "context", null);
            setOn(ConversationManager.getInstance(), "requesting", false);
            // The game buttons' download records were read from the last test's database, with the
            // CDN host of its day, and its listeners are that test's views.
            GameDownloadManager.getInstance().clearCache();
            // The network checks read the application kept here; only MimenoApplication sets it, so
            // under BaseApplication it was an earlier test's (with that test's network state).
            ContextHolder.setContext(null);
            // The game databases were opened on the last test's files (a record made there, with
            // that test's storage, would stand for this test's download).
            set(DownloadDatabase.class, "instance", null);
            set(GameDatabase.class, "instance", null);
            // The installed games the update service loaded were the last test's device's.
            setOn(InstalledGameManager.getInstance(), "installedUpdates", null);
            set(SoDatabase.class, "instance", null);
            // The chat list and messages were opened on the last test's database file.
            set(ChatDataManager.class, "instance", null);
            set(DatabaseManager.class, "instance", null);
            set(ChatDatabaseHelper.class, "instance", null);
            // The music history was opened on the last test's database file.
            set(MusicDbHelper.class, "instance", null);
            set(MusicHistoryManager.class, "instance", null);
            // The statistics' upload and save threads were the last test's: a preferences write
            // that test left queued when it ended never completes, and an upload waiting on it
            // held the upload thread, with every later test's uploads queued behind it, for good.
            for (String thread : new String[] {"uploadThread", "saveThread"}) {
                Field field = StatisticsService.class.getDeclaredField(thread);
                field.setAccessible(true);
                HandlerThread last = (HandlerThread) field.get(StatisticsService.getInstance());
                if (last != null) {
                    last.quit();
                }
                field.set(StatisticsService.getInstance(), null);
            }
            // The loading page's wallpaper window was added to the last test's window manager.
            set(WallpaperWindow.class, "instance", null);
            // The file provider keeps its roots per authority: the last test's folders.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            // A loading dialog the last test left up belonged to its activity's window.
            setOn(LoadingDialogManager.getInstance(), "dialog", null);
            setOn(LoadingDialogManager.getInstance(), "customDialog", null);
            // A float window the last test left up belonged to its window manager. The manager's
            // handler needs the main looper, which exists once a test has run (none before).
            if (Looper.getMainLooper() != null) {
                setOn(FloatWindowManager.getInstance(), "floatView", null);
                setOn(FloatWindowManager.getInstance(), "windowManager", null);
                // The IM events' bus held the last tests' screens, and its main-thread poster stays
                // marked busy for good when a test ended with its message still queued, so it
                // handed on no connection or group-created event again.
                setOn(ImEventBus.getInstance(), "eventBus", new EventBus());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BaseNetWork.clearCacheWhenBaseUrlChange();
    }

    private static void setOn(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    private static void clear(Object owner, String preferences) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(preferences);
        field.setAccessible(true);
        ((SharedPreferences) field.get(owner)).edit().clear().commit();
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
