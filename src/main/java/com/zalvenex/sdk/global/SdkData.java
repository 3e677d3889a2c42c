/*
 * Holds the constants and static settings shared across the SDK: the version string, fixed request
 * codes, server and agreement addresses, and the local cache location. SERVER_ANALYTICS_URL,
 * SERVER_URL and LOCAL_CACHE_PATH are not final, so they can be reassigned at runtime.
 */
package com.zalvenex.sdk.global;

import android.os.Environment;

public class SdkData {

    public static final String sdk_ver = "5.1.1.0.06";

    /*本地部分公用参数*/
    public static final String SERVICE_ID = "1";
    public static final String PLAIFORM_TYPE = "1";

    public static final String DEVICE_DETAILTYPE = "102";

    public static final String LOGIN_SOURCE_WX = "1";
    public static final String LOGIN_SOURCE_QQ = "5";


    /*客户端类型*/
    public static final String CLIENT_TYPE = "0";

    public static String SERVER_ANALYTICS_URL = "http://stats.example/";

    /*SDK服务器地址*/
    public static String SERVER_URL = "http://api.example/";

    /**用户协议中文*/
    public static final String USER_LICENCE_ZH = "http://docs.example//abroadprotocol/OverseasChineseAgreement.html";

    /**用户协议英文EN*/
    public static final String USER_LICENCE_EN = "http://docs.example//abroadprotocol/OverseasEnAgreement.html";

    /*本地相关文件基本路径*/
    public static String LOCAL_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/.robust/";

    /*本地文件，图片缓存地址*/
    public static String getLocalImageCachPath() {
        // Built on each call, so it follows any later change to LOCAL_CACHE_PATH. The result ends
        // with a slash, ready for a file name.
        return LOCAL_CACHE_PATH + "images/";
    }
}
