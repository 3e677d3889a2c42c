/*
 * Wraps the YSDK entry points for a host Activity and links YSDK login and recharge to a separate
 * backend account and order service. Login is a chain of steps: login() starts YSDK, OnLoginNotify
 * stores the result and builds ThirdLoginParams in EasyYSDKData, and queryUserInfo triggers
 * OnRelationNotify, which adds nickname and avatar and calls userThirdPartyLogin to exchange them
 * for a backend user. Payment is also a chain: startPay first asks AvatarPay for a merchant order,
 * recharge carries that order inside the YSDK ext string, and OnPayNotify reads it back to report
 * to the pay callback and notify the server. setUserListener must be called, and a login callback
 * set in GlobalData, before login for any result to reach the caller.
 */
package com.easy.ysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.easy.ysdk.login.LoginThirdCompleteCall;
import com.easy.ysdk.login.ThirdLoginParams;
import com.easy.ysdk.pay.NotifyListener;
import com.easy.ysdk.pay.PayRecorderInfo;
import com.google.gson.Gson;
import com.zalvenex.sdk.api.CompatibleApi;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.avatar.AutoAccessCallback;
import com.zalvenex.sdk.avatar.AvatarLogin;
import com.zalvenex.sdk.avatar.AvatarPay;
import com.zalvenex.sdk.common.oss.ReportOSS;
import com.zalvenex.sdk.data.Users;
import com.zalvenex.sdk.data.UsersData;
import com.zalvenex.sdk.entity.BursePayInfo;
import com.zalvenex.sdk.entity.UserThirdLoginInfo;
import com.zalvenex.sdk.global.GlobalData;
import com.zalvenex.sdk.global.SdkData;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.util.CommonCallback;
import com.util.ResutlFactory;
import com.util.log.Log;

import org.json.JSONObject;

public class EasyYSDKApi {

    private static final String TAG = EasyYSDKApi.class.getSimpleName() + "_Entry";

    /**
     * Stores the application context, not the Activity, in GlobalData, then initializes YSDK with
     * the Activity.
     */
    public static void onCreate(Activity activity) {
        GlobalData.getInstance().setAppContext(activity.getApplicationContext());
        YSDKApi.onCreate(activity);
        Log.e(TAG, "YSDKApi.onCreate(activity);  onCreate中初始化" );
    }

    /**
     * Passes the launch intent to YSDK; onNewIntent does the same for later intents.
     */
    public static void handleIntent(Intent intent) {
        YSDKApi.handleIntent(intent);
        Log.e(TAG, "YSDKApi.handleIntent(intent);  onCreate中初始化" );
    }

    /**
     * 支付成功回调
     *
     * @param notifyListener
     */
    public static void setNotifyListener(NotifyListener notifyListener) {
        EasyYSDKData.getInstance().setNotifyListener(notifyListener);
    }

    /**
     * 第三方登录回调
     *
     * @param loginThirdCompleteCall
     */
    public static void setLoginThirdCompleteCall(LoginThirdCompleteCall loginThirdCompleteCall) {
        EasyYSDKData.getInstance().setLoginThirdCompleteCall(loginThirdCompleteCall);
    }

