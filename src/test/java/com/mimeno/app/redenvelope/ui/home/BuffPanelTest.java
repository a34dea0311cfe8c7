package com.mimeno.app.redenvelope.ui.home;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.entity.prop.BuyPropSC;
import com.mimeno.app.redenvelope.entity.prop.UsePropSC;
import com.mimeno.app.redenvelope.myview.RedEnvelopeBuffDialog;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.fragment.RedEnvelopeHomeFragment;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/**
 * The home tab's buffs: with a double card in use the buff icon lights up, the collect
 * buff's detail names the card, and once the user has looked at all four buffs their red dot is
 * closed for good.
 */
@RunWith(RobolectricTestRunner.class)
public class BuffPanelTest {

    @Test
    public void buffDetailNamesThePropInUseAndTheRedDotCloses() throws Exception {
        String jwt = RedEnvelopeCalls.login("13800000001");
        RedEnvelopeCalls.bind(jwt);
        BackendServer.get().api(RedEnvelopeBackend.class).credit(jwt, 10);
        Object[] done = new Object[2];
        RedEnvelopeRequests.buyProp(1, 1, 1, new Answer<BuyPropSC>(done, 0));
        RedEnvelopeCalls.waitFor(() -> done[0] != null);
        RedEnvelopeRequests.useProp(1, 1, 1, new Answer<UsePropSC>(done, 1));
        RedEnvelopeCalls.waitFor(() -> done[1] != null);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedEnvelopeHomeFragment()).commitNow();
        ImageView buff = RedEnvelopeCalls.runUntil(() -> {
            ImageView icon = activity.findViewById(RedEnvelopeRes.ViewIds.buff_img);
            return icon != null && icon.getDrawable() != null && icon.getDrawable().getConstantState().equals(
                    activity.getDrawable(RedEnvelopeRes.DrawableRes.red_envelope_home_gather_icon).getConstantState()) ? icon : null;
        });
        buff.performClick();

        activity.findViewById(RedEnvelopeRes.ViewIds.iv_collect).performClick();
        Dialog detail = RedEnvelopeCalls.runUntil(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeBuffDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        String text = ((TextView) detail.findViewById(RedEnvelopeRes.ViewIds.tv_html_content)).getText().toString();
        assertTrue(text, text.contains("双倍卡"));
        detail.dismiss();

        activity.findViewById(RedEnvelopeRes.ViewIds.iv_gold_vip).performClick();
        activity.findViewById(RedEnvelopeRes.ViewIds.iv_bless).performClick();
        activity.findViewById(RedEnvelopeRes.ViewIds.iv_snatch).performClick();
        RedEnvelopeCalls.waitFor(() -> !buffDotShown());
    }

    /** Whether the server still shows the buff panel's red dot to the user. */
    private static boolean buffDotShown() {
        Object[] info = new Object[1];
        RedEnvelopeRequests.getUserInfo(1, new Answer<UserInfoSC>(info, 0));
        RedEnvelopeCalls.waitFor(() -> info[0] != null);
        return ((UserInfoSC) info[0]).Data.newEditionReddot.getBuffReddot().isIsShow();
    }

    /** Keeps the answer (or the error) of a request in its slot. */
    private static final class Answer<T> implements PageCallback<T> {
        private final Object[] slots;
        private final int slot;

        Answer(Object[] slots, int slot) {
            this.slots = slots;
            this.slot = slot;
        }

        @Override
        public void onSuccess(T result) {
            slots[slot] = result;
        }

        @Override
        public void onFailure(Throwable e, int code, String message, boolean networkError) {
            slots[slot] = code + " " + message;
        }
    }
}
