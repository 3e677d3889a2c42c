/*
 * Mutable bean of ten strings that ParamsGenerator.generatorNotify copies, one form field per
 * field, into the payment notice that AvatarPay.notifyServer sends. Nothing here validates or
 * converts the values. A field that is never set stays null and is later sent as the text "null".
 */
package com.easy.ysdk.pay;

/**
 * 已支付订单, 通知服务器用
 */
public class PayRecorderInfo {

    private String order_id;
    private String uid;
    /**
     * Kept as text and sent unchanged, so "6.00" stays "6.00"; nothing here parses it.
     */
    private String amount;
    private String zoneid;
    private String session_id;
    private String session_type;
    private String openid;
    /**
     * Sent under the lowercase key openkey, not openKey.
     */
    private String openKey;
    private String pf;
    private String pfkey;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getZoneid() {
        return zoneid;
    }

    public void setZoneid(String zoneid) {
        this.zoneid = zoneid;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getSession_type() {
        return session_type;
    }

    public void setSession_type(String session_type) {
        this.session_type = session_type;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getPfkey() {
        return pfkey;
    }

    public void setPfkey(String pfkey) {
        this.pfkey = pfkey;
    }
}
