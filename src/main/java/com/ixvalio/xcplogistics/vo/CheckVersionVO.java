/*
 * Holds the update-check response. BaseVO supplies success and msg. data tells whether a newer
 * version exists and whether it is forced, and gives its version text, notes and download address.
 */
package com.ixvalio.xcplogistics.vo;

/**
 * Response holder for the app update check.
 */
public class CheckVersionVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a plain string; nothing here checks that it is a usable address.
         */
        private String downloadUrl;
        /**
         * forceUpdate and updateFlag are separate booleans. Both default to false when unset, so a
         * missing flag reads as no update and no forced update.
         */
        private boolean forceUpdate;
        private String newVersion;
        private String updateInfo;
        private boolean updateFlag;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public boolean isUpdateFlag() {
            return updateFlag;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = newVersion;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }

        public void setUpdateFlag(boolean updateFlag) {
            this.updateFlag = updateFlag;
        }
    }
}
