package com.dordevik.cd.base.example.dao;

import com.dordevik.cd.base.dao.IBaseDao;
import com.dordevik.cd.base.example.pojo.User;

/**
 * MyBatis mapper of User; its statements are in UserMapper.xml beside it on the class path.
 */
public interface UserMapper extends IBaseDao<User> {
}
