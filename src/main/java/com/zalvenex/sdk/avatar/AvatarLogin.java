/*
 * Shared singleton that sends the two login requests to the SDK server. Each method builds a fresh
 * Retrofit service, gets signed form parameters from ParamsGenerator and enqueues the call through
 * ServiceGenerator, whose results arrive on the main thread. userThirdPartyLogin hands the raw
 * CommonCallback straight to enqueue, while autoAccess adapts it into the typed
 * AutoAccessCallback.
 */
package com.zalvenex.sdk.avatar;

import com.util.CommonCallback;
import com.zalvenex.sdk.entity.UserThirdLoginInfo;
import com.zalvenex.sdk.network.ApiService;
import com.zalvenex.sdk.network.ParamsGenerator;
import com.zalvenex.sdk.network.ServiceGenerator;

/**
 * 登录请求
 */
public class AvatarLogin {

    private static AvatarLogin instance;

    private AvatarLogin() {
    }

    public static AvatarLogin getInstance() {
        if (instance == null)
            instance = new AvatarLogin();
        return instance;
    }

    /**
     * 第三方登录, 回调服务器返回的 UserThirdLoginInfo, 请求失败时为null
     */
    public void userThirdPartyLogin(String openid, String nickName, String imgUrl, String source, String platform_type,
                                    String device_detailtype, String service_id, CommonCallback callback) {
        ApiService service = ServiceGenerator.createDefaultService(ApiService.class);
        // The callback receives a UserThirdLoginInfo, or null after a network failure or an HTTP
        // status that is not a success.
        ServiceGenerator.enqueue(service.userThirdPartyLogin(ParamsGenerator.getInstance().generatorThirdLogin(
                openid, nickName, imgUrl, source, platform_type, device_detailtype, service_id)), callback);
    }

    /**
     * 用保存的token自动登录
     */
    public void autoAccess(String token, final AutoAccessCallback accessCallback) {
        ApiService service = ServiceGenerator.createDefaultService(ApiService.class);
        ServiceGenerator.enqueue(service.autoAccess(ParamsGenerator.getInstance().generatorAutoAccess(token)),
                new CommonCallback() {
                    @Override
                    public void callback(Object... objs) {
                        // enqueue passes exactly one argument, so objs[0] exists. A null body
                        // casts to null and is passed on as it is.
                        accessCallback.onAutoAccess((UserThirdLoginInfo) objs[0]);
                    }
                });
    }
}
