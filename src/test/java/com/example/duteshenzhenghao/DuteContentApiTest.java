package com.example.duteshenzhenghao;

import android.app.Application;
import android.os.Looper;

import com.example.duteshenzhenghao.presenter.AuthorPresenter;
import com.example.duteshenzhenghao.presenter.DynamicDetailsPresenter;
import com.example.duteshenzhenghao.presenter.MyQuestionPresenter;
import com.example.duteshenzhenghao.view.DuteDynamicDetailsView;
import com.example.duteshenzhenghao.view.DuteSearchView;
import com.example.duteshenzhenghao.view.MyQuestionView;
import com.mimeno.circle.dute.api.DuteApiConfig;
import com.mimeno.common.entity.dute.AuthorNumDataSC;
import com.mimeno.common.entity.dute.DuteDynamicDetailsDataSC;
import com.mimeno.common.entity.dute.DuteSearchDataSC;
import com.mimeno.common.entity.dute.MyQuestionDataSC;
import com.mimeno.common.entity.dute.SubscribeDataSC;
import com.mimeno.movie.MediaCalls;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.DuteBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news channel ("深圳号"): its presenters over DuteRequestHelper, answered by the news
 * stand-in. Following an account shows in the account list and the article detail, and a
 * member's questions list only their own.
 */
@RunWith(RobolectricTestRunner.class)
public class DuteContentApiTest {

    private final List<Object> answers = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        MediaCalls.initNetwork();
        app = RuntimeEnvironment.getApplication();
        DuteApiConfig.setBaseUrl(BackendServer.get().url() + "/v2");
    }

    private Object await() {
        for (int i = 0; i < 1500 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return answers.remove(0);
    }

    private class Views implements DuteSearchView, DuteDynamicDetailsView, MyQuestionView {
        @Override public void showSearchResult(int type, DuteSearchDataSC data) { answers.add(data); }
        @Override public void showAuthorNum(int type, AuthorNumDataSC data) { answers.add(data); }
        @Override public void showSubscribe(SubscribeDataSC data) { answers.add(data); }
        @Override public void showDetails(DuteDynamicDetailsDataSC data) { answers.add(data); }
        @Override public void showMyQuestions(int type, MyQuestionDataSC data) { answers.add(data); }
        @Override public void showSuccess(String resultObj) { answers.add(resultObj); }
        @Override public void showFailure(int resultCode, String resultMsg) { answers.add(resultCode); }
    }

    @Test
    public void followAnAccountAndReadTheArticle() {
        Views views = new Views();
        AuthorPresenter authors = new AuthorPresenter(app);
        authors.attach(views);
        // type "0": the account is not followed yet, so this follows it.
        authors.subscribe("0", "a102", "m7");
        assertTrue(((SubscribeDataSC) await()).getState());
        assertTrue(BackendServer.get().api(DuteBackend.class).follows("m7", "a102"));

        authors.loadAuthorNum(1, 1, 10, "m7");
        for (AuthorNumDataSC.SubscribelistData a : ((AuthorNumDataSC) await()).data.subscribelist.data) {
            assertEquals(a.accountId.equals("a102") ? "1" : "0", a.issubscribed);
        }

        DynamicDetailsPresenter details = new DynamicDetailsPresenter(app);
        details.attach(views);
        details.loadDynamicDetails("202", "m7");
        DuteDynamicDetailsDataSC.Detail article = ((DuteDynamicDetailsDataSC) await()).data.detail;
        assertEquals("Typhoon warning lifted", article.content.title);
        assertEquals("1", article.account.issubscribed);
    }

    @Test
    public void myQuestionsAreOnlyMine() {
        MyQuestionPresenter questions = new MyQuestionPresenter(app);
        questions.attach(new Views());
        // flag "2": the questions still waiting for an answer.
        questions.loadMyQuestions(1, 1, 10, "2", "m2");
        MyQuestionDataSC.Faq faq = ((MyQuestionDataSC) await()).data.faq;
        assertEquals(1, faq.data.size());
        assertEquals("Will ferries run during the storm?", faq.data.get(0).getQuestion());

        questions.loadMyQuestions(1, 1, 10, "1", "m2");
        assertEquals(0, ((MyQuestionDataSC) await()).data.faq.data.size());
    }
}
