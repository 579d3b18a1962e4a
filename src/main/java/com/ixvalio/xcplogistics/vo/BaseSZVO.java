/*
 * Holds a result code, content and message, all as strings, with plain getters and setters and no
 * checks.
 */
package com.ixvalio.xcplogistics.vo;

public class BaseSZVO {
    /**
     * Field names are capitalised, so a mapper matching by field name would need keys spelled
     * exactly this way.
     */
    private String ResultCode;
    private String ResultContent;
    private String ResultMsg;

    public String getResultCode() {
        return ResultCode;
    }

    public String getResultContent() {
        return ResultContent;
    }

    public String getResultMsg() {
        return ResultMsg;
    }

    public void setResultCode(String value) {
        ResultCode = value;
    }

    public void setResultContent(String value) {
        ResultContent = value;
    }

    public void setResultMsg(String value) {
        ResultMsg = value;
    }
}