    /**
     * Registers the YSDK user listener whose callbacks drive the login chain; it must be in place
     * before login() so the result reaches OnLoginNotify.
     */
    public static void setUserListener() {
        YSDKApi.setUserListener(new UserListener() {

            /**
             * 登录回调
             * @param userLoginRet
             */
            @Override
            public void OnLoginNotify(UserLoginRet userLoginRet) {
                try {
                    Log.e(TAG, "OnLoginNotify" + "  设置用户监听:" + (userLoginRet == null ? "" : userLoginRet.toString()));

                    // With no login callback the notification is dropped: nothing is stored in
                    // EasyYSDKData and no profile query is made.
                    if (GlobalData.getInstance().getLoginCallback() == null) {
                        System.out.println("loginCallback not init");
                        return;
                    }

                    // Any nonzero ret from YSDK ends the flow by passing 20001 with no data to the
                    // login callback.
                    if (userLoginRet.ret != 0) {

                        if (GlobalData.getInstance().getLoginCallback() != null) {
                            GlobalData.getInstance().getLoginCallback().onCompelete(20001, null);
                        } else {
                            Log.e(TAG, "登录回调设置异常,loginCallback为null，请调用RobustApi.getInstance().startLogin()设置");
                        }
                        return;
                    }
                    //将返回结果在刚开始登陆这里存一下
                    EasyYSDKData.getInstance().setRetInfo(userLoginRet);

                    String openid_thirdPartyId = userLoginRet.open_id; //获取open id
                    String nickName = userLoginRet.nick_name;
                    String imgUrl = "";
                    // Source defaults to the WX constant and switches to the QQ constant only when
                    // CompatibleApi reports the QQ platform; the image URL starts empty and is
                    // filled in OnRelationNotify.
                    String source = SdkData.LOGIN_SOURCE_WX;

                    if (CompatibleApi.getEplatform() == ePlatform.QQ) {
                        source = SdkData.LOGIN_SOURCE_QQ;
                    }

                    String platform_type = SdkData.PLAIFORM_TYPE;
                    String device_detailtype = SdkData.DEVICE_DETAILTYPE;//自定义上传的手机型号内容
                    String service_id = SdkData.SERVICE_ID;//渠道的服务ID

                    // The params are kept in EasyYSDKData because the backend login happens later,
                    // in OnRelationNotify, after queryUserInfo answers.
                    ThirdLoginParams thirdLoginParams = new ThirdLoginParams();
                    thirdLoginParams.setOpenid_thirdPartyId(openid_thirdPartyId);
                    thirdLoginParams.setNickName(nickName);
                    thirdLoginParams.setImgUrl(imgUrl);
                    thirdLoginParams.setSource(source);
                    thirdLoginParams.setPlatform_type(platform_type);
                    thirdLoginParams.setDevice_detailtype(device_detailtype);
                    thirdLoginParams.setService_id(service_id);

                    EasyYSDKData.getInstance().setThirdLoginParams(thirdLoginParams);

                    // The optional third-login hook is told about success before the profile
                    // query, receiving the YSDK flag and an empty string.
                    if (EasyYSDKData.getInstance().getLoginThirdCompleteCall() != null) {
                        EasyYSDKData.getInstance().getLoginThirdCompleteCall().onThridLoginSuccess(userLoginRet.flag, "");
                    }
                    // The answer arrives in OnRelationNotify, which continues the login.
                    queryUserInfo(CompatibleApi.getEplatform());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnWakeupNotify(WakeupRet wakeupRet) {
                Log.e(TAG, "OnWakeupNotify");
            }

            @Override
            public void OnRelationNotify(UserRelationRet userRelationRet) {
                try {
                    Log.e(TAG, "OnRelationNotify" + ":" + userRelationRet.toString());

                    // Reads the params stored by OnLoginNotify; if none were stored, the login
                    // callback gets 20001 with an error message and the flow stops.
                    ThirdLoginParams thirdLoginParams = EasyYSDKData.getInstance().getThirdLoginParams();
                    LoginCallback callback = GlobalData.getInstance().getLoginCallback();
                    if (thirdLoginParams == null && callback != null) {
                        callback.onCompelete(20001, new JSONObject().put("message","获取三方参数出错"));
                        return;
                    }
                    // The first person entry supplies nickname and large picture; if the list is
                    // missing or empty, the exception is caught here and the login continues with
                    // the nickname from OnLoginNotify and an empty image URL.
                    try {

                        PersonInfo personInfo = userRelationRet.persons.get(0);
                        String nickName = personInfo.nickName;
                        String imageUrl = personInfo.pictureLarge;

                        thirdLoginParams.setNickName(nickName);
                        thirdLoginParams.setImgUrl(imageUrl);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Continues to the backend login with the params as they now stand.
                    userThirdPartyLogin(thirdLoginParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param thirdLoginParams
     */
    private static void userThirdPartyLogin(ThirdLoginParams thirdLoginParams) {

        // A null parameter set ends the login with 20001 to the caller, when one is registered.
        if (thirdLoginParams == null) {
            LoginCallback loginCallback = GlobalData.getInstance().getLoginCallback();
            if (loginCallback != null) {
                loginCallback.onCompelete(20001, null);
            }
            return;
        }

        // Sends the stored third-party identity to AvatarLogin; the reply comes back
        // asynchronously through the CommonCallback.
        AvatarLogin.getInstance().userThirdPartyLogin(thirdLoginParams.getOpenid_thirdPartyId(),
                thirdLoginParams.getNickName(),
                thirdLoginParams.getImgUrl(),
                thirdLoginParams.getSource(),
                thirdLoginParams.getPlatform_type(),
                thirdLoginParams.getDevice_detailtype(),
                thirdLoginParams.getService_id(), new CommonCallback() {
                    @Override
                    public void callback(Object... objs) {

                        try {

                            // The first argument is cast to UserThirdLoginInfo, serialized with
                            // Gson and saved in UsersData as the current user before its data is
                            // checked.
                            if (objs != null && objs.length > 0) {
                                UserThirdLoginInfo info = (UserThirdLoginInfo) objs[0];

                                String loginData = new Gson().toJson(info);

                                UsersData.getInstance().setUsers(new Users(loginData));

                                Log.e(TAG, "UserThirdLoginInfo >> " + new Gson().toJson(info));

                                LoginCallback loginCallback = GlobalData.getInstance().getLoginCallback();

                                // Success means a non-null info with non-null data and gives 20000
                                // with the whole info as JSON, and only this branch starts the OSS
                                // report; otherwise 20001 with no data. A null or empty objs array
                                // reaches neither branch, so no callback is made.
                                if (loginCallback != null && (info != null && info.getData() != null)) {
                                    loginCallback.onCompelete(20000, new JSONObject(new Gson().toJson(info)));
                                    ReportOSS.getInstance().start();
                                } else if (loginCallback != null) {
                                    loginCallback.onCompelete(20001, null);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Supplies null as the extra crash message and an empty byte array as extra crash data; each
     * call only logs.
     */
    public static void setBuglyListener() {
        YSDKApi.setBuglyListener(new BuglyListener() {
            @Override
            public String OnCrashExtMessageNotify() {
                Log.e(TAG, "OnCrashExtMessageNotify");
                return null;
            }

            @Override
            public byte[] OnCrashExtDataNotify() {
                Log.e(TAG, "OnCrashExtDataNotify");
                byte[] buffer = new byte[0];
                return buffer;
            }

        });

    }

    /**
     * 登录
     *
     * @param epf
     */
    public static void login(ePlatform epf) {
        // The result comes back through OnLoginNotify, so setUserListener must have been called
        // first.
        YSDKApi.login(epf);
    }

    private static void queryUserInfo(ePlatform epf) {
        // The answer arrives in OnRelationNotify.
        YSDKApi.queryUserInfo(epf);
    }

    /**
     * 获取登录返回结果
     *
     * @return
     */
    public static int getLoginRecord() {
        // YSDK fills the passed UserLoginRet and returns the platform, which is only logged; the
        // caller receives ret from the filled record.
        UserLoginRet ret = new UserLoginRet();
        int platform = YSDKApi.getLoginRecord(ret);
        String accessToken = ret.getAccessToken();
        String payToken = ret.getPayToken();
        String openid = ret.open_id;
        int flag = ret.flag;
        String msg = ret.msg;
        String pf = ret.pf;
        String pf_key = ret.pf_key;

        Log.e(TAG, "platform:" + platform);
        return ret.ret;
    }

    /**
     * 发起支付
     *
     * @param payInfo     支付参数
     * @param zoneId      分区
     * @param saveValue   道具数量
     * @param isCanChange
     * @param resData
     * @param ysdkExt
     */
    public static void startPay(Bundle payInfo, String zoneId, String saveValue, boolean isCanChange, byte[] resData, String ysdkExt) {
        // Reads the order from the bundle, where amount is an int key turned into a string;
        // mchntCode, orderType, vMoney and vConstruction are fixed values for the merchant order
        // request.
        String accessToken = payInfo.getString("access_token");
        String uid = payInfo.getString("user_id");
        String amount = payInfo.getInt("amount") + "";
        String mchntCode = "0";
        String outTradeNo = payInfo.getString("out_trade_no");
        String subject = payInfo.getString("subject");//商品标题
        String extra = payInfo.getString("extra");//商户号初始化支付，额外参数
        String orderType = "1";
        String vMoney = "0";
        String vConstruction = "";
        String deviceDetailtype = SdkData.DEVICE_DETAILTYPE;//自定义上传的手机型号内容

        // Requests a merchant order first; only a reply whose BursePayInfo carries data leads to
        // the YSDK recharge, and the ysdkExt argument is replaced by the ext string built below.
        AvatarPay.getInstance().reqeustMchntOrder(accessToken, uid, amount, mchntCode, outTradeNo, subject, extra, orderType, vMoney,
                vConstruction, deviceDetailtype, new CommonCallback() {
                    @Override
                    public void callback(Object... objs) {

                        if (objs != null && objs.length > 0) {
                            BursePayInfo burseInfos = (BursePayInfo) objs[0];

                            if (burseInfos != null && burseInfos.getData() != null) {
                                String mchntOrder = burseInfos.getData().getMchntOrderNo();

                                // The merchant order, trade number and user id travel inside the
                                // YSDK ext string so OnPayNotify can recover them from
                                // payRet.ysdkExtInfo without other state.
                                JSONObject obj = new JSONObject();

                                try {
                                    obj.put("mchnt_order", mchntOrder);
                                    obj.put("out_trade_no", outTradeNo);
                                    obj.put("user_id", uid);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                String ysdkExt = obj.toString();
                                recharge(zoneId, saveValue, isCanChange, resData, ysdkExt);
                                return;
                            }
                        }

                        // A missing reply or missing data ends here with 10001 and message fail,
                        // built from outTradeNo with state -1.
                        try {
                            JSONObject result = ResutlFactory.createResultData(outTradeNo, -1);
                            result.put("message", "fail");
                            GlobalData.getInstance().getPayCallback().onCompelete(10001, result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] resData, String ysdkExt) {

        // Scales saveValue by CONVERSION_UNIT and truncates: with 0.1, "50" gives 5 and "7" gives
        // 0; a non-numeric value makes Integer.valueOf throw before YSDK is called.
        int ysdkValue = (int) (Integer.valueOf(saveValue) * EasyYSDKData.CONVERSION_UNIT);
        YSDKApi.recharge(zoneId, ysdkValue + "", isCanChange, resData, ysdkExt, new PayListener() {
            @Override
            public void OnPayNotify(PayRet payRet) {
                String ysdkExtInfo = payRet.ysdkExtInfo;

                String out_trade_no = "";
                String mchntOrder = "";
                String uid = "";

                // If the ext string is not valid JSON, the three ids stay empty and the result is
                // still reported, with an empty trade number.
                try {
                    JSONObject obj = new JSONObject(ysdkExtInfo);
                    out_trade_no = obj.optString("out_trade_no");
                    mchntOrder = obj.optString("mchnt_order");
                    uid = obj.optString("user_id");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int payState = payRet.payState;

                JSONObject result = ResutlFactory.createResultData(out_trade_no, payState);

                // Only ret 0 together with payState 0 counts as success: 10000 with message
                // success, then the server is notified with the merchant order, user id and the
                // unconverted saveValue. Every other combination reports 10001 with message fail
                // and sends no server notification.
                if (0 == payRet.ret) {
                    switch (payRet.payState) {
                        case 0:
                            try {
                                result.put("message", "success");
                                GlobalData.getInstance().getPayCallback().onCompelete(10000, result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            PayRecorderInfo payRecorderInfo = obainPayRecorderInfo(mchntOrder, uid, saveValue, zoneId);
                            AvatarPay.getInstance().notifyServer(payRecorderInfo);

                            break;
                        default:
                            try {
                                result.put("message", "fail");
                                GlobalData.getInstance().getPayCallback().onCompelete(10001, result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                } else {
                    try {
                        result.put("message", "fail");
                        GlobalData.getInstance().getPayCallback().onCompelete(10001, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //支付异常
                }
            }
        });
    }

    /**
     * Combines the pay details with the login result stored by OnLoginNotify. Platform values 1
     * and 2 each select a fixed session id and type pair; any other value leaves them empty, and
     * with no stored login every login-derived field stays empty.
     */
    private static PayRecorderInfo obainPayRecorderInfo(String order_id, String uid, String amount, String zoneid) {
        PayRecorderInfo info = new PayRecorderInfo();
        String session_id = "";
        String session_type = "";
        String openid = "";
        String openKey = "";
        String pf = "";
        String pfkey = "";

        UserLoginRet loginRet = EasyYSDKData.getInstance().getRetInfo();

        if (loginRet != null) {
            if (loginRet.platform == 1) {
                session_id = "openid";
                session_type = "kp_actoken";
            }

            if (loginRet.platform == 2) {
                session_id = "hy_gameid";
                session_type = "wc_actoken";
            }

            openid = loginRet.open_id;
            openKey = loginRet.getPayToken();
            pf = loginRet.pf;
            pfkey = loginRet.pf_key;
        }

        info.setOrder_id(order_id);
        info.setUid(uid);
        info.setAmount(amount);
        info.setZoneid(zoneid);
        info.setSession_id(session_id);
        info.setSession_type(session_type);
        info.setOpenid(openid);
        info.setOpenKey(openKey);
        info.setPf(pf);
        info.setPfkey(pfkey);
        return info;
    }

    public static void logout() {
        YSDKApi.logout();
    }

    /**
     * Each lifecycle method forwards to the YSDK call of the same name and belongs in the matching
     * Activity callback.
     */
    public static void onResume(Activity activity) {
        YSDKApi.onResume(activity);
    }

    public static void onPause(Activity activity) {
        YSDKApi.onPause(activity);
    }

    public static void onStop(Activity activity) {
        YSDKApi.onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        YSDKApi.onDestroy(activity);
    }

    public static void onRestart(Activity activity) {
        YSDKApi.onRestart(activity);
    }

    /**
     * Same as handleIntent; both forward to YSDKApi.handleIntent.
     */
    public static void onNewIntent(Intent intent) {
        YSDKApi.handleIntent(intent);
    }

    /**
     * Forwards the request code, result code and data unchanged to YSDK.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 自动登录
     */
    public static void autoAccess(String token, AutoAccessCallback accessCallback) {
        // Bypasses YSDK and hands the token straight to AvatarLogin; the result comes back through
        // accessCallback.
        AvatarLogin.getInstance().autoAccess(token, accessCallback);
    }
}
