/*
 * Stand-in for Tencent YSDK's YSDKApi, a sign-in and billing service that is not rebuilt here.
 * It keeps the listeners it is given and answers at once: a login makes a new open_id and tokens
 * for its platform (ePlatform.None fails), and a recharge answers unpaid unless a test's own call
 * to setNextRechargePaid() has set the next one to pay. The lifecycle calls do nothing.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.util.UUID;

public class YSDKApi {

    private static UserListener userListener;
    private static BuglyListener buglyListener;
    private static UserLoginRet current;
    private static boolean nextRechargePaid;

    public static void onCreate(Activity activity) {
    }

    public static void handleIntent(Intent intent) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        if (platform == ePlatform.None) {
            ret.ret = 1;
            ret.msg = "no platform to log in with";
        } else {
            ret.platform = platform.val();
            ret.open_id = newToken();
            ret.accessToken = newToken();
            ret.payToken = newToken();
            ret.pf = "ysdk_" + platform.name().toLowerCase();
            ret.pf_key = newToken();
            current = ret;
        }
        userListener.OnLoginNotify(ret);
    }

    public static void queryUserInfo(ePlatform platform) {
        UserRelationRet relation = new UserRelationRet();
        if (current != null && current.platform == platform.val()) {
            PersonInfo person = new PersonInfo();
            person.nickName = "player_" + current.open_id.substring(0, 6);
            relation.persons.add(person);
        }
        userListener.OnRelationNotify(relation);
    }

    public static int getLoginRecord(UserLoginRet ret) {
        if (current == null) {
            ret.ret = 1;
            return ePlatform.None.val();
        }
        ret.ret = current.ret;
        ret.flag = current.flag;
        ret.platform = current.platform;
        ret.msg = current.msg;
        ret.open_id = current.open_id;
        ret.nick_name = current.nick_name;
        ret.pf = current.pf;
        ret.pf_key = current.pf_key;
        ret.accessToken = current.accessToken;
        ret.payToken = current.payToken;
        return current.platform;
    }

    public static void logout() {
        current = null;
    }

    /** For a test's own call only: the next recharge answers paid. */
    public static void setNextRechargePaid() {
        nextRechargePaid = true;
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] resData,
                                String ysdkExt, PayListener listener) {
        PayRet payRet = new PayRet();
        payRet.ret = current == null ? 1 : 0;
        payRet.payState = nextRechargePaid ? 0 : 1;
        payRet.ysdkExtInfo = ysdkExt;
        nextRechargePaid = false;
        listener.OnPayNotify(payRet);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
