/*
 * Adds a name to the BaseDomain fields. toString reads the inherited fields through their getters,
 * since they are private to the base class.
 */
package com.dordevik.cd.base.example.pojo;

import com.dordevik.cd.base.pojo.BaseDomain;

/**
 * The example's entity, stored in the table t_user.
 */
public class User extends BaseDomain {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "User{id=" + getId() + ", name=" + name + ", createdTime=" + getCreatedTime()
                + ", isDeleted=" + getIsDeleted() + "}";
    }
}
