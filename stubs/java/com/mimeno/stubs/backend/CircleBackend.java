/*
 * Stand-in for the circle API (ShareUrls.getCircleApiUrl(), path "/circle_api") that
 * com.mimeno.circle.api2.CircleApi, the circle video APIs (CircleVideoService, video CircleApi.kt)
 * and HttpClientCommon's CommonCircleNetApi call: channels, the feed of each channel with paging,
 * dynamics, their detail and the titled posts it recommends, their tags and economy (counts), the
 * recruit page's most praised comments, the
 * movie popup (the movie stand-in's newest title), publishing (shared movies, music and videos
 * too), comments and replies, praises, follows, forwards, collections, read history, the circle
 * message list and the music library with its lyrics (music/musicInfo.do names a song's lyric
 * file, served below music/lyric/ as the JSON the float ball's player reads, which names the
 * LRC text beside it), all kept in memory and seeded from stubs/data/circle.json;
 * the unity search's channels (movies, short videos and songs too), and its hot words ranked by
 * how often each word was searched here. A request's user is the one whose userCertificate it
 * carries: a certificate the CPA
 * account stand-in issued at login, or one a test signs in here; without one it is a guest. Ads
 * answer nothing and read rewards grant nothing.
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CircleBackend implements BackendServer.Api {

    public static final int OK = 200;
    public static final int TOKEN_EXPIRED = 301;
    public static final int BAD_PARAMS = 4000;
    public static final int NOT_FOUND = 4004;
    public static final int NOT_ALLOWED = 4003;

    /** Channel id of the followed users' feed; every other channel lists its own posts. */
    public static final String FOLLOW_CHANNEL = "1";
    /** Channel id of the feed of every post. */
    public static final String ALL_CHANNEL = "2";
    /** The shares (movie, music, short video, protocol) whose message the feed reads from introduce. */
    private static final Set<Integer> SHARE_BODIES = new HashSet<>(Arrays.asList(202, 203, 204, 206));

    /** Seed: users, channels, posts (with the user, channel, text, images) and the music. */
    public static final class Seed {
        public List<Map<String, Object>> users = new ArrayList<>();
        public List<Map<String, Object>> channels = new ArrayList<>();
        public List<Map<String, Object>> posts = new ArrayList<>();
        public List<Map<String, Object>> music = new ArrayList<>();
        /** Lyric text (LRC lines) by musicId. */
        public Map<String, String> lyrics = new HashMap<>();
        /** Specials: each of subjectType 1, then its tabs (fatherSubject is its id). */
        public List<Map<String, Object>> subjects = new ArrayList<>();
        /** The unity search's channels (channelCode, channelName) and the searches counted so far. */
        public List<Map<String, Object>> searchChannels = new ArrayList<>();
        public Map<String, Integer> searchCounts = new LinkedHashMap<>();
        /** The services a post can carry (getAllCircleContentServiceType.do), grouped by typeName. */
        public List<Map<String, Object>> serviceTypes = new ArrayList<>();
    }

    static final class Post {
        int id;
        String userId;
        String channelId;
        String subjectId;
        String introduce;
        String articleTitle;
        int objectType;
        int subObjectType;
        String objectId;
        long releaseTime;
        final List<Map<String, Object>> images = new ArrayList<>();
        Map<String, Object> video;
        Map<String, Object> urlInfo;
        List<Map<String, Object>> transpondInfo;
        int transOrignContentFlag;
        int productServiceFlag;
        String productServiceContent;
        int readCount;
        int transpondCount;
        final Set<String> praises = new LinkedHashSet<>();
        boolean deleted;
    }

    static final class Comment {
        int id;
        int postId;
        int parentId;          // 0 for a comment of the post, else the comment replied to
        String fromUserId;
        String toUserId;
        String content;
        int messageType;       // 1 comment, 2 reply to someone
        long createTime;
        final Set<String> praises = new LinkedHashSet<>();
        boolean deleted;
    }

    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final List<Map<String, Object>> channels = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();          // newest first
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final Map<String, List<Integer>> collections = new HashMap<>();
    private final Map<String, List<Integer>> history = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<Map<String, Object>> music = new ArrayList<>();
    private final Map<String, String> lyrics = new HashMap<>();
    private final List<Map<String, Object>> subjects = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final List<Map<String, Object>> searchChannels = new ArrayList<>();
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private final List<Map<String, Object>> serviceTypes = new ArrayList<>();
    /** The pages of each special's tab asked for (getSpecialSubjectContent.do), in order, by subject id. */
    private final Map<String, List<Integer>> pagesAsked = new HashMap<>();
    private int nextPostId = 1;
    private int nextCommentId = 1;
    private long clock = System.currentTimeMillis();

    public CircleBackend() {
        Seed seed = BackendServer.seed("circle.json", Seed.class);
        for (Map<String, Object> u : seed.users) {
            users.put(String.valueOf(u.get("userId")), new LinkedHashMap<>(u));
        }
        channels.addAll(seed.channels);
        music.addAll(seed.music);
        lyrics.putAll(seed.lyrics);
        subjects.addAll(seed.subjects);
        searchChannels.addAll(seed.searchChannels);
        searchCounts.putAll(seed.searchCounts);
        serviceTypes.addAll(seed.serviceTypes);
        for (Map<String, Object> p : seed.posts) {
            Post post = new Post();
            post.userId = str(p.get("userId"));
            post.channelId = str(p.get("channelId"));
            post.subjectId = str(p.get("subjectId"));
            post.introduce = str(p.get("introduce"));
            post.articleTitle = str(p.get("articleTitle"));
            post.objectType = p.get("objectType") == null ? 1 : ((Number) p.get("objectType")).intValue();
            Object images = p.get("images");
            if (images instanceof List) {
                for (Object url : (List<?>) images) {
                    post.images.add(photo(String.valueOf(url), 400, 300));
                }
            }
            add(post);
        }
    }

    @Override
    public String basePath() {
        return "/circle_api";
    }

    // ---- test hooks ----

    /** The user whose requests carry this certificate (a test's or the sign-in stand-in's). */
    public synchronized void signIn(String certificate, String userId, String nickName) {
        sessions.put(certificate, userId);
        user(userId).put("nickName", nickName);
    }

    /** How many live posts the user has published. */
    public synchronized int postCount(String userId) {
        int n = 0;
        for (Post p : posts) {
            if (!p.deleted && p.userId.equals(userId)) {
                n++;
            }
        }
        return n;
    }

    /** Whether follower follows userId (the account stand-in keeps who follows whom). */
    public synchronized boolean follows(String follower, String userId) {
        return follower != null && CpaAccountBackend.get().follows(follower, userId);
    }

    /** Publishes a post as the given user, as the app would (for a test's setup). */
    public synchronized int publish(String userId, String channelId, String introduce) {
        Post post = new Post();
        post.userId = userId;
        post.channelId = channelId;
        post.introduce = introduce;
        post.objectType = 1;
        return add(post).id;
    }

    /** Files a post under a special's tab (its subject), as the operators do (for a test's setup). */
    public synchronized void file(int postId, String subjectId) {
        post(String.valueOf(postId)).subjectId = subjectId;
    }

    /** The pages of a special's tab the app has asked for so far, in order. */
    public synchronized List<Integer> pagesAsked(String subjectId) {
        return new ArrayList<>(pagesAsked.getOrDefault(subjectId, Collections.emptyList()));
    }

    // ---- requests ----

    @Override
    public Object handle(BackendServer.Call call) {
        String viewer = viewer(call.param("userCertificate"));
        switch (call.path) {
            case "/circle/getCircleChannelList.do":
                return ok(channels);
            case "/circle/getHomePageAdsDute.do":
            case "/circle/getDuteCircleCarouselByChannel.do":
            case "/advertise/advertiseStatistical.do":
                return ok(null);
            case "/circle/getCircleDynamicHomePageNewDute.do":
            case "/circle/getCircleDynamicHomePage.do":
                return feed(call, viewer);
            case "/circle/smallVideoRecommend.do":
                return videos(call, viewer, false);
            case "/circle/smallVideoFriend.do":
                return neighbourVideos(call, viewer);
            case "/circle/smallVideoLike.do":
                return videos(call, viewer, true);
            case "/circle/getCircleDynamicDetail.do":
                return detail(call, viewer);
            case "/circle/recommendContent.do":
                return recommend(call, viewer);
            case "/circle/getCircleContentItems.do":
                return contentItems(call);
            case "/circle/economic.do":
                return economic(call, viewer);
            case "/circle/getHighQuality.do":
                return highQuality(call);
            case "/circle/getCurMovieServicePopup.do":
                return curMovie();
            case "/circle/addCircleDynamic.do":
            case "/circle/shareCircleContent.do":
                return addDynamic(call, viewer);
            case "/circle/deleteCircleDynamic.do":
                return deleteDynamic(call, viewer);
            case "/circle/modifyProductService.do":
                return modifyServices(call);
            case "/circle/circlePraise.do":
                return praise(call, viewer);
            case "/circle/attentionCircleUser.do":
                return attention(call, viewer);
            case "/circle/getCircleUserAttentionList.do":
                return attentionList(viewer);
            case "/circle/addCircleComment.do":
                return addComment(call, viewer);
            case "/circle/deleteCircleComment.do":
                return deleteComment(call, viewer);
            case "/circle/getCircleCommentDetail.do":
                return commentDetail(call, viewer);
            case "/circle/getCircleCommentsList.do":
            case "/circle/getCircleReplyCommentsList.do":
                return commentList(call, viewer);
            case "/circle/getCircleContentPraiseUserList.do":
            case "/circle/getCircleCommentPraiseUserList.do":
                return praiseUsers(call);
            case "/circle/transpondCircleDynamic.do":
                return transpond(call, viewer);
            case "/circle/getOwnDynamicPage.do":
                return personal(call, viewer);
            case "/circle/handlerUserCollection.do":
                return collect(call, viewer);
            case "/circle/queryCircleUserCollectionPage.do":
                return listOf(call, viewer, collections);
            case "/circle/circleUserReadHistory.do":
                return listOf(call, viewer, history);
            case "/circle/cancelReadHistory.do":
                return cancelHistory(call, viewer);
            case "/circle/getCircleMsgCount.do":
                return msgCount(viewer);
            case "/circle/getCircleMsgList.do":
                return msgList(call, viewer);
            case "/circle/clearCircleAllMessage.do":
                return clearMessages(viewer);
            case "/circle/userToReadReward.do":
                return readReward(call, viewer);
            case "/circle/getSubjectCircleContent.do":
                return subject(call, viewer, true);
            case "/circle/getSpecialSubjectContent.do":
                return subject(call, viewer, false);
            case "/music/musicList.do":
                return musicList(call);
            case "/music/musicInfo.do":
                return musicInfo(call.param("musicId"));
            case "/search/keyWordSearchDute.do":
                return search(call, viewer);
            case "/search/channel.do":
                return ok(searchChannels);
            case "/circle/circleSearchRank.do":
                return searchRank();
            case "/circle/getAllCircleContentServiceType.do":
                return ok(serviceTypes);
            default:
                if (call.path.startsWith("/music/lyric/")) {
                    // A song's lyric file names its LRC text (lyricUrl of LyricPresenter), kept at .lrc.
                    String file = call.path.substring("/music/lyric/".length());
                    if (file.endsWith(".lrc")) {
                        return lyrics.get(file.substring(0, file.length() - 4));
                    }
                    return lyrics.containsKey(file) ? Collections.singletonMap("lrc", lyricUrl(file) + ".lrc") : null;
                }
                return null;
        }
    }

    private String viewer(String certificate) {
        String userId = sessions.get(certificate);
        if (userId == null && certificate != null) {
            CpaAccountBackend accounts = CpaAccountBackend.get();
            userId = accounts == null ? null : accounts.userIdOfCertificate(certificate);
        }
        return userId;
    }

    // ---- feed ----

    private Object feed(BackendServer.Call call, String viewer) {
        String channel = call.param("showId");
        int size = num(call.param("pageData"), 10);
        int endId = num(call.param("endId"), 0);
        int type = num(call.param("gType"), 1);
        int curPage = num(call.param("curPage"), 0);
        if (FOLLOW_CHANNEL.equals(channel) && viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        List<Post> all = new ArrayList<>();
        for (Post p : posts) {
            if (!p.deleted && inChannel(p, channel, viewer)) {
                all.add(p);
            }
        }
        List<Post> page = new ArrayList<>();
        if (endId > 0) {
            for (Post p : all) {
                if (p.id < endId && page.size() < size) {
                    page.add(p);
                }
            }
        } else if (type != 2 || curPage > 0) {
            page = slice(all, curPage > 0 ? curPage - 1 : 0, size);
        }
        Map<String, Object> pageObject = pageObject(items(page, viewer), all.size(), size,
                endId > 0 ? (all.size() - countBelow(all, endId)) / Math.max(size, 1) + 1 : Math.max(curPage, 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageObject", pageObject);
        return ok(data);
    }

    private boolean inChannel(Post p, String channel, String viewer) {
        if (channel == null || ALL_CHANNEL.equals(channel)) {
            return true;
        }
        if (FOLLOW_CHANNEL.equals(channel)) {
            return p.userId.equals(viewer) || follows(viewer, p.userId);
        }
        return channel.equals(p.channelId);
    }

    /** The short videos, or (liked) those the viewer praised. */
    private Object videos(BackendServer.Call call, String viewer, boolean liked) {
        List<Post> all = new ArrayList<>();
        for (Post p : posts) {
            if (!p.deleted && p.objectType == 6 && (!liked || p.praises.contains(viewer))) {
                all.add(p);
            }
        }
        int size = num(call.param("pageData"), 10);
        int curPage = num(call.param("curPage"), 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageObject", pageObject(items(slice(all, Math.max(curPage - 1, 0), size), viewer), all.size(), size, curPage));
        return ok(data);
    }

    /**
     * The player's next videos from the one it shows (circleContentId): older ones for action
     * left, newer ones for right, the nearest first; only the user's own when the player was
     * opened from that user's page (type 1).
     */
    private Object neighbourVideos(BackendServer.Call call, String viewer) {
        int from = num(call.param("circleContentId"), 0);
        boolean older = !"right".equals(call.param("action"));
        String owner = "1".equals(call.param("type")) ? call.param("userId") : null;
        List<Post> found = new ArrayList<>();
        for (Post p : posts) {
            if (!p.deleted && p.objectType == 6 && (owner == null || owner.equals(p.userId))
                    && (older ? p.id < from : p.id > from)) {
                found.add(p);
            }
        }
        if (!older) {
            Collections.reverse(found);
        }
        int size = num(call.param("pageData"), 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageObject", pageObject(items(slice(found, 0, size), viewer), found.size(), size, 1));
        return ok(data);
    }

    /** The ten words searched most often, the most first. */
    private Object searchRank() {
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(searchCounts.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        List<Map<String, Object>> words = new ArrayList<>();
        for (Map.Entry<String, Integer> e : ranked.subList(0, Math.min(10, ranked.size()))) {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", words.size() + 1);
            w.put("searchContent", e.getKey());
            w.put("searchCount", e.getValue());
            words.add(w);
        }
        return ok(words);
    }

    private Object search(BackendServer.Call call, String viewer) {
        String key = call.param("keyWord");
        if (key != null && !key.isEmpty() && "1".equals(call.param("pageNo"))) {
            searchCounts.merge(key, 1, Integer::sum);
        }
        int size = num(call.param("pageSize"), num(call.param("pageData"), 10));
        int curPage = num(call.param("pageNo"), num(call.param("curPage"), 1));
        if ("movie".equals(call.param("subChannel"))) {
            // The movie channel lists the movie stand-in's titles that hold the word.
            List<Map<String, Object>> movies = BackendServer.get().api(MovieBackend.class).named(key);
            return ok(pageObject(slice(movies, Math.max(curPage - 1, 0), size), movies.size(), size, curPage));
        }
        if ("music".equals(call.param("subChannel"))) {
            List<Map<String, Object>> songs = songs(key);
            return ok(pageObject(slice(songs, Math.max(curPage - 1, 0), size), songs.size(), size, curPage));
        }
        if ("smallVideo".equals(call.param("subChannel"))) {
            List<Map<String, Object>> videos = smallVideos(key);
            return ok(pageObject(slice(videos, Math.max(curPage - 1, 0), size), videos.size(), size, curPage));
        }
        List<Post> found = new ArrayList<>();
        for (Post p : posts) {
            if (!p.deleted && key != null && !key.isEmpty()
                    && ((p.introduce != null && p.introduce.contains(key))
                    || (p.articleTitle != null && p.articleTitle.contains(key)))) {
                found.add(p);
            }
        }
        List<Post> page = slice(found, Math.max(curPage - 1, 0), size);
        Map<String, Object> data = new LinkedHashMap<>();
        // Two lists of their own: one list in both places becomes a JSON reference the app can't read.
        data.put("content", items(page, viewer));
        data.put("dataList", items(page, viewer));
        data.put("totalPage", (found.size() + size - 1) / Math.max(size, 1));
        // The combined answer (综合) carries what the movie, music and short-video channels list too.
        data.put("movie", BackendServer.get().api(MovieBackend.class).named(key));
        data.put("music", songs(key));
        data.put("smallVideo", smallVideos(key));
        return ok(data);
    }

    /** The music channel's list: the songs of the music library whose title holds the word. */
    private List<Map<String, Object>> songs(String key) {
        List<Map<String, Object>> songs = new ArrayList<>();
        for (Map<String, Object> m : music) {
            if (!isEmpty(key) && String.valueOf(m.get("musicName")).contains(key)) {
                songs.add(m);
            }
        }
        return songs;
    }

    /** The short-video channel's list: the short videos (smallVideoRecommend.do's) whose text holds the word. */
    private List<Map<String, Object>> smallVideos(String key) {
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Post p : posts) {
            if (!p.deleted && p.objectType == 6 && !isEmpty(key) && p.introduce != null && p.introduce.contains(key)) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("circleContentId", p.id);
                v.put("title", p.introduce);
                v.put("videoImg", ((Map<?, ?>) p.video.get("videoImgInfo")).get("circleContentImage"));
                v.put("videoUrl", p.video.get("videoUrl"));
                v.put("readCount", p.readCount);
                v.put("praiseCount", p.praises.size());
                videos.add(v);
            }
        }
        return videos;
    }

    // ---- one dynamic ----

    private Object detail(BackendServer.Call call, String viewer) {
        Post p = post(call.param("circleContentId"));
        if (p == null) {
            return error(NOT_FOUND, "动态已删除");
        }
        p.readCount++;
        if (viewer != null) {
            List<Integer> h = history.computeIfAbsent(viewer, k -> new ArrayList<>());
            h.remove(Integer.valueOf(p.id));
            h.add(0, p.id);
        }
        Map<String, Object> d = item(p, viewer);
        d.put("userId", p.userId);
        d.put("collectionFlag", collections.getOrDefault(viewer, Collections.emptyList()).contains(p.id) ? 1 : 0);
        List<Map<String, Object>> praisers = new ArrayList<>();
        for (String uid : p.praises) {
            Map<String, Object> u = user(uid);
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", uid);
            f.put("userId", uid);
            f.put("nickName", u.get("nickName"));
            f.put("headPic", u.get("headPath"));
            praisers.add(f);
        }
        d.put("circleUserPraiseList", praisers);
        List<Comment> top = commentsOf(p.id, 0);
        int size = num(call.param("pageData"), 10);
        int curPage = num(call.param("curPage"), 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : slice(top, Math.max(curPage - 1, 0), size)) {
            list.add(commentItem(c, viewer));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("dataList", list);
        page.put("prePage", Math.max(curPage - 1, 0));
        d.put("pageObject", page);
        return ok(d);
    }

    /**
     * Under a dynamic's detail: the newest other live articles (posts with a title, which is all
     * the recommended row shows) of its channel, at most five.
     */
    private Object recommend(BackendServer.Call call, String viewer) {
        Post p = post(call.param("contentId"));
        if (p == null) {
            return error(NOT_FOUND, "动态已删除");
        }
        List<Post> same = new ArrayList<>();
        for (Post o : posts) {
            if (!o.deleted && o != p && !isEmpty(o.articleTitle) && o.channelId != null
                    && o.channelId.equals(p.channelId) && same.size() < 5) {
                same.add(o);
            }
        }
        return ok(items(same, viewer));
    }

    /** A dynamic's tags, as the not-interested reasons list them: its channel's and its special's names. */
    private Object contentItems(BackendServer.Call call) {
        Post p = post(call.param("circleContentId"));
        if (p == null) {
            return error(NOT_FOUND, "动态已删除");
        }
        List<String> tags = new ArrayList<>();
        for (Map<String, Object> c : channels) {
            if (String.valueOf(c.get("id")).equals(p.channelId)) {
                tags.add(String.valueOf(c.get("channel_name")));
            }
        }
        for (Map<String, Object> s : subjects) {
            if (String.valueOf(s.get("id")).equals(p.subjectId)) {
                tags.add(String.valueOf(s.get("name")));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", String.join(",", tags));
        return ok(data);
    }

    /**
     * A dynamic's economy: who forwarded, read, commented on it and the services it offers, as
     * counted here; every value is 0, since no reward pool is stood in for.
     */
    private Object economic(BackendServer.Call call, String viewer) {
        Post p = post(call.param("circleContentId"));
        if (p == null) {
            return error(NOT_FOUND, "动态已删除");
        }
        Set<String> readers = new LinkedHashSet<>();
        for (Map.Entry<String, List<Integer>> e : history.entrySet()) {
            if (e.getValue().contains(p.id)) {
                readers.add(e.getKey());
            }
        }
        Set<String> commenters = new LinkedHashSet<>();
        for (Comment c : commentsOf(p.id, -1)) {
            commenters.add(c.fromUserId);
        }
        int services = p.productServiceFlag == 1 ? 1 : 0;
        Map<String, Object> economics = new LinkedHashMap<>();
        economics.put("producer", role("contentContectedCount", p.transpondCount, "contentTranspondedCount", p.readCount, "producer"));
        economics.put("connectionist", role("connectionistCount", p.transpondCount, "connectionistServiceCount", p.transpondCount, "connectionist"));
        economics.put("servicer", role("servicerCount", services, "servicerServiceCount", services, "servicer"));
        economics.put("transmitter", role("transmitterCount", commenters.size(), "transmitterServiceCount", commentsOf(p.id, -1).size(), "transmitter"));
        economics.put("consumer", role("consumerCount", readers.size(), "consumerServiceCount", p.readCount, "consumer"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isLogin", viewer != null);
        data.put("myTotalValue", 0);
        data.put("contentTatalValue", 0);
        data.put("contentEconomics", economics);
        return ok(data);
    }

    /**
     * The recruit page's best content: the live comments, the most praised first (the newest of
     * equals first), each with the post it is on; no reward pool is stood in for, so they earn 0.
     */
    private Object highQuality(BackendServer.Call call) {
        List<Comment> all = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (!c.deleted && post(String.valueOf(c.postId)) != null) {
                all.add(0, c);
            }
        }
        all.sort((a, b) -> b.praises.size() - a.praises.size());
        int size = num(call.param("pageData"), 10);
        int curPage = num(call.param("curPage"), 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : slice(all, Math.max(curPage - 1, 0), size)) {
            Post p = post(String.valueOf(c.postId));
            Map<String, Object> u = user(c.fromUserId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("fromUserId", num(c.fromUserId, 0));
            m.put("fromUserNickName", u.get("nickName"));
            m.put("fromUserHeadPath", u.get("headPath"));
            m.put("toUserId", num(c.toUserId, 0));
            m.put("circleContentId", p.id);
            m.put("commentContent", c.content);
            m.put("messageType", c.messageType);
            m.put("createTimeDesc", timeDesc(c.createTime));
            m.put("highQuality", 1);
            m.put("rewardAmount", 0);
            m.put("economicIncome", 0);
            Map<String, Object> url = new LinkedHashMap<>();
            url.put("urlObjectId", p.id);
            url.put("urlTitle", p.articleTitle);
            url.put("urlIcon", p.images.isEmpty() ? null : p.images.get(0).get("compressImage"));
            url.put("urlContent", p.introduce);
            m.put("urlInfo", url);
            m.put("productServiceFlag", p.productServiceFlag);
            m.put("productServiceContent", p.productServiceContent);
            list.add(m);
        }
        return ok(pageObject(list, all.size(), size, curPage));
    }

    private static Map<String, Object> role(String count, int people, String serviceCount, int times, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(count, people);
        m.put(serviceCount, times);
        m.put(name + "CreateValue", 0);
        m.put(name + "AverageValue", 0);
        m.put(name + "TotalValue", 0);
        return m;
    }

    /** The movie service the popup offers: the movie stand-in's newest title. */
    private Object curMovie() {
        Map<String, Object> movie = BackendServer.get().api(MovieBackend.class).newest();
        if (movie == null) {
            return ok(null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cId", movie.get("id"));
        data.put("movieName", movie.get("gameName"));
        data.put("movieUrl", movie.get("videoPath"));
        return ok(data);
    }

    private Object addDynamic(BackendServer.Call call, String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        String introduce = call.param("introduce");
        String urlLink = call.param("urlLink");
        String videoUrl = call.param("videoUrl");
        String images = call.param("orgImageUrl");
        if (isEmpty(introduce) && isEmpty(urlLink) && isEmpty(videoUrl) && isEmpty(images)) {
            return error(BAD_PARAMS, "内容不能为空");
        }
        Post post = new Post();
        post.userId = viewer;
        post.introduce = introduce;
        post.articleTitle = call.param("articleTitle");
        post.objectId = call.param("objectId");
        post.channelId = call.param("showId");
        post.productServiceFlag = num(call.param("productServiceFlag"), 0);
        post.productServiceContent = services(call.param("circleContentServices"), viewer);
        int objectType = num(call.param("objectType"), 0);
        if (objectType == 100 || !isEmpty(videoUrl)) {
            post.objectType = 6;
            post.subObjectType = 100;
            post.video = new LinkedHashMap<>();
            post.video.put("videoUrl", videoUrl);
            post.video.put("videoLength", num(call.param("videoLength"), 0));
            post.video.put("videoImgInfo", photo(call.param("videoOrgImageUrl"),
                    num(call.param("videoImageWidth"), 0), num(call.param("videoImageHeight"), 0)));
        } else if (!isEmpty(urlLink)) {
            post.objectType = 9;
            post.urlInfo = new LinkedHashMap<>();
            post.urlInfo.put("urlLink", urlLink);
            post.urlInfo.put("urlTitle", call.param("urlTitle"));
            post.urlInfo.put("urlIcon", call.param("urlIcon"));
            post.urlInfo.put("urlObjectType", objectType);
        } else {
            post.objectType = objectType == 0 ? 1 : objectType;
            // A shared movie, music or short video (shareCircleContent) names its kind here.
            post.subObjectType = num(call.param("subObjectType"), 0);
            if (objectType == 8 && !SHARE_BODIES.contains(post.subObjectType)) {
                // Any other share (news, a web page) shows as a link card: the shared message
                // (introduce) gives the card, the sharer's words (articleTitle) the text.
                JSONObject message = JSON.parseObject(introduce);
                JSONObject media = message.getJSONObject("mediaObject");
                String link = media == null ? null : media.getString("webpageUrl");
                post.urlInfo = new LinkedHashMap<>();
                post.urlInfo.put("urlTitle", message.getString("title"));
                post.urlInfo.put("urlIcon", message.getString("thumbData"));
                post.urlInfo.put("urlContent", message.getString("desc"));
                post.urlInfo.put("urlLink", link);
                post.urlInfo.put("urlObjectType", isEmpty(link) ? 0 : 5);
                post.introduce = post.articleTitle;
                post.articleTitle = null;
            }
            if (!isEmpty(images)) {
                String[] urls = images.split(",");
                String[] widths = String.valueOf(call.param("width")).split(",");
                String[] heights = String.valueOf(call.param("height")).split(",");
                for (int i = 0; i < urls.length; i++) {
                    post.images.add(photo(urls[i], num(i < widths.length ? widths[i] : null, 0),
                            num(i < heights.length ? heights[i] : null, 0)));
                }
            }
        }
        add(post);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("contentid", post.id);
        return ok(data);
    }

    /**
     * A post's services, sent as the publish page keeps them (CircleContentServicesBean), answered
     * as the feed reads them (ProductServiceBtnArgs): each one's name as its tag's text and the link
     * its tag opens (ProductServiceHelper.onServiceClick) from its kind and params: a film's video or
     * a series' detail page as the movie stand-in links them (movieservice), a web page (http), a
     * song (musicservice, with the poster as the song's user) or a short video (its post's video in
     * the player); none for a kind the app opens no link for. No serviceId is answered: tag rows
     * leave out the services of ids 1, 2, 3, 18 and 20 (ServiceButtonFilter), the film, series and
     * song kinds' ids here, and a feed row whose tags are all left out fails to lay them out
     * (CircleTagLayout.setChildren takes the first).
     */
    private String services(String sent, String userId) {
        if (isEmpty(sent)) {
            return sent;
        }
        List<Map<String, Object>> answered = new ArrayList<>();
        for (Object o : JSON.parseArray(sent)) {
            JSONObject s = (JSONObject) o;
            int type = s.getIntValue("serviceTypeId");
            List<String> p = JSON.parseArray(isEmpty(s.getString("param")) ? "[]" : s.getString("param"), String.class);
            String link = null;
            Post shortVideo = type == 21 && !p.isEmpty() ? post(p.get(0)) : null;
            if ((type == 1 || type == 20) && !p.isEmpty()) {
                String play = type == 20 ? link("videoPlayer", Map.of("others", Map.of("jumpType", 2, "id", num(p.get(0), 0), "type", 2)))
                        : p.get(0).contains("://") ? p.get(0) : link("videoPlayer", Map.of("url", p.get(0)));
                link = "dycircle://defaultpackage/movieservice?" + base64(play);
            } else if (type == 14 && !p.isEmpty()) {
                link = link("http", Map.of("url", new String(Base64.getDecoder().decode(p.get(0)), StandardCharsets.UTF_8)));
            } else if (type == 18 && p.size() > 7) {
                Map<String, Object> song = new LinkedHashMap<>();
                song.put("id", p.get(5));
                song.put("music_icon", p.get(0));
                song.put("music_name", p.get(1));
                song.put("music_url", p.get(2));
                song.put("singer_name", p.get(4));
                song.put("music_id", num(p.get(6), 0));
                song.put("anchor", p.get(7));
                link = link("musicservice", Map.of("type", 2000, "value", JSON.toJSONString(song)));
            } else if (shortVideo != null && shortVideo.video != null) {
                Map<String, Object> video = shortVideo.video;
                link = link("videoPlayer", new JSONObject().fluentPut("url", video.get("videoUrl")).fluentPut("videoLength", video.get("videoLength"))
                        .fluentPut("videoImgUrl", ((Map<?, ?>) video.get("videoImgInfo")).get("circleContentImage")));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("serviceDesc", s.getString("serviceName"));
            m.put("productProtocol", link);
            m.put("userId", userId);
            answered.add(m);
        }
        return JSON.toJSONString(answered);
    }

    /** A dycircle link to the path, its query the Base64 of the JSON, as CircleRouteActivity reads it. */
    private static String link(String path, Object json) {
        return "dycircle://defaultpackage/" + path + "?" + base64(JSON.toJSONString(json));
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Sets the sent services on the post (编辑动态), answered as the feed reads them. */
    private Object modifyServices(BackendServer.Call call) {
        Post p = post(call.param("circleContentId"));
        if (p == null) {
            return error(NOT_FOUND, "动态不存在");
        }
        p.productServiceFlag = num(call.param("productServiceFlag"), 0);
        p.productServiceContent = services(call.param("circleContentServices"), p.userId);
        return ok(null);
    }

    private Object deleteDynamic(BackendServer.Call call, String viewer) {
        Post p = post(call.param("circleContentId"));
        if (p == null) {
            return error(NOT_FOUND, "动态已删除");
        }
        if (!p.userId.equals(viewer)) {
            return error(NOT_ALLOWED, "只能删除自己的动态");
        }
        p.deleted = true;
        return ok(null);
    }

    private Object praise(BackendServer.Call call, String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        int type = num(call.param("praiseType"), 1);
        String commentId = call.param("commentId");
        if (type == 3 || type == 4 || (!isEmpty(commentId) && comments.containsKey(num(commentId, -1)))) {
            Comment c = comments.get(num(commentId, -1));
            if (c == null || c.deleted) {
                return error(NOT_FOUND, "评论已删除");
            }
            if (type == 4 || type == 0) {
                c.praises.remove(viewer);
            } else {
                c.praises.add(viewer);
            }
            return ok(null);
        }
        Post p = post(call.param("circleContentId"));
        if (p == null) {
            return error(NOT_FOUND, "动态已删除");
        }
        if (type == 1) {
            if (p.praises.add(viewer)) {
                message(p.userId, viewer, p, 3, "赞了你的动态");
            }
        } else {
            p.praises.remove(viewer);
        }
        return ok(null);
    }

    private Object attention(BackendServer.Call call, String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        String target = call.param("attentionUserId");
        if (isEmpty(target) || "null".equals(target) || target.equals(viewer)) {
            return error(BAD_PARAMS, "不能关注该用户");
        }
        // attentionType 1 follows, anything else cancels.
        boolean on = num(call.param("attentionType"), 1) == 1;
        if (CpaAccountBackend.get().follow(viewer, target, on) && on) {
            message(target, viewer, null, 4, "关注了你");
        }
        return ok(null);
    }

    private Object attentionList(String viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String uid : CpaAccountBackend.get().followed(viewer)) {
            Map<String, Object> u = user(uid);
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("cpaUserId", num(uid, 0));
            a.put("nickname", u.get("nickName"));
            a.put("headPath", u.get("headPath"));
            list.add(a);
        }
        return ok(list);
    }

    // ---- comments ----

    private Object addComment(BackendServer.Call call, String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        Post p = post(call.param("circleContentId"));
        if (p == null) {
            return error(NOT_FOUND, "动态已删除");
        }
        String content = call.param("commentContent");
        if (isEmpty(content)) {
            return error(BAD_PARAMS, "评论内容不能为空");
        }
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.postId = p.id;
        c.fromUserId = viewer;
        c.content = content;
        c.messageType = num(call.param("messageType"), 1);
        c.createTime = tick();
        Comment parent = comments.get(num(call.param("commentId"), -1));
        if (parent != null && parent.postId == p.id) {
            c.parentId = parent.parentId == 0 ? parent.id : parent.parentId;
        }
        String to = call.param("toUserId");
        c.toUserId = isEmpty(to) ? (parent != null ? parent.fromUserId : p.userId) : to;
        comments.put(c.id, c);
        message(c.parentId == 0 ? p.userId : c.toUserId, viewer, p, c.parentId == 0 ? 1 : 2, content);
        if (num(call.param("syncTranspond"), 0) == 1) {
            forward(p, viewer, content);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", c.id);
        data.put("isAuthorReply", viewer.equals(p.userId) ? 1 : 0);
        data.put("circleMessage", commentItem(c, viewer));
        // The short-video player reads this message unchecked and toasts it when not empty.
        data.put("returnMsg", "");
        return ok(data);
    }

    private Object deleteComment(BackendServer.Call call, String viewer) {
        Comment c = comments.get(num(call.param("commentId"), -1));
        if (c == null || c.deleted) {
            return error(NOT_FOUND, "评论已删除");
        }
        Post p = post(String.valueOf(c.postId));
        if (!c.fromUserId.equals(viewer) && (p == null || !p.userId.equals(viewer))) {
            return error(NOT_ALLOWED, "只能删除自己的评论");
        }
        c.deleted = true;
        return ok(null);
    }

    private Object commentDetail(BackendServer.Call call, String viewer) {
        Comment c = comments.get(num(call.param("commentId"), -1));
        if (c == null || c.deleted) {
            return error(NOT_FOUND, "评论已删除");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", c.id);
        d.put("fromUserId", num(c.fromUserId, 0));
        d.put("toUserId", num(c.toUserId, 0));
        d.put("circleContentId", c.postId);
        d.put("commentContent", c.content);
        d.put("messageType", c.messageType);
        d.put("createTimeDesc", timeDesc(c.createTime));
        d.put("praiseCount", c.praises.size());
        d.put("loginUserPraiseFlag", viewer != null && c.praises.contains(viewer));
        d.put("loginUserAttFlag", follows(viewer, c.fromUserId) ? 2 : 1);
        d.put("userInfoFrom", userInfo(c.fromUserId));
        List<Comment> replies = commentsOf(c.postId, c.id);
        d.put("replyCount", replies.size());
        int size = num(call.param("pagaData"), 10);
        int curPage = num(call.param("curPage"), 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment r : slice(replies, Math.max(curPage - 1, 0), size)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.id);
            m.put("fromUserId", num(r.fromUserId, 0));
            m.put("toUserId", num(r.toUserId, 0));
            m.put("circleContentId", r.postId);
            m.put("commentId", c.id);
            m.put("messageType", r.messageType);
            m.put("commentContent", r.content);
            m.put("createTimeDesc", timeDesc(r.createTime));
            m.put("praiseCount", r.praises.size());
            m.put("loginUserPraiseFlag", viewer != null && r.praises.contains(viewer));
            m.put("userInfoFrom", userInfo(r.fromUserId));
            m.put("circleUserInfoToMap", userInfo(r.toUserId));
            list.add(m);
        }
        d.put("pageObject", pageObject(list, replies.size(), size, curPage));
        d.put("circleHotMessageList", new ArrayList<>());
        return ok(d);
    }

    private Object commentList(BackendServer.Call call, String viewer) {
        int parent = num(call.param("commentId"), 0);
        Post p = post(call.param("circleContentId"));
        int postId = p != null ? p.id : (comments.containsKey(parent) ? comments.get(parent).postId : -1);
        List<Comment> all = commentsOf(postId, parent);
        int size = num(call.param("pageData"), 10);
        int curPage = num(call.param("curPage"), 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : slice(all, Math.max(curPage - 1, 0), size)) {
            list.add(commentItem(c, viewer));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pageObject(list, all.size(), size, curPage));
        return ok(data);
    }

    private Object praiseUsers(BackendServer.Call call) {
        Set<String> praisers;
        Comment c = comments.get(num(call.param("commentId"), -1));
        Post p = post(call.param("circleContentId"));
        if (c != null) {
            praisers = c.praises;
        } else if (p != null) {
            praisers = p.praises;
        } else {
            return error(NOT_FOUND, "内容已删除");
        }
        List<String> ids = new ArrayList<>(praisers);
        int size = num(call.param("pagaData"), 20);
        int curPage = num(call.param("curPage"), 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String uid : slice(ids, Math.max(curPage - 1, 0), size)) {
            Map<String, Object> u = user(uid);
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("userId", uid);
            f.put("nickName", u.get("nickName"));
            f.put("headPath", u.get("headPath"));
            f.put("idiograph", u.get("idiograph"));
            list.add(f);
        }
        return ok(pageObject(list, ids.size(), size, curPage));
    }

    // ---- forwards, collections, history ----

    private Object transpond(BackendServer.Call call, String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        if (!isEmpty(call.param("toFriendIds")) || !isEmpty(call.param("groupIds"))) {
            return shareToChats(call, viewer);
        }
        Post p = post(call.param("circleContentId"));
        if (p == null) {
            return error(NOT_FOUND, "动态已删除");
        }
        String text = call.param("introduce");
        Post f = forward(p, viewer, text);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", f.id);
        if (num(call.param("syncComment"), 0) == 1 && !isEmpty(text)) {
            Comment c = new Comment();
            c.id = nextCommentId++;
            c.postId = p.id;
            c.fromUserId = viewer;
            c.toUserId = p.userId;
            c.content = text;
            c.messageType = 1;
            c.createTime = tick();
            comments.put(c.id, c);
            data.put("circleMessage", commentItem(c, viewer));
        }
        return ok(data);
    }

    /**
     * The share selector's send: the post goes to each named friend and group through the IM
     * stand-in as the chat's shared circle post (msgType 25), with what its row reads: the icon,
     * the text (introduction), the title (msg) and the post's id.
     */
    private Object shareToChats(BackendServer.Call call, String viewer) {
        JSONObject content = new JSONObject();
        content.put("msg", call.param("urlTitle"));
        content.put("introduction", call.param("urlContent"));
        content.put("dataIcon", call.param("urlIcon"));
        content.put("dataId", call.param("circleContentId"));
        content.put("aboutData", call.param("aboutData"));
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();
        for (String friend : chatIds(call.param("toFriendIds"))) {
            socket.send(num(viewer, 0), 1, friend, 25, content);
        }
        for (String group : chatIds(call.param("groupIds"))) {
            socket.send(num(viewer, 0), 2, group, 25, content);
        }
        return ok(null);
    }

    /** The ids of a comma-separated list (the selector may leave a comma at its end). */
    private static List<String> chatIds(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : isEmpty(list) ? new String[0] : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private Post forward(Post origin, String viewer, String text) {
        origin.transpondCount++;
        Post f = new Post();
        f.userId = viewer;
        f.introduce = text;
        f.objectType = 11;
        f.subObjectType = origin.objectType;
        // Copies: one map in two posts of a page becomes a JSON reference the app can't read.
        for (Map<String, Object> image : origin.images) {
            f.images.add(new LinkedHashMap<>(image));
        }
        f.video = origin.video;
        // The forward's card: the post's own link, else the post itself (type 4 opens its detail).
        f.urlInfo = origin.urlInfo == null ? null : new LinkedHashMap<>(origin.urlInfo);
        if (f.urlInfo == null) {
            f.urlInfo = new LinkedHashMap<>();
            f.urlInfo.put("urlObjectType", 4);
            f.urlInfo.put("urlObjectId", origin.id);
            f.urlInfo.put("urlTitle", isEmpty(origin.articleTitle) ? user(origin.userId).get("nickName") : origin.articleTitle);
            f.urlInfo.put("urlIcon", origin.images.isEmpty() ? null : origin.images.get(0).get("compressImage"));
            f.urlInfo.put("urlContent", origin.introduce);
        }
        f.transOrignContentFlag = 1;
        f.transpondInfo = new ArrayList<>();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("transpondUserId", origin.userId);
        info.put("transpondNickName", user(origin.userId).get("nickName"));
        info.put("transpondContent", origin.introduce);
        f.transpondInfo.add(info);
        message(origin.userId, viewer, origin, 6, "转发了你的动态");
        return add(f);
    }

    private Object collect(BackendServer.Call call, String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        List<Integer> list = collections.computeIfAbsent(viewer, k -> new ArrayList<>());
        // operType 1 collects; 0 removes every listed id (comma-separated).
        int oper = num(call.param("operType"), 1);
        for (String id : String.valueOf(call.param("circleContentId")).split(",")) {
            Post p = post(id.trim());
            if (oper == 1) {
                if (p == null) {
                    return error(NOT_FOUND, "动态已删除");
                }
                if (!list.contains(p.id)) {
                    list.add(0, p.id);
                }
            } else {
                list.remove(Integer.valueOf(num(id.trim(), -1)));
            }
        }
        return ok(null);
    }

    private Object cancelHistory(BackendServer.Call call, String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        List<Integer> list = history.computeIfAbsent(viewer, k -> new ArrayList<>());
        for (String id : String.valueOf(call.param("circleContentIds")).split(",")) {
            list.remove(Integer.valueOf(num(id.trim(), -1)));
        }
        return ok(null);
    }

    private Object listOf(BackendServer.Call call, String viewer, Map<String, List<Integer>> lists) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        List<Post> all = new ArrayList<>();
        for (Integer id : lists.getOrDefault(viewer, Collections.emptyList())) {
            Post p = post(String.valueOf(id));
            if (p != null) {
                all.add(p);
            }
        }
        return personalPage(call, viewer, viewer, all);
    }

    private Object personal(BackendServer.Call call, String viewer) {
        String owner = call.param("userId");
        if (isEmpty(owner)) {
            owner = viewer;
        }
        if (owner == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        List<Post> all = new ArrayList<>();
        for (Post p : posts) {
            if (!p.deleted && p.userId.equals(owner)) {
                all.add(p);
            }
        }
        return personalPage(call, viewer, owner, all);
    }

    private Object personalPage(BackendServer.Call call, String viewer, String owner, List<Post> all) {
        int size = num(call.param("pageData"), 10);
        int curPage = num(call.param("curPage"), 1);
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> info = userInfo(owner);
        info.put("attentionNum", String.valueOf(CpaAccountBackend.get().followed(owner).size()));
        info.put("fansNum", String.valueOf(CpaAccountBackend.get().fansOf(owner)));
        data.put("userInfo", info);
        // The header reads an ordinary user's flag as 2 = friends (发消息), 1 = not (加好友), 0 = no
        // button; an author's as followed or not.
        int flag = follows(viewer, owner) ? 2 : 1;
        if (owner.equals(viewer)) {
            flag = 0;
        } else if (!"2".equals(String.valueOf(info.get("userType")))) {
            flag = BackendServer.get().api(ImBackend.class).areFriends(num(viewer, 0), num(owner, 0)) ? 2 : 1;
        }
        data.put("loginUserAttFlag", flag);
        data.put("pageObject", pageObject(items(slice(all, Math.max(curPage - 1, 0), size), viewer), all.size(), size, curPage));
        return ok(data);
    }

    // ---- specials ----

    /**
     * A special with its group (the special itself, then its tabs) and its first tab's posts, or
     * one tab's page of posts; asked for a special's own page (getSpecialSubjectContent.do with
     * the special's id), its name and tabs as specialSubjectGroup.
     */
    private Object subject(BackendServer.Call call, String viewer, boolean withGroup) {
        String id = String.valueOf(call.param("subjectId"));
        List<Map<String, Object>> group = new ArrayList<>();
        for (Map<String, Object> s : subjects) {
            if (id.equals(str(s.get("id"))) || id.equals(str(s.get("fatherSubject")))) {
                group.add(s);
            }
        }
        if (group.isEmpty()) {
            return error(NOT_FOUND, "专题不存在");
        }
        String tab = withGroup && group.size() > 1 ? str(group.get(1).get("id")) : id;
        List<Post> all = new ArrayList<>();
        for (Post p : posts) {
            if (!p.deleted && tab.equals(p.subjectId)) {
                all.add(p);
            }
        }
        int size = num(call.param("pageData"), 10);
        int curPage = num(call.param("curPage"), 1);
        Map<String, Object> data = new LinkedHashMap<>();
        if (withGroup) {
            data.put("subjectGroup", group);
        } else if (group.size() > 1) {
            List<Map<String, Object>> named = new ArrayList<>();
            for (Map<String, Object> s : group) {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("id", s.get("id"));
                n.put("subjectName", s.get("name"));
                named.add(n);
            }
            Map<String, Object> special = new LinkedHashMap<>();
            special.put("firstLevelSubject", named.get(0));
            special.put("secondarySubjects", named.subList(1, named.size()));
            data.put("specialSubjectGroup", special);
        } else if (!withGroup) {
            // A tab's page: its group card is headed by the special's name and the tab's own.
            pagesAsked.computeIfAbsent(id, k -> new ArrayList<>()).add(curPage);
            for (Map<String, Object> s : subjects) {
                if (String.valueOf(s.get("id")).equals(str(group.get(0).get("fatherSubject")))) {
                    data.put("tagDesc", s.get("name"));
                    data.put("secondarySubjectName", group.get(0).get("name"));
                }
            }
        }
        data.put("pageObject", pageObject(items(slice(all, Math.max(curPage - 1, 0), size), viewer), all.size(), size, curPage));
        return ok(data);
    }

    // ---- messages ----

    private void message(String to, String from, Post p, int messageType, String text) {
        if (to == null || to.equals(from)) {
            return;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> u = user(from);
        m.put("id", String.valueOf(tick()));
        m.put("messageType", messageType);
        m.put("commentContent", text);
        m.put("fromUserId", from);
        m.put("fromUserNickName", u.get("nickName"));
        m.put("fromUserHeadPath", u.get("headPath"));
        m.put("userInfoFrom", userInfo(from));
        m.put("timeDesc", "刚刚");
        // The list's right side: the post's first picture (2), else its text (1); -1 (no post) asks to follow back.
        m.put("msgType", p == null ? -1 : p.images.isEmpty() ? 1 : 2);
        if (p != null) {
            m.put("circleContentId", String.valueOf(p.id));
            m.put("objectType", p.objectType);
            m.put("subObjectType", p.subObjectType);
            m.put("msgText", p.introduce);
            if (!p.images.isEmpty()) {
                m.put("msgImage", p.images.get(0));
            }
        }
        messages.computeIfAbsent(to, k -> new ArrayList<>()).add(0, m);
        unread.merge(to, 1, Integer::sum);
    }

    private Object msgCount(String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> list = messages.getOrDefault(viewer, Collections.emptyList());
        data.put("count", unread.getOrDefault(viewer, 0));
        data.put("headPath", list.isEmpty() ? null : list.get(0).get("fromUserHeadPath"));
        return ok(data);
    }

    private Object msgList(BackendServer.Call call, String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        List<Map<String, Object>> all = messages.getOrDefault(viewer, Collections.emptyList());
        int size = num(call.param("pageData"), 10);
        int curPage = num(call.param("curPage"), 1);
        unread.put(viewer, 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pageObject(slice(all, Math.max(curPage - 1, 0), size), all.size(), size, curPage));
        return ok(data);
    }

    private Object clearMessages(String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        messages.remove(viewer);
        unread.put(viewer, 0);
        return ok(null);
    }

    private Object readReward(BackendServer.Call call, String viewer) {
        if (viewer == null) {
            return error(TOKEN_EXPIRED, "请先登录");
        }
        // Reading earns nothing here: the reward pool of the real server is not stood in for.
        return ok(null);
    }

    private Object musicList(BackendServer.Call call) {
        String key = call.param("keyWord");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : music) {
            if (isEmpty(key) || String.valueOf(m.get("musicName")).contains(key)
                    || String.valueOf(m.get("singerName")).contains(key)) {
                found.add(m);
            }
        }
        int size = num(call.param("pageData"), 20);
        int curPage = num(call.param("curPage"), 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataList", slice(found, Math.max(curPage - 1, 0), size));
        data.put("totalData", found.size());
        return ok(data);
    }

    /** The song's id and the address of its lyric file (none when it has no lyric). */
    private Object musicInfo(String musicId) {
        for (Map<String, Object> m : music) {
            if (String.valueOf(m.get("musicId")).equals(musicId)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("musicId", m.get("musicId"));
                data.put("lrc", lyrics.containsKey(musicId) ? lyricUrl(musicId) : null);
                return ok(data);
            }
        }
        return error(NOT_FOUND, "歌曲不存在");
    }

    private String lyricUrl(String musicId) {
        return BackendServer.get().url() + basePath() + "/music/lyric/" + musicId;
    }

    // ---- JSON shapes ----

    private List<Map<String, Object>> items(List<Post> list, String viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : list) {
            out.add(item(p, viewer));
        }
        return out;
    }

    private Map<String, Object> item(Post p, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("userInfo", userInfo(p.userId));
        m.put("introduce", p.introduce);
        m.put("articleTitle", p.articleTitle);
        m.put("objectType", p.objectType);
        m.put("subObjectType", p.subObjectType);
        m.put("gameId", p.objectId);
        m.put("circleContentImageList", p.images);
        if (p.video != null) {
            m.put("videoInfo", p.video);
        }
        if (p.urlInfo != null) {
            m.put("urlInfo", p.urlInfo);
        }
        if (p.transpondInfo != null) {
            m.put("transpondInfo", p.transpondInfo);
        }
        m.put("transOrignContentFlag", p.transOrignContentFlag);
        // 0 tells the detail page that the post is deleted, and it closes.
        m.put("currType", p.deleted ? 0 : 1);
        m.put("commentCount", commentsOf(p.id, -1).size());
        m.put("praiseCount", p.praises.size());
        m.put("transpondCount", p.transpondCount);
        m.put("readCount", p.readCount);
        m.put("loginUserPraiseFlag", viewer != null && p.praises.contains(viewer));
        m.put("loginUserAttFlag", follows(viewer, p.userId) ? 2 : 1);
        m.put("releaseTime", p.releaseTime);
        m.put("createTime", p.releaseTime);
        m.put("createTimeDesc", timeDesc(p.releaseTime));
        m.put("productServiceFlag", p.productServiceFlag);
        m.put("productServiceContent", p.productServiceContent);
        return m;
    }

    private Map<String, Object> commentItem(Comment c, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        Post p = post(String.valueOf(c.postId));
        m.put("id", c.id);
        m.put("fromUserId", c.fromUserId);
        m.put("commentContent", c.content);
        m.put("createTimeDesc", timeDesc(c.createTime));
        m.put("praiseCount", c.praises.size());
        m.put("loginUserPraiseFlag", viewer != null && c.praises.contains(viewer));
        m.put("isAuthorReply", p != null && p.userId.equals(c.fromUserId) ? 1 : 0);
        m.put("userInfoFrom", userInfo(c.fromUserId));
        List<Comment> replies = commentsOf(c.postId, c.id);
        m.put("replyCount", replies.size());
        List<Map<String, Object>> hot = new ArrayList<>();
        for (Comment r : slice(replies, 0, 3)) {
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("id", String.valueOf(r.id));
            h.put("messageType", r.messageType);
            h.put("commentContent", r.content);
            h.put("userInfoFrom", userInfo(r.fromUserId));
            h.put("userInfoTo", userInfo(r.toUserId));
            hot.add(h);
        }
        m.put("circleHotMessageList", hot);
        return m;
    }

    private Map<String, Object> userInfo(String userId) {
        Map<String, Object> u = user(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", userId);
        m.put("nickName", u.get("nickName"));
        m.put("headPath", u.get("headPath"));
        m.put("sex", u.get("sex"));
        m.put("idiograph", u.get("idiograph"));
        m.put("userType", u.getOrDefault("userType", 1));
        m.put("isAnonymous", 0);
        return m;
    }

    private static Map<String, Object> photo(String url, int width, int height) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("circleContentImage", url);
        m.put("compressImage", url);
        m.put("width", width);
        m.put("height", height);
        return m;
    }

    private static Map<String, Object> pageObject(List<?> list, int total, int size, int curPage) {
        Map<String, Object> m = new LinkedHashMap<>();
        int totalPage = (total + Math.max(size, 1) - 1) / Math.max(size, 1);
        m.put("dataList", list);
        m.put("totalData", total);
        m.put("totalPage", totalPage);
        m.put("curPage", curPage);
        m.put("endPage", totalPage);
        m.put("pageData", size);
        return m;
    }

    // ---- state helpers ----

    private Post add(Post post) {
        post.id = nextPostId++;
        post.releaseTime = tick();
        user(post.userId);
        posts.add(0, post);
        return post;
    }

    private Post post(String id) {
        int n = num(id, -1);
        for (Post p : posts) {
            if (p.id == n && !p.deleted) {
                return p;
            }
        }
        return null;
    }

    /** Live comments of a post: replies of parent, or (parent -1) all of them. */
    private List<Comment> commentsOf(int postId, int parent) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (!c.deleted && c.postId == postId && (parent < 0 || c.parentId == parent)) {
                out.add(c);
            }
        }
        if (parent == 0) {
            Collections.reverse(out);
        }
        return out;
    }

    private Map<String, Object> user(String userId) {
        return users.computeIfAbsent(String.valueOf(userId), k -> {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userId", k);
            CpaAccountBackend accounts = CpaAccountBackend.get();
            Map<String, Object> account = accounts == null ? null : accounts.userInfo(k);
            u.put("nickName", account != null && account.get("nickname") != null ? account.get("nickname") : "用户" + k);
            u.put("headPath", account == null ? null : account.get("headPath"));
            return u;
        });
    }

    private long tick() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    private static int countBelow(List<Post> all, int endId) {
        int n = 0;
        for (Post p : all) {
            if (p.id < endId) {
                n++;
            }
        }
        return n;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(page * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static String timeDesc(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return String.format(Locale.ROOT, "%d分钟前", minutes);
        }
        if (minutes < 24 * 60) {
            return String.format(Locale.ROOT, "%d小时前", minutes / 60);
        }
        return String.format(Locale.ROOT, "%d天前", minutes / (24 * 60));
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", OK);
        m.put("message", "成功");
        if (data != null) {
            m.put("Data", data);
        }
        return m;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", code);
        m.put("message", message);
        return m;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    private static int num(String s, int fallback) {
        if (s == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
