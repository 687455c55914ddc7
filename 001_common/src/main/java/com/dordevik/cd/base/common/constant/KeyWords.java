/*
 * Shared string constants used as map keys and request parameter names for status, paging, time
 * ranges and entities, plus status code values and a default error message.
 */
package com.dordevik.cd.base.common.constant;

public interface KeyWords {
    String STATUS = "status";
    String MSG = "msg";
    String IS_DELETED = "isDeleted";
    String PAGE_START = "start";
    String PAGE_LIMIT = "limit";
    String START_TIME_STR = "startTimeStr";
    String END_TIME_STR = "endTimeStr";
    String PAGE = "page";
    String ENTITIES = "entities";
    String ENTITY = "entity";
    String ERROR = "error";
    String STATUS_OK="200";
    String STATUS_FAIL="300";
    String MESSAGE="msg";
    String MESSAGE_DEFAULT_VALUE="操作错误";
}
