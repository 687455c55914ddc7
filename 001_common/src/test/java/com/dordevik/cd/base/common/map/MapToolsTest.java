/*
 * Checks MapTools' request-parameter extraction, its blank-value cleanup that also forces the
 * not-deleted flag, the copy into a model map, and what its main method prints.
 */
package com.dordevik.cd.base.common.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class MapToolsTest {

    @Test
    public void getParamsFromReqKeepsOnlyParamsPrefixed() {
        MockHttpServletRequest req = new MockHttpServletRequest();
        req.addParameter("params.name", "x");
        req.addParameter("other", "y");
        Map<String, Object> params = MapTools.getParamsFromReq(req);
        // Only "params."-prefixed names survive. The prefix is removed and the raw String[] is
        // kept as the value.
        assertEquals(Collections.singleton("name"), params.keySet());
        assertArrayEquals(new String[]{"x"}, (String[]) params.get("name"));
    }

    @Test
    public void removeBlankDropsBlanksAndAddsIsDeleted() {
        Map<String, Object> expected = new HashMap<>();
        expected.put(MapTools.IS_DELETED, MapTools.IS_NOT_DELETED);
        assertEquals(expected, MapTools.removeBlank(null));

        Map<String, Object> map = new HashMap<>();
        map.put("empty", "");
        map.put("spaces", "  ");
        map.put("none", null);
        map.put("blankArray", new String[]{" "});
        map.put("noArray", new String[0]);
        map.put("array", new String[]{" v ", "w"});
        map.put("name", "ok");
        map.put(MapTools.IS_DELETED, 1);
        // A non-empty array becomes its first element trimmed, so " v " turns into "v" and "w" is
        // lost. Blanks, nulls and blank or empty arrays go, and the IS_DELETED of 1 given above is
        // overwritten.
        expected.put("array", "v");
        expected.put("name", "ok");
        assertEquals(expected, MapTools.removeBlank(map));
    }

    @Test
    public void setModelParamsCopiesIntoTheModel() {
        Map<String, Object> model = new HashMap<>();
        MapTools.setModelParams(model, Collections.<String, Object>singletonMap("a", 1));
        assertEquals(Collections.singletonMap("a", 1), model);
    }

    @Test
    public void mainPrintsTheMapBeforeAndAfterCleanup() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer and restored in finally, so a failure cannot
        // leave later tests printing into it.
        System.setOut(new PrintStream(printed));
        try {
            MapTools.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        // Three entries before, then the two kept and isDeleted after.
        assertEquals(text, 6, text.split(System.lineSeparator()).length);
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one
        // counts the occurrences: gg is printed in only one of the two listings.
        assertEquals(text, 1, text.split("key:gg", -1).length - 1);
        assertTrue(text, text.contains("key:isDeleted   value:0"));
    }
}
