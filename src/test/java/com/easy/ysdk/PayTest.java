/*
 * Checks startPay against the recording server after a QQ login made in setUp. Each payment posts
 * a signed order, waits for the pay callback and reads 10000 for success or 10001 for failure. A
 * paid recharge then posts a notify, and the notify's reply reaches the notify listener.
 */
package com.easy.ysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;

import org.junit.Before;
import org.junit.Test;

public class PayTest extends GameTest {

    @Before
    public void login() throws Exception {
        answer("{\"data\":{\"uid\":\"10001\"}}");
        answer("{}");
        EasyYSDKApi.login(ePlatform.QQ);
        // Takes the login post off the recorded queue.
        request();
        idleUntil(() -> activity.loginCode != 0);
        // Takes the /stats report off too, so the next request() in a test is the order post.
        request();
    }

    private void pay(String orderAnswer) throws Exception {
        Bundle payInfo = new Bundle();
        payInfo.putString("access_token", "t1");
        payInfo.putString("user_id", "10001");
        payInfo.putInt("amount", 100);
        payInfo.putString("out_trade_no", "T100");
        payInfo.putString("subject", "gems");
        answer(orderAnswer);
        EasyYSDKApi.startPay(payInfo, "1", "10", false, null, "");
        String order = request().getBody().readUtf8();
        assertTrue(order, order.contains("out_trade_no=T100") && order.contains("signatrue="));
        idleUntil(() -> activity.payCode != 0);
    }

    @Test
    public void unpaidRechargeGivesFail() throws Exception {
        // The order has a merchant number, but the recharge is left unpaid, so the callback fails.
        pay("{\"data\":{\"mchnt_order_no\":\"M100\"}}");
        assertEquals(10001, activity.payCode);
        assertEquals("fail", activity.payData.getString("message"));
    }

    @Test
    public void orderWithoutDataGivesFail() throws Exception {
        pay("{}");
        assertEquals(10001, activity.payCode);
        // Even a failed payment hands back the game's out_trade_no.
        assertEquals("T100", activity.payData.getString("out_trade_no"));
    }

    @Test
    public void paidRechargeGivesSuccessAndNotifiesTheServer() throws Exception {
        final String[] notified = new String[1];
        EasyYSDKApi.setNotifyListener(result -> notified[0] = result);
        YSDKApi.setNextRechargePaid();
        pay("{\"data\":{\"mchnt_order_no\":\"M100\"}}");
        // Queued after pay() returns, for the notify post that follows the success callback.
        answer("{\"code\":0}");
        assertEquals(10000, activity.payCode);
        assertEquals("T100", activity.payData.getString("out_trade_no"));
        String notify = request().getBody().readUtf8();
        // The notify carries the merchant order number from the order reply, M100.
        assertTrue(notify, notify.contains("order_id=M100"));
        assertTrue(notify, notify.contains("openid=" + EasyYSDKData.getInstance().getRetInfo().open_id));
        idleUntil(() -> notified[0] != null);
        assertEquals("{\"code\":0}", notified[0]);
    }
}
