/*
 * Game-side payment result: an integer code plus a JSON payload.
 */
package com.zalvenex.sdk.api;

import org.json.JSONObject;

/**
 * 支付结果回调: 10000 成功, 10001 失败
 */
public interface PayCallback {
    void onCompelete(int code, JSONObject data);
}
