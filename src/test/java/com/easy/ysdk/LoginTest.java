/*
 * Drives EasyYSDKApi.login and autoAccess against a recording HTTP server and checks both the form
 * body the SDK posts and what reaches the activity's login callback. Each test queues its replies
 * before the call, reads the recorded requests in the order they were sent, and waits with
 * idleUntil for an answer that arrives later. A login ends with 20000 on success or 20001 on
 * failure.
 */
package com.easy.ysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.ysdk.framework.common.ePlatform;
import com.zalvenex.sdk.data.UsersData;
import com.zalvenex.sdk.entity.UserThirdLoginInfo;

import org.junit.Test;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

public class LoginTest extends GameTest {

    /**
     * loginCode stays 0 until the callback runs, because both result codes are nonzero.
     */
    private final Callable<Boolean> loginAnswered = () -> activity.loginCode != 0;

    @Test
    public void qqLoginReachesTheGameWithTheServersUidAndIsReported() throws Exception {
        // The first reply answers the login post, and the empty one answers the /stats report that
        // is read at the end.
        answer("{\"data\":{\"uid\":\"10001\",\"access_token\":\"t1\"}}");
        answer("{}");
        EasyYSDKApi.login(ePlatform.QQ);

        String body = request().getBody().readUtf8();
        String openId = EasyYSDKData.getInstance().getRetInfo().open_id;
        assertTrue(body, body.contains("openid=" + openId));
        assertTrue(body, body.contains("source=5"));
        // The signature is 32 lowercase hex digits, an MD5 digest as ParamsTest traces.
        assertTrue(body, body.matches(".*signatrue=[0-9a-f]{32}.*"));
        idleUntil(loginAnswered);
        assertEquals(20000, activity.loginCode);
        assertEquals("10001", activity.loginData.getJSONObject("data").getString("uid"));
        assertEquals("t1", UsersData.getInstance().getUsers().getAccessToken());

        RecordedRequest report = request();
        assertEquals("/stats", report.getPath());
        assertTrue(report.getBody().readUtf8().contains("uid=10001"));
    }

    @Test
    public void ysdkFailureGives20001() {
        EasyYSDKApi.login(ePlatform.None);
        // There is no idle wait here: a failed YSDK login calls back at once and posts nothing.
        assertEquals(20001, activity.loginCode);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void answerWithoutDataGives20001() throws Exception {
        answer("{}");
        EasyYSDKApi.login(ePlatform.WX);
        // WX logins are posted with source=1, while QQ ones use source=5.
        assertTrue(request().getBody().readUtf8().contains("source=1"));
        idleUntil(loginAnswered);
        assertEquals(20001, activity.loginCode);
        assertNull(activity.loginData);
    }

    @Test
    public void autoAccessPostsTheSavedTokenAndHandsBackTheAnswer() throws Exception {
        answer("{\"data\":{\"uid\":\"10002\"}}");
        final UserThirdLoginInfo[] answered = new UserThirdLoginInfo[1];
        EasyYSDKApi.autoAccess("saved_token", info -> answered[0] = info);
        assertTrue(request().getBody().readUtf8().contains("access_token=saved_token"));
        idleUntil(() -> answered[0] != null);
        assertTrue(answered[0].getData() != null);
    }
}
