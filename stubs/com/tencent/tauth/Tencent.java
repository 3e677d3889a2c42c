/*
 * Stand-in for QQ's Tencent share API, a share app that is not rebuilt here.
 * It keeps the last share it was handed and where it went, so that a run can read them.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    public final String appId;
    public Bundle lastShare;
    public boolean lastShareToQzone;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params) {
        lastShare = params;
        lastShareToQzone = false;
    }

    public void shareToQzone(Activity activity, Bundle params) {
        lastShare = params;
        lastShareToQzone = true;
    }
}
