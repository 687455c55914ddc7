package com.dordevik.cd.base.dao;

import com.dordevik.cd.base.pojo.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * dao接口基类: each entity's MyBatis mapper extends it and implements these statements.
 */
public interface IBaseDao<T extends BaseDomain> {

    int insert(T t);

    int updateByPrimaryKeySelective(T t);

    int deleteByPrimaryKey(Serializable key);

    /**
     * Returns null when no row has the key.
     */
    T selectByPrimaryKey(Serializable key);

    List<T> selectAll();

    /**
     * Pages only when the entity's limit is set.
     */
    List<T> selectPage(T t);

    long selectCount(T t);

    long selectAllCount();

    long selectByMapCount(Map<String, Object> map);

    List<T> selectByMapPage(Map<String, Object> map);

    int batchInsert(List<T> datas);

    /**
     * Ids may be Strings, as from StringUtil.StringtoList, or Longs.
     */
    int batchDelete(List<Serializable> ids);
}
