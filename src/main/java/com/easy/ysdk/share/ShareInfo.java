/*
 * Mutable holder for a page to share: user id, link, title, description and a thumbnail URL.
 * EasyShareApi stores one through setShareInfo. The thumbnail here is a URL, while shareWX needs a
 * decoded Bitmap and shareQQ takes the URL directly.
 */
package com.easy.ysdk.share;

/**
 * 分享内容
 */
public class ShareInfo {

    private String userid;
    private String url;
    private String title;
    private String description;
    private String thumbImageUrl;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }
}
