package com.example.duteshenzhenghao;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.circle.dute.api.DuteContentApi;
import com.mimeno.common.entity.dute.AuthorNumDataSC;
import com.mimeno.common.entity.dute.DuteDynamicDetailsDataSC;
import com.mimeno.common.entity.dute.MyQuestionDataSC;
import com.mimeno.common.entity.dute.SubscribeDataSC;
import com.mimeno.movie.MediaCalls;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.DuteBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 53, the news channel: the content API of DuteRequestHelper ("ctmedia" with the operation
 * in "modules") answered by the news stand-in: following an account shows in the account list
 * and the article detail, and a member's questions list only their own.
 */
@RunWith(RobolectricTestRunner.class)
public class DuteContentApiTest {

    private DuteContentApi api;

    @Before
    public void setUp() {
        MediaCalls.initNetwork();
        api = BaseNetWork.getNoCacheCommonNetApi(DuteContentApi.class, BackendServer.get().url() + "/v2/", new DefaultRetryFactory());
    }

    private static Map<String, String> module(String module, String member) {
        Map<String, String> p = new HashMap<>();
        p.put("modules", module);
        p.put("memberid", member);
        return p;
    }

    @Test
    public void followAnAccountAndReadTheArticle() {
        Map<String, String> follow = module("subscribe:1", "m7");
        follow.put("accountid", "a102");
        SubscribeDataSC done = MediaCalls.call(api.getSubscribe(follow)).data;
        assertTrue(done.getState());
        assertTrue(BackendServer.get().api(DuteBackend.class).follows("m7", "a102"));

        AuthorNumDataSC list = MediaCalls.call(api.getAuthorNum(module("subscribelist:1", "m7"))).data;
        for (AuthorNumDataSC.SubscribelistData a : list.data.subscribelist.data) {
            assertEquals(a.accountId.equals("a102") ? "1" : "0", a.issubscribed);
        }

        Map<String, String> detail = module("detail:1", "m7");
        detail.put("contentid", "c202");
        DuteDynamicDetailsDataSC.Detail article = MediaCalls.call(api.getDynamicDetails(detail)).data.data.detail;
        assertEquals("Typhoon warning lifted", article.content.title);
        assertEquals("1", article.account.issubscribed);
    }

    @Test
    public void myQuestionsAreOnlyMine() {
        Map<String, String> ask = module("faqpost:1", "m8");
        ask.put("question", "Is the night market open on Mondays?");
        MediaCalls.call(api.getQuest(ask));

        Map<String, String> mine = module("faq:1", "m8");
        mine.put("flag", "2");
        MyQuestionDataSC.Faq faq = MediaCalls.call(api.getMyQuestions(mine)).data.data.faq;
        assertEquals(1, faq.data.size());
        assertEquals("Is the night market open on Mondays?", faq.data.get(0).getQuestion());

        Map<String, String> stranger = module("faq:1", "");
        assertFalse(MediaCalls.call(api.getMyQuestions(stranger)).data.state);
    }
}
