package com.ixvalio.xcplogistics.vo;

/**
 * One right-hand title button of an H5 page, parsed from the nextPageRightItems JSON array.
 * type "image" means content is base64 image data, otherwise content is the button text.
 */
public class HtmlRightBtnBean {
    private String content;
    /**
     * Kept as a String as sent. Nothing here converts it to a number.
     */
    private String level;
    private String type;

    public String getContent() {
        return content;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Only "image" is special, per the class comment. Any other value shows content as text.
     */
    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setType(String type) {
        this.type = type;
    }
}
