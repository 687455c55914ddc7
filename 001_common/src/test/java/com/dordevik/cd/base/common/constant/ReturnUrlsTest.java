/*
 * Checks how ReturnUrls builds view names. A prefix is joined to the list, detail, add and update
 * suffixes, both through an instance and through the static helpers, and the redirect forms are
 * checked too.
 */
package com.dordevik.cd.base.common.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReturnUrlsTest {

    @Test
    public void joinsPrefixWithEachSuffix() {
        ReturnUrls urls = new ReturnUrls("user/");
        assertEquals("user/list", urls.getList());
        assertEquals("user/detail", urls.getDetail());
        assertEquals("user/add", urls.getAdd());
        assertEquals("user/list", ReturnUrls.getList("user/"));
        assertEquals("user/detail", ReturnUrls.getDetail("user/"));
        assertEquals("user/add", ReturnUrls.getAdd("user/"));
        assertEquals("user/update", ReturnUrls.getUpdate("user/"));
    }

    @Test
    public void blankPrefixGivesBareSuffix() {
        // A prefix of only spaces, and on the next line a null one, both give the bare suffix, so
        // the prefix is not taken as it stands.
        assertEquals("list", new ReturnUrls(" ").getList());
        assertEquals("detail", ReturnUrls.getDetail(null));
    }

    @Test
    public void redirectForms() {
        assertEquals("redirect:/user/list", ReturnUrls.getRediectList("user/"));
        assertEquals("redirect:/index", ReturnUrls.getRediectUrl(ReturnUrls.INDEX));
    }
}
