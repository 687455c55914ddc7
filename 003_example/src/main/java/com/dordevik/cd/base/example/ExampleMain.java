/*
 * Runs every UserService operation once, in order, against one table, so later calls see the rows
 * earlier ones left. The order is two inserts, two renames, the reads, then a batch insert and the
 * deletes.
 */
package com.dordevik.cd.base.example;

import com.dordevik.cd.base.common.str.StringUtil;
import com.dordevik.cd.base.example.pojo.User;
import com.dordevik.cd.base.example.service.UserService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Loads the example's Spring context and runs each service job on the in-process H2 database,
 * printing every result.
 */
public class ExampleMain {

    private static User user(String name) {
        User user = new User();
        user.setName(name);
        return user;
    }

    public static void main(String[] args) {
        // Try-with-resources closes the context when the jobs end or fail.
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
            UserService service = context.getBean(UserService.class);

            User alice = user("alice");
            // The id is null, so saveOrUpdate inserts. alice is printed after the call to show the
            // id and the fields it was given.
            System.out.println("saveOrUpdate (insert): " + service.saveOrUpdate(alice) + " -> " + alice);
            User bob = user("bob");
            System.out.println("save: " + service.save(bob) + " -> " + bob);
            alice.setName("alice2");
            System.out.println("saveOrUpdate (update): " + service.saveOrUpdate(alice));
            User rename = user("bob2");
            // A fresh object carrying bob's id renames that row without reusing bob.
            rename.setId(bob.getId());
            System.out.println("update: " + service.update(rename));

            System.out.println("get: " + service.get(alice.getId()));
            System.out.println("selectAll: " + service.selectAll());
            System.out.println("select: " + service.select(user("bob2")));
            System.out.println("selectCount: " + service.selectCount(new User()));
            System.out.println("selectAllCount: " + service.selectAllCount());
            // Pages are counted from 0, so page 0 at 1 row a page holds the first row.
            System.out.println("selectPage (page 0, 1 a page): " + service.selectPage(new User(), 0, 1));
            Map<String, Object> params = new HashMap<>();
            params.put("name", " ");
            System.out.println("selectByMapCount (blank name dropped): " + service.selectByMapCount(params));
            params.put("name", " ");
            System.out.println("selectByMapPage (page 1, 1 a page): " + service.selectByMapPage(params, 1, 1));

            System.out.println("batchInsert: " + service.batchInsert(Arrays.asList(user("carol"), user("dave"))));
            System.out.println("delete: " + service.delete(alice.getId()));
            // Carol's id is looked up by name. The two ids are joined with a comma so StringtoList
            // can split them into the string list that batchDelete takes.
            String ids = bob.getId() + "," + service.select(user("carol")).get(0).getId();
            service.batchDelete(StringUtil.StringtoList(ids));
            System.out.println("batchDelete " + ids + " -> selectAll: " + service.selectAll());
        }
    }
}
