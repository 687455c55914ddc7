/*
 * Checks that PageUtil reads the page number, page size and ids from request parameters, and falls
 * back to fixed defaults when they are missing or unusable.
 */
package com.dordevik.cd.base.common.page;

import static org.junit.Assert.assertEquals;

import com.dordevik.cd.base.msg.SysValue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class PageUtilTest {

    /**
     * Takes alternating names and values; an odd count runs past the array's end.
     */
    private static MockHttpServletRequest request(String... nameValues) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        for (int i = 0; i < nameValues.length; i += 2) {
            request.addParameter(nameValues[i], nameValues[i + 1]);
        }
        return request;
    }

    @Test
    public void readsPagingValuesFromTheRequest() {
        MockHttpServletRequest request = request("cPg", "3", "limit", "20", "id", "7", "name", "n");
        assertEquals(3, PageUtil.getcPg(request));
        assertEquals(20, PageUtil.getLimit(request));
        assertEquals(7, PageUtil.getIntId(request));
        assertEquals(7L, PageUtil.getLongId(request));
        assertEquals(20, PageUtil.getKeyIntegerValue(request, "limit"));
        assertEquals("n", PageUtil.getKeyStringValue(request, "name"));
    }

    @Test
    public void missingOrBadValuesFallBack() {
        // The page number falls back to 1 when missing, non-numeric or 0, and the page size to
        // SYS_DEFAULT_LIMIT, 10, when missing or negative. Ids fall back to -1, and a missing
        // string to "" rather than null.
        assertEquals(1, PageUtil.getcPg(request()));
        assertEquals(1, PageUtil.getcPg(request("cPg", "abc")));
        assertEquals(1, PageUtil.getcPg(request("cPg", "0")));
        assertEquals(SysValue.SYS_DEFAULT_LIMIT, PageUtil.getLimit(request()));
        assertEquals(SysValue.SYS_DEFAULT_LIMIT, PageUtil.getLimit(request("limit", "-5")));
        assertEquals(-1, PageUtil.getIntId(request()));
        assertEquals(-1, PageUtil.getIntId(request("id", "x")));
        assertEquals(-1L, PageUtil.getLongId(request("id", "x")));
        assertEquals("", PageUtil.getKeyStringValue(request(), "name"));
    }
}
