/*
 * Carries three message counters in a nested payload attached to BaseVO, each stored and returned
 * exactly as set.
 */
package com.ixvalio.xcplogistics.vo;

public class MessageUnVO extends BaseVO {

    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int appBusiMsgCount;
        private int appSysMsgCount;
        /**
         * Kept separately from the other two counts: nothing here adds appBusiMsgCount and
         * appSysMsgCount into it, so the three values can disagree.
         */
        private int messageCount;

        public int getAppBusiMsgCount() {
            return appBusiMsgCount;
        }

        public int getAppSysMsgCount() {
            return appSysMsgCount;
        }

        public int getMessageCount() {
            return messageCount;
        }

        public void setAppBusiMsgCount(int appBusiMsgCount) {
            this.appBusiMsgCount = appBusiMsgCount;
        }

        public void setAppSysMsgCount(int appSysMsgCount) {
            this.appSysMsgCount = appSysMsgCount;
        }

        public void setMessageCount(int messageCount) {
            this.messageCount = messageCount;
        }
    }
}
