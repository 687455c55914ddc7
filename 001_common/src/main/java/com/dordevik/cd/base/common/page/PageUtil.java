/*
 * Reads paging and id values from servlet request parameters. A missing or unparsable number
 * becomes -1 so it stands apart from real values. getcPg and getLimit then replace any value of
 * zero or below with page 1 and the system default limit.
 */
package com.dordevik.cd.base.common.page;

import com.dordevik.cd.base.msg.SysValue;

import javax.servlet.http.HttpServletRequest;

public class PageUtil {

	public static final String CPG="cPg";
	public static final String LIMIT="limit";
	public static final String ID="id";
	
	public static int getcPg(HttpServletRequest request)
	{
		int cpg=getIntegerPars(CPG, request);
		// E.g. cPg=abc gives -1 and cPg=0 gives 0; both end up as page 1.
		if(cpg<=0)cpg=1;
		return cpg;
	}
	public static int getLimit(HttpServletRequest request)
	{
		int limit=getIntegerPars(LIMIT, request);
		if(limit<=0)limit=SysValue.SYS_DEFAULT_LIMIT;
		return limit;
	}
	/**
	 * Returns -1 when id is absent or not a number, so callers must check it.
	 */
	public static int getIntId(HttpServletRequest request)
	{
		return getIntegerPars(ID, request);
	}
	public static long getLongId(HttpServletRequest request)
	{
		return getLongPars(ID, request);
	}
	
	public static int getKeyIntegerValue(HttpServletRequest request,String key)
	{
		return getIntegerPars(key, request);
	}
	
	public static String getKeyStringValue(HttpServletRequest request,String key)
	{
		return getStringPars(key, request);
	}
	
	public static int getIntegerPars(String name,HttpServletRequest request)
	{
		
		int pp=0;
		String value=request.getParameter(name);
		if(value!=null)
		{
			try {
				// Integer.valueOf rejects surrounding spaces and values beyond int range, e.g. "
				// 5", so those also yield -1.
				pp=Integer.valueOf(value);
			} catch (Exception e) {
				pp=-1;
			}
		}else{
			pp=-1;
		}
		return pp;
	}
	
	public static long getLongPars(String name,HttpServletRequest request)
	{
		long pp=0;
		String value=request.getParameter(name);
		if(value!=null)
		{
			try {
				pp= Long.valueOf(value);
			} catch (Exception e) {
				pp=-1L;
			}
		}else{
			pp=-1L;
		}
		return pp;
	}
	
	public static String getStringPars(String name,HttpServletRequest request)
	{
		// A missing parameter gives an empty string, never null.
		String pp="";
		String value=request.getParameter(name);
		if(value!=null)
		{
			try {
				pp=value;
			} catch (Exception e) {
				pp="";
			}
		}else{
			pp="";
		}
		return pp;
	}
	
	
}
