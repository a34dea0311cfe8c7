package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import com.mimeno.common.util.PageRouter;
import com.mimeno.res.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A desktop shortcut: the game store's desktop button opens the platform's shortcut
 * guide, whose first step leads on to the step that adds the icon, and adding it pins the
 * shortcut with the guide's icon and name. The application is the
 * manifest's, which keeps the screen in front that the button reports from.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutGuideTest {

    @Test
    public void guideLeadsToTheAddStep() throws Exception {
        Application app = StoreScreens.start();
        PageRouter.openGameHome(app, 0);
        Activity home = StoreScreens.open();
        assertTrue(home.findViewById(com.mimeno.resource.AppResources.id.iv_desktop_big).performClick());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        StoreScreens.open();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("放到桌面", ((TextView) guide.findViewById(AppResources.Id.tv_title)).getText().toString());

        guide.findViewById(AppResources.Id.btn_yes).performClick();
        StoreScreens.settle();

        assertEquals("添加图标", ((TextView) guide.findViewById(AppResources.Id.tv_title)).getText().toString());
        assertEquals("添加到桌面", ((TextView) guide.findViewById(AppResources.Id.btn_next)).getText().toString());

        // Adding fetches the guide's icon from the CDN and pins the shortcut under the guide's name.
        guide.findViewById(AppResources.Id.btn_next).performClick();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        for (int i = 0; i < 100 && shortcuts.getPinnedShortcuts().isEmpty(); i++) {
            StoreScreens.settle();
        }
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        assertEquals("游戏中心", shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
    }
}
