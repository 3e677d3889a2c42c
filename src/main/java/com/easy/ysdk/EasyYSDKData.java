/*
 * Holds one shared instance of the state that the EasyYSDKApi callbacks pass between login and pay
 * steps: the YSDK login result, the third-party login params built from it, and the registered
 * notify and third-login listeners. Values persist until overwritten by a setter; logout() in
 * EasyYSDKApi does not clear them.
 */
package com.easy.ysdk;

import com.easy.ysdk.login.LoginThirdCompleteCall;
import com.easy.ysdk.login.ThirdLoginParams;
import com.easy.ysdk.pay.NotifyListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class EasyYSDKData {

    private static EasyYSDKData instance;
    /**
     * Multiplier applied to the item count in recharge before the value goes to YSDK, for example
     * 30 × 0.1 = 3; it is a public mutable static, so changing it affects every later recharge.
     */
    public static double CONVERSION_UNIT = 0.1d;//转换比例

    //登录返回结果
    private UserLoginRet retInfo;

    /**
     * 支付回调
     */
    private NotifyListener notifyListener;

    /**
     * 第三方登录结果回调
     */
    private LoginThirdCompleteCall loginThirdCompleteCall;

    /**
     * 登录成功后获取的第三方登录参数
     */
    private ThirdLoginParams thirdLoginParams;

    private EasyYSDKData() {
    }

    /**
     * Creates the instance on first call and returns the same object afterwards, so every caller
     * shares one set of state.
     */
    public static EasyYSDKData getInstance() {

        if (instance == null)
            instance = new EasyYSDKData();
        return instance;
    }

    public UserLoginRet getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(UserLoginRet retInfo) {
        this.retInfo = retInfo;
    }

    public NotifyListener getNotifyListener() {
        return notifyListener;
    }

    public void setNotifyListener(NotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    public LoginThirdCompleteCall getLoginThirdCompleteCall() {
        return loginThirdCompleteCall;
    }

    public void setLoginThirdCompleteCall(LoginThirdCompleteCall loginThirdCompleteCall) {
        this.loginThirdCompleteCall = loginThirdCompleteCall;
    }

    public ThirdLoginParams getThirdLoginParams() {
        return thirdLoginParams;
    }

    public void setThirdLoginParams(ThirdLoginParams thirdLoginParams) {
        this.thirdLoginParams = thirdLoginParams;
    }
}
