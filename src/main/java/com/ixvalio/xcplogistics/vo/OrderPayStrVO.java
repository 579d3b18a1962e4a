package com.ixvalio.xcplogistics.vo;

/**
 * Response holder for the order payment init call. parameterString is itself a JSON string.
 */
public class OrderPayStrVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A JSON string inside the JSON response, so it must be parsed a second time.
         */
        private String parameterString;

        public String getParameterString() {
            return parameterString;
        }

        public void setParameterString(String parameterString) {
            this.parameterString = parameterString;
        }
    }
}
