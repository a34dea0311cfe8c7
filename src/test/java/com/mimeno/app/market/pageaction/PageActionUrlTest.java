package com.mimeno.app.market.pageaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Web pages and operator tasks drive the app through http://dywebpage/ URLs: a page
 * action names the page and carries its extras, a dialog action the dialog's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class PageActionUrlTest {

    @Test
    public void pageActionCarriesPageBusinessIdAndExtras() {
        PageInfo info = (PageInfo) new PageInfoParser().parseUrl(
                "http://dywebpage/?type=backApp&pageName=GameDetailActivity&busId=42&Extra=gameId%3D42%26from%3Dbanner");

        assertEquals("backApp", info.getType());
        assertEquals("GameDetailActivity", info.getPageName());
        assertEquals("42", info.getBusId());
        assertEquals(2, info.getExtra().size());
        assertEquals("gameId", info.getExtra().get(0).getName());
        assertEquals("42", info.getExtra().get(0).getValue());
        assertEquals("from", info.getExtra().get(1).getName());
        assertEquals("banner", info.getExtra().get(1).getValue());
    }

    @Test
    public void namesAreMatchedWithoutCaseAndValuesTrimmed() {
        PageInfo info = (PageInfo) new PageInfoParser().parseUrl("http://dywebpage/?TYPE=goTab&PAGENAME=%202%20");

        assertEquals("goTab", info.getType());
        assertEquals("2", info.getPageName());
        assertNull(info.getExtra());
    }

    @Test
    public void dialogActionCarriesItsTexts() {
        DialogInfo info = (DialogInfo) new DialogInfoParser().parseUrl(
                "http://dywebpage/?type=dialog&dialogType=confirm&title=Gift&msgContent=Take%20it%3F&pBtnText=Yes&cBtnText=No");

        assertEquals("confirm", info.getDialogType());
        assertEquals("Gift", info.getTitle());
        assertEquals("Take it?", info.getMsg());
        assertEquals("Yes", info.getPBtnText());
        assertEquals("No", info.getCBtnText());
    }

    @Test
    public void aUrlWithoutParametersOrNoUrlGivesNothing() {
        assertNull(new PageInfoParser().parseUrl("http://dywebpage/"));
        assertNull(new PageInfoParser().parseUrl(""));
        assertTrue(new PageInfoParser().parseUrl("not a url") == null);
    }
}
