/*
 * Game-side login result: an integer code plus a JSON payload.
 */
package com.zalvenex.sdk.api;

import org.json.JSONObject;

/**
 * 登录结果回调: 20000 成功, 20001 失败
 */
public interface LoginCallback {
    void onCompelete(int code, JSONObject data);
}
