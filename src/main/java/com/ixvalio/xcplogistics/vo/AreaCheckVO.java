package com.ixvalio.xcplogistics.vo;

/**
 * Response holder for the area open-status check. openFlag 1 means the area is open.
 */
public class AreaCheckVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Gson leaves 0 when the field is absent, which does not read as open.
         */
        private int openFlag;

        public int getOpenFlag() {
            return openFlag;
        }

        public void setOpenFlag(int openFlag) {
            this.openFlag = openFlag;
        }
    }
}
