package com.mimeno.app.market.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mimeno.app.market.R;
import com.mimeno.common.util.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

/**
 * Picking photos: the picker's preview opens at the tapped photo, and a ticked photo is
 * sent back to the page that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewPickTest {

    @Test
    public void tickedPhotoIsSentBackFromThePreview() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openImagePagerFromSelect(host,
                Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"), false, 1, true, 0, 7);
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ImagePagerActivity.class.getName(), opened.intent.getComponent().getClassName());

        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, opened.intent).setup().get();
        assertEquals("预览(2/3)", ((TextView) pager.findViewById(R.id.mimeno_common_preview_title_name)).getText().toString());

        ((CheckBox) pager.findViewById(R.id.mimeno_common_preview_title_checkbox)).setChecked(true);
        Thread.sleep(1600); // the page drops taps within 1.5 s of the last one, on the wall clock
        pager.findViewById(R.id.mimeno_common_send).performClick();
        assertTrue(pager.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        Intent result = shadowOf(pager).getResultIntent();
        assertEquals(Collections.singletonList("/sdcard/DCIM/b.jpg"), result.getStringArrayListExtra("data"));
        assertTrue(result.getBooleanExtra("done", false));
    }
}
