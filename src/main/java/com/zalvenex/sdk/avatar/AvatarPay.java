/*
 * Shared singleton for the two payment requests to the SDK server. reqeustMchntOrder passes its
 * callback directly to ServiceGenerator.enqueue, so the caller sees the BursePayInfo body or null.
 * notifyServer reports a paid order and turns the raw response into text for the NotifyListener
 * that EasyYSDKData holds when the response arrives.
 */
package com.zalvenex.sdk.avatar;

import com.easy.ysdk.EasyYSDKData;
import com.easy.ysdk.pay.NotifyListener;
import com.easy.ysdk.pay.PayRecorderInfo;
import com.util.CommonCallback;
import com.util.log.Log;
import com.zalvenex.sdk.network.ApiService;
import com.zalvenex.sdk.network.ParamsGenerator;
import com.zalvenex.sdk.network.ServiceGenerator;

import okhttp3.ResponseBody;

/**
 * 支付请求
 */
public class AvatarPay {

    private static final String TAG = AvatarPay.class.getSimpleName();
    private static AvatarPay instance;

    private AvatarPay() {
    }

    public static AvatarPay getInstance() {
        if (instance == null)
            instance = new AvatarPay();
        return instance;
    }

    /**
     * 请求商户订单, 回调服务器返回的 BursePayInfo, 请求失败时为null
     */
    public void reqeustMchntOrder(String accessToken, String uid, String amount, String mchntCode, String outTradeNo,
                                  String subject, String extra, String orderType, String vMoney, String vConstruction,
                                  String deviceDetailtype, CommonCallback callback) {
        ApiService service = ServiceGenerator.createDefaultService(ApiService.class);
        // The eleven caller values go out signed, together with the common device fields; nothing
        // here checks them.
        ServiceGenerator.enqueue(service.reqeustMchntOrder(ParamsGenerator.getInstance().generatorMchntOrder(
                accessToken, uid, amount, mchntCode, outTradeNo, subject, extra, orderType, vMoney, vConstruction,
                deviceDetailtype)), callback);
    }

    /**
     * 通知服务器订单已支付, 服务器的返回交给 NotifyListener, 请求失败时为null
     */
    public void notifyServer(PayRecorderInfo info) {
        ApiService service = ServiceGenerator.createDefaultService(ApiService.class);
        ServiceGenerator.enqueue(service.notifyServer(ParamsGenerator.getInstance().generatorNotify(info)),
                new CommonCallback() {
                    @Override
                    public void callback(Object... objs) {
                        // Looked up when the response arrives, not when the request is sent, so a
                        // listener set in between still gets the result.
                        NotifyListener listener = EasyYSDKData.getInstance().getNotifyListener();
                        // Without a listener, the response body is dropped unread.
                        if (listener == null) {
                            return;
                        }
                        String result = null;
                        try {
                            if (objs[0] != null) {
                                // string() reads the whole body into memory; if reading fails,
                                // result stays null.
                                result = ((ResponseBody) objs[0]).string();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                        // The listener gets null both for a failed request and for an unreadable
                        // body, and gets the server's text otherwise.
                        listener.onNotify(result);
                    }
                });
    }
}
