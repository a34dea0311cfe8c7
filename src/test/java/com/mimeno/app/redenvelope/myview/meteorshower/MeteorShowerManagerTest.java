package com.mimeno.app.redenvelope.myview.meteorshower;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.mimeno.app.market.entity.RedPacketListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The red-envelope rain rests on these rules: an envelope starts just above the screen, a tap on it
 * finds it, it falls faster each frame and is dropped once it has left the bottom, and after stop()
 * no new envelope comes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeteorShowerManagerTest {
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;
    private MeteorShowerManager manager;

    @Before
    public void setUp() {
        manager = MeteorShowerManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), WIDTH, HEIGHT);
    }

    @After
    public void tearDown() {
        manager.stop();
    }

    @SuppressWarnings("unchecked")
    private List<MeteorSprite> sprites() throws Exception {
        Field f = MeteorShowerManager.class.getDeclaredField("sprites");
        f.setAccessible(true);
        return (List<MeteorSprite>) f.get(manager);
    }

    private static RedPacketListEntity.DataBean packet(String id) {
        RedPacketListEntity.DataBean data = new RedPacketListEntity.DataBean();
        data.setId(id);
        return data;
    }

    @Test
    public void envelopeIsFoundWhereItFallsAndDroppedBelowTheScreen() throws Exception {
        manager.addRedPacket(packet("41"));
        List<MeteorSprite> sprites = sprites();
        MeteorSprite envelope = sprites.get(sprites.size() - 1);
        assertTrue(envelope instanceof RedPacketSprite);
        assertTrue("starts above the top edge", envelope.position[1] < 0);
        assertTrue(envelope.width > 0 && envelope.height > 0);

        float x = envelope.position[0] + envelope.width / 2f;
        assertSame(envelope, manager.findSpriteAt(x, envelope.position[1] + envelope.height / 2f));
        assertNull("a tap far away misses", manager.findSpriteAt(x, HEIGHT - 1));

        Canvas canvas = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
        float before = envelope.position[1];
        manager.draw(canvas);
        float firstStep = envelope.position[1] - before;
        manager.draw(canvas);
        float secondStep = envelope.position[1] - before - firstStep;
        assertTrue("falls faster each frame", secondStep > firstStep && firstStep > 0);

        for (int frame = 0; frame < 200 && !envelope.finished; frame++) {
            manager.draw(canvas);
        }
        assertTrue(envelope.finished);
        assertTrue(envelope.position[1] > HEIGHT);
        manager.removeFinished();
        assertFalse(sprites().contains(envelope));
    }

    @Test
    public void noEnvelopeAfterStop() throws Exception {
        manager.stop();
        manager.addRedPacket(packet("42"));
        assertTrue(sprites().isEmpty());
    }
}
