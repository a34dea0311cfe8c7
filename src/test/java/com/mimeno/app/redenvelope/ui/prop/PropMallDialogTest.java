package com.mimeno.app.redenvelope.ui.prop;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.ui.prop.activity.PropActivity;
import com.mimeno.app.redenvelope.ui.prop.dialog.PropBoughtDialog;
import com.mimeno.common.util.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prop mall: the page's tabs and the buy dialog that a mall card opens show the words
 * of their buttons, so the user sees what to tap.
 */
@RunWith(RobolectricTestRunner.class)
public class PropMallDialogTest {

    @Test
    public void mallCardOpensBuyDialogWithWordedButtons() throws Exception {
        RedEnvelopeCalls.bind(RedEnvelopeCalls.register());
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openPropPage(app, "1");
        Intent started = shadowOf(app).getNextStartedActivity();
        View page = Robolectric.buildActivity(PropActivity.class, started).setup().get().getWindow().getDecorView();
        assertEquals(Arrays.asList("我的道具"), RedEnvelopeCalls.shownTexts(page, R.id.mimeno_prop_left_btn));
        assertEquals(Arrays.asList("道具商城"), RedEnvelopeCalls.shownTexts(page, R.id.mimeno_prop_right_btn));

        RecyclerView mall = RedEnvelopeCalls.runUntil(() -> shownList(page));
        mall.getChildAt(0).performClick();
        PropBoughtDialog dialog = RedEnvelopeCalls.runUntil(() -> ShadowDialog.getLatestDialog() instanceof PropBoughtDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (PropBoughtDialog) ShadowDialog.getLatestDialog() : null);
        View shown = dialog.getWindow().getDecorView();
        assertEquals(Arrays.asList("-"), RedEnvelopeCalls.shownTexts(shown, R.id.txt_reduce));
        assertEquals(Arrays.asList("+"), RedEnvelopeCalls.shownTexts(shown, R.id.txt_add));
        assertEquals(Arrays.asList("取消"), RedEnvelopeCalls.shownTexts(shown, R.id.txt_prop_bought_cancel));
        assertEquals(Arrays.asList("购买"), RedEnvelopeCalls.shownTexts(shown, R.id.txt_prop_bought_confrim));
        assertEquals(Arrays.asList("关闭"), RedEnvelopeCalls.shownTexts(shown, R.id.txt_dialog_close));
    }

    /** The shown mall list once it holds cards, else null. */
    private static RecyclerView shownList(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == R.id.rv_prop_mall_list && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
