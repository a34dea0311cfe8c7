/*
 * Stand-in for the movie API that com.mimeno.movie.api.MovieRequests calls (MovieApiUrls' base
 * URL, path "/movies-api", requests under "movies/"): the home template with its modules and
 * banners, topic pages, classify labels and filtered, sorted, paged movie lists, search, series
 * detail with episodes, last/next episode, related movies, play counts, comments and each user's
 * collection, all kept in memory and seeded from stubs/data/movie.json.
 */
package com.mimeno.stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MovieBackend implements BackendServer.Api {

    public static final int OK = 200;
    public static final int BAD_PARAMS = 4000;
    public static final int NOT_FOUND = 4004;

    /** Seed: labels, movies with their episodes, home modules, banners and collections. */
    public static final class Seed {
        public List<Classify> classify = new ArrayList<>();
        public List<Map<String, Object>> sortLabels = new ArrayList<>();
        public List<Movie> movies = new ArrayList<>();
        public List<Template> templates = new ArrayList<>();
        public List<Map<String, Object>> banners = new ArrayList<>();
        public Map<String, List<Integer>> collections = new HashMap<>();
    }

    public static final class Classify {
        public int id;
        public String classifyName;
        public int type;
        public List<Map<String, Object>> children = new ArrayList<>();
    }

    public static final class Movie {
        public int id;
        public String gameName;
        public int type;
        public List<Integer> classifyIds = new ArrayList<>();
        public float average;
        public String actors;
        public String introduce;
        public String logoPath;
        public String focusPath;
        public String videoPath;
        public int isVip;
        public int isFinish;
        public int jumpType;
        public long createTime;
        public List<Map<String, Object>> episodes = new ArrayList<>();
        int playVolume;
    }

    public static final class Template {
        public int id;
        public String templateName;
        public int templateType;
        public String imgUrl;
        public String iconUrl;
        public String shortIntroduce;
        public List<Integer> movieIds = new ArrayList<>();
    }

    /** A comment as stored: who wrote it, the score and the text. */
    public static final class Comment {
        public final String user;
        public final int score;
        public final String content;
        public final long time;

        Comment(String user, int score, String content, long time) {
            this.user = user;
            this.score = score;
            this.content = content;
            this.time = time;
        }
    }

    private final Seed seed;
    private final Map<Integer, Movie> movies = new LinkedHashMap<>();
    private final Map<Integer, List<Comment>> comments = new HashMap<>();
    private final Map<String, List<Integer>> collections = new HashMap<>();

    public MovieBackend() {
        seed = BackendServer.seed("movie.json", Seed.class);
        for (Movie m : seed.movies) {
            movies.put(m.id, m);
        }
        for (Map.Entry<String, List<Integer>> e : seed.collections.entrySet()) {
            collections.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    @Override
    public String basePath() {
        return "/movies-api/movies";
    }

    // ---- test hooks ----

    /** The comments stored for a movie, oldest first. */
    public synchronized List<Comment> commentsOf(int movieId) {
        return new ArrayList<>(comments.getOrDefault(movieId, new ArrayList<>()));
    }

    /** How often a movie was played. */
    public synchronized int playVolumeOf(int movieId) {
        Movie m = movies.get(movieId);
        return m == null ? 0 : m.playVolume;
    }

    /** The ids in a user's collection ("guest" without a userCertificate). */
    public synchronized List<Integer> collectionOf(String user) {
        return new ArrayList<>(collections.getOrDefault(user, new ArrayList<>()));
    }

    /** Makes a user's collection these ids, in this order ("guest" without a userCertificate). */
    public synchronized void collect(String user, List<Integer> ids) {
        collections.put(user, new ArrayList<>(ids));
    }

    /** The newest title (by createTime) as the lists show it, for the circle's movie popup; null if none. */
    public synchronized Map<String, Object> newest() {
        Movie newest = null;
        for (Movie m : movies.values()) {
            if (newest == null || m.createTime > newest.createTime) {
                newest = m;
            }
        }
        return newest == null ? null : pageItem(newest);
    }

    /** The titles that hold the word, as the lists show them, for the unity search's movie channel. */
    public synchronized List<Map<String, Object>> named(String word) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Movie m : movies.values()) {
            if (word != null && !word.trim().isEmpty() && m.gameName.toLowerCase().contains(word.trim().toLowerCase())) {
                list.add(pageItem(m));
            }
        }
        return list;
    }

    // ---- requests ----

    @Override
    public Object handle(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            user = "guest";
        }
        switch (call.path.replaceAll("/+", "/")) {
            case "/gsHome/getHomeTemplate.do":
                return homeTemplate(call);
            case "/gsHome/findSpecialTemplateGamePage.do":
                return specialTemplatePage(call);
            case "/GsGame/getEveryBodySearchGame.do":
                return everybodySearch(call);
            case "/GsGame/searchByGameName.do":
                return searchByName(call);
            case "/classify/getClassifyLabel.do":
                return classifyLabel(call);
            case "/GsGame/getMoviesPageList.do":
                return moviesPageList(call);
            case "/GsGame/addPlayVolume.do":
                return addPlayVolume(call);
            case "/GsGame/addComment.do":
                return addComment(user, call);
            case "/GsGame/getMyCollection.do":
                return myCollection(user, call);
            case "/GsGame/delCollection.do":
                return delCollection(user, call);
            case "/GsGame/getTVSeriesDetail.do":
                return seriesDetail(call);
            case "/teleplay/getLastNextTeleplay.do":
                return lastNextTeleplay(call);
            case "/GsGame/getClassifyMoviePage.do":
                return classifyMoviePage(call);
            default:
                return null;
        }
    }

    private Object homeTemplate(BackendServer.Call call) {
        int page = intParam(call, "curPage", 1);
        int size = intParam(call, "pageData", 10);
        List<Map<String, Object>> modules = new ArrayList<>();
        for (Template t : seed.templates) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("templateName", t.templateName);
            m.put("templateType", t.templateType);
            m.put("imgUrl", t.imgUrl);
            m.put("iconUrl", t.iconUrl);
            m.put("shortIntroduce", t.shortIntroduce);
            List<Map<String, Object>> six = new ArrayList<>();
            for (Integer id : t.movieIds) {
                Movie mv = movies.get(id);
                if (mv != null) {
                    six.add(simpleInfo(mv));
                }
            }
            // Copies of their own: one object in two places becomes a JSON reference the app can't read.
            List<Map<String, Object>> bar = new ArrayList<>();
            for (Map<String, Object> info : six) {
                bar.add(new LinkedHashMap<>(info));
            }
            m.put("oneGame", six.isEmpty() ? null : new LinkedHashMap<>(six.get(0)));
            m.put("sixGameList", six);
            m.put("barGameList", bar);
            modules.add(m);
        }
        Map<String, Object> pageObject = page(modules, page, size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageObject", pageObject);
        // Banners come with the first page only.
        data.put("bannerList", page == 1 ? seed.banners : new ArrayList<>());
        data.put("activityList", new ArrayList<>());
        data.put("buttonList", new ArrayList<>());
        return ok(data);
    }

    private Object specialTemplatePage(BackendServer.Call call) {
        int id = intParam(call, "specialTemplateId", -1);
        Template t = null;
        for (Template x : seed.templates) {
            if (x.id == id) {
                t = x;
            }
        }
        if (t == null) {
            return error(NOT_FOUND, "专题不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer mid : t.movieIds) {
            Movie m = movies.get(mid);
            if (m != null) {
                list.add(simpleInfo(m));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page(list, intParam(call, "curPage", 1), intParam(call, "pageData", 10)));
        return ok(data);
    }

    private Object everybodySearch(BackendServer.Call call) {
        List<Movie> all = new ArrayList<>(movies.values());
        all.sort(Comparator.comparingInt((Movie m) -> m.playVolume).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Movie m : all) {
            list.add(gameInfo(m));
        }
        return ok(page(list, 1, 10));
    }

    private Object searchByName(BackendServer.Call call) {
        String name = call.param("gameName");
        if (name == null || name.trim().isEmpty()) {
            return error(BAD_PARAMS, "请输入搜索内容");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Movie m : movies.values()) {
            if (m.gameName.toLowerCase().contains(name.trim().toLowerCase())) {
                list.add(gameInfo(m));
            }
        }
        return ok(list);
    }

    private Object classifyLabel(BackendServer.Call call) {
        int type = intParam(call, "type", 1);
        List<Map<String, Object>> labels = new ArrayList<>();
        for (Classify c : seed.classify) {
            if (c.type == type) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("classifyName", c.classifyName);
                m.put("childClassifyList", c.children);
                labels.add(m);
            }
        }
        Map<String, Object> sort = new LinkedHashMap<>();
        sort.put("code", 0);
        sort.put("labelName", "排序");
        sort.put("sortLabelList", seed.sortLabels);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("classifyLabel", labels);
        data.put("sortLabel", sort);
        return ok(data);
    }

    private Object moviesPageList(BackendServer.Call call) {
        int type = intParam(call, "type", 0);
        // Each label row sends its own id (classifyIdStr) while left at its default, which takes
        // every movie, or the child picked in it (childClassifyIdStr), which a movie must have.
        List<Integer> children = ids(call.param("childClassifyIdStr"));
        List<Movie> found = new ArrayList<>();
        for (Movie m : movies.values()) {
            if (type != 0 && m.type != type) {
                continue;
            }
            if (!m.classifyIds.containsAll(children)) {
                continue;
            }
            found.add(m);
        }
        sort(found, intParam(call, "orderField", 1));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Movie m : found) {
            list.add(pageItem(m));
        }
        return ok(page(list, intParam(call, "curPage", 1), intParam(call, "pageData", 10)));
    }

    private Object addPlayVolume(BackendServer.Call call) {
        Movie m = movies.get(intParam(call, "gameId", -1));
        if (m == null) {
            return error(NOT_FOUND, "影片不存在");
        }
        m.playVolume++;
        return ok(null);
    }

    private Object addComment(String user, BackendServer.Call call) {
        Movie m = movies.get(intParam(call, "gameId", -1));
        String content = call.param("content");
        int score = intParam(call, "score", 0);
        if (m == null) {
            return error(NOT_FOUND, "影片不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return error(BAD_PARAMS, "评论内容不能为空");
        }
        if (score < 0 || score > 10) {
            return error(BAD_PARAMS, "评分无效");
        }
        comments.computeIfAbsent(m.id, k -> new ArrayList<>()).add(new Comment(user, score, content.trim(), System.currentTimeMillis()));
        return ok(null);
    }

    private Object myCollection(String user, BackendServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : collections.getOrDefault(user, new ArrayList<>())) {
            Movie m = movies.get(id);
            if (m != null) {
                Map<String, Object> info = gameInfo(m);
                info.put("collectId", String.valueOf(m.id));
                list.add(info);
            }
        }
        return ok(page(list, intParam(call, "curPage", 1), intParam(call, "pageData", 10)));
    }

    private Object delCollection(String user, BackendServer.Call call) {
        List<Integer> mine = collections.get(user);
        List<Integer> picked = ids(call.param("collectionId"));
        if (mine == null || picked.isEmpty() || !mine.containsAll(picked)) {
            return error(NOT_FOUND, "收藏不存在");
        }
        mine.removeAll(picked);
        return ok(null);
    }

    private Object seriesDetail(BackendServer.Call call) {
        Movie m = movies.get(intParam(call, "gameId", -1));
        if (m == null) {
            return error(NOT_FOUND, "影片不存在");
        }
        int num = Math.max(1, intParam(call, "teleplayNum", 1));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", m.id);
        d.put("gameName", m.gameName);
        d.put("type", m.type);
        d.put("actors", m.actors);
        d.put("average", m.average);
        d.put("introduce", m.introduce);
        d.put("logoPath", m.logoPath);
        d.put("videoPath", m.videoPath);
        d.put("isVip", m.isVip);
        d.put("isFinish", m.isFinish);
        d.put("jumpType", m.jumpType);
        d.put("teleplayCount", m.episodes.size());
        d.put("updateNum", m.episodes.size());
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (Integer c : m.classifyIds) {
            String name = classifyName(c);
            if (name != null) {
                ids.append(ids.length() == 0 ? "" : ",").append(c);
                names.append(names.length() == 0 ? "" : ",").append(name);
            }
        }
        d.put("classifyIdStr", ids.toString());
        d.put("classifyNameStr", names.toString());
        List<String> videoList = new ArrayList<>();
        List<Integer> teleplayList = new ArrayList<>();
        for (int i = 0; i < m.episodes.size(); i++) {
            videoList.add(String.valueOf(m.episodes.get(i).get("url")));
            teleplayList.add(i + 1);
        }
        if (m.episodes.isEmpty() && m.videoPath != null && !m.videoPath.isEmpty()) {
            videoList.add(m.videoPath);
        }
        d.put("videoList", videoList);
        d.put("teleplayList", teleplayList);
        d.put("firstTeleplay", m.episodes.isEmpty() ? null : teleplay(m, Math.min(num, m.episodes.size())));
        d.put("relatedSugges", related(m));
        return ok(d);
    }

    private Object lastNextTeleplay(BackendServer.Call call) {
        Movie m = movies.get(intParam(call, "gameId", -1));
        if (m == null || m.episodes.isEmpty()) {
            return error(NOT_FOUND, "剧集不存在");
        }
        int num = intParam(call, "teleplayNum", 1);
        // nextLast 1 asks for the next episode, 2 for the one given (a tapped episode), anything
        // else for the previous one.
        String nextLast = call.param("nextLast");
        int want = "1".equals(nextLast) ? num + 1 : "2".equals(nextLast) ? num : num - 1;
        if (want < 1 || want > m.episodes.size()) {
            return error(NOT_FOUND, want < 1 ? "已经是第一集" : "已经是最后一集");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("teleplay", teleplay(m, want));
        return ok(d);
    }

    private Object classifyMoviePage(BackendServer.Call call) {
        Movie m = movies.get(intParam(call, "gameId", -1));
        if (m == null) {
            return error(NOT_FOUND, "影片不存在");
        }
        return ok(page(related(m), intParam(call, "curPage", 1), intParam(call, "pageData", 10)));
    }

    // ---- helpers ----

    /** The name of a classify label or of one of its children; null if there is none. */
    private String classifyName(int id) {
        for (Classify k : seed.classify) {
            if (k.id == id) {
                return k.classifyName;
            }
            for (Map<String, Object> child : k.children) {
                if (((Number) child.get("id")).intValue() == id) {
                    return (String) child.get("classifyName");
                }
            }
        }
        return null;
    }

    /** Movies of the same type sharing a classify with m, best rated first. */
    private List<Map<String, Object>> related(Movie m) {
        List<Movie> found = new ArrayList<>();
        for (Movie x : movies.values()) {
            if (x.id != m.id && x.type == m.type) {
                for (Integer c : x.classifyIds) {
                    if (m.classifyIds.contains(c)) {
                        found.add(x);
                        break;
                    }
                }
            }
        }
        sort(found, 3);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Movie x : found) {
            list.add(pageItem(x));
        }
        return list;
    }

    /** orderField 1 newest first, 2 most played first, 3 best rated first. */
    private static void sort(List<Movie> list, int orderField) {
        if (orderField == 2) {
            list.sort(Comparator.comparingInt((Movie m) -> m.playVolume).reversed());
        } else if (orderField == 3) {
            list.sort((a, b) -> Float.compare(b.average, a.average));
        } else {
            list.sort(Comparator.comparingLong((Movie m) -> m.createTime).reversed());
        }
    }

    private Map<String, Object> teleplay(Movie m, int num) {
        Map<String, Object> e = m.episodes.get(num - 1);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", m.id * 1000 + num);
        t.put("gameId", m.id);
        t.put("teleplayNum", num);
        t.put("title", e.get("title"));
        t.put("url", e.get("url"));
        t.put("isVip", String.valueOf(m.isVip));
        t.put("jumpType", m.jumpType);
        t.put("status", 1);
        return t;
    }

    private static Map<String, Object> pageItem(Movie m) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", m.id);
        p.put("gameName", m.gameName);
        p.put("type", m.type);
        p.put("average", m.average);
        p.put("actors", m.actors);
        p.put("logoPath", m.logoPath);
        p.put("focusPath", m.focusPath);
        p.put("videoPath", m.videoPath);
        p.put("isVip", m.isVip);
        p.put("isFinish", m.isFinish);
        p.put("jumpType", m.jumpType);
        p.put("teleplayCount", m.episodes.size());
        p.put("updateNum", m.episodes.size());
        return p;
    }

    private static Map<String, Object> simpleInfo(Movie m) {
        Map<String, Object> p = pageItem(m);
        p.put("imgUrl", m.focusPath);
        p.put("introduce", m.introduce);
        p.put("shortIntroduce", m.introduce);
        return p;
    }

    private static Map<String, Object> gameInfo(Movie m) {
        Map<String, Object> p = simpleInfo(m);
        p.put("id", String.valueOf(m.id));
        p.put("gameId", m.id);
        p.put("createTime", m.createTime);
        return p;
    }

    static Map<String, Object> page(List<?> all, int page, int size) {
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = 10;
        }
        int total = all.size();
        int totalPage = (total + size - 1) / size;
        int from = Math.min(total, (page - 1) * size);
        int to = Math.min(total, from + size);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("dataList", new ArrayList<>(all.subList(from, to)));
        p.put("curPage", page);
        p.put("pageData", size);
        p.put("totalData", total);
        p.put("totalPage", totalPage);
        p.put("firstPage", 1);
        p.put("endPage", Math.max(1, totalPage));
        p.put("prePage", Math.max(1, page - 1));
        p.put("nextPage", page < totalPage ? page + 1 : page);
        return p;
    }

    private static List<Integer> ids(String s) {
        List<Integer> out = new ArrayList<>();
        if (s == null) {
            return out;
        }
        for (String part : s.split(",")) {
            Integer v = parseInt(part.trim());
            if (v != null && v != 0) {
                out.add(v);
            }
        }
        return out;
    }

    static Integer parseInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int intParam(BackendServer.Call call, String name, int def) {
        Integer v = parseInt(call.param(name));
        return v == null ? def : v;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("resultCode", OK);
        r.put("message", "成功");
        r.put("Data", data);
        return r;
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("resultCode", code);
        r.put("message", message);
        return r;
    }
}
