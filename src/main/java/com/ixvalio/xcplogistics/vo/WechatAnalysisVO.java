package com.ixvalio.xcplogistics.vo;

/**
 * The WeChat user ids carried in the ResultContent of the lms WeChat login call.
 */
public class WechatAnalysisVO {
    /**
     * Both ids stay null until a setter or the response parser fills them.
     */
    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
