package com.mimeno.im;

import android.app.Activity;
import android.widget.TextView;

import com.mimeno.app.market.R;
import com.mimeno.im.ui.chatpanel.myview.ConsumeHintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The reward hint the main screen shows for a tip (MainTabActivity.showRewardDialog): the dialog
 * opens with its text, its close icon and its "我知道了" button, and reports which one is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumeHintDialogTest {
    @Test
    public void theHintShowsAndReportsItsButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsumeHintDialog dialog = new ConsumeHintDialog(activity);
        dialog.setContent("Reading rewarded");
        List<Integer> actions = new ArrayList<>();
        dialog.setListener(actions::add);
        dialog.show();
        assertEquals("Reading rewarded", ((TextView) dialog.findViewById(R.id.hint_content_tv)).getText().toString());
        assertEquals("我知道了", ((TextView) dialog.findViewById(R.id.i_know_tv)).getText().toString());
        dialog.findViewById(R.id.close_iv).performClick();
        dialog.findViewById(R.id.i_know_tv).performClick();
        assertEquals(Arrays.asList(1, 2), actions);
    }
}
