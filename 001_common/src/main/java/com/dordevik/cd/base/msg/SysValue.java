package com.dordevik.cd.base.msg;

/**
 * System-wide default values.
 */
public interface SysValue {
    /**
     * Page size used when a request gives no positive limit.
     */
    int SYS_DEFAULT_LIMIT = 10;
}
