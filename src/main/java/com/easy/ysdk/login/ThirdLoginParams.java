/*
 * Mutable bean of seven strings whose fields line up with the string parameters of
 * AvatarLogin.userThirdPartyLogin, from openid through service_id. Each getter returns exactly
 * what its setter stored, and a field that is never set stays null.
 */
package com.easy.ysdk.login;

/**
 * YSDK登录后取得的第三方登录参数
 */
public class ThirdLoginParams {

    private String openid_thirdPartyId;
    private String nickName;
    private String imgUrl;
    private String source;
    /**
     * When given to ParamsGenerator.generatorThirdLogin, this value and the two after it replace
     * the SdkData defaults stored under the same keys.
     */
    private String platform_type;
    private String device_detailtype;
    private String service_id;

    public String getOpenid_thirdPartyId() {
        return openid_thirdPartyId;
    }

    public void setOpenid_thirdPartyId(String openid_thirdPartyId) {
        this.openid_thirdPartyId = openid_thirdPartyId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public String getDevice_detailtype() {
        return device_detailtype;
    }

    public void setDevice_detailtype(String device_detailtype) {
        this.device_detailtype = device_detailtype;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }
}
