package com.mimeno.app.market.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the launcher does: the manifest's LAUNCHER activity, then each activity
 * it opens in turn, letting the main looper and the clock run between them.
 */
final class AppStarter {

    private AppStarter() {
    }

    /** Points the app's base URLs at the backend stand-in through the settings the code reads. */
    static void pointBackendsAt(String url) {
        call("com.mimeno.cpa.login.api.DyRequestUrl", "setDyBaseUrl", url + "/center_api");
        call("com.mimeno.app.redenvelope.api.RedEnvelopeUrls", "setBaseUrl", url + "/red_api");
        call("com.mimeno.cpa.login.api.RequestURL", "setCpaBaseUrl", url + "/cpa_center");
        call("com.mimeno.cash.CashConfig", "setBaseUrl", url + "/cash_api");
        call("com.zalrivel.pay.sdk.app.common.contants.ApiUrls", "setBaseUrl", url + "/jfpay_api");
        call("com.mimeno.im.util.config.ApiConfig", "setBaseUrl", url + "/im_center");
        call("com.mimeno.im.util.config.ApiConfig", "setApprenticeBaseUrl", url + "/apprentice-api");
        call("com.mimeno.app.circle.share.ShareUrls", "setCircleApiUrl", url + "/circle_api");
        call("com.mimeno.circle.dute.api.DuteApiConfig", "setBaseUrl", url + "/v2");
        call("com.mimeno.app.market.util.oss.OSSUploader", "setEndpoint", url + "/oss");
        call("com.mimeno.app.market.util.oss.OSSUrls", "setBaseUrl", url + "/oss");
        call("com.mimeno.im.util.push.SocketConfig", "setServerAddress",
                BackendServer.get().api(ImBackend.class).socket().address());
        call("com.mimeno.movie.api.MovieApiUrls", "setBaseUrl", url + "/movies-api");
        call("com.mimeno.novel.net.ApiBaseUrl", "setBaseUrl", url + "/movies-api/");
        call("com.mimeno.beauty.config.ApiConfig", "setBaseUrl", url + "/belle-api");
        field("com.mimeno.common.api.ServerUrls", "baseUrl", url + "/main");
        pointHostsAt(url);
    }

    /**
     * Points the fixed hosts the app's code names (the chat's emoticon packs and the uploads it
     * names at cdn.example and media.example, the circle's pictures at img.example, the chat's default head at
     * static.example) at the backend stand-in: the process's proxy setting,
     * which HttpURLConnection, Glide and OkHttp read, sends their http requests there as to a
     * proxy. Other hosts go as before; set again, it takes the place of the last one.
     */
    private static void pointHostsAt(String url) {
        ProxySelector others = ProxySelector.getDefault();
        if (others instanceof StandInHosts) {
            others = ((StandInHosts) others).others;
        }
        URI standIn = URI.create(url);
        ProxySelector.setDefault(new StandInHosts(others, BackendServer.get().hosts(),
                new Proxy(Proxy.Type.HTTP, new InetSocketAddress(standIn.getHost(), standIn.getPort()))));
    }

    /** The proxy setting: the stand-in for the fixed hosts' http requests, the others' own for the rest. */
    private static final class StandInHosts extends ProxySelector {
        private final ProxySelector others;
        private final Set<String> hosts;
        private final Proxy standIn;

        StandInHosts(ProxySelector others, Set<String> hosts, Proxy standIn) {
            this.others = others;
            this.hosts = hosts;
            this.standIn = standIn;
        }

        @Override
        public List<Proxy> select(URI uri) {
            return "http".equals(uri.getScheme()) && hosts.contains(uri.getHost())
                    ? Collections.singletonList(standIn) : others.select(uri);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (!standIn.address().equals(address)) {
                others.connectFailed(uri, address, e);
            }
        }
    }

    private static void field(String className, String name, String value) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            System.out.println("[start] no setting " + className + "." + name + " in the build yet");
        }
    }

    private static void call(String className, String method, String arg) {
        try {
            Method m = Class.forName(className).getMethod(method, String.class);
            m.invoke(null, arg);
        } catch (ReflectiveOperationException e) {
            System.out.println("[start] no setting " + className + "." + method + " in the build yet");
        }
    }

    /** The activity the manifest names as launcher, or null. */
    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Starts the intent's activity and follows the activities it starts for at most
     * {@code seconds} of app time, destroying those that finish; returns the last one.
     */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent, int seconds) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity current = controller.get();
        System.out.println("[start] opened " + type.getName());
        List<ActivityController<? extends Activity>> pages = new ArrayList<>();
        pages.add(controller);
        for (int i = 0; i < seconds * 5; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            // As the system does, a page that finished is destroyed (BaseActivity then takes it out of ActivityStack).
            for (ActivityController<? extends Activity> page : pages) {
                if (page.get().isFinishing() && !page.get().isDestroyed()) {
                    page.close();
                }
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                controller = Robolectric.buildActivity(nextType, next).setup();
                current = controller.get();
                pages.add(controller);
                System.out.println("[start] opened " + nextType.getName());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** What the screen shows: the visible views with their ids and texts, one a line. */
    static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made at run time
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the screen into a PNG; false where Robolectric cannot draw (no native graphics). */
    static boolean writePng(Activity activity, File file) {
        try {
            View root = activity.getWindow().getDecorView();
            int width = Math.max(root.getWidth(), 1);
            int height = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            return file.length() > 0;
        } catch (Throwable e) {
            System.out.println("[start] cannot draw here: " + e);
            return false;
        }
    }
}
