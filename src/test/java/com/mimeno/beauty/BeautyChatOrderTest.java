package com.mimeno.beauty;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.beauty.config.ApiConfig;
import com.mimeno.beauty.config.chat.ChatOrderApi;
import com.mimeno.beauty.entity.BeautyPriceBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.movie.MediaCalls;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.BeautyBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The beauty channel's paid chat: the chat order API as HttpClientCommon builds it
 * (beauty ApiConfig's base URL). A chat is bought only with a paid order, and an order pays once.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyChatOrderTest {

    private ChatOrderApi api;

    @Before
    public void setUp() throws Exception {
        MediaCalls.initNetwork();
        ApiConfig.setBaseUrl(BackendServer.get().url() + "/belle-api");
        api = BaseNetWork.getNoCacheCommonNetApi(ChatOrderApi.class, ApiConfig.getBaseUrl() + "/", new DefaultRetryFactory());
    }

    @Test
    public void chatIsBoughtOnlyWithAPaidOrder() {
        Map<String, String> price = new HashMap<>();
        price.put("chatType", "503");
        BeautyPriceBean.BeautyPriceData unit = MediaCalls.call(api.getChatUnitPrice(price)).data.Data;
        assertEquals(10.0f, unit.unitPrice, 0.001f);

        Map<String, String> order = new HashMap<>();
        order.put("sourceType", "6");
        order.put("chatType", "501");
        order.put("orderNo", "T-7");
        order.put("isPrivateChat", "1");
        order.put("memberUserIds", "8003");
        order.put("anonyJson", "{}");
        BeautyBackend backend = BackendServer.get().api(BeautyBackend.class);

        MediaCalls.Result<ApiError> unpaid = MediaCalls.call(api.payChatOrder(order));
        assertNull(unpaid.data);
        assertEquals(BeautyBackend.ORDER_NOT_PAID, unpaid.errorCode);
        assertFalse(backend.hasChat("guest", "8003"));

        backend.markPaid("T-7");
        assertEquals(200, MediaCalls.call(api.payChatOrder(order)).data.resultCode);
        assertTrue(backend.hasChat("guest", "8003"));
        // The same order does not pay a second time.
        assertEquals(BeautyBackend.ORDER_NOT_PAID, MediaCalls.call(api.payChatOrder(order)).errorCode);
    }
}
