/*
 * Cleans request-style parameter maps and copies entries between maps. removeBlank drops null,
 * blank-text and empty-array values, shrinks other String arrays to their trimmed first element,
 * and marks the map with isDeleted set to 0. getParamsFromReq collects request parameters named
 * with the params. prefix, and its raw String[] values suit removeBlank.
 */
package com.dordevik.cd.base.common.map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class MapTools {

    public static final String IS_DELETED = "isDeleted";
    public static final int IS_DELETED_VALUE = 1;
    public static final int IS_NOT_DELETED = 0;


    /**
     * 去除map中的空格 空字符串 Null 空数组
     */
    //用迭代器遍历Map集合的所有键值Key时,同时移除元素,出现ConcurrentModificationException异常
    //迭代的时候不能remove元素，只能用iterator的remove方法，不能用map的remove方法
    //会抛出ConcurrentModificationException异常。
    public static Map removeBlank(Map map) {
        // A null input yields a new map holding only the isDeleted marker, so callers never get
        // null back.
        if (map == null) {
            Map map1 = new HashMap();
            map1.put(IS_DELETED, IS_NOT_DELETED);
            return map1;
        }

        List<Object> keyStrs = new ArrayList<>();
        Set<Object> setkeys = map.keySet();

        Iterator<Object> itor = setkeys.iterator();
        while (itor.hasNext()) {
            Object key = itor.next();
            Object value = map.get(key);

            if (value == null) {
                keyStrs.add(key);
                continue;
            }
            if(value instanceof String) {
                String str = String.valueOf(value);
                if ("".equals(str) || str.trim().equals("")) {
                    keyStrs.add(key);
                }
            }
            // Servlet-style String arrays are reduced to their trimmed first element, e.g. {" 5
            // ","x"} becomes "5"; an empty array or a blank first element is queued for removal.
            if (value instanceof String[]) {
                String[] strs = (String[]) value;
                if (strs.length != 0) {
                    if (!strs[0].equals("") && !strs[0].trim().equals("")) {
                        map.put(key, strs[0].trim());
                    }else{
                        keyStrs.add(key);
                    }
                } else {
                    keyStrs.add(key);
                }
            }
            // Catch-all for any type whose toString is empty or whitespace; a blank String queued
            // above is queued again, which is harmless because removing an absent key does
            // nothing.
            if ("".equals(value.toString()) || value.toString().trim().equals("")) {
                keyStrs.add(key);
            }

        }

        for (Object s : keyStrs) {
            map.remove(s);
        }
        // The map passed in is changed in place and returned, so the caller's own map loses its
        // blank entries and gains the marker.
        map.put(IS_DELETED, IS_NOT_DELETED);
        return map;

    }

    public static void setModelParams(Map model, Map<String, Object> map) {
        if (map == null || model == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            model.put(entry.getKey(), entry.getValue());
        }
    }

    public static void output(Map<String, ?> map) {
        for (String key : map.keySet()) {
            System.out.println("key:" + key + "   value:" + map.get(key));
        }
    }

    /**
     * Strips the 7-character params. prefix, e.g. params.name=["a"] becomes name -> ["a"]; other
     * parameters are skipped, and a request without parameters gives an empty map.
     */
    public static Map<String, Object> getParamsFromReq(HttpServletRequest req) {
        Map map = req.getParameterMap();
        Map<String, Object> param = new HashMap<>();
        if (map == null || map.isEmpty()) {
            return param;
        }
        Set<String> keys = map.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            if (!(key.startsWith("params."))) {
                continue;
            }
            Object t = map.get(key);
            key = key.substring(7);
            param.put(key, t);
        }
        return param;
    }

    /**
     * Builds a new HashMap when map is null, so callers must keep the returned map.
     */
    public static Map<String, String> put(Map<String, String> map, String key, String value) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(key, value);
        return map;
    }

    public static void main(String[] args) {
        Map map = new HashMap();
        map.put("yy", "hell");
        map.put("tt", "tt");
        map.put("gg", "");
        output(map);
        removeBlank(map);
        output(map);

    }


}
