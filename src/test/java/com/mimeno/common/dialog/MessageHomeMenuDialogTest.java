package com.mimeno.common.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.mimeno.app.market.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The "+" menu the circle home's message icon opens: each of its entries shows its word.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHomeMenuDialogTest {
    @Test
    public void theMenuEntriesShowTheirWords() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageHomeMenuDialog menu = new MessageHomeMenuDialog(activity, 1);
        menu.show();
        List<String> entries = new ArrayList<>();
        for (int id : new int[]{R.id.mimeno_dialog_publish_dynamic, R.id.mimeno_message_home_dialog_group_chat,
                R.id.mimeno_message_home_dialog_add_friend, R.id.mimeno_message_home_dialog_scan,
                R.id.mimeno_dialog_edit_dynamic, R.id.mimeno_message_home_dialog_QRCode}) {
            entries.add(((TextView) menu.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("发动态", "发起群聊", "加好友", "扫描二维码", "编辑动态", "收款码"), entries);
    }
}
