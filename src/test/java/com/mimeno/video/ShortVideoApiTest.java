package com.mimeno.video;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.netapi.CommonCircleNetApi;
import com.mimeno.movie.MediaCalls;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;
import com.mimeno.video.api.service.CircleVideoService;
import com.mimeno.video.entity.CircleAllMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Short videos: a video published to the circle shows in the short-video tab's
 * recommend list (CircleVideoService, as CircleVideoApi calls it), and a comment on it comes back
 * in its comment list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoApiTest {

    @Test
    public void publishedVideoIsRecommendedAndCommented() {
        MediaCalls.initNetwork();
        String base = BackendServer.get().url() + "/circle_api/";
        CircleBackend circle = BackendServer.get().api(CircleBackend.class);
        circle.signIn("cert-sv", "90001", "Viewer");

        Map<String, String> post = new HashMap<>();
        post.put("userCertificate", "cert-sv");
        post.put("introduce", "Harbour at dusk");
        post.put("videoUrl", "/video/harbour.mp4");
        post.put("videoOrgImageUrl", "/video/harbour.png");
        post.put("objectType", "100");
        post.put("showId", "165");
        CommonCircleNetApi circleApi = BaseNetWork.getNoCacheCommonNetApi(CommonCircleNetApi.class, base, new DefaultRetryFactory());
        assertEquals(200, MediaCalls.call(circleApi.addCircleDynamic(post)).data.resultCode);

        CircleVideoService videos = BaseNetWork.getNoCacheCommonNetApi(CircleVideoService.class, base, new DefaultRetryFactory());
        Map<String, String> page = new HashMap<>();
        page.put("userCertificate", "cert-sv");
        page.put("showId", "165");
        page.put("curPage", "1");
        page.put("pageData", "10");
        List<CircleTabItem> list = MediaCalls.call(videos.fetchRecommendVideos(page)).data.Data.pageObject.dataList;
        CircleTabItem video = null;
        for (CircleTabItem item : list) {
            assertNotNull(item.videoInfo);
            if ("/video/harbour.mp4".equals(item.videoInfo.videoUrl)) {
                video = item;
            }
        }
        assertNotNull(video);

        Map<String, String> comment = new HashMap<>();
        comment.put("userCertificate", "cert-sv");
        comment.put("circleContentId", String.valueOf(video.id));
        comment.put("commentContent", "Lovely light");
        comment.put("messageType", "1");
        assertEquals(200, MediaCalls.call(videos.addComment(comment)).data.resultCode);

        Map<String, String> comments = new HashMap<>();
        comments.put("userCertificate", "cert-sv");
        comments.put("circleContentId", String.valueOf(video.id));
        comments.put("curPage", "1");
        comments.put("messageType", "1");
        comments.put("pageData", "10");
        MediaCalls.Result<com.mimeno.video.entity.VideoAllCommentBean> r = MediaCalls.call(videos.getCommentList(comments));
        assertEquals(0, r.errorCode);
        List<CircleAllMessageBean> found = r.data.Data.page.dataList;
        assertTrue(found.stream().anyMatch(c -> "Lovely light".equals(c.commentContent)));
    }
}
