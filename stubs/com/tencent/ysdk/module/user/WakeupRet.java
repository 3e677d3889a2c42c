/* Stand-in for Tencent YSDK's WakeupRet; the stand-in is never woken up by another app. */
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
