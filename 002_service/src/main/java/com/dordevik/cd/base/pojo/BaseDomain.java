package com.dordevik.cd.base.pojo;

import java.util.Date;

/**
 * 实体基类: id, creation time, deleted flag and the paging values; start and limit stay null
 * until a paged query sets them.
 */
public class BaseDomain {

    private Long id;
    private Date createdTime;
    /**
     * A new entity leaves this null; the stored row reads false after save.
     */
    private Boolean isDeleted;
    /**
     * start is a row offset and limit a page size. For example, page 1 with limit 2 gives start 2,
     * the third row.
     */
    private Integer start;
    private Integer limit;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
