package com.mimeno.app.market.start;

import com.mimeno.app.market.http.HttpUrlsDute;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.stubs.backend.BackendServer;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Host setting for every run (META-INF/services): each test, and the start, is a new start of the
 * app's process. Before the manifest's Application is created, the app's base URLs point at the
 * backend stand-in, and what the previous test left in the app's statics (its network client
 * and API cache, ClickGuard's last click) goes, so MimenoApplication.onCreate builds its clients
 * on the stand-in.
 */
public class NewAppStart implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppStarter.pointBackendsAt(BackendServer.get().url());
        try {
            // The news API's base has no setter: its lazily defaulted field is the setting it reads.
            set(HttpUrlsDute.class, "reBaseUrl", BackendServer.get().url() + "/v2");
            set(BaseNetWork.class, "okHttpClient", null);
            set(ClickGuard.class, "lastClickTime", 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BaseNetWork.clearCacheWhenBaseUrlChange();
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
