/*
 * Checks that StringUtil splits comma-separated ids into a list or an array, and how it treats
 * null and empty input.
 */
package com.dordevik.cd.base.common.str;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void splitsIdsIntoListAndArray() {
        assertEquals(Arrays.asList("1", "2", "3"), StringUtil.StringtoList("1,2,3"));
        assertArrayEquals(new String[]{"1", "2", "3"}, StringUtil.StringtoArray("1,2,3"));
    }

    @Test
    public void nullOrEmptyInput() {
        // Null or empty input gives null, not an empty list or array; isEmpty counts a single
        // space as non-empty.
        assertNull(StringUtil.StringtoList(null));
        assertNull(StringUtil.StringtoList(""));
        assertNull(StringUtil.StringtoArray(""));
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        assertFalse(StringUtil.isEmpty(" "));
    }
}
