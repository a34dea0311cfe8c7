/*
 * Stand-in for the novel API that com.mimeno.novel.net.NovelRequests calls (ApiBaseUrl's base
 * URL, path "/movies-api"; the movie requests under "/movies-api/movies" go to MovieBackend): the
 * home template, topic pages, classify labels, the filtered and paged book list and each user's
 * bookshelf with the chapter read, kept in memory and seeded from stubs/data/novel.json.
 */
package com.mimeno.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NovelBackend implements BackendServer.Api {

    /** Seed: labels, books with their chapters and service accounts, home modules and shelves. */
    public static final class Seed {
        public List<Map<String, Object>> classify = new ArrayList<>();
        public List<Book> books = new ArrayList<>();
        public List<Template> templates = new ArrayList<>();
        public List<Map<String, Object>> banners = new ArrayList<>();
        public Map<String, List<Shelf>> bookshelves = new HashMap<>();
    }

    public static final class Book {
        public int id;
        public String gameName;
        public List<Integer> classifyIds = new ArrayList<>();
        public int cpaUserId;
        public int serviceStatus;
        public String logoPath;
        public String focusPath;
        public int isFinish;
        public int isVip;
        public String introduce;
        public List<String> chapters = new ArrayList<>();
    }

    public static final class Template {
        public int id;
        public String templateName;
        public int templateType;
        public String imgUrl;
        public String iconUrl;
        public String shortIntroduce;
        public List<Integer> bookIds = new ArrayList<>();
    }

    public static final class Shelf {
        public int gameId;
        public int readChapterNum;
    }

    private final Seed seed;
    private final Map<Integer, Book> books = new LinkedHashMap<>();
    private final Map<String, List<Shelf>> shelves = new HashMap<>();

    public NovelBackend() {
        seed = BackendServer.seed("novel.json", Seed.class);
        for (Book b : seed.books) {
            books.put(b.id, b);
        }
        shelves.putAll(seed.bookshelves);
    }

    @Override
    public String basePath() {
        return "/movies-api";
    }

    // ---- test hooks ----

    /** Puts a book on a user's shelf ("guest" without a userCertificate), read up to a chapter. */
    public synchronized void shelve(String user, int bookId, int readChapterNum) {
        Shelf s = new Shelf();
        s.gameId = bookId;
        s.readChapterNum = readChapterNum;
        shelves.computeIfAbsent(user, k -> new ArrayList<>()).add(s);
    }

    // ---- requests ----

    @Override
    public Object handle(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            user = "guest";
        }
        // The app's base URL ends with "/" and it appends another, so paths arrive as "//x".
        switch (call.path.replaceAll("/+", "/")) {
            case "/gsHome/getHomeTemplate.do":
                return homeTemplate(call);
            case "/gsHome/findSpecialTemplateGamePage.do":
                return specialTemplate(call);
            case "/gsBookshelf/getBookshelfPage.do":
                return bookshelf(user, call);
            case "/classify/getClassifyLabel.do":
                return classifyLabel();
            case "/GsGame/getNovelPageList.do":
                return novelPageList(call);
            default:
                return null;
        }
    }

    private Object homeTemplate(BackendServer.Call call) {
        int page = MovieBackend.intParam(call, "curPage", 1);
        List<Map<String, Object>> modules = new ArrayList<>();
        for (Template t : seed.templates) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("templateName", t.templateName);
            m.put("templateType", t.templateType);
            m.put("imgUrl", t.imgUrl);
            m.put("iconUrl", t.iconUrl);
            m.put("shortIntroduce", t.shortIntroduce);
            // Lists of their own: one object in two places becomes a JSON reference the app can't read.
            List<Map<String, Object>> list = infos(t.bookIds);
            m.put("oneGame", list.isEmpty() ? null : infos(t.bookIds).get(0));
            m.put("sixGameList", list);
            m.put("barGameList", infos(t.bookIds));
            modules.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageObject", MovieBackend.page(modules, page, MovieBackend.intParam(call, "pageData", 10)));
        data.put("bannerList", page == 1 ? seed.banners : new ArrayList<>());
        data.put("activityList", new ArrayList<>());
        data.put("buttonList", new ArrayList<>());
        return MovieBackend.ok(data);
    }

    private Object specialTemplate(BackendServer.Call call) {
        int id = MovieBackend.intParam(call, "specialTemplateId", -1);
        for (Template t : seed.templates) {
            if (t.id == id) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("page", MovieBackend.page(infos(t.bookIds), MovieBackend.intParam(call, "curPage", 1),
                        MovieBackend.intParam(call, "pageData", 10)));
                return MovieBackend.ok(data);
            }
        }
        return MovieBackend.error(MovieBackend.NOT_FOUND, "专题不存在");
    }

    private Object bookshelf(String user, BackendServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shelf s : shelves.getOrDefault(user, new ArrayList<>())) {
            Book b = books.get(s.gameId);
            if (b == null) {
                continue;
            }
            int read = Math.max(1, Math.min(s.readChapterNum, b.chapters.size()));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gameId", b.id);
            m.put("gameName", b.gameName);
            m.put("logoPath", b.logoPath);
            m.put("latestChapterNum", b.chapters.size());
            m.put("latestChapterName", b.chapters.isEmpty() ? "" : b.chapters.get(b.chapters.size() - 1));
            m.put("readChapterNum", read);
            m.put("readChapterName", b.chapters.isEmpty() ? "" : b.chapters.get(read - 1));
            m.put("status", b.isFinish);
            list.add(m);
        }
        return MovieBackend.ok(MovieBackend.page(list, MovieBackend.intParam(call, "curPage", 1),
                MovieBackend.intParam(call, "pageData", 50)));
    }

    private Object classifyLabel() {
        List<Map<String, Object>> labels = new ArrayList<>();
        for (Map<String, Object> c : seed.classify) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.get("id"));
            m.put("classifyName", c.get("classifyName"));
            m.put("childClassifyList", c.get("children"));
            labels.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("classifyLabel", labels);
        return MovieBackend.ok(data);
    }

    private Object novelPageList(BackendServer.Call call) {
        // Each label row sends its own id (classifyIdStr) while left at its default, which takes
        // every book, or the child picked in it (childClassifyIdStr), which a book must have.
        List<Integer> children = ids(call.param("childClassifyIdStr"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Book b : books.values()) {
            if (b.classifyIds.containsAll(children)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.id);
                m.put("gameName", b.gameName);
                m.put("logoPath", b.logoPath);
                m.put("focusPath", b.focusPath);
                m.put("isFinish", b.isFinish);
                m.put("isVip", b.isVip);
                m.put("latestChapterNum", b.chapters.size());
                list.add(m);
            }
        }
        return MovieBackend.ok(MovieBackend.page(list, MovieBackend.intParam(call, "curPage", 1),
                MovieBackend.intParam(call, "pageData", 10)));
    }

    private List<Map<String, Object>> infos(List<Integer> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : ids) {
            Book b = books.get(id);
            if (b != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.id);
                m.put("gameName", b.gameName);
                m.put("logoPath", b.logoPath);
                m.put("imgUrl", b.focusPath);
                m.put("introduce", b.introduce);
                m.put("shortIntroduce", b.introduce);
                m.put("cpaUserId", b.cpaUserId);
                m.put("serviceStatus", b.serviceStatus);
                m.put("isFinish", b.isFinish);
                m.put("isVip", b.isVip);
                m.put("latestChapterNum", b.chapters.size());
                list.add(m);
            }
        }
        return list;
    }

    private static List<Integer> ids(String s) {
        List<Integer> out = new ArrayList<>();
        if (s != null) {
            for (String part : s.split(",")) {
                Integer v = MovieBackend.parseInt(part);
                if (v != null && v != 0) {
                    out.add(v);
                }
            }
        }
        return out;
    }
}
