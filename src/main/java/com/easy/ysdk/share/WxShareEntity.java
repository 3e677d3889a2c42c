/*
 * Gson fills this from the wxShare response: the JSON "data" object becomes a DataBean, whose
 * fields take the keys title, desc, link and imgUrl by exact name. A missing key leaves its field
 * null, and a missing "data" leaves data itself null.
 */
package com.easy.ysdk.share;

/**
 * 服务器返回的分享内容
 */
public class WxShareEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String desc;
        private String link;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
