/*
 * Builds view names and redirect paths by joining a prefix with fixed suffixes such as list,
 * detail, add and update. Instance methods use the prefix stored in the object, while the static
 * ones take it as an argument. Both go through the same rule: the prefix is skipped when it is
 * null, empty or only whitespace.
 */
package com.dordevik.cd.base.common.constant;

import org.springframework.util.StringUtils;

public class ReturnUrls {

	public final static String INDEX = "index";
	public final static String PRE_LIST_URL = "pre_list_url";
	public final static String LIST = "list";
	public final static String LAST_LIST = "last_list";
	public final static String DETAIL = "detail";
	public final static String UPDATE = "update";
	public final static String ADD = "add";
	public final static String LOGIN = "login";
	public final static String REDIRECT = "redirect:/";
	// //////////////////////////其他字段


	private String preFix;

	
	public ReturnUrls(String preFix) {
		this.preFix = preFix;
	}

	public String getList() {
		return getURL(LIST);
	}

	public String getDetail() {
		return getURL(DETAIL);
	}

	public String getAdd() {
		return getURL(ADD);
	}

	public static String getList(String pre_fix){
		return getPath(pre_fix, LIST);
	}
	
	public static String getDetail(String pre_fix){
		return getPath(pre_fix, DETAIL);
	}
	
	public static String getAdd(String pre_fix){
		return getPath(pre_fix, ADD);
	}
	
	public static String getUpdate(String pre_fix){
		return getPath(pre_fix, UPDATE);
	}
	
	// 跳转controller目录以 /开头
	public static String getRediectList(String pre_fix){
		// REDIRECT always has text, so the prefix is always applied here; with pre_fix "user/" the
		// result is "redirect:/user/list".
		return getPath(REDIRECT+pre_fix, LIST);
	}
	
	public static String getRediectUrl(String url){
		// Because REDIRECT is never blank, this always returns "redirect:/" followed by url.
		return getPath(REDIRECT, url);
	}
	
	/**
	 * No separator is inserted, so the prefix must end with its own slash: "user/" + "detail"
	 * gives "user/detail".
	 */
	public String getURL(String suff_fix) {
		if (StringUtils.hasText(preFix)) {
			return preFix + suff_fix;
		}
		return suff_fix;

	}

	public String getPreFix() {
		return preFix;
	}

	public void setPreFix(String preFix) {
		this.preFix = preFix;
	}

	public static String getPath(String pre_fix, String suff_fix) {
		if (StringUtils.hasText(pre_fix)) {
			return pre_fix + suff_fix;
		}
		return suff_fix;
	}

}
