package com.ixvalio.xcplogistics.vo;

/**
 * Common wrapper of the /api responses: {success, msg, data}. Each subclass declares its own data.
 */
public class BaseVO {
    /**
     * False when the key is absent, so a reply without success counts as a failure.
     */
    private boolean success;
    /**
     * Shown as a toast on failure by callers such as MyMessageHttpActivity.
     */
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
