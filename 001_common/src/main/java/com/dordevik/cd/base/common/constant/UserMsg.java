/*
 * Holds user-facing message texts in static fields loaded from a properties file on the classpath.
 * An instance is given proPath through setProPath, and init() then reads that file and fills every
 * static field. The values are shared by all callers once any instance has run init, are null
 * before that, and are overwritten by a later init call.
 */
package com.dordevik.cd.base.common.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserMsg {
	private static final Log LOG = LogFactory.getLog(UserMsg.class);
	/**
	 * Resource path resolved by Class.getResourceAsStream, so it is relative to this class's
	 * package unless it starts with "/".
	 */
	String proPath;

	public static String account_does_not_exist;

	public static String account_wrong;
	public static String pwd_wrong;
	public static String nick_name_wrong;
	public static String in_pwd_wrong;
	public static String account_not_validate;
	public static String account_has_exist;
	public static String two_pwd_inconsistent;
	public static String validate_code_wrong;
	public static String validate_code_expire;
	public static String validate_exceed_num;
	public static String need_login;
	/**
	 * The only message setting read as a number rather than text.
	 */
	public static Integer max_validate_num;
	public static String up_pic_fail;
	public static String position_fail;
	public static String no_more_user;
	public static String pay_attention_fail;
	public static String visit_fail;
	public static String setting_fail;
	public static String register_fail;
	public static String send_fail;
	public static String http_port_ip;
	public static String validate_ok;
	public static String no_permission;

	public static String not_be_null;

	public void init() {
		Properties prop = new Properties();
		// Try-with-resources closes the stream whether loading succeeds or fails.
		try (InputStream in = UserMsg.class.getResourceAsStream(proPath)) {
			prop.load(in);
			// getProperty returns null for a missing key, so each absent entry leaves its field
			// null rather than failing.
			account_does_not_exist = prop.getProperty("account_does_not_exist");
			account_wrong = prop.getProperty("account_wrong");
			pwd_wrong = prop.getProperty("pwd_wrong");
			nick_name_wrong = prop.getProperty("nick_name_wrong");
			in_pwd_wrong = prop.getProperty("in_pwd_wrong");
			account_not_validate = prop.getProperty("account_not_validate");
			account_has_exist = prop.getProperty("account_has_exist");
			two_pwd_inconsistent = prop.getProperty("two_pwd_inconsistent");
			validate_code_wrong = prop.getProperty("validate_code_wrong");
			validate_code_expire = prop.getProperty("validate_code_expire");
			validate_exceed_num = prop.getProperty("validate_exceed_num");
			need_login = prop.getProperty("need_login");
			// Integer.valueOf throws NumberFormatException when the key is missing or not an
			// integer; only IOException is caught, so that exception leaves init, with the fields
			// above already set and those below unchanged.
			max_validate_num = Integer.valueOf(prop.getProperty("max_validate_num"));
			up_pic_fail = prop.getProperty("up_pic_fail");
			position_fail = prop.getProperty("position_fail");
			no_more_user = prop.getProperty("no_more_user");
			pay_attention_fail = prop.getProperty("pay_attention_fail");
			visit_fail = prop.getProperty("visit_fail");
			setting_fail = prop.getProperty("setting_fail");
			register_fail = prop.getProperty("register_fail");
			send_fail = prop.getProperty("send_fail");
			http_port_ip = prop.getProperty("http_port_ip");
			validate_ok = prop.getProperty("validate_ok");
			no_permission = prop.getProperty("no_permission");
			not_be_null = prop.getProperty("not_be_null");
		} catch (IOException e) {
			// After an I/O failure, the fields assigned before it keep their new values and the
			// rest keep whatever they held.
			LOG.error("加载配置文件错误", e);
		}

	}

	public String getProPath() {
		return proPath;
	}

	public void setProPath(String proPath) {
		this.proPath = proPath;
	}

}
