/*
 * Stand-in for the game-store endpoints of the DY backend (base URL DyRequestUrl.getDyBaseUrl(),
 * path "/center_api"): home modules, module and ranking lists, banners, classifies and topics,
 * game detail with its related games, comments and praise, gifts and their codes, activities,
 * search, collections, run info, update checks, discovery, problem reports, operator tasks
 * (task/findTask, taskct/taskBack and hitBack), desktop-shortcut records, the steps of the
 * desktop-shortcut guide (guide/steps, guide/stepct) and the games' SO libraries by MD5
 * (GsSolib/getSolibAllPb, the SO base URL defaulting to the DY one). The games,
 * modules, comments and gifts are seeded from stubs/data/gamestore.json and kept in memory; each
 * answer is worked out from the request (paging, sorting, the user's own comments, praise, gift
 * codes and collections). Users are told apart by the "userCertificate" the app sends with its
 * session; a call that changes a user's state without one gets 301 (session invalid).
 *
 * The DY handler (basePath "/center_api") belongs to the core part; this class claims only the
 * game-store paths below it, one Api per path prefix (the server hands a request to the longest
 * matching base path).
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mimeno.app.market.entity.pb.SoAllInfoResponseProtobuf;

import io.sigpipe.jbsdiff.Diff;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class GameStoreBackend {

    public static final int OK = 200;
    public static final int SESSION_INVALID = 301;
    public static final int BAD_PARAMS = 4000;
    public static final int NOT_FOUND = 4004;
    public static final int NOT_ALLOWED = 4003;

    /** The path prefixes (below the DY base) this stand-in answers. */
    static final String[] PREFIXES = {
            "/center_api/gsHome", "/center_api/GsGame", "/center_api/gsComment", "/center_api/gift",
            "/center_api/activity", "/center_api/banner", "/center_api/classify", "/center_api/find",
            "/center_api/renovate/gameCheckUpdate.do", "/center_api/affiche",
            "/center_api/task", "/center_api/taskct", "/center_api/gendeskct", "/center_api/guide",
            "/center_api/GsSolib",
    };

    private final JSONObject seed;
    private final Map<Integer, JSONObject> games = new LinkedHashMap<>();
    private final List<JSONObject> comments = new ArrayList<>();
    private final Map<Integer, Set<String>> praisedBy = new HashMap<>();
    private final Map<Integer, List<String>> freeCodes = new HashMap<>();
    /** user -> gift id -> code */
    private final Map<String, Map<Integer, String>> takenCodes = new HashMap<>();
    /** user -> collection id -> game id */
    private final Map<String, Map<String, Integer>> collections = new HashMap<>();
    private final Map<String, Integer> searchCounts = new HashMap<>();
    private final List<JSONObject> problems = new ArrayList<>();
    /** What the app reported back on operator tasks (taskBack, hitBack), in order. */
    private final List<JSONObject> taskReports = new ArrayList<>();
    /** The users who reported a desktop shortcut. */
    private final Set<String> shortcutUsers = new HashSet<>();
    /** The games' SO libraries by MD5: the path of the library on the CDN stand-in. */
    private final Map<String, String> soLibs = new HashMap<>();
    private int nextId = 100000;

    GameStoreBackend() {
        seed = BackendServer.seed("gamestore.json", JSONObject.class);
        for (Object o : seed.getJSONArray("games")) {
            JSONObject g = (JSONObject) o;
            games.put(g.getIntValue("id"), g);
            servePackages(g);
            serveSoLibs(g);
        }
        for (Object o : seed.getJSONArray("comments")) {
            comments.add((JSONObject) o);
        }
        for (Object o : seed.getJSONArray("gifts")) {
            JSONObject gift = (JSONObject) o;
            List<String> codes = new ArrayList<>();
            for (Object c : gift.getJSONArray("codes")) {
                codes.add((String) c);
            }
            freeCodes.put(gift.getIntValue("id"), codes);
        }
    }

    /** One Api per prefix, all over this state. */
    List<BackendServer.Api> apis() {
        List<BackendServer.Api> list = new ArrayList<>();
        for (final String prefix : PREFIXES) {
            list.add(new BackendServer.Api() {
                @Override
                public String basePath() {
                    return prefix;
                }

                @Override
                public Object handle(BackendServer.Call call) {
                    synchronized (GameStoreBackend.this) {
                        return GameStoreBackend.this.handle(prefix.substring("/center_api".length()) + call.path, call);
                    }
                }
            });
        }
        return list;
    }

    /** The number of problem reports received (what a report left on the server). */
    public synchronized int problemCount() {
        return problems.size();
    }

    public synchronized JSONObject lastProblem() {
        return problems.isEmpty() ? null : problems.get(problems.size() - 1);
    }

    Object handle(String path, BackendServer.Call call) {
        switch (path) {
            case "/gsHome/getHomeTemplate.do":
                return homeTemplate(call);
            case "/gsHome/findSpecialTemplateGamePage.do":
                return moduleGames(call);
            case "/GsGame/findGameRankPage.do":
                return rankGames(call);
            case "/GsGame/getTestGamePage.do":
                return ok(pageObj("page", page(new ArrayList<>(gameList("test")), call)));
            case "/banner/list.do":
                return banners(call);
            case "/classify/classifyList.do":
                return ok(listObj(seed.getJSONArray("classifies")));
            case "/classify/speClassifyList.do":
                return ok(listObj(seed.getJSONArray("topics")));
            case "/GsGame/getClassifyGamePage.do":
                return ok(withPage(page(byTag("classifies", intParam(call, "classifyId", 0), call), call)));
            case "/GsGame/getSpeClassifyGamePage.do":
                return ok(withPage(page(byTag("topics", intParam(call, "speClassifyId", 0), call), call)));
            case "/GsGame/getRecommendYouGameList.do":
                return ok(withPage(page(sorted(new ArrayList<>(games.values()), 1), call)));
            case "/GsGame/getGameInfo2.do":
                return gameDetail(call);
            case "/GsGame/getGameInfo.do":
            case "/GsGame/getGameRunInfo.do":
            case "/GsGame/getGameRunInfoTest.do":
                return gameInfo(call);
            case "/GsGame/getGameInfoModuleList.do":
                return relatedModules(call);
            case "/GsGame/getGameInfoModuleGameList.do":
                return relatedModuleGames(call);
            case "/GsGame/getGameByCpIdList2.do":
                return companyGames(call);
            case "/GsGame/getCommentList2.do":
                return commentList(call);
            case "/GsGame/addComment.do":
                return addComment(call);
            case "/gsComment/praise.do":
                return praise(call);
            case "/GsGame/addProblem.do":
                return addProblem(call);
            case "/gift/getGiftDetailList.do":
                return giftList(call);
            case "/gift/take.do":
                return takeGift(call);
            case "/gift/giftAll.do":
                return allGifts();
            case "/gift/myGiftDetailList.do":
                return myGifts(call);
            case "/activity/list.do":
                return ok(pageObj("page", page(toList(seed.getJSONArray("activities")), call)));
            case "/GsGame/addSearchRecordGame.do":
            case "/GsGame/searchByGameName.do":
                return search(call);
            case "/GsGame/getEveryBodySearchGame.do":
                return popularSearch(call);
            case "/GsGame/addCollection.do":
                return addCollection(call);
            case "/GsGame/delCollection.do":
                return delCollection(call);
            case "/GsGame/getMyCollection.do":
                return myCollection(call);
            case "/renovate/gameCheckUpdate.do":
                return checkGameUpdate(call);
            case "/find/getFindModule.do":
                return findModules(call);
            case "/find/getFindGoPage.do":
                return ok(seed.getJSONObject("findGoPage"));
            case "/affiche/getGsAfficheByApp.do":
                return affiche();
            case "/task/findTask.do":
                return findTasks(call);
            case "/taskct/taskBack.do":
            case "/taskct/hitBack.do":
                return taskReport(path, call);
            case "/gendeskct/generateRecord.do":
                return shortcutRecord(call);
            case "/guide/steps.do":
                return guide(call);
            case "/guide/stepct.do":
                return stepClick(call);
            case "/GsSolib/getSolibAllPb.do":
                return soInfo(call);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- store pages

    private Object homeTemplate(BackendServer.Call call) {
        List<Object> modules = new ArrayList<>();
        for (Object o : seed.getJSONArray("modules")) {
            JSONObject m = (JSONObject) o;
            JSONObject out = new JSONObject(true);
            out.put("id", m.get("id"));
            out.put("templateName", m.get("templateName"));
            out.put("templateType", m.get("templateType"));
            out.put("shortIntroduce", m.get("shortIntroduce"));
            out.put("imgUrl", m.get("imgUrl"));
            // Each list gets its own copies: a shared object would go out as a "$ref" the app's
            // beans do not resolve.
            List<JSONObject> list = moduleGameList(m);
            if (!list.isEmpty()) {
                out.put("oneGame", list.get(0));
            }
            out.put("barGameList", moduleGameList(m).subList(0, Math.min(4, list.size())));
            out.put("sixGameList", moduleGameList(m).subList(0, Math.min(6, list.size())));
            modules.add(out);
        }
        JSONObject data = new JSONObject(true);
        data.put("pageObject", page(modules, call));
        data.put("buttonList", new JSONArray());
        data.put("bannerList", bannerBeans(0));
        data.put("activityList", seed.getJSONArray("activities"));
        return ok(data);
    }

    private List<JSONObject> moduleGameList(JSONObject module) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : module.getJSONArray("gameIds")) {
            JSONObject g = games.get(((Number) id).intValue());
            if (g != null) {
                list.add(game(g));
            }
        }
        return list;
    }

    private Object moduleGames(BackendServer.Call call) {
        int templateId = intParam(call, "specialTemplateId", -1);
        for (Object o : seed.getJSONArray("modules")) {
            JSONObject m = (JSONObject) o;
            if (m.getIntValue("id") == templateId) {
                return ok(pageObj("page", page(new ArrayList<Object>(moduleGameList(m)), call)));
            }
        }
        return error(NOT_FOUND, "no such module");
    }

    /** orderType 1 by downloads, 2 by score, 3 newest; anything else by downloads. */
    private Object rankGames(BackendServer.Call call) {
        List<JSONObject> list = sorted(new ArrayList<>(games.values()), intParam(call, "orderType", 1));
        return ok(pageObj("page", page(new ArrayList<Object>(list), call)));
    }

    private List<JSONObject> sorted(List<JSONObject> list, int orderType) {
        Comparator<JSONObject> c;
        if (orderType == 2) {
            c = Comparator.comparingDouble(g -> average(g.getIntValue("id")));
        } else if (orderType == 3) {
            c = Comparator.comparing(g -> g.getString("releaseTime"));
        } else {
            c = Comparator.comparingLong(g -> g.getLongValue("downNum"));
        }
        list.sort(c.reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : list) {
            out.add(game(g));
        }
        return out;
    }

    private List<Object> gameList(String flag) {
        List<Object> out = new ArrayList<>();
        for (JSONObject g : games.values()) {
            if (g.getBooleanValue(flag)) {
                out.add(game(g));
            }
        }
        return out;
    }

    private List<Object> byTag(String kind, int tagId, BackendServer.Call call) {
        int orderType = intParam(call, "orderType", 1);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : games.values()) {
            JSONArray tags = g.getJSONArray(kind);
            if (tags != null && tags.contains(tagId)) {
                list.add(g);
            }
        }
        return new ArrayList<Object>(sorted(list, orderType));
    }

    private Object banners(BackendServer.Call call) {
        JSONObject data = new JSONObject(true);
        data.put("dataList", bannerBeans(intParam(call, "bannerType", 0)));
        return ok(data);
    }

    private JSONArray bannerBeans(int bannerType) {
        JSONArray out = new JSONArray();
        for (Object o : seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            if (bannerType == 0 || b.getIntValue("bannerType") == bannerType) {
                out.add(b);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- one game

    private Object gameDetail(BackendServer.Call call) {
        JSONObject g = games.get(intParam(call, "id", -1));
        if (g == null) {
            return error(NOT_FOUND, "游戏不存在");
        }
        String user = call.param("userCertificate");
        JSONObject info = game(g);
        String collectId = collectionOf(user, g.getIntValue("id"));
        if (collectId != null) {
            info.put("collectId", collectId);
        }
        List<JSONObject> gameComments = commentsOf(g.getIntValue("id"), 2, user);
        JSONObject commentInfo = new JSONObject(true);
        commentInfo.put("count", gameComments.size());
        commentInfo.put("average", average(g.getIntValue("id")));
        commentInfo.put("list", gameComments.subList(0, Math.min(3, gameComments.size())));
        JSONObject giftInfo = new JSONObject(true);
        giftInfo.put("count", giftsOf(g.getIntValue("id"), user).size());
        JSONObject data = new JSONObject(true);
        data.put("gameInfo", info);
        data.put("commentInfo", commentInfo);
        data.put("giftDetailInfo", giftInfo);
        return ok(data);
    }

    private Object gameInfo(BackendServer.Call call) {
        String id = call.param("gameId") != null ? call.param("gameId") : call.param("id");
        JSONObject g = id == null ? null : games.get(parse(id, -1));
        if (g == null) {
            return error(NOT_FOUND, "游戏不存在");
        }
        return ok(game(g));
    }

    private Object relatedModules(BackendServer.Call call) {
        JSONObject g = games.get(intParam(call, "gameId", -1));
        if (g == null) {
            return error(NOT_FOUND, "游戏不存在");
        }
        JSONArray modules = new JSONArray();
        JSONObject like = new JSONObject(true);
        like.put("id", 1);
        like.put("name", "猜你喜欢");
        like.put("gameList", likeGames(g));
        modules.add(like);
        JSONObject data = new JSONObject(true);
        data.put("dataList", modules);
        data.put("cpList", sameCompany(g));
        return ok(data);
    }

    /** Games sharing a classify with the game, best scored first. */
    private List<JSONObject> likeGames(JSONObject game) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray tags = game.getJSONArray("classifies");
        for (JSONObject other : games.values()) {
            if (other == game || tags == null) {
                continue;
            }
            JSONArray otherTags = other.getJSONArray("classifies");
            if (otherTags != null && !Collections.disjoint(tags, otherTags)) {
                list.add(other);
            }
        }
        return sorted(list, 2);
    }

    private List<JSONObject> sameCompany(JSONObject game) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject other : games.values()) {
            if (other != game && game.getString("companyName").equals(other.getString("companyName"))) {
                list.add(game(other));
            }
        }
        return list;
    }

    private Object relatedModuleGames(BackendServer.Call call) {
        JSONObject g = games.get(intParam(call, "gameId", -1));
        if (g == null) {
            return error(NOT_FOUND, "游戏不存在");
        }
        return ok(pageObj("page", page(new ArrayList<Object>(likeGames(g)), call)));
    }

    private Object companyGames(BackendServer.Call call) {
        JSONObject g = games.get(intParam(call, "gameId", -1));
        if (g == null) {
            return error(NOT_FOUND, "游戏不存在");
        }
        return ok(pageObj("page", page(new ArrayList<Object>(sameCompany(g)), call)));
    }

    // ---------------------------------------------------------------- comments

    /** sortType 1 by praise, 2 newest first, otherwise as written. */
    private List<JSONObject> commentsOf(int gameId, int sortType, String user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : comments) {
            if (c.getIntValue("gameId") == gameId) {
                JSONObject out = new JSONObject(true);
                out.putAll(c);
                Set<String> praisers = praisedBy.get(c.getIntValue("id"));
                out.put("praiseNum", c.getIntValue("praiseNum") + (praisers == null ? 0 : praisers.size()));
                out.put("isPraise", user != null && praisers != null && praisers.contains(user) ? 1 : 0);
                list.add(out);
            }
        }
        if (sortType == 1) {
            list.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("praiseNum")).reversed());
        } else if (sortType == 2) {
            list.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("id")).reversed());
        }
        return list;
    }

    private float average(int gameId) {
        int sum = 0;
        int n = 0;
        for (JSONObject c : comments) {
            if (c.getIntValue("gameId") == gameId) {
                sum += c.getIntValue("score");
                n++;
            }
        }
        return n == 0 ? 0f : Math.round(sum * 10f / n) / 10f;
    }

    private Object commentList(BackendServer.Call call) {
        int gameId = intParam(call, "id", -1);
        if (!games.containsKey(gameId)) {
            return error(NOT_FOUND, "游戏不存在");
        }
        List<JSONObject> list = commentsOf(gameId, intParam(call, "sortType", 0), call.param("userCertificate"));
        int[] stars = new int[6];
        for (JSONObject c : list) {
            stars[Math.max(1, Math.min(5, (c.getIntValue("score") + 1) / 2))]++;
        }
        JSONObject score = new JSONObject(true);
        score.put("gameId", gameId);
        score.put("scoreNum", list.size());
        int total = 0;
        for (JSONObject c : list) {
            total += c.getIntValue("score");
        }
        score.put("scoreTotal", total);
        for (int i = 1; i <= 5; i++) {
            score.put("star" + i + "Num", stars[i]);
            score.put("star" + i, list.isEmpty() ? 0f : stars[i] * 1f / list.size());
        }
        score.put("average", average(gameId));
        JSONObject data = new JSONObject(true);
        data.put("scoreCount", score);
        data.put("evaluateList", page(new ArrayList<Object>(list), call));
        return ok(data);
    }

    private Object addComment(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            return error(SESSION_INVALID, "登录已过期");
        }
        int gameId = intParam(call, "gameId", -1);
        int score = intParam(call, "score", -1);
        String content = call.param("content");
        if (!games.containsKey(gameId)) {
            return error(NOT_FOUND, "游戏不存在");
        }
        // The app sends 1-5 stars; comments keep a score out of ten, as the app reads them.
        if (score < 1 || score > 5 || content == null || content.trim().isEmpty()) {
            return error(BAD_PARAMS, "请评分并填写评论");
        }
        JSONObject c = new JSONObject(true);
        c.put("id", nextId++);
        c.put("gameId", gameId);
        c.put("userId", user);
        // The app sends no nickName: the comment is listed under the signed-in account's nickname.
        String account = CpaAccountBackend.get().userIdOfCertificate(user);
        String nick = account == null ? null : CpaAccountBackend.get().nicknameOf(account);
        c.put("nickname", call.param("nickName") != null ? call.param("nickName") : nick != null ? nick : "用户" + Math.abs(user.hashCode() % 10000));
        c.put("sex", "M");
        c.put("score", score * 2);
        c.put("content", content.trim());
        c.put("praiseNum", 0);
        comments.add(c);
        return ok(null);
    }

    /** type 1 praises, 0 withdraws; each user counts once. */
    private Object praise(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            return error(SESSION_INVALID, "登录已过期");
        }
        int commentId = intParam(call, "commentId", -1);
        boolean found = false;
        for (JSONObject c : comments) {
            found |= c.getIntValue("id") == commentId;
        }
        if (!found) {
            return error(NOT_FOUND, "评论不存在");
        }
        Set<String> praisers = praisedBy.computeIfAbsent(commentId, k -> new HashSet<>());
        if (intParam(call, "type", 1) == 1) {
            if (!praisers.add(user)) {
                return error(NOT_ALLOWED, "已经点过赞了");
            }
        } else if (!praisers.remove(user)) {
            return error(NOT_ALLOWED, "还没有点赞");
        }
        return ok(null);
    }

    /**
     * The seeded operator tasks of the scene asked for (acceptType), ended ones included: the app
     * drops a task whose status is no longer 1 and checks the dates itself.
     */
    private Object findTasks(BackendServer.Call call) {
        int acceptType = intParam(call, "acceptType", -1);
        List<Object> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("tasks")) {
            if (((JSONObject) o).getIntValue("acceptType") == acceptType) {
                out.add(o);
            }
        }
        return ok(out);
    }

    private Object taskReport(String path, BackendServer.Call call) {
        if (call.param("taskTypeId") == null || call.param("fromType") == null) {
            return error(BAD_PARAMS, "参数错误");
        }
        JSONObject r = new JSONObject(true);
        r.put("kind", path.substring(path.lastIndexOf('/') + 1, path.length() - ".do".length()));
        r.putAll(call.params);
        taskReports.add(r);
        return ok(null);
    }

    private Object shortcutRecord(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            return error(SESSION_INVALID, "登录已过期");
        }
        shortcutUsers.add(user);
        return ok(null);
    }

    /** The seeded guide of the key the app asks for, its desktop icon's CDN path as a full address (the app fetches it as given). */
    private Object guide(BackendServer.Call call) {
        JSONObject guide = seed.getJSONObject("guides").getJSONObject(String.valueOf(call.param("guideKey")));
        if (guide == null) {
            return error(NOT_FOUND, "no such guide");
        }
        JSONObject out = new JSONObject(true);
        out.putAll(guide);
        String icon = guide.getString("desktopIcon");
        if (icon != null && icon.startsWith("/")) {
            out.put("desktopIcon", BackendServer.get().url() + "/app" + icon);
        }
        return ok(out);
    }

    /** A step of a seeded guide shown or left through one of its buttons: known steps are taken. */
    private Object stepClick(BackendServer.Call call) {
        for (Object o : seed.getJSONObject("guides").values()) {
            JSONObject guide = (JSONObject) o;
            if (guide.getString("guideId").equals(call.param("guideId"))
                    && guide.getJSONObject("guideStepInfos").containsKey(call.param("stepId"))) {
                return ok(null);
            }
        }
        return error(BAD_PARAMS, "no such step");
    }

    public synchronized List<JSONObject> taskReports() {
        return new ArrayList<>(taskReports);
    }

    public synchronized int shortcutRecords() {
        return shortcutUsers.size();
    }

    private Object addProblem(BackendServer.Call call) {
        String questions = call.param("questions");
        // Only the type "other" (205) needs a note, as the report screen asks.
        int type = intParam(call, "problemType", 0);
        if (type == 205 && (questions == null || questions.trim().isEmpty())) {
            return error(BAD_PARAMS, "请填写问题");
        }
        JSONObject p = new JSONObject(true);
        p.put("problemType", type);
        p.put("gameId", call.param("gameId"));
        p.put("questions", questions);
        p.put("user", call.param("userCertificate"));
        problems.add(p);
        return ok(null);
    }

    // ---------------------------------------------------------------- gifts

    private List<JSONObject> giftsOf(int gameId, String user) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : seed.getJSONArray("gifts")) {
            JSONObject gift = (JSONObject) o;
            if (gameId < 0 || gift.getIntValue("gameId") == gameId) {
                list.add(gift(gift, user));
            }
        }
        return list;
    }

    private JSONObject gift(JSONObject gift, String user) {
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> e : gift.entrySet()) {
            if (!"codes".equals(e.getKey())) {
                out.put(e.getKey(), e.getValue());
            }
        }
        String code = codeOf(user, gift.getIntValue("id"));
        out.put("canTake", code != null ? 0 : (freeCodes.get(gift.getIntValue("id")).isEmpty() ? 2 : 1));
        out.put("cdkey", code);
        out.put("remain", freeCodes.get(gift.getIntValue("id")).size());
        return out;
    }

    private String codeOf(String user, int giftId) {
        Map<Integer, String> mine = user == null ? null : takenCodes.get(user);
        return mine == null ? null : mine.get(giftId);
    }

    private Object giftList(BackendServer.Call call) {
        int gameId = intParam(call, "gameId", -1);
        if (!games.containsKey(gameId)) {
            return error(NOT_FOUND, "游戏不存在");
        }
        return ok(page(new ArrayList<Object>(giftsOf(gameId, call.param("userCertificate"))), call));
    }

    /** Hands out one code of the gift's pool, once per user. */
    private Object takeGift(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            return error(SESSION_INVALID, "登录已过期");
        }
        int giftId = intParam(call, "giftDetailId", -1);
        List<String> pool = freeCodes.get(giftId);
        if (pool == null) {
            return error(NOT_FOUND, "礼包不存在");
        }
        String code = codeOf(user, giftId);
        if (code == null) {
            if (pool.isEmpty()) {
                return error(NOT_ALLOWED, "礼包已领完");
            }
            code = pool.remove(0);
            takenCodes.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(giftId, code);
        }
        JSONObject data = new JSONObject(true);
        data.put("cdkey", code);
        return ok(data);
    }

    private Object allGifts() {
        Map<Integer, JSONObject> byGame = new LinkedHashMap<>();
        for (Object o : seed.getJSONArray("gifts")) {
            JSONObject gift = (JSONObject) o;
            JSONObject g = games.get(gift.getIntValue("gameId"));
            if (g == null) {
                continue;
            }
            JSONObject row = byGame.get(g.getIntValue("id"));
            if (row == null) {
                row = new JSONObject(true);
                row.put("id", g.getIntValue("id"));
                row.put("game_id", g.getIntValue("id"));
                row.put("game_name", g.getString("gameName"));
                row.put("game_name_initial", g.getString("initial"));
                row.put("logo_path", g.getString("logoPath"));
                row.put("catalog", g.getString("initial"));
                row.put("detailCount", 0);
                byGame.put(g.getIntValue("id"), row);
            }
            row.put("detailCount", row.getIntValue("detailCount") + 1);
        }
        JSONObject out = new JSONObject(true);
        out.put("resultCode", OK);
        out.put("Data", new ArrayList<>(byGame.values()));
        return out;
    }

    private Object myGifts(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            return error(SESSION_INVALID, "登录已过期");
        }
        List<Object> list = new ArrayList<>();
        Map<Integer, String> mine = takenCodes.get(user);
        if (mine != null) {
            for (Object o : seed.getJSONArray("gifts")) {
                JSONObject gift = (JSONObject) o;
                if (mine.containsKey(gift.getIntValue("id"))) {
                    JSONObject g = games.get(gift.getIntValue("gameId"));
                    JSONObject row = new JSONObject(true);
                    row.put("id", gift.getIntValue("id"));
                    row.put("title", gift.getString("title"));
                    row.put("game_id", gift.getIntValue("gameId"));
                    row.put("game_name", g == null ? null : g.getString("gameName"));
                    row.put("logo_path", g == null ? null : g.getString("logoPath"));
                    row.put("cdkey", mine.get(gift.getIntValue("id")));
                    list.add(row);
                }
            }
        }
        return ok(pageObj("page", page(list, call)));
    }

    // ---------------------------------------------------------------- search, collections

    /** Records the search and answers the games whose name or keywords hold the key word. */
    private Object search(BackendServer.Call call) {
        String key = call.param("keyWord");
        if (key == null || key.trim().isEmpty()) {
            key = call.param("gameName");
        }
        if (key == null || key.trim().isEmpty()) {
            return error(BAD_PARAMS, "请输入关键字");
        }
        String k = key.trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (JSONObject g : games.values()) {
            String hay = (g.getString("gameName") + " " + g.getString("keyValue")).toLowerCase(Locale.ROOT);
            if (hay.contains(k)) {
                found.add(game(g));
                searchCounts.merge(g.getString("id"), 1, Integer::sum);
            }
        }
        return ok(found);
    }

    /** The games searched most, then the rest by downloads. */
    private Object popularSearch(BackendServer.Call call) {
        List<JSONObject> list = new ArrayList<>(games.values());
        list.sort(Comparator.comparingInt((JSONObject g) -> searchCounts.getOrDefault(g.getString("id"), 0))
                .thenComparingLong(g -> g.getLongValue("downNum")).reversed());
        List<Object> out = new ArrayList<>();
        for (JSONObject g : list) {
            out.add(game(g));
        }
        return ok(page(out, call));
    }

    private String collectionOf(String user, int gameId) {
        Map<String, Integer> mine = user == null ? null : collections.get(user);
        if (mine != null) {
            for (Map.Entry<String, Integer> e : mine.entrySet()) {
                if (e.getValue() == gameId) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    private Object addCollection(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            return error(SESSION_INVALID, "登录已过期");
        }
        int gameId = intParam(call, "gameId", -1);
        if (!games.containsKey(gameId)) {
            return error(NOT_FOUND, "游戏不存在");
        }
        String id = collectionOf(user, gameId);
        if (id == null) {
            id = String.valueOf(nextId++);
            collections.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(id, gameId);
        }
        JSONObject out = new JSONObject(true);
        out.put("resultCode", OK);
        out.put("Data", id);
        return out;
    }

    private Object delCollection(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            return error(SESSION_INVALID, "登录已过期");
        }
        // One id or several joined by ",".
        Map<String, Integer> mine = collections.get(user);
        String ids = call.param("collectionId");
        if (mine == null || ids == null) {
            return error(NOT_FOUND, "没有这个收藏");
        }
        for (String id : ids.split(",")) {
            if (!mine.containsKey(id.trim())) {
                return error(NOT_FOUND, "没有这个收藏");
            }
        }
        for (String id : ids.split(",")) {
            mine.remove(id.trim());
        }
        return ok(null);
    }

    private Object myCollection(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            return error(SESSION_INVALID, "登录已过期");
        }
        List<Object> list = new ArrayList<>();
        Map<String, Integer> mine = collections.get(user);
        if (mine != null) {
            for (Map.Entry<String, Integer> e : mine.entrySet()) {
                // A row of the list is the collection: its id is the collection id (what
                // delCollection takes), gameId the game's.
                JSONObject g = game(games.get(e.getValue()));
                g.put("id", e.getKey());
                g.put("collectId", e.getKey());
                list.add(g);
            }
        }
        return ok(page(list, call));
    }

    // ---------------------------------------------------------------- updates, discovery

    /**
     * gameIdAndCode: "gameId-versionCode-md5" triples joined by ","; answers the games with a newer
     * version (the file's md5 tells the game, so the encrypted id is not read), with the patch from
     * that file to the newer one where the game's seed names one ("patches", by old md5, made by
     * servePackages) and the CDN stand-in holds it: its path, md5 and CRC-32 (hex, as the app computes it).
     */
    private Object checkGameUpdate(BackendServer.Call call) {
        String pairs = call.param("gameIdAndCode");
        List<Object> out = new ArrayList<>();
        if (pairs != null) {
            for (String pair : pairs.split(",")) {
                int i = pair.lastIndexOf('-');
                int j = i < 0 ? -1 : pair.lastIndexOf('-', i - 1);
                if (j < 0) {
                    continue;
                }
                String md5 = pair.substring(i + 1);
                int code = parse(pair.substring(j + 1, i), Integer.MAX_VALUE);
                for (JSONObject g : games.values()) {
                    JSONArray old = g.getJSONArray("oldMd5");
                    boolean same = md5.equals(g.getString("originalPackageMd5")) || (old != null && old.contains(md5));
                    if (same && g.getIntValue("versionCode") > code) {
                        JSONObject full = new JSONObject(true);
                        full.put("orgPath", g.getString("originalPackagePath"));
                        full.put("orgMd5", g.getString("originalPackageMd5"));
                        full.put("orgCrc32", g.getString("originalPackageCrc32"));
                        JSONObject update = new JSONObject(true);
                        update.put("packageName", g.getString("packageName"));
                        update.put("versionName", g.getString("version"));
                        update.put("versionCode", g.getIntValue("versionCode"));
                        JSONObject info = new JSONObject(true);
                        info.put("updateFlag", 1);
                        info.put("showType", g.getIntValue("showType"));
                        info.put("fullInfo", full);
                        info.put("updateInfo", update);
                        String patchPath = g.getJSONObject("patches") == null ? null : g.getJSONObject("patches").getString(md5);
                        byte[] patch = patchPath == null ? null : CdnBackend.file(patchPath);
                        if (patch != null) {
                            JSONObject patchInfo = new JSONObject(true);
                            patchInfo.put("patchPath", patchPath);
                            patchInfo.put("patchMd5", CdnBackend.md5(patch));
                            patchInfo.put("patchCrc32", Long.toHexString(CdnBackend.crc32(patch)));
                            info.put("patchInfo", patchInfo);
                        }
                        out.add(info);
                    }
                }
            }
        }
        return ok(out);
    }

    /**
     * A game whose package the CDN stand-in serves answers that file's MD5 and CRC-32 (hex, as the
     * app computes it); its seed's "patches" (old package path -> patch path, both on the CDN) are
     * made from the old and the new package with bsdiff and kept by the old package's MD5.
     */
    private static void servePackages(JSONObject g) {
        byte[] online = CdnBackend.file(g.getString("onlinePackagePath"));
        if (online != null) {
            g.put("onlinePackageMd5", CdnBackend.md5(online));
            g.put("onlinePackageCrc32", Long.toHexString(CdnBackend.crc32(online)));
        }
        byte[] apk = CdnBackend.file(g.getString("originalPackagePath"));
        if (apk == null) {
            return;
        }
        g.put("originalPackageMd5", CdnBackend.md5(apk));
        g.put("originalPackageCrc32", Long.toHexString(CdnBackend.crc32(apk)));
        JSONObject patches = g.getJSONObject("patches");
        if (patches == null) {
            return;
        }
        JSONObject byMd5 = new JSONObject(true);
        JSONArray oldMd5 = new JSONArray();
        for (String oldPath : patches.keySet()) {
            byte[] old = CdnBackend.file(oldPath);
            ByteArrayOutputStream patch = new ByteArrayOutputStream();
            try {
                Diff.diff(old, apk, patch);
            } catch (Exception e) {
                throw new IllegalStateException(oldPath, e);
            }
            CdnBackend.put(patches.getString(oldPath), patch.toByteArray());
            byMd5.put(CdnBackend.md5(old), patches.getString(oldPath));
            oldMd5.add(CdnBackend.md5(old));
        }
        g.put("patches", byMd5);
        g.put("oldMd5", oldMd5);
    }

    /**
     * A game's SO libraries ("soFiles", files of the CDN stand-in): each is served zipped beside
     * itself (path + ".zip"), and the game's SO list (its "solistPath" on the CDN) names them with
     * their MD5s.
     */
    private void serveSoLibs(JSONObject g) {
        JSONArray files = g.getJSONArray("soFiles");
        if (files == null) {
            return;
        }
        JSONArray list = new JSONArray();
        for (Object o : files) {
            String path = (String) o;
            byte[] so = CdnBackend.file(path);
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry(path.substring(path.lastIndexOf('/') + 1)));
                out.write(so);
            } catch (IOException e) {
                throw new IllegalStateException(path, e);
            }
            CdnBackend.put(path + ".zip", zip.toByteArray());
            soLibs.put(CdnBackend.md5(so), path);
            JSONObject entry = new JSONObject(true);
            entry.put("md5", CdnBackend.md5(so));
            entry.put("path", path);
            entry.put("version", g.getString("version"));
            list.add(entry);
        }
        JSONObject soList = new JSONObject(true);
        soList.put("solist", list);
        CdnBackend.put(g.getString("solistPath"), soList.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * soMd5: a JSON list of {soMd5}; answers (protobuf, Base64) each known library with its zip on
     * the CDN stand-in: the zip's link and size, the library's MD5 and CRC-32 (the zip's first
     * entry's, as the app checks it). No patches are served, so the app takes the whole library.
     */
    private Object soInfo(BackendServer.Call call) {
        SoAllInfoResponseProtobuf.SoAllInfoResponsePb.Builder out = SoAllInfoResponseProtobuf.SoAllInfoResponsePb.newBuilder();
        JSONArray asked = JSONArray.parseArray(call.param("soMd5"));
        for (int i = 0; asked != null && i < asked.size(); i++) {
            String md5 = asked.getJSONObject(i).getString("soMd5");
            String path = soLibs.get(md5);
            if (path != null) {
                out.addSolibAlls(SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.newBuilder()
                        .setSoMd5(md5)
                        .setSoPath(BackendServer.get().url() + "/app" + path + ".zip")
                        .setSoZipSize(CdnBackend.file(path + ".zip").length)
                        .setSoCrc32(CdnBackend.crc32(CdnBackend.file(path))));
            }
        }
        out.setResultCode(OK).setMessage("成功");
        return Base64.getEncoder().encodeToString(out.build().toByteArray());
    }

    private Object findModules(BackendServer.Call call) {
        JSONObject data = new JSONObject(true);
        data.putAll(page(toList(seed.getJSONArray("findModules")), call));
        return ok(data);
    }

    private Object affiche() {
        JSONObject data = new JSONObject(true);
        data.put("newAffiche", seed.getJSONObject("affiche"));
        return ok(data);
    }

    // ---------------------------------------------------------------- helpers

    /** A game as the app's game beans read it (GameInfoBean / GameSimpleInfoBean). */
    private JSONObject game(JSONObject g) {
        JSONObject out = new JSONObject(true);
        out.putAll(g);
        out.put("gameId", g.getIntValue("id"));
        out.put("average", average(g.getIntValue("id")));
        int n = 0;
        for (JSONObject c : comments) {
            n += c.getIntValue("gameId") == g.getIntValue("id") ? 1 : 0;
        }
        out.put("scoreNum", n);
        return out;
    }

    private static List<Object> toList(JSONArray array) {
        return new ArrayList<Object>(array);
    }

    /** One page of the list, with the PageInfo fields and dataList. */
    private static JSONObject page(List<?> all, BackendServer.Call call) {
        int pageData = Math.max(1, intParam(call, "pageData", 10));
        int curPage = Math.max(1, intParam(call, "curPage", 1));
        int total = all.size();
        int totalPage = Math.max(1, (total + pageData - 1) / pageData);
        int from = Math.min(total, (curPage - 1) * pageData);
        int to = Math.min(total, from + pageData);
        JSONObject p = new JSONObject(true);
        p.put("firstPage", 1);
        p.put("prePage", Math.max(1, curPage - 1));
        p.put("nextPage", Math.min(totalPage, curPage + 1));
        p.put("endPage", totalPage);
        p.put("totalPage", totalPage);
        p.put("totalData", total);
        p.put("curPage", curPage);
        p.put("pageData", pageData);
        p.put("dataList", new ArrayList<>(all.subList(from, to)));
        return p;
    }

    private static JSONObject pageObj(String name, JSONObject page) {
        JSONObject data = new JSONObject(true);
        data.put(name, page);
        return data;
    }

    private static JSONObject withPage(JSONObject page) {
        return page;
    }

    private static JSONObject listObj(JSONArray list) {
        JSONObject data = new JSONObject(true);
        data.put("dataList", list);
        return data;
    }

    private static int intParam(BackendServer.Call call, String name, int otherwise) {
        return parse(call.param(name), otherwise);
    }

    private static int parse(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JSONObject ok(Object data) {
        JSONObject out = new JSONObject(true);
        out.put("resultCode", OK);
        out.put("message", "成功");
        if (data != null) {
            out.put("Data", data);
        }
        return out;
    }

    private static JSONObject error(int code, String message) {
        JSONObject out = new JSONObject(true);
        out.put("resultCode", code);
        out.put("message", message);
        return out;
    }
}
