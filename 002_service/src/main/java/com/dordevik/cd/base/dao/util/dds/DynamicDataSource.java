package com.dordevik.cd.base.dao.util.dds;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * Routes each connection request to the target data source registered under the thread's
 * DBContextHolder key (DB_TYPE_R or DB_TYPE_W).
 */
public class DynamicDataSource extends AbstractRoutingDataSource {

    @Override
    protected Object determineCurrentLookupKey() {
        return DBContextHolder.getDbType();
    }
}
