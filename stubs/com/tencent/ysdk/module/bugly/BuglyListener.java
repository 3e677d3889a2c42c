/* Stand-in for Tencent YSDK's BuglyListener (crash report hooks); the stand-in never crashes, so it never calls them. */
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
