/* Stand-in for Tencent YSDK's UserListener. */
package com.tencent.ysdk.module.user;

public interface UserListener {
    void OnLoginNotify(UserLoginRet userLoginRet);

    void OnWakeupNotify(WakeupRet wakeupRet);

    void OnRelationNotify(UserRelationRet userRelationRet);
}
