/*
 * Holds an order's payment status response. BaseVO supplies success and msg, and data carries the
 * payment and sign states.
 */
package com.ixvalio.xcplogistics.vo;

/**
 * Response holder for an order's payment status. payStatus 1 means paid, signStatus "1" signed.
 */
public class PaymentStatusVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * payStatus is an int but signStatus is a String, so compare them with == 1 and
         * equals("1") respectively.
         */
        private int payStatus;
        private String signStatus;

        public int getPayStatus() {
            return payStatus;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }
    }
}
