/*
 * Parses a user JSON response into read-only fields for anonymous login and account binding. The
 * constructor does all the work: it unwraps an optional "data" object, copies each known key only
 * when it is present, and takes the id of the first "notice" entry as the sub id. Absent keys
 * leave their field null, and type stays -100.
 */
package com.zalvenex.sdk.data;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 匿名登录/账户绑定 用户数据 存储
 */
public class AnonymousUsers {
    private String sourceData;
    private String uid;
    /**
     * -100 means no type was read, either because the key was absent or because parsing failed.
     */
    private int type = -100;
    private String userName;
    private String nickName;
    private String authToken;
    private String accessToken;
    private String serverTime;
    private String image_url;
    private String subId;
    private String password;

    public AnonymousUsers(String userJson) {
        try {
            JSONObject jsonObject = new JSONObject(userJson);
            // Accepts both a wrapped response {"data":{...}} and the bare user object. If "data"
            // is not an object, optJSONObject yields null, the next has() throws, and the outer
            // catch leaves every field at its default.
            if (jsonObject.has("data")) {
                jsonObject = jsonObject.optJSONObject("data");
            }
            if (jsonObject.has("uid")) {
                uid = jsonObject.optString("uid");
            }
            if (jsonObject.has("type")) {
                type = jsonObject.optInt("type");
            }
            if (jsonObject.has("user_name")) {
                userName = jsonObject.optString("user_name");
            }
            if (jsonObject.has("nick_name")) {
                nickName = jsonObject.optString("nick_name");
            }
            if (jsonObject.has("auth_token")) {
                authToken = jsonObject.optString("auth_token");
            }
            if (jsonObject.has("access_token")) {
                accessToken = jsonObject.optString("access_token");
            }
            if (jsonObject.has("serv_time")) {
                serverTime = jsonObject.optString("serv_time");
            }
            if (jsonObject.has("image_url")) {
                image_url = jsonObject.optString("image_url");
            }
            if (jsonObject.has("password")) {
                password = jsonObject.optString("password");
            }
            if (jsonObject.has("notice")) {
                // This has its own try, so a bad notice (for example an empty array, where
                // getJSONObject(0) throws) only leaves subId null and still lets sourceData be
                // set.
                try {
                    JSONArray jsonArray = jsonObject.optJSONArray("notice");
                    JSONObject notice = jsonArray.getJSONObject(0);
                    subId = notice.optString("id");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Assigned last, so sourceData is non-null only when parsing reached this point
            // without throwing.
            sourceData = userJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSourceData() {
        return sourceData;
    }

    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSubId() {
        return subId;
    }

    public String getPassword() {
        return password;
    }
}
