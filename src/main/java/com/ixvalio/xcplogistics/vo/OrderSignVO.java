package com.ixvalio.xcplogistics.vo;

/**
 * Response holder for the sign barcode call; signUrl is shown as a QR code.
 */
public class OrderSignVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Only encoded into a QR code, so it is kept as the exact string received.
         */
        private String signUrl;

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }
    }
}
