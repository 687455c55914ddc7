/*
 * Generic CRUD service base that a subclass completes by supplying one DAO through getBaseDao.
 * Each DAO call first tags the read or write target via DBContextHolder, then delegates: writes go
 * through getWriteBaseDao, while lookups and counts go through getReadBaseDao. Most methods catch
 * exceptions, log them and return 0 or null, so a 0 result can mean either no rows or a failure.
 * selectAll, selectAllCount and batchDelete let exceptions propagate. Filtered and paged list
 * queries pass their rows through changeList before returning them.
 */
package com.dordevik.cd.base.service.impl;

import com.dordevik.cd.base.common.map.MapTools;
import com.dordevik.cd.base.dao.IBaseDao;
import com.dordevik.cd.base.dao.util.dds.DBContextHolder;
import com.dordevik.cd.base.pojo.BaseDomain;
import com.dordevik.cd.base.service.IBaseService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@SuppressWarnings("ALL")
@Transactional
public abstract class BaseServiceImpl<T extends BaseDomain> implements IBaseService<T> {

    private static final Logger LOGGER = LoggerFactory.getLogger(BaseServiceImpl.class);

    /**
     * 获取baseDao
     *
     * @return baseDao
     */
    public abstract IBaseDao<T> getBaseDao();

    /**
     * The marker is set before getBaseDao is returned, so it applies to the DAO call the caller
     * makes next. Both accessors return the same DAO and differ only in this marker.
     */
    public IBaseDao<T> getReadBaseDao() {
        DBContextHolder.setDbType(DBContextHolder.DB_TYPE_R);
        return getBaseDao();
    }

    public IBaseDao<T> getWriteBaseDao() {
        DBContextHolder.setDbType(DBContextHolder.DB_TYPE_W);
        return getBaseDao();
    }

    /**
     * 保存或更新，根据主键是否存在
     * 有主键更新，无主键保存
     *
     * @param t
     * @return
     */
    public long saveOrUpdate(T t) {
        if (t == null) {
            return 0l;
        }
        try {
            // A non-null id selects the selective update by primary key. Otherwise the entity is
            // stamped with the current time and isDeleted false, then inserted, exactly as save
            // does.
            if (t.getId() != null) {
                return this.getWriteBaseDao().updateByPrimaryKeySelective(t);
            }
            t.setCreatedTime(new Date());
            t.setIsDeleted(false);
            return this.getWriteBaseDao().insert(t);
        } catch (Exception e) {
            // The exception is swallowed here, so the caller only sees the 0 returned below.
            LOGGER.error("保存错误", e);
        }
        return 0l;
    }

    /**
     * 保存
     *
     * @param t
     * @return
     */
    public long save(T t) {
        if (t == null) {
            return 0l;
        }
        try {
            t.setCreatedTime(new Date());
            t.setIsDeleted(false);
            return this.getWriteBaseDao().insert(t);
        } catch (Exception e) {
            LOGGER.error("保存错误", e);
        }
        return 0l;
    }

    /**
     * 删除
     *
     * @param key
     * @return
     */
    public long delete(Serializable key) {
        if (key == null) {
            return 0l;
        }
        try {
            return this.getWriteBaseDao().deleteByPrimaryKey(key);
        } catch (Exception e) {
            LOGGER.error("删除错误", e);
        }
        return 0l;
    }

    /**
     * 更新
     *
     * @param t
     * @return
     */
    public long update(T t) {
        if (t == null) {
            return 0l;
        }
        try {
            return this.getWriteBaseDao().updateByPrimaryKeySelective(t);
        } catch (Exception e) {
            LOGGER.error("更新错误", e);
        }
        return 0l;
    }

    public T get(Serializable key) {
        if (key == null) {
            return null;
        }
        try {
            return this.getReadBaseDao().selectByPrimaryKey(key);
        } catch (Exception e) {
            LOGGER.error("通过key" + key + "查询错误", e);
        }
        return null;
    }

    public List<T> selectAll() {
        // There is no catch and no changeList pass here, unlike the filtered queries.
        return this.getReadBaseDao().selectAll();
    }

    /**
     * Unlike selectPage, this sets no start or limit, so the DAO's selectPage runs with whatever
     * paging values t already carries. It returns an empty list for null t but null after an
     * exception.
     */
    public List<T> select(T t) {
        if (t == null) {
            return new ArrayList<>();
        }
        try {
            List<T> result = this.getReadBaseDao().selectPage(t);
            return changeList(result);
        } catch (Exception e) {
            LOGGER.error("通过类分页查询列表错误", e);
        }
        return null;
    }

    public long selectCount(T t) {
        try {
            return this.getReadBaseDao().selectCount(t);
        } catch (Exception e) {
            LOGGER.error("通过类查询总量错误", e);
        }
        return 0l;
    }

    public long selectAllCount() {
        return this.getReadBaseDao().selectAllCount();
    }

    public List<T> selectPage(T t, int cPg, int limit) {
        if (t == null) {
            return new ArrayList<>();
        }
        try {
            // cPg is zero-based: cPg 2 with limit 10 gives start 20, so rows 20 to 29 are
            // requested. Page 0 starts at row 0.
            t.setStart(cPg * limit);
            t.setLimit(limit);
            List<T> result = this.getReadBaseDao().selectPage(t);
            return changeList(result);
        } catch (Exception e) {
            LOGGER.error("通过类分页查询列表错误", e);
        }
        return null;
    }

    public long selectByMapCount(Map<String, Object> paraMap) {
        long result;
        try {
            // The map returned by MapTools.removeBlank replaces the argument, and the count query
            // runs on that returned map.
            paraMap = MapTools.removeBlank(paraMap);
            result = this.getReadBaseDao().selectByMapCount(paraMap);
        } catch (Exception e) {
            LOGGER.error("通过map查询列表总数错误", e);
            result = 0l;
        }
        return result;
    }

    public List<T> selectByMapPage(Map<String, Object> paraMap, int cPg, int limit) {
        try {
            paraMap = MapTools.removeBlank(paraMap);
            // start and limit are written into the map returned by removeBlank, using the same
            // zero-based arithmetic as selectPage.
            paraMap.put("start", cPg * limit);
            paraMap.put("limit", limit);
            List<T> result = this.getReadBaseDao().selectByMapPage(paraMap);
            return changeList(result);
        } catch (Exception e) {
            LOGGER.error("通过map查询列表错误", e);
        }
        return null;
    }

    /**
     * Hook that returns the list unchanged. Subclasses can override it to post-process rows from
     * select, selectPage and selectByMapPage.
     */
    public List<T> changeList(List<T> list) {
        return list;
    }

    public long batchInsert(List<T> datas) {
        try {
            return this.getWriteBaseDao().batchInsert(datas);
        } catch (Exception e) {
            LOGGER.error("通过map查询列表总数错误", e);
        }
        return 0l;
    }

    /**
     * There is no catch here, so a DAO failure reaches the caller.
     */
    public void batchDelete(List<Serializable> ids) {
        this.getWriteBaseDao().batchDelete(ids);
    }
}
