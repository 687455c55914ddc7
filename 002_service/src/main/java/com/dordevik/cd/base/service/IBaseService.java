package com.dordevik.cd.base.service;

import com.dordevik.cd.base.dao.IBaseDao;
import com.dordevik.cd.base.pojo.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * service接口基类
 *
 */
public interface IBaseService<T extends BaseDomain> {

    /**
     * 获取baseDao
     *
     * @return baseDao
     */
    IBaseDao<T> getBaseDao();

    /**
     * 获取读库的baseDao
     *
     * @return baseDao
     */
    IBaseDao<T> getReadBaseDao();

    /**
     * 获取写库的baseDao
     *
     * @return baseDao
     */
    IBaseDao<T> getWriteBaseDao();


    /**
     * 保存或更新，根据主键是否存在
     * 有主键更新，无主键保存
     *
     * @param t
     * @return
     */
    long saveOrUpdate(T t);

    /**
     * 保存
     *
     * @param t
     * @return
     */
    long save(T t);

    /**
     * 删除
     *
     * @param id
     * @return
     */
    long delete(Serializable id);

    /**
     * 更新
     *
     * @param t
     * @return
     */
    long update(T t);

    /**
     * 通过主键查询
     *
     * @param key
     * @return
     */
    T get(Serializable key);

    /**
     * 查询列表
     *
     * @return
     */
    List<T> selectAll();

    /**
     * 通过类查询
     *
     * @param t
     * @return
     */
    List<T> select(T t);

    /**
     * 通过类查询总量
     *
     * @param t
     * @return
     */
    long selectCount(T t);

    /**
     * 查询全部总量
     *
     * @return
     */
    long selectAllCount();

    /**
     * 通过类分页查询列表
     *
     * @param t
     * @param cPg
     * @param limit
     * @return
     */
    List<T> selectPage(T t, int cPg, int limit);

    /**
     * 通过map查询列表总量
     *
     * @param map
     * @return
     */
    long selectByMapCount(Map<String, Object> map);

    /**
     * 通过map分页查询列表
     *
     * @param map
     * @param cPg
     * @param limit
     * @return
     */
    List<T> selectByMapPage(Map<String, Object> map, int cPg, int limit);

    /**
     * 对列表中数据再操作
     *
     * @param list
     * @return
     */
    List<T> changeList(List<T> list);

    /**
     * 批量保存
     *
     * @param datas
     * @return
     */
    long batchInsert(List<T> datas);

    /**
     * 批量删除
     *
     * @param ids
     */
    void batchDelete(List<Serializable> ids);
}
