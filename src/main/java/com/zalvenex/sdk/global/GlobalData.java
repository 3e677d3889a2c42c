/*
 * Lazily created singleton that holds the SDK's shared state. setAppContext must run before
 * anything that needs a context, because it both stores the context and creates the KvPreference,
 * which stays null until then. The InitParams object exists from construction and is changed
 * through its own setters. The two game callbacks are only stored for other code to fetch.
 */
package com.zalvenex.sdk.global;

import android.content.Context;

import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.api.PayCallback;

/**
 * SDK 全局数据: 应用上下文、游戏的初始化参数和回调
 */
public class GlobalData {

    private static GlobalData instance;

    private Context appContext;
    private KvPreference kvPreference;
    private final InitParams initParams = new InitParams();
    private LoginCallback loginCallback;
    private PayCallback payCallback;

    private GlobalData() {
    }

    public static GlobalData getInstance() {
        if (instance == null)
            instance = new GlobalData();
        return instance;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
        // Each call creates a new KvPreference over the same preference file.
        this.kvPreference = new KvPreference(appContext);
    }

    public KvPreference getKvPreference() {
        return kvPreference;
    }

    public InitParams getInitParams() {
        return initParams;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public PayCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }
}
