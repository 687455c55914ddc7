/*
 * Runs UserService against the example's Spring context. One test covers writes, one covers reads
 * with paging and the deleted flag, and one checks that reads and writes go to the read and write
 * data sources. Each test builds a new context and closes it afterwards, and the exact row lists
 * asserted rely on each new context starting with an empty table.
 */
package com.dordevik.cd.base.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dordevik.cd.base.common.str.StringUtil;
import com.dordevik.cd.base.dao.util.dds.DBContextHolder;
import com.dordevik.cd.base.dao.util.dds.DynamicDataSource;
import com.dordevik.cd.base.example.pojo.User;
import com.dordevik.cd.base.example.service.UserService;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.datasource.DelegatingDataSource;

public class UserServiceTest {

    private ClassPathXmlApplicationContext context;
    private UserService service;

    @Before
    public void startContext() {
        context = new ClassPathXmlApplicationContext("applicationContext.xml");
        service = context.getBean(UserService.class);
    }

    @After
    public void closeContext() {
        context.close();
    }

    private static User user(String name) {
        User user = new User();
        user.setName(name);
        return user;
    }

    private static List<String> names(List<User> users) {
        return users.stream().map(User::getName).collect(Collectors.toList());
    }

    @Test
    public void writes() {
        User alice = user("alice");
        // With no id, saveOrUpdate inserts and fills in the id, the creation time and a false
        // deleted flag. The second call, now with an id, updates.
        assertEquals(1, service.saveOrUpdate(alice));
        assertNotNull(alice.getCreatedTime());
        assertFalse(service.get(alice.getId()).getIsDeleted());
        alice.setName("alice2");
        assertEquals(1, service.saveOrUpdate(alice));
        assertEquals("alice2", service.get(alice.getId()).getName());

        User bob = user("bob");
        assertEquals(1, service.save(bob));
        assertFalse(service.get(bob.getId()).getIsDeleted());
        User rename = user("bob2");
        rename.setId(bob.getId());
        assertEquals(1, service.update(rename));
        assertEquals("bob2", service.get(bob.getId()).getName());
        assertEquals(0, service.save(null));

        assertEquals(1, service.delete(alice.getId()));
        // Unlike the row flagged deleted in reads, which get still returns, a deleted row is no
        // longer found.
        assertNull(service.get(alice.getId()));
        assertEquals(2, service.batchInsert(Arrays.asList(user("carol"), user("dave"))));
        assertEquals(Arrays.asList("bob2", "carol", "dave"), names(service.selectAll()));
        service.batchDelete(StringUtil.StringtoList(bob.getId() + "," + service.select(user("carol")).get(0).getId()));
        assertEquals(Collections.singletonList("dave"), names(service.selectAll()));
    }

    @Test
    public void reads() {
        service.batchInsert(Arrays.asList(user("a"), user("b"), user("c")));
        User deleted = user("d");
        service.save(deleted);
        // d is saved, then flagged deleted through update, so only queries that filter on the flag
        // leave it out.
        deleted.setIsDeleted(true);
        service.update(deleted);

        assertEquals("d", service.get(deleted.getId()).getName());
        assertEquals(Arrays.asList("a", "b", "c", "d"), names(service.selectAll()));
        assertEquals(Arrays.asList("a", "b", "c", "d"), names(service.select(new User())));
        assertEquals(Collections.singletonList("b"), names(service.select(user("b"))));
        assertEquals(1, service.selectCount(user("b")));
        assertEquals(4, service.selectAllCount());
        // Pages count from 0: page 1 at 2 rows a page starts at offset 2, giving c and d.
        assertEquals(Arrays.asList("c", "d"), names(service.selectPage(new User(), 1, 2)));

        // removeBlank drops the blank name and adds isDeleted = 0, which leaves out d.
        Map<String, Object> params = new HashMap<>();
        params.put("name", " ");
        assertEquals(3, service.selectByMapCount(params));
        params.put("name", "");
        // Of the three rows left, a, b and c, page 1 at 2 a page holds only c.
        assertEquals(Collections.singletonList("c"), names(service.selectByMapPage(params, 1, 2)));
    }

    @Test
    public void readsGoToTheReadDatabaseAndWritesToTheWriteDatabase() {
        // The same H2 data source is wrapped once per routing key. Both keys see one database, and
        // each wrapper records its key whenever a connection is taken.
        DataSource h2 = context.getBean("h2DataSource", DataSource.class);
        List<Object> used = new ArrayList<>();
        Map<Object, Object> targets = new HashMap<>();
        for (String key : new String[]{DBContextHolder.DB_TYPE_R, DBContextHolder.DB_TYPE_W}) {
            targets.put(key, new DelegatingDataSource(h2) {
                @Override
                public Connection getConnection() throws SQLException {
                    used.add(key);
                    return super.getConnection();
                }
            });
        }
        DynamicDataSource routing = context.getBean(DynamicDataSource.class);
        routing.setTargetDataSources(targets);
        // Spring's AbstractRoutingDataSource resolves its targets in afterPropertiesSet, so the
        // new map takes effect only after this call.
        routing.afterPropertiesSet();

        User user = user("a");
        // The writes run in this order on one user: insert, insert, update, update, delete, batch
        // insert, then batchDelete of the id already deleted. The lambdas read user.getId() when
        // run, after the first insert has set it.
        List<Runnable> writes = Arrays.asList(() -> service.saveOrUpdate(user), () -> service.save(user("b")),
                () -> service.saveOrUpdate(user), () -> service.update(user), () -> service.delete(user.getId()),
                () -> service.batchInsert(Collections.singletonList(user("c"))),
                () -> service.batchDelete(Collections.singletonList(user.getId())));
        // Reads include get(1L) and map queries on null, whose results are not checked; only which
        // database is asked matters.
        List<Runnable> reads = Arrays.asList(() -> service.get(1L), service::selectAll, () -> service.select(user),
                () -> service.selectCount(user), service::selectAllCount, () -> service.selectPage(user, 0, 1),
                () -> service.selectByMapCount(null), () -> service.selectByMapPage(null, 0, 1));
        for (Runnable write : writes) {
            used.clear();
            write.run();
            // The keys each call used are compared as a set, so several connections are allowed
            // but all must use the one expected key. Clearing first keeps the calls apart.
            assertEquals(Collections.singleton(DBContextHolder.DB_TYPE_W), new HashSet<>(used));
        }
        for (Runnable read : reads) {
            used.clear();
            read.run();
            assertEquals(Collections.singleton(DBContextHolder.DB_TYPE_R), new HashSet<>(used));
        }
    }
}
