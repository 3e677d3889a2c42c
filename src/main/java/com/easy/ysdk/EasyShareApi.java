/*
 * Holds one shared instance that connects the game to the WeChat and QQ SDKs for sharing a web
 * page. registShareWXAPI and registShareQQAPI create the two SDK handles and must run before any
 * sharing. shareWX sends through whichever IWXAPI it is given, while shareQQ uses the Tencent
 * handle kept here. The ShareInfo and ShareListener fields are only stored and returned here, for
 * other code to read.
 */
package com.easy.ysdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.easy.ysdk.share.ShareInfo;
import com.easy.ysdk.share.ShareListener;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * 微信、QQ分享
 */
public class EasyShareApi {

    private static EasyShareApi instance;

    private IWXAPI iwxapi;
    private Tencent tencent;
    private ShareInfo shareInfo;
    private ShareListener shareListener;

    private EasyShareApi() {
    }

    public static EasyShareApi getInstance() {
        if (instance == null)
            instance = new EasyShareApi();
        return instance;
    }

    public void registShareWXAPI(Activity activity, String appId) {
        // The third argument asks the WeChat SDK to check the app signature; registerApp then
        // registers the same appId with WeChat so that requests can be sent.
        iwxapi = WXAPIFactory.createWXAPI(activity, appId, true);
        iwxapi.registerApp(appId);
    }

    public void registShareQQAPI(Activity activity) {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    /**
     * 分享网页到微信
     *
     * @param isFriend true 分享给好友, false 分享到朋友圈
     */
    public void shareWX(Context context, IWXAPI iwxapi, String url, String title, String description, Bitmap thumb, boolean isFriend) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // A null thumb leaves the message without a thumbnail instead of failing.
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current millisecond clock, so two calls made in the same
        // millisecond get the same transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a chat with a friend, and WXSceneTimeline posts to Moments.
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }

    /**
     * 分享网页到QQ
     *
     * @param isFriend true 分享给QQ好友, false 分享到QQ空间
     */
    public void shareQQ(Activity activity, String url, String title, String description, String imageUrl, boolean isFriend) {
        Bundle params = new Bundle();
        params.putString("targetUrl", url);
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("imageUrl", imageUrl);
        // Needs registShareQQAPI to have run first, because until then tencent is still null.
        if (isFriend) {
            tencent.shareToQQ(activity, params);
        } else {
            tencent.shareToQzone(activity, params);
        }
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public ShareListener getShareListener() {
        return shareListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
