/*
 * Keeps the last result of the SDK's login and pay callbacks in public fields, where tests read
 * them. Each lifecycle method calls super before handing the event to EasyYSDKApi.
 */
package com.easy.ysdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.easy.ysdk.EasyYSDKApi;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.api.PayCallback;
import com.zalvenex.sdk.global.GlobalData;
import com.zalvenex.sdk.ui.fragment.ShareFragment;

import org.json.JSONObject;

/**
 * The game's part: starts the SDK, gives it the game's key and callbacks, forwards the lifecycle
 * and can show the share screen. A game calls EasyYSDKApi.login(ePlatform.QQ) and startPay(...) from here.
 */
public class ExampleActivity extends Activity {

    /**
     * The codes stay 0 until a callback runs, which lets tests poll them; the data fields can be
     * null after a failure.
     */
    public int loginCode;
    public JSONObject loginData;
    public int payCode;
    public JSONObject payData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasyYSDKApi.onCreate(this);
        EasyYSDKApi.handleIntent(getIntent());
        EasyYSDKApi.setUserListener();
        // The key is set before any login or payment can start, because request signatures end
        // with it.
        GlobalData.getInstance().getInitParams().setCKey("example_game_key");
        // Each callback records its code and data and echoes them to standard output.
        GlobalData.getInstance().setLoginCallback(new LoginCallback() {
            @Override
            public void onCompelete(int code, JSONObject data) {
                loginCode = code;
                loginData = data;
                System.out.println("LoginCallback: " + code + " " + data);
            }
        });
        GlobalData.getInstance().setPayCallback(new PayCallback() {
            @Override
            public void onCompelete(int code, JSONObject data) {
                payCode = code;
                payData = data;
                System.out.println("PayCallback: " + code + " " + data);
            }
        });
    }

    public void showShare() {
        // The transaction is committed asynchronously, so the fragment's views appear only after
        // the main looper runs; tests wait for them.
        getFragmentManager().beginTransaction().add(android.R.id.content, new ShareFragment()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EasyYSDKApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EasyYSDKApi.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyYSDKApi.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasyYSDKApi.onDestroy(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EasyYSDKApi.onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that arrive later come here, while the launching intent was handled in onCreate.
        EasyYSDKApi.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on with its request and result codes unchanged.
        EasyYSDKApi.onActivityResult(requestCode, resultCode, data);
    }
}
