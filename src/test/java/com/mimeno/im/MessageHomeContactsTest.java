package com.mimeno.im;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.fragment.message.MessageHomeFragment;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * The contacts page: the messages tab holds the chat list and the contacts (friends,
 * apprentices, customers); the tab id the main screen hands on (the pray dialog's is 1) opens the
 * contacts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageHomeContactsTest {

    @Test
    public void theMessagesTabOpensItsContactsPage() throws Exception {
        ImCalls.appNetwork();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MessageHomeFragment()).commitNow();
        // As MainTabActivity hands it on once the messages tab is open.
        new PageNavigator().sendOpenPageBroadcast(host, "com.mimeno.app.market.activity.RECEIVER_MESSAGE_HOME_TAB",
                new OpenPageBean(5, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(1, ((ViewPager) host.findViewById(R.id.mimeno_message_home_content)).getCurrentItem());
        assertEquals(1, ((ViewGroup) host.findViewById(R.id.mimeno_red_blank)).getChildCount());
    }
}
