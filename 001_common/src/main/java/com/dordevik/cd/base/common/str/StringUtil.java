/*
 * Splits comma-separated id strings and tests strings for null or emptiness.
 */
package com.dordevik.cd.base.common.str;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class StringUtil {



	public static List<Serializable> StringtoList(String ids){
		// Null or empty input returns null rather than an empty list; split drops trailing empty
		// parts but keeps inner ones, e.g. "1,,2," gives ["1","","2"].
		if(StringUtils.isEmpty(ids)){
			return null;
		}
		List<Serializable> idList = new ArrayList<>();
		String[] split = ids.split(",");

		Collections.addAll(idList,split);
		return idList;
	}


	/**
	 * 拆解String 返回String[]
	 */
	public static String[] StringtoArray(String ids){
		if(StringUtils.isEmpty(ids)){
			return null;
		}
		return ids.split(",");
	}


	
	public static boolean isEmpty(String tmpStr){
    	// Whitespace-only text such as " " counts as not empty here.
    	if(isNull(tmpStr)||tmpStr.equals("")){
    		return true;
    	}else{
    		return false;
    	}
    }
	public static boolean isNull(String tmpStr){
    	if(tmpStr==null){
    		return true;
    	}else{
    		return false;
    	}
    }
}
