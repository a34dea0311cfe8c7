/*
 * Stand-in for the red-envelope rain paths of the DY API ("/center_api/redpacket", the paths
 * CommonDyNetApi calls for RedShowerActivity, RedpacketCalDialog and MainTabActivity): rain
 * activities one after another (the first starts when this server does, each lasts a minute,
 * the next an hour later), each with its cash packets; the packets a user's upload names become
 * that user's, once, their cash paid into the user's wallet at the cash stand-in (CashBackend),
 * and the ranking tells a user's total in an activity and the share of players it beats. State
 * is kept in memory.
 */
package com.mimeno.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class RedShowerBackend implements BackendServer.Api {

    static final long LENGTH_MS = 60 * 1000L;
    static final long EVERY_MS = 60 * 60 * 1000L;
    static final int PACKETS = 20;

    private long firstStart = System.currentTimeMillis();
    /** activity id, then packet id to its amount in cents, in order. */
    private final Map<String, Map<String, Integer>> packets = new HashMap<>();
    /** activity id, then packet id to the user who took it. */
    private final Map<String, Map<String, String>> takenBy = new HashMap<>();

    @Override
    public String basePath() {
        return "/center_api/redpacket";
    }

    /** Moves the clock so that the next rain starts now. */
    public synchronized void startNextRainNow() {
        startNextRainIn(0);
    }

    /** Moves the clock so that the next rain starts in this many milliseconds. */
    public synchronized void startNextRainIn(long millis) {
        long at = System.currentTimeMillis() + millis;
        firstStart = at - ((at - firstStart) / EVERY_MS + 1) * EVERY_MS;
    }

    /** The cash, in cents, the user holds from this activity's packets. */
    public synchronized int centsOf(String activityId, String userId) {
        int cents = 0;
        for (Map.Entry<String, String> e : taken(activityId).entrySet()) {
            if (e.getValue().equals(userId)) {
                cents += packets(activityId).get(e.getKey());
            }
        }
        return cents;
    }

    @Override
    public Object handle(BackendServer.Call call) {
        long now = System.currentTimeMillis();
        int current = (int) ((now - firstStart) / EVERY_MS);
        switch (call.path) {
            case "/getredpackettimeinfo.do": {
                int index = now - start(current) < LENGTH_MS ? current : current + 1;
                return DyBackend.ok(activity(index, now));
            }
            case "/getredpacketlist.do": {
                String id = call.param("activityId");
                if (index(id) < 0 || index(id) > current) {
                    return DyBackend.error(DyBackend.NOT_FOUND, "活动不存在");
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, Integer> p : packets(id).entrySet()) {
                    if (!taken(id).containsKey(p.getKey())) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", p.getKey());
                        m.put("stockamount", p.getValue() / 100d);
                        list.add(m);
                    }
                }
                return DyBackend.ok(list);
            }
            case "/uploadredpacketlist.do": {
                String id = call.param("activityId");
                String user = call.param("userId");
                if (index(id) < 0 || user == null || call.param("redpacketIds") == null) {
                    return DyBackend.error(DyBackend.BAD_PARAMS, "参数错误");
                }
                for (String packet : call.param("redpacketIds").split(",")) {
                    if (packets(id).containsKey(packet) && taken(id).putIfAbsent(packet, user) == null) {
                        BackendServer.get().api(CashBackend.class).receive(user,
                                java.math.BigDecimal.valueOf(packets(id).get(packet), 2), "红包雨");
                    }
                }
                return DyBackend.ok(null);
            }
            case "/getranklist.do": {
                String id = call.param("activityId");
                if (index(id) < 0) {
                    return DyBackend.error(DyBackend.NOT_FOUND, "活动不存在");
                }
                Map<String, Integer> totals = new HashMap<>();
                for (String user : taken(id).values()) {
                    totals.put(user, centsOf(id, user));
                }
                int mine = centsOf(id, call.param("userId"));
                int beaten = 0;
                for (Map.Entry<String, Integer> t : totals.entrySet()) {
                    if (!t.getKey().equals(call.param("userId")) && t.getValue() < mine) {
                        beaten++;
                    }
                }
                int others = totals.size() - (totals.containsKey(call.param("userId")) ? 1 : 0);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("stocktotalnum", String.format(java.util.Locale.ROOT, "%.2f", mine / 100d));
                d.put("rank", (others == 0 ? 100 : beaten * 100 / others) + "%");
                Map<String, Object> next = activity(Math.max(current, index(id)) + 1, now);
                next.put("stocknum", PACKETS);
                d.put("redpacketactivity", next);
                return DyBackend.ok(d);
            }
            default:
                return null;
        }
    }

    private long start(int index) {
        return firstStart + index * EVERY_MS;
    }

    private Map<String, Object> activity(int index, long now) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("activityid", "rain-" + index);
        a.put("starttime", String.valueOf(start(index)));
        a.put("endtime", String.valueOf(start(index) + LENGTH_MS));
        a.put("currentservertime", String.valueOf(now));
        a.put("countdown", (int) Math.max(0, (start(index) - now) / 1000));
        a.put("activitytype", 1);
        return a;
    }

    private static int index(String activityId) {
        try {
            return activityId != null && activityId.startsWith("rain-") ? Integer.parseInt(activityId.substring(5)) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private Map<String, Integer> packets(String activityId) {
        return packets.computeIfAbsent(activityId, id -> {
            Random random = new Random(index(id));
            Map<String, Integer> m = new LinkedHashMap<>();
            for (int i = 1; i <= PACKETS; i++) {
                m.put(id + "-" + i, 10 + random.nextInt(91));
            }
            return m;
        });
    }

    private Map<String, String> taken(String activityId) {
        return takenBy.computeIfAbsent(activityId, id -> new HashMap<>());
    }
}
