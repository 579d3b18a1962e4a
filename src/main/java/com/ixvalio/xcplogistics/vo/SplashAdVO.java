package com.ixvalio.xcplogistics.vo;

import java.util.List;

/**
 * Response holder for the splash ads. Each ad has its image or video url, the page its click
 * opens (adUrl) and its length in seconds.
 */
public class SplashAdVO extends BaseVO {

    /**
     * Here data is a list directly, not an object holding one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String adUrl;
        /**
         * In seconds. Gson leaves 0 when absent.
         */
        private int length;
        private String url;

        public String getAdUrl() {
            return adUrl;
        }

        public int getLength() {
            return length;
        }

        public String getUrl() {
            return url;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
