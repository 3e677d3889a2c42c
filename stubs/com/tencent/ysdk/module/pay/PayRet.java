/* Stand-in for Tencent YSDK's PayRet: ret and payState are 0 when paid. */
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret;
    public int payState;
    public String ysdkExtInfo;
}
