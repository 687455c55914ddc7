package com.dordevik.cd.base.dao.util.dds;

/**
 * Holds the current thread's database key, read by DynamicDataSource to pick the read or the write
 * database.
 */
public class DBContextHolder {

    public static final String DB_TYPE_R = "read";
    public static final String DB_TYPE_W = "write";

    /**
     * Holds one key per thread. It stays until set again, and an unset key reads as null.
     */
    private static final ThreadLocal<String> CONTEXT_HOLDER = new ThreadLocal<>();

    public static void setDbType(String dbType) {
        CONTEXT_HOLDER.set(dbType);
    }

    public static String getDbType() {
        return CONTEXT_HOLDER.get();
    }
}
