/*
 * Binds BaseServiceImpl to User by returning the constructor-injected UserMapper from getBaseDao,
 * the DAO through which the inherited operations reach the t_user table.
 */
package com.dordevik.cd.base.example.service;

import com.dordevik.cd.base.dao.IBaseDao;
import com.dordevik.cd.base.example.dao.UserMapper;
import com.dordevik.cd.base.example.pojo.User;
import com.dordevik.cd.base.service.impl.BaseServiceImpl;

public class UserService extends BaseServiceImpl<User> {

    private final UserMapper userMapper;

    public UserService(UserMapper userMapper) {
        this.userMapper = userMapper;
    }

    @Override
    public IBaseDao<User> getBaseDao() {
        return userMapper;
    }
}
