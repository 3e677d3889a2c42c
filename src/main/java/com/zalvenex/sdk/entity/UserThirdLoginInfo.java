/*
 * Gson-parsed reply to the third-party login and autoAccess requests. The data object's fields
 * take their JSON keys by exact name, and a missing key leaves its field null or zero.
 */
package com.zalvenex.sdk.entity;

/**
 * 第三方登录/自动登录 服务器返回的用户数据, 字段名与 AnonymousUsers 读取的一致
 */
public class UserThirdLoginInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private int type;
        private String user_name;
        private String nick_name;
        private String auth_token;
        private String access_token;
        private String serv_time;
        private String image_url;
    }
}
