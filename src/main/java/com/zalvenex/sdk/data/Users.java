package com.zalvenex.sdk.data;

/**
 * 登录用户数据, 由 AnonymousUsers 解析
 */
public class Users extends AnonymousUsers {
    /**
     * Adds nothing of its own; parsing and default values come from AnonymousUsers.
     */
    public Users(String userJson) {
        super(userJson);
    }
}
