package com.mimeno.circle;

import android.os.Looper;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.DynamicDetailSC;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.entity.home.CircleTypeSC;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle feed, through CircleRequests as the circle screens call it, against the
 * circle stand-in (ShareUrls.setCircleApiUrl points at it): the channel list, a channel's
 * page with a post just published in it, and a deleted dynamic's detail answered as not found.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedRequestsTest {

    private CircleBackend circle;

    @Before
    public void setUp() throws Exception {
        if (BaseNetWork.getApplication() == null) {
            BaseNetWork.init(RuntimeEnvironment.getApplication(), chain -> chain.proceed(chain.request()));
        }
        BackendServer server = BackendServer.get();
        ShareUrls.setCircleApiUrl(server.url() + "/circle_api");
        circle = server.api(CircleBackend.class);
    }

    @Test
    public void channelsAndAChannelPageWithANewPost() {
        Result<CircleTypeSC> types = new Result<>();
        CircleRequests.fetchCircleTypes(types);
        await(types);
        assertNotNull(types.data);
        assertTrue(types.data.Data.size() >= 2);

        int id = circle.publish("10003", "4", "周末开黑，来两个");
        Result<CircleTabItemSC> page = new Result<>();
        CircleRequests.getCircleTabList(1, 0, 0, "4", 10, null, null, page);
        await(page);
        CircleTabItem first = page.data.Data.pageObject.dataList.get(0);
        assertEquals(id, first.id);
        assertEquals("周末开黑，来两个", first.introduce);
        assertEquals("10003", first.userInfo.userId);
    }

    @Test
    public void aMissingDynamicIsNotFound() {
        Result<DynamicDetailSC> detail = new Result<>();
        CircleRequests.fetchDynamicDetail("987654", "", 0, 1, 10, null, detail);
        await(detail);
        assertEquals(CircleBackend.NOT_FOUND, detail.errorCode);
    }

    private static final class Result<T> implements PageCallback<T> {
        T data;
        int errorCode;
        boolean done;

        @Override
        public void onSuccess(T list) {
            data = list;
            done = true;
        }

        @Override
        public void onFailure(Throwable e, int code, String message, boolean isNetWorkError) {
            errorCode = code;
            done = true;
        }
    }

    private static void await(Result<?> result) {
        for (int i = 0; i < 1500 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!result.done) {
            fail("no answer");
        }
    }
}
