package com.mimeno.app.market.business.shortcut;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A desktop shortcut for a game is pinned through the launcher's ShortcutManager, under
 * an id made of the name and the launch intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutHelperTest {

    @Test
    public void pinsAShortcutNamedForTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent("com.mimeno.app.market.action.RUN_GAME").putExtra("gameId", "3");

        ShortcutHelper.installShortcut(app, "Rune Quest", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), launch);

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Rune Quest", pinned.get(0).getShortLabel().toString());
        assertEquals(ShortcutHelper.buildShortcutId("Rune Quest", launch), pinned.get(0).getId());
        assertEquals("3", pinned.get(0).getIntent().getStringExtra("gameId"));
    }

    @Test
    public void theSameNameForAnotherGameIsAnotherShortcut() {
        Intent one = new Intent("run").putExtra("gameId", "1");
        Intent two = new Intent("run").putExtra("gameId", "2");
        assertNotEquals(ShortcutHelper.buildShortcutId("Play", one), ShortcutHelper.buildShortcutId("Play", two));
    }

    @Test
    public void withoutPinningTheLauncherIsAskedByBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        Intent launch = new Intent("run").putExtra("gameId", "5");

        ShortcutHelper.installShortcut(app, "Coin Dash", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), launch);

        // The launcher's broadcast, among what the app's start sends (its other processes' kill).
        Intent sent = null;
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction())) {
                sent = broadcast;
            }
        }
        assertNotNull(sent);
        assertEquals("Coin Dash", sent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals("5", ((Intent) sent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getStringExtra("gameId"));
    }
}
