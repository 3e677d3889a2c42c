/*
 * Reads YSDK's stored login record into a fresh UserLoginRet and maps the returned value to an
 * ePlatform.
 */
package com.zalvenex.sdk.api;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;

public class CompatibleApi {

    /**
     * 当前YSDK登录的平台
     */
    public static ePlatform getEplatform() {
        return ePlatform.getEnum(YSDKApi.getLoginRecord(new UserLoginRet()));
    }
}
