/*
 * Builds the signed form parameters for every SDK server request. Each public method starts from a
 * fresh map of common device, app and SDK fields, adds its own fields, then passes the map through
 * sign. sign turns null values into text and hands the map to NessaseryParamsUtil.addSignatrue.
 * Because the map is a HashMap, a request field with the same key as a common field replaces it.
 * generatorReport also needs a logged-in user in UsersData.
 */
package com.zalvenex.sdk.network;

import android.content.Context;

import com.easy.ysdk.pay.PayRecorderInfo;
import com.util.NessaseryParamsUtil;
import com.zalvenex.sdk.data.Users;
import com.zalvenex.sdk.data.UsersData;
import com.zalvenex.sdk.global.GlobalData;
import com.zalvenex.sdk.global.SdkData;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成请求参数: 设备和应用参数, 各请求自己的参数, 最后签名
 */
public class ParamsGenerator {

    private static ParamsGenerator instance;

    private ParamsGenerator() {
    }

    public static ParamsGenerator getInstance() {
        if (instance == null)
            instance = new ParamsGenerator();
        return instance;
    }

    /**
     * 每个请求公用的参数
     */
    private Map<String, String> generatorCommon() {
        Context ctx = GlobalData.getInstance().getAppContext();
        Map<String, String> params = new HashMap<>();
        params.put("app_id", NessaseryParamsUtil.getMetaData("ROBUST_APP_ID", ""));
        params.put("imei", NessaseryParamsUtil.getDeviceIMEI());
        params.put("mac", NessaseryParamsUtil.getMac());
        params.put("system_id", NessaseryParamsUtil.getSystemId());
        params.put("system_ver", NessaseryParamsUtil.getSystemVer());
        params.put("device_model", NessaseryParamsUtil.getDeviceModel());
        // Numbers are joined with "" to become strings, so a width of 1080 is sent as "1080".
        params.put("screen_width", NessaseryParamsUtil.getScreenWidth() + "");
        params.put("screen_height", NessaseryParamsUtil.getScreenHeight() + "");
        params.put("sdk_ver", NessaseryParamsUtil.getSdkver());
        params.put("app_ver", NessaseryParamsUtil.getAppVer());
        params.put("package_name", NessaseryParamsUtil.getPackageName());
        params.put("lang", NessaseryParamsUtil.getSystemLang(ctx));
        // The timestamp changes on each call, so two maps built for the same request still differ.
        params.put("timestamp", NessaseryParamsUtil.getTimestamp() + "");
        params.put("client_type", SdkData.CLIENT_TYPE);
        params.put("service_id", SdkData.SERVICE_ID);
        // generatorThirdLogin overwrites these three defaults, and generatorMchntOrder overwrites
        // device_detailtype as well.
        params.put("platform_type", SdkData.PLAIFORM_TYPE);
        params.put("device_detailtype", SdkData.DEVICE_DETAILTYPE);
        return params;
    }

    /**
     * 空值按 "null" 上传(签名时按空值处理), 再签名
     */
    private Map<String, String> sign(Map<String, String> params) {
        // Changing values through the entry set is not a structural change, so the loop may update
        // the map while it iterates.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // String.valueOf turns a null into the four letters "null", so a missing nick name
            // goes out as nick_name=null; other values stay as they are.
            entry.setValue(String.valueOf(entry.getValue()));
        }
        return NessaseryParamsUtil.addSignatrue(params);
    }

    public Map<String, String> generatorThirdLogin(String openid, String nickName, String imgUrl, String source,
                                                   String platform_type, String device_detailtype, String service_id) {
        Map<String, String> params = generatorCommon();
        params.put("openid", openid);
        params.put("nick_name", nickName);
        params.put("image_url", imgUrl);
        params.put("source", source);
        // Replaces the common platform_type, device_detailtype and service_id with the caller's
        // values, even when those values are null.
        params.put("platform_type", platform_type);
        params.put("device_detailtype", device_detailtype);
        params.put("service_id", service_id);
        return sign(params);
    }

    public Map<String, String> generatorAutoAccess(String token) {
        Map<String, String> params = generatorCommon();
        // The saved token is sent under the key access_token.
        params.put("access_token", token);
        return sign(params);
    }

    public Map<String, String> generatorMchntOrder(String accessToken, String uid, String amount, String mchntCode,
                                                   String outTradeNo, String subject, String extra, String orderType,
                                                   String vMoney, String vConstruction, String deviceDetailtype) {
        Map<String, String> params = generatorCommon();
        params.put("access_token", accessToken);
        params.put("uid", uid);
        params.put("amount", amount);
        params.put("mchnt_code", mchntCode);
        params.put("out_trade_no", outTradeNo);
        params.put("subject", subject);
        params.put("extra", extra);
        params.put("order_type", orderType);
        params.put("v_money", vMoney);
        params.put("v_construction", vConstruction);
        // Overwrites the common SdkData value for device_detailtype.
        params.put("device_detailtype", deviceDetailtype);
        return sign(params);
    }

    public Map<String, String> generatorNotify(PayRecorderInfo info) {
        Map<String, String> params = generatorCommon();
        // A null info throws here, before any request is made.
        params.put("order_id", info.getOrder_id());
        params.put("uid", info.getUid());
        params.put("amount", info.getAmount());
        params.put("zoneid", info.getZoneid());
        params.put("session_id", info.getSession_id());
        params.put("session_type", info.getSession_type());
        params.put("openid", info.getOpenid());
        // Sent as openkey, in lowercase.
        params.put("openkey", info.getOpenKey());
        params.put("pf", info.getPf());
        params.put("pfkey", info.getPfkey());
        return sign(params);
    }

    public Map<String, String> generatorWXShare() {
        // Sends only the common fields, signed.
        return sign(generatorCommon());
    }

    /**
     * 登录用户的上报参数
     */
    public Map<String, String> generatorReport() {
        Map<String, String> params = generatorCommon();
        // Null until a login result is stored in UsersData, and in that case the next line throws
        // a NullPointerException.
        Users users = UsersData.getInstance().getUsers();
        params.put("uid", users.getUid());
        params.put("user_name", users.getUserName());
        return sign(params);
    }
}
