package com.mimeno.app.redenvelope.ui.rank;

import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.entity.rank.GradeRankListBean;
import com.mimeno.app.redenvelope.entity.rank.GradeRankListData;
import com.mimeno.app.redenvelope.ui.rank.presenter.GradeRankPresenter;
import com.mimeno.app.redenvelope.ui.rank.view.GradeRankView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The level ranking: the first page comes as a refresh, the next one as an append, and
 * together they run from the highest level down without repeating anyone.
 */
@RunWith(RobolectricTestRunner.class)
public class GradeRankTest {

    private final List<Boolean> refreshes = new ArrayList<>();
    private final List<GradeRankListData> pages = new ArrayList<>();

    @Test
    public void pagesAppendInLevelOrder() throws Exception {
        RedEnvelopeCalls.bind(RedEnvelopeCalls.register());
        GradeRankPresenter presenter = new GradeRankPresenter(RuntimeEnvironment.getApplication());
        presenter.attach(new View());

        presenter.loadGradeRank(1, 2, true);
        RedEnvelopeCalls.waitFor(() -> pages.size() == 1);
        presenter.loadGradeRank(2, 2, false);
        RedEnvelopeCalls.waitFor(() -> pages.size() == 2);

        assertEquals(true, refreshes.get(0));
        assertEquals(false, refreshes.get(1));
        List<GradeRankListBean> rows = new ArrayList<>(pages.get(0).page.dataList);
        assertEquals(2, rows.size());
        rows.addAll(pages.get(1).page.dataList);
        assertTrue(rows.size() > 2);
        List<Integer> seen = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            assertFalse(seen.contains(rows.get(i).userId));
            seen.add(rows.get(i).userId);
            if (i > 0) {
                assertTrue(rows.get(i - 1).levelStep >= rows.get(i).levelStep);
            }
        }
    }

    private class View implements GradeRankView {
        @Override
        public void showLoadError(boolean isRefresh, int errorCode, String msg) {
            throw new AssertionError(errorCode + " " + msg);
        }

        @Override
        public void showGradeRankList(boolean isRefresh, GradeRankListData data) {
            refreshes.add(isRefresh);
            pages.add(data);
        }

        @Override
        public void showSuccess(String resultObj) {
        }

        @Override
        public void showFailure(int resultCode, String resultMsg) {
            throw new AssertionError(resultCode + " " + resultMsg);
        }
    }
}
