/*
 * Opens ShareFragment over the example activity and lets it fetch the share text from
 * /share/wxShare. It then taps the fragment's views and checks what reaches the WeChat api object,
 * the clipboard, the toast and the share listener. showShare waits just for the fragment's bottom
 * view. showFetchedShare also waits until the fetched title is stored in EasyShareApi, since the
 * fetch answers later.
 */
package com.easy.ysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.easy.ysdk.share.ShareInfo;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends GameTest {

    /**
     * The fetched link with ?uid= and the user id set in ShareInfo appended.
     */
    private static final String LINK = "http://share.example/p?uid=u1";

    private void showShare(String content) throws Exception {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setUserid("u1");
        EasyShareApi.getInstance().setShareInfo(shareInfo);
        answer(content);
        activity.showShare();
        idleUntil(() -> activity.findViewById(R.id.robust_share_it_bottom) != null);
        assertEquals("/share/wxShare", request().getPath());
    }

    private void showFetchedShare() throws Exception {
        showShare("{\"data\":{\"title\":\"T\",\"desc\":\"D\",\"link\":\"http://share.example/p\"}}");
        idleUntil(() -> "T".equals(EasyShareApi.getInstance().getShareInfo().getTitle()));
    }

    @Test
    public void wechatFriendsTapSharesTheLinkWithUidAndCloses() throws Exception {
        showFetchedShare();
        activity.findViewById(R.id.robust_wecate_layout).performClick();
        // The IWXAPI here keeps the last request it was sent.
        SendMessageToWX.Req req = EasyShareApi.getInstance().getIwxapi().lastReq;
        assertEquals(LINK, req.message.mediaObject.webpageUrl);
        assertEquals("T", req.message.title);
        // WXSceneSession is the chat scene, so this tap shares to friends.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyLinkPutsTheLinkOnTheClipboard() throws Exception {
        showFetchedShare();
        activity.findViewById(R.id.robust_fuzhulianjie).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankBottomTapCancelsTheShare() throws Exception {
        final String[] failure = new String[1];
        EasyShareApi.getInstance().setShareListener((code, msg) -> failure[0] = code + " " + msg);
        showFetchedShare();
        activity.findViewById(R.id.robust_share_it_bottom).performClick();
        // Cancelling reports code -1 to the share listener and closes the activity.
        assertEquals("-1 取消了分享", failure[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFetchShowsItsToast() throws Exception {
        // A reply that is not JSON makes the fetch fail and show its toast.
        showShare("not json");
        idleUntil(() -> "获取分享信息失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
