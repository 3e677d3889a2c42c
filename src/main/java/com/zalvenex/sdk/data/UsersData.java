/*
 * Shared holder of the Users who is currently logged in. It is null until setUsers runs, and
 * ParamsGenerator.generatorReport reads it.
 */
package com.zalvenex.sdk.data;

/**
 * 当前登录的用户
 */
public class UsersData {

    private static UsersData instance;
    private Users users;

    private UsersData() {
    }

    public static UsersData getInstance() {
        if (instance == null)
            instance = new UsersData();
        return instance;
    }

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }
}
