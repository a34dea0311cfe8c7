package com.mimeno.im;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.entity.rank.MoneyRankListBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.rank.adapter.MoneyRankAdapter;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.util.push.PushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ranking's 祝福: a user's 祝福 on another's row asks them for a blessing; the asked
 * user's chat with the asker, opened again, shows the 求福 card with 同意, which gives it; the
 * asker's chat then shows the 赐福 card, whose 谢谢 answers it and hides its buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RankBlessingTest {

    @Test
    public void blessingAskedFromTheRankingIsGivenAndThanked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        RedEnvelopeCalls.bind(CpaOwnedSdk.getPluginCPAUserInfo().jwtToken);
        ImCalls.appLogin("13800000001");
        RedEnvelopeCalls.bind(CpaOwnedSdk.getPluginCPAUserInfo().jwtToken);

        // The ranking: 祝福 on the friend's row.
        PageRouter.openRankList(app, "0");
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity rank = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        ImCalls.idleUntil(() -> (list[0] = rankList(rank.getWindow().getDecorView())) != null
                && list[0].getAdapter().getItemCount() > 0);
        int row = 0;
        while (((MoneyRankAdapter) list[0].getAdapter()).getData().get(row).userId != 10002) {
            row++;
        }
        list[0].scrollToPosition(row);
        int position = row;
        ImCalls.idleUntil(() -> list[0].findViewHolderForAdapterPosition(position) != null);
        TextView bless = list[0].findViewHolderForAdapterPosition(position).itemView
                .findViewById(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_bless);
        assertEquals("祝福", bless.getText().toString());
        bless.performClick();
        ImCalls.idleUntil(() -> "求福已发出，等待对方回应".equals(ShadowToast.getTextOfLatestToast()));

        // The friend's chat with the asker, opened again once the card came, offers 同意, which gives it.
        ImCalls.appLogin("13800000002");
        ChatPanelActivity first = ImCalls.openChat("10001", "").get();
        PushClient friend = ImCalls.connectAndFetchOffline(app);
        ImCalls.idleUntil(() -> ImCalls.last(first.getWindow().getDecorView(), R.id.im_chat_blessing) != null);
        ChatPanelActivity asked = ImCalls.openChat("10001", "").get();
        assertEquals("同意", button(asked));
        ImCalls.last(asked.getWindow().getDecorView(), R.id.im_chat_left_blessing_yes).performClick();
        ImCalls.idleUntil(() -> button(asked) == null);
        friend.disconnect();

        // The asker's chat shows the 赐福 card: 谢谢 answers it and its buttons hide.
        ImCalls.appLogin("13800000001");
        ChatPanelActivity asker = ImCalls.openChat("10002", "").get();
        PushClient own = ImCalls.connectAndFetchOffline(app);
        ImCalls.idleUntil(() -> "谢谢".equals(button(asker)));
        ImCalls.last(asker.getWindow().getDecorView(), R.id.im_chat_left_blessing_yes).performClick();
        ImCalls.idleUntil(() -> "已答谢对方的赐福".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(button(asker));
        own.disconnect();
    }

    /** The text of the chat's last shown card button, or null. */
    private static String button(ChatPanelActivity chat) {
        View yes = ImCalls.last(chat.getWindow().getDecorView(), R.id.im_chat_left_blessing_yes);
        return yes == null ? null : ((TextView) yes).getText().toString();
    }

    private static RecyclerView rankList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() instanceof MoneyRankAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = rankList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
