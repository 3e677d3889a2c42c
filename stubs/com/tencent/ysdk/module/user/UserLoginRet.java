/* Stand-in for Tencent YSDK's UserLoginRet: ret is 0 for a successful login; platform is 1 for QQ, 2 for WX. */
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int ret;
    public int flag;
    public int platform;
    public String msg = "";
    public String open_id = "";
    public String nick_name = "";
    public String pf = "";
    public String pf_key = "";
    public String accessToken = "";
    public String payToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }
}
