/* Stand-in for WeChat's WXMediaMessage. */
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    public Bitmap thumb;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /**
     * Keeps the Bitmap as is in this stub, unlike WeChat's SDK, which compresses it into
     * thumbData.
     */
    public void setThumbImage(Bitmap thumb) {
        this.thumb = thumb;
    }
}
