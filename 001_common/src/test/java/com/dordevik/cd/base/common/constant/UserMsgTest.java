/*
 * Points UserMsg at a properties file on the class path and checks that init fills its static
 * fields, including one turned into an Integer.
 */
package com.dordevik.cd.base.common.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UserMsgTest {

    @Test
    public void initFillsTheFieldsFromTheMessageFile() {
        UserMsg userMsg = new UserMsg();
        userMsg.setProPath("/userMsg.properties");
        userMsg.init();
        assertEquals("账号不存在", UserMsg.account_does_not_exist);
        assertEquals(Integer.valueOf(5), UserMsg.max_validate_num);
        assertEquals("不能为空", UserMsg.not_be_null);
    }
}
