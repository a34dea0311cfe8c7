/*
 * Stand-in for the news ("深圳号") content API that com.mimeno.circle.dute.api.DuteRequestHelper
 * calls (DuteApiConfig's base URL, path "/v2", GET "ctmedia" with the operation in "modules"):
 * the channel's article list with the editors' picks, the accounts with who follows them,
 * following and unfollowing, the articles of followed accounts, an account's page with its
 * articles, search over accounts, articles and questions, article
 * detail, and questions and answers (list, a member's own questions, asking one). State is kept
 * in memory, seeded from stubs/data/dute.json.
 */
package com.mimeno.stubs.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DuteBackend implements BackendServer.Api {

    /** Seed: accounts, their articles, questions with answers and who follows whom. */
    public static final class Seed {
        public List<Map<String, Object>> accounts = new ArrayList<>();
        public List<Map<String, Object>> articles = new ArrayList<>();
        public List<Map<String, Object>> faqs = new ArrayList<>();
        public Map<String, List<String>> subscriptions = new HashMap<>();
    }

    private final Seed seed;
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private final List<Map<String, Object>> faqs = new ArrayList<>();
    private int serial = 400;

    public DuteBackend() {
        seed = BackendServer.seed("dute.json", Seed.class);
        for (Map.Entry<String, List<String>> e : seed.subscriptions.entrySet()) {
            subscriptions.put(e.getKey(), new LinkedHashSet<>(e.getValue()));
        }
        faqs.addAll(seed.faqs);
    }

    @Override
    public String basePath() {
        return "/v2";
    }

    // ---- test hooks ----

    /** Answers a question as an account. */
    public synchronized void answer(String questionId, String accountId, String answer) {
        for (Map<String, Object> f : faqs) {
            if (questionId.equals(f.get("id"))) {
                f.put("answer", answer);
                f.put("accountId", accountId);
                f.put("answertime", System.currentTimeMillis());
            }
        }
    }

    /** Publishes an article of an account with no picture (no thumb), listed first; returns its id. */
    public synchronized String publishWithoutPicture(String accountId, String title, String summary) {
        String id = String.valueOf(++serial);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", id);
        a.put("accountId", accountId);
        a.put("title", title);
        a.put("summary", summary);
        a.put("content", "<p>" + summary + "</p>");
        a.put("shareurl", "/share/" + id);
        a.put("created", System.currentTimeMillis());
        seed.articles.add(0, a);
        return id;
    }

    /** Takes an article down. */
    public synchronized void remove(String articleId) {
        seed.articles.removeIf(a -> articleId.equals(a.get("id")));
    }

    /** Whether a member follows an account. */
    public synchronized boolean follows(String memberId, String accountId) {
        return subscriptions.getOrDefault(memberId, new LinkedHashSet<>()).contains(accountId);
    }

    // ---- requests ----

    @Override
    public Object handle(BackendServer.Call call) {
        if (!call.path.replaceAll("/+", "/").equals("/ctmedia")) {
            return null;
        }
        String modules = call.param("modules");
        String module = modules == null ? "" : modules.split(":")[0];
        String member = call.param("memberid");
        if (member == null) {
            member = "";
        }
        int page = Math.max(1, MovieBackend.intParam(call, "page", 1));
        int size = MovieBackend.intParam(call, "pageSize", MovieBackend.intParam(call, "pagesize", 10));
        switch (module) {
            case "common":
                return ok("common", common(member, page, size));
            case "subscribelist":
                return ok("subscribelist", list(accounts(member, null), page, size));
            case "subscribe":
            case "unsubscribe":
                return subscribe(module, member, call.param("accountid"));
            case "mysubcontent":
                return mySubContent(member, page, size);
            case "search":
                return search(member, call.param("ctype"), call.param("keyword"), page, size);
            case "faqlist":
                return ok("faqlist", list(faqItems(null, true), page, size));
            case "faq":
                return myQuestions(member, call.param("flag"), page, size);
            case "faqpost":
                return postQuestion(member, call.param("question"));
            case "detail":
                return detail(member, call.param("contentid"));
            case "account":
                return accountPage(member, call.param("accountid"), page, size);
            default:
                return error("unknown module " + module);
        }
    }

    /** The channel's list: the editors' picks (articles seeded "ontop") on the first page, then the other articles paged. */
    private Map<String, Object> common(String member, int page, int size) {
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> picks = new ArrayList<>();
        for (Map<String, Object> a : seed.articles) {
            Map<String, Object> acc = account((String) a.get("accountId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.get("id"));
            m.put("title", a.get("title"));
            m.put("summary", a.get("summary"));
            m.put("description", a.get("summary"));
            m.put("thumb", a.get("thumb"));
            m.put("url", a.get("shareurl"));
            m.put("created", a.get("created"));
            m.put("createdStr", date(((Number) a.get("created")).longValue()));
            m.put("accountId", a.get("accountId"));
            m.put("account_name", acc == null ? "" : acc.get("accountName"));
            m.put("avatar", acc == null ? "" : acc.get("avatar"));
            m.put("issubscribed", follows(member, (String) a.get("accountId")) ? 1 : 0);
            m.put("ontop", a.getOrDefault("ontop", 0));
            (Integer.valueOf(1).equals(a.get("ontop")) ? picks : items).add(m);
        }
        Map<String, Object> lists = list(items, page, size);
        lists.put("nextpage", ((Number) lists.get("total")).intValue() > page * size ? page + 1 : 0);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("version", "1");
        c.put("edittui", list(page == 1 ? picks : new ArrayList<>(), 1, Math.max(picks.size(), 1)));
        c.put("lists", lists);
        return c;
    }

    private Object subscribe(String module, String member, String accountId) {
        if (member.isEmpty()) {
            return error("请先登录");
        }
        if (accountId == null || account(accountId) == null) {
            return error("账号不存在");
        }
        Set<String> mine = subscriptions.computeIfAbsent(member, k -> new LinkedHashSet<>());
        boolean changed = "subscribe".equals(module) ? mine.add(accountId) : mine.remove(accountId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("version", "1");
        r.put("data", changed ? 1 : 0);
        return ok(module, r);
    }

    private Object mySubContent(String member, int page, int size) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> a : seed.articles) {
            if (follows(member, (String) a.get("accountId"))) {
                Map<String, Object> acc = account((String) a.get("accountId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("contentId", a.get("id"));
                m.put("accountId", a.get("accountId"));
                m.put("account_name", acc.get("accountName"));
                m.put("avatar", acc.get("avatar"));
                m.put("thumb", a.get("thumb"));
                m.put("created", String.valueOf(a.get("created")));
                m.put("createdStr", date(((Number) a.get("created")).longValue()));
                m.put("title", a.get("title"));
                items.add(m);
            }
        }
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("list", list(items, page, size));
        return ok("mysubcontent", sub);
    }

    private Object search(String member, String ctype, String keyword, int page, int size) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if ("faq".equals(ctype)) {
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> f : faqItems(null, true)) {
                if (String.valueOf(f.get("question")).toLowerCase(Locale.ROOT).contains(k)) {
                    hits.add(f);
                }
            }
            return ok("search", list(hits, page, size));
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        if (ctype == null || ctype.isEmpty() || "account".equals(ctype)) {
            for (Map<String, Object> a : accounts(member, k)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("account_id", a.get("accountId"));
                m.put("account_name", a.get("accountName"));
                m.put("avatar", a.get("avatar"));
                m.put("description", a.get("desc"));
                m.put("type", a.get("type"));
                m.put("is_verify", a.get("is_verify"));
                m.put("subscribe_num", a.get("subscribeNum"));
                m.put("issubscribed", Integer.parseInt((String) a.get("issubscribed")));
                hits.add(m);
            }
        }
        if (ctype == null || ctype.isEmpty() || !"account".equals(ctype)) {
            for (Map<String, Object> a : seed.articles) {
                if (String.valueOf(a.get("title")).toLowerCase(Locale.ROOT).contains(k)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", a.get("id"));
                    m.put("content_id", a.get("id"));
                    m.put("title", a.get("title"));
                    m.put("description", a.get("summary"));
                    m.put("thumb", a.get("thumb"));
                    m.put("url", a.get("shareurl"));
                    m.put("account_id", a.get("accountId"));
                    m.put("created", String.valueOf(a.get("created")));
                    m.put("created_str", date(((Number) a.get("created")).longValue()));
                    hits.add(m);
                }
            }
        }
        return ok("search", list(hits, page, size));
    }

    private Object myQuestions(String member, String flag, int page, int size) {
        if (member.isEmpty()) {
            return error("请先登录");
        }
        // flag 1: answered questions, 2: questions still waiting; anything else: all of them.
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> f : faqItems(member, false)) {
            boolean answered = f.get("answer") != null && !String.valueOf(f.get("answer")).isEmpty();
            if ("1".equals(flag) && !answered || "2".equals(flag) && answered) {
                continue;
            }
            items.add(f);
        }
        return ok("faq", list(items, page, size));
    }

    private Object postQuestion(String member, String question) {
        if (member.isEmpty()) {
            return error("请先登录");
        }
        if (question == null || question.trim().isEmpty()) {
            return error("问题不能为空");
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", "q" + (++serial));
        f.put("question", question.trim());
        f.put("answer", "");
        // The asker is a user of the account store (a member's id is the user's id).
        Map<String, Object> asker = CpaAccountBackend.get().userInfo(member);
        f.put("nickname", asker == null ? null : asker.get("nickname"));
        f.put("memberid", member);
        f.put("accountId", "");
        f.put("created", System.currentTimeMillis());
        faqs.add(0, f);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("version", "1");
        r.put("data", f.get("id"));
        r.put("hasSensitive", 0);
        return ok("faqpost", r);
    }

    private Object detail(String member, String contentId) {
        for (Map<String, Object> a : seed.articles) {
            if (a.get("id").equals(contentId)) {
                Map<String, Object> acc = account((String) a.get("accountId"));
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("accountId", acc.get("accountId"));
                account.put("accountName", acc.get("accountName"));
                account.put("desc", acc.get("desc"));
                account.put("issubscribed", follows(member, (String) acc.get("accountId")) ? "1" : "0");
                Map<String, Object> content = new LinkedHashMap<>();
                content.put("id", a.get("id"));
                content.put("title", a.get("title"));
                content.put("content", a.get("content"));
                content.put("shareurl", a.get("shareurl"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("account", account);
                d.put("content", content);
                return ok("detail", d);
            }
        }
        return error("内容不存在");
    }

    /** An account's page: the account, whether member follows it, and its articles paged. */
    private Object accountPage(String member, String accountId, int page, int size) {
        for (Map<String, Object> acc : accounts(member, null)) {
            if (acc.get("accountId").equals(accountId)) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> a : seed.articles) {
                    if (accountId.equals(a.get("accountId"))) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", a.get("id"));
                        m.put("accountId", accountId);
                        m.put("title", a.get("title"));
                        m.put("description", a.get("summary"));
                        m.put("thumb", a.get("thumb"));
                        m.put("url", a.get("shareurl"));
                        m.put("praise", "0"); // the stand-in keeps no praises
                        m.put("created", String.valueOf(a.get("created")));
                        m.put("createdStr", date(((Number) a.get("created")).longValue()));
                        items.add(m);
                    }
                }
                Map<String, Object> content = list(items, page, size);
                content.put("nextpage", items.size() > page * size);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("version", "1");
                d.put("account", acc);
                d.put("content", content);
                return ok("account", d);
            }
        }
        return error("账号不存在");
    }

    // ---- helpers ----

    /** Accounts, with whether member follows them and how many follow them; k filters by name. */
    private List<Map<String, Object>> accounts(String member, String k) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : seed.accounts) {
            String id = (String) a.get("accountId");
            if (k != null && !String.valueOf(a.get("accountName")).toLowerCase(Locale.ROOT).contains(k)) {
                continue;
            }
            int followers = 0;
            for (Set<String> s : subscriptions.values()) {
                followers += s.contains(id) ? 1 : 0;
            }
            Map<String, Object> m = new LinkedHashMap<>(a);
            m.put("subscribeNum", String.valueOf(followers));
            m.put("issubscribed", follows(member, id) ? "1" : "0");
            out.add(m);
        }
        return out;
    }

    /** Questions as the lists show them, newest first; only member's own ones when given. */
    private List<Map<String, Object>> faqItems(String member, boolean answeredOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : faqs) {
            boolean answered = f.get("answer") != null && !String.valueOf(f.get("answer")).isEmpty();
            if (member != null && !member.equals(f.get("memberid")) || answeredOnly && !answered) {
                continue;
            }
            Map<String, Object> acc = account((String) f.get("accountId"));
            long created = ((Number) f.get("created")).longValue();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.get("id"));
            m.put("question", f.get("question"));
            m.put("answer", f.get("answer"));
            m.put("created", String.valueOf(created));
            m.put("createdStr", date(created));
            m.put("nickname", f.get("nickname"));
            m.put("memberAvatar", "/avatar/" + f.get("memberid") + ".png");
            if (acc != null) {
                m.put("account_name", acc.get("accountName"));
                m.put("avatar", acc.get("avatar"));
                Object at = f.get("answertime");
                m.put("answertimeStr", date(at == null ? created : ((Number) at).longValue()));
            }
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> account(String accountId) {
        for (Map<String, Object> a : seed.accounts) {
            if (a.get("accountId").equals(accountId)) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> list(List<Map<String, Object>> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("version", "1");
        l.put("total", all.size());
        l.put("data", new ArrayList<>(all.subList(from, to)));
        return l;
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(millis));
    }

    private static Map<String, Object> ok(String module, Object payload) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(module, payload);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", true);
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("state", false);
        r.put("error", message);
        return r;
    }
}
