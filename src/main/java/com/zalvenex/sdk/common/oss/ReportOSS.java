/*
 * Sends one analytics report about the logged-in user and only logs whether a response came back.
 * The request goes to the full SERVER_ANALYTICS_URL rather than to a path under the SDK server's
 * base URL.
 */
package com.zalvenex.sdk.common.oss;

import com.util.CommonCallback;
import com.util.log.Log;
import com.zalvenex.sdk.global.SdkData;
import com.zalvenex.sdk.network.ApiService;
import com.zalvenex.sdk.network.ParamsGenerator;
import com.zalvenex.sdk.network.ServiceGenerator;

/**
 * 登录用户上报到 SdkData.SERVER_ANALYTICS_URL
 */
public class ReportOSS {

    private static final String TAG = ReportOSS.class.getSimpleName();
    private static ReportOSS instance;

    private ReportOSS() {
    }

    public static ReportOSS getInstance() {
        if (instance == null)
            instance = new ReportOSS();
        return instance;
    }

    public void start() {
        ApiService service = ServiceGenerator.createDefaultService(ApiService.class);
        // generatorReport runs here, synchronously, and reads UsersData, so a user must be set
        // before start is called.
        ServiceGenerator.enqueue(service.report(SdkData.SERVER_ANALYTICS_URL, ParamsGenerator.getInstance().generatorReport()),
                new CommonCallback() {
                    @Override
                    public void callback(Object... objs) {
                        // Logs at error level in both cases; "sent" means that a body came back.
                        Log.e(TAG, "report " + (objs[0] != null ? "sent" : "failed"));
                    }
                });
    }
}
