/*
 * Stand-in for WeChat's IWXAPI, a share app that is not rebuilt here.
 * It keeps the app id it was registered with and the last request it was handed, so that a run can read them.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class IWXAPI {
    public String appId;
    public SendMessageToWX.Req lastReq;

    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    public boolean sendReq(SendMessageToWX.Req req) {
        lastReq = req;
        return true;
    }
}
