/*
 * Stand-in for the server of the zalrivel pay SDK (com.zalrivel.pay.sdk.app.common.contants.ApiUrls,
 * path "/jfpay_api"): it keeps the orders the SDK creates or is handed (by their paramStr), lists
 * the pay ways of an order and reports each order's state. No payment channel is open here, so
 * every request to pay answers that the channel is unavailable and the order stays unpaid.
 */
package com.mimeno.stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JfPayBackend implements BackendServer.Api {

    public static final int CHANNEL_CLOSED = 5001;
    public static final int NO_ORDER = 1003;

    public static final class Seed {
        public List<Map<String, Object>> wallets = new ArrayList<>();
        public List<Map<String, Object>> otherWays = new ArrayList<>();
    }

    private final Seed seed;
    /** paramStr -> order. */
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private int serial;

    public JfPayBackend() {
        seed = BackendServer.seed("jfpay.json", Seed.class);
    }

    @Override
    public String basePath() {
        return "/jfpay_api";
    }

    /** An order handed to the SDK under paramStr (as a merchant server would register it). */
    public synchronized String register(String paramStr, String orderName, String payMoney) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderNum", "JF" + (++serial));
        o.put("orderName", orderName);
        o.put("payMoney", payMoney);
        o.put("payStatus", 0);
        orders.put(paramStr, o);
        return (String) o.get("orderNum");
    }

    @Override
    public Object handle(BackendServer.Call call) {
        switch (call.path) {
            case "/order/createOrder.do": {
                if (empty(call.param("appKey")) || empty(call.param("bussOrderNum")) || empty(call.param("payMoney"))) {
                    return CashBackend.error(4000, "订单参数错误");
                }
                String paramStr = "jf-" + call.param("appKey") + "-" + call.param("bussOrderNum");
                register(paramStr, call.param("orderName"), call.param("payMoney"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("paramStr", paramStr);
                return CashBackend.ok(d);
            }
            case "/order/submitDeviceInfo.do": {
                Map<String, Object> o = orders.get(call.param("paramStr"));
                if (o == null) {
                    return CashBackend.error(NO_ORDER, "订单不存在");
                }
                Map<String, Object> d = new LinkedHashMap<>(o);
                d.put("walletList", ways(seed.wallets, o));
                d.put("otherList", ways(seed.otherWays, o));
                return CashBackend.ok(d);
            }
            case "/order/queryOrder.do": {
                for (Map<String, Object> o : orders.values()) {
                    if (o.get("orderNum").equals(call.param("orderNum"))) {
                        Map<String, Object> payOrder = new LinkedHashMap<>();
                        payOrder.put("orderNum", o.get("orderNum"));
                        payOrder.put("payStatus", o.get("payStatus"));
                        Map<String, Object> d = new LinkedHashMap<>();
                        d.put("payOrder", payOrder);
                        return CashBackend.ok(d);
                    }
                }
                return CashBackend.error(NO_ORDER, "订单不存在");
            }
            case "/order/queryPayWay.do":
                return closed(find(call.param("orderNum")) != null);
            case "/order/queryUserInfo.do":
            case "/order/queryAccountStatus.do":
                return closed(orders.containsKey(call.param("paramStr")));
            default:
                return null;
        }
    }

    private Object closed(boolean known) {
        return known ? CashBackend.error(CHANNEL_CLOSED, "支付通道不可用，订单未支付")
                : CashBackend.error(NO_ORDER, "订单不存在");
    }

    private Map<String, Object> find(String orderNum) {
        for (Map<String, Object> o : orders.values()) {
            if (o.get("orderNum").equals(orderNum)) {
                return o;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> ways(List<Map<String, Object>> list, Map<String, Object> order) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : list) {
            Map<String, Object> way = new LinkedHashMap<>(w);
            way.put("discountMoney", 0);
            way.put("lastPayMoney", order.get("payMoney"));
            out.add(way);
        }
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
