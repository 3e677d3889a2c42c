package com.easy.ysdk.pay;

/**
 * 支付成功后通知服务器的结果: 服务器的返回, 请求失败时为null
 */
public interface NotifyListener {
    /**
     * Stored through EasyYSDKApi.setNotifyListener in EasyYSDKData.
     */
    void onNotify(String result);
}
