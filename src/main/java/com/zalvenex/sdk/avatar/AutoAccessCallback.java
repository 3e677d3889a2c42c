/*
 * Receives the parsed autoAccess response on the main thread.
 */
package com.zalvenex.sdk.avatar;

import com.zalvenex.sdk.entity.UserThirdLoginInfo;

/**
 * 自动登录回调: 服务器返回的用户数据, 请求失败时为null
 */
public interface AutoAccessCallback {
    void onAutoAccess(UserThirdLoginInfo info);
}
