/* Stand-in for Tencent YSDK's PayListener. */
package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet payRet);
}
