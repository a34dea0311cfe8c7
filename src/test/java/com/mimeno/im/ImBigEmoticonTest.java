package com.mimeno.im;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.common.library.chat.util.ChatRuntime;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.service.CoreService;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.util.observer.ListenerRegistry;
import com.mimeno.im.util.push.PushClient;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;
import com.mimeno.stubs.backend.ImSocketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import static com.mimeno.im.ImCalls.idleSending;
import static com.mimeno.im.ImCalls.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Big emoticons: Lin, in her chat with Zhou, opens the face panel's smile tab, downloads
 * its pack with the tab's button (from the pack's fixed address, which the host setting serves
 * from the stand-in) and taps a face, which goes as a face message (msgType 7); Zhou, logged in
 * later, sees the face in his chat with her.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImBigEmoticonTest {

    @Test
    public void aFaceFromTheDownloadedPackShowsOnTheFriendsChat() throws Exception {
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();
        Set<Object> acknowledged = ImCalls.acknowledgedMessages();
        Set<Object> arriving = ImCalls.arrivingMessages();
        PushClient lin = ImCalls.connectPushClient("13800000001", 10001);
        removeSmilePack();
        ActivityController<ChatPanelActivity> linScreen = ImCalls.openChat("10002", "Zhou");
        ChatPanelActivity linChat = linScreen.get();
        Set<Object> before = ImCalls.ids(shown(linChat, 0));

        // The face panel's smile tab, whose pack she downloads with its button.
        linChat.findViewById(R.id.mimeno_im_chat_toolbar_iv_face).performClick();
        TabLayout tabs = linChat.findViewById(R.id.mimeno_im_tab_layout);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        ViewPager pages = linChat.findViewById(R.id.mimeno_im_view_pager);
        Fragment smileTab = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        ImCalls.idleUntil(() -> smileTab.getView() != null);
        View smile = smileTab.getView();
        ViewPager faces = smile.findViewById(R.id.mimeno_im_custom_face_view_pager);
        assertNull(faces.getAdapter());
        View button = smile.findViewById(R.id.mimeno_im_custom_face_tv_download_progress);
        // Its message and 下载 button are laid out within the face panel.
        View panel = linChat.findViewById(R.id.mimeno_im_chat_panel_bottom_panel);
        ImCalls.idleUntil(button::isLaidOut);
        assertTrue(inside(smile.findViewById(R.id.mimeno_im_custom_face_rl_download), panel) && inside(button, panel));
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
            button.dispatchTouchEvent(event);
            event.recycle();
        }
        // Once downloaded and unpacked, its faces show with their pictures.
        running(() -> {
            RecyclerView grid = faces.getChildCount() == 0 ? null : faces.getChildAt(0).findViewById(R.id.mimeno_im_rv_custom_face_page);
            return grid != null && inside(faces, panel) && grid.getChildCount() == 4 && shows(grid.getChildAt(0).findViewById(R.id.dev_iclap_im_chat_big_emoticon_item_faceIcon));
        });
        // Its first face, with its picture and name, tapped.
        View face = ((RecyclerView) faces.getChildAt(0).findViewById(R.id.mimeno_im_rv_custom_face_page)).getChildAt(0);
        assertEquals("开心", ((TextView) face.findViewById(R.id.dev_iclap_im_chat_big_emoticon_item_name)).getText().toString());
        face.performClick();
        idleSending(lin::handleAction, () -> {
            List<StoreChatBean> sent = ImCalls.added(linChat, before, arriving);
            return sent.size() == 1 && sent.get(0).msgType == 7 && acknowledged.contains(sent.get(0).msgId);
        });
        String sentId = ImCalls.added(linChat, before, arriving).get(0).msgId;
        linScreen.destroy();
        lin.disconnect();

        // Zhou logs in later; his chat with Lin takes in what the server kept for him. (Both phones
        // share this test's disk and the app's emoticon runtime, so he has the pack she downloaded.)
        ServiceController<CoreService> zhou = ImCalls.logInThroughCoreService("13800000002", 10002);
        ActivityController<ChatPanelActivity> zhouScreen = ImCalls.openChat("10001", "Lin");
        ChatPanelActivity zhouChat = zhouScreen.get();
        ImCalls.bindAndFetchOffline();
        idleSending(extras -> zhou.withIntent(new Intent().putExtras(extras)).startCommand(0, 2),
                () -> ImCalls.inRow(zhouChat, sentId, R.id.im_chat_big_face) != null && shows((ImageView) ImCalls.inRow(zhouChat, sentId, R.id.im_chat_big_face)));
        StoreChatBean got = ImCalls.message(zhouChat, sentId);
        assertEquals(7, got.msgType);
        assertEquals("smile01", got.msgContent.fileInfo.id);
        assertTrue(new File(got.msgContent.fileInfo.filePath).isFile());
        zhouScreen.destroy();
        zhou.destroy();
        ListenerRegistry.getInstance().unregister("acknowledged", null);
        ListenerRegistry.getInstance().unregister("arriving", null);
        removeSmilePack();
        ImCalls.idleUntil(() -> !socket.isOnline(10001) && !socket.isOnline(10002));
    }

    /**
     * Takes the smile pack off the phone's storage and out of the face panel's runtime, as on a
     * phone that never downloaded it (the storage outlives a test).
     */
    private static void removeSmilePack() throws IOException {
        ChatRuntime runtime = ChatRuntime.getInstance();
        for (String path : new String[] {runtime.getDownloadDir() + "/smile.zip", runtime.getSmileFaceDir(), runtime.getSmileScaledDir()}) {
            if (new File(path).exists()) {
                try (Stream<Path> files = Files.walk(Paths.get(path))) {
                    files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
                }
            }
        }
        runtime.loadSmileFaces();
    }

    /** Whether the view shows with some height, all of it within the panel's bounds on the screen. */
    private static boolean inside(View view, View panel) {
        int[] at = new int[2];
        int[] in = new int[2];
        view.getLocationOnScreen(at);
        panel.getLocationOnScreen(in);
        return view.isShown() && view.getHeight() > 0 && at[1] >= in[1] && at[1] + view.getHeight() <= in[1] + panel.getHeight();
    }

    /** Whether the picture Glide loaded shows in the view (not its placeholder or error picture). */
    private static boolean shows(ImageView view) {
        return view.getDrawable() instanceof GlideDrawable || view.getDrawable() instanceof TransitionDrawable;
    }

    /** Lets the app run, its clock with it, until the condition holds, for at most about twenty seconds. */
    private static void running(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
