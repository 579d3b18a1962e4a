/*
 * Holds one page of order rows for a listing. A nested payload on top of BaseVO carries the rows,
 * a list of logistics firms whose element type comes from DeliverySendListVO, and paging values.
 * The row bean keeps many order fields under underscored names, and its accessors repeat those
 * names, so bean properties read like send_address. Every member is a plain field with
 * pass-through accessors, and nothing checks that hasNext, pageNum and totalNum agree with the
 * rows present.
 */
package com.ixvalio.xcplogistics.vo;

import java.util.List;

public class RobNewListVO extends BaseVO {

    /**
     * Null until setData is called, so a response without a payload must be handled before any
     * paging field is read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A stored paging flag, not a computed one: nothing here compares pageNum with totalNum,
         * so code that fetches further pages should take hasNext as given.
         */
        private boolean hasNext;
        /**
         * Held and returned by reference and null if never set, so loops over it need a null
         * check, and appending later pages to this list changes this object.
         */
        private List<DataListBean> dataList;
        /**
         * The element type belongs to DeliverySendListVO, so any change to that nested class also
         * changes what this list holds.
         */
        private List<DeliverySendListVO.DataBean.LogisticsFirmListBean> logisticsFirmList;
        private int pageNum;
        /**
         * Plain ints stored as given; nothing here derives totalNum from dataList.size(), so a
         * page of 20 rows can report a totalNum of 45.
         */
        private int totalNum;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public List<DeliverySendListVO.DataBean.LogisticsFirmListBean> getLogisticsFirmList() {
            return logisticsFirmList;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setLogisticsFirmList(List<DeliverySendListVO.DataBean.LogisticsFirmListBean> logisticsFirmList) {
            this.logisticsFirmList = logisticsFirmList;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * One row of the listing. Many of its fields share names with OrderDetailVO.DataBean
         * fields in underscored form (send_mobile against sendMobile), but some types differ, so
         * copying between the two must be done field by field with the types in mind.
         */
        public static class DataListBean {
            /**
             * Two distances are kept here: distance is an int and ship_distance is a double, and
             * neither is derived from the other. A value such as 3.7 fits only ship_distance and
             * becomes 3 if cast into distance.
             */
            private int distance;
            /**
             * Money is held as a double: 0.1 + 0.2 gives 0.30000000000000004, so totals summed
             * across rows should be rounded before display.
             */
            private double driver_fee;
            private String goods_prd_info;
            /**
             * A long here but an int in OrderDetailVO.DataBean; casting 2147483648 to int yields
             * -2147483648, so check the range before passing a row id there.
             */
            private long id;
            /**
             * A single free-text string, whereas detail items keep labels as a list of strings, so
             * splitting this text into separate labels happens outside this class.
             */
            private String label_info;
            /**
             * The firm id and name are stored separately, and nothing matches logistics_firm_id
             * against the entries in logisticsFirmList.
             */
            private long logistics_firm_id;
            private String logistics_firm_name;
            private String order_source;
            private String payment_method;
            private int payment_status;
            private String remark;
            /**
             * Camel-case and underscored fields are mixed in this class. Each accessor repeats its
             * field's spelling exactly, which fixes the bean property names; for example,
             * getSendName gives sendName and getSend_address gives send_address.
             */
            private String sendName;
            private String send_address;
            private String send_contact;
            private String send_coordinate;
            private String send_mobile;
            private String shipMinutesInfo;
            private String shipOrderType;
            private double ship_distance;
            /**
             * The time is kept as text with no format enforced, so sorting rows by it as strings
             * works only if every value uses the same fixed-width layout.
             */
            private String ship_order_time;
            private String ship_status;
            private String ship_status_name;
            /**
             * A stored flag, false by default; it is not derived from payment_status or
             * payment_method.
             */
            private boolean showPayBtn;
            private String sn;
            private String takeName;
            private String take_address;
            private String take_contact;
            private String take_coordinate;
            private String take_mobile;
            /**
             * An integer flag that reads as 0 when never set; no values are interpreted here.
             */
            private int uploadVoucherFlag;

            public int getDistance() {
                return distance;
            }

            public double getDriver_fee() {
                return driver_fee;
            }

            public String getGoods_prd_info() {
                return goods_prd_info;
            }

            public long getId() {
                return id;
            }

            public String getLabel_info() {
                return label_info;
            }

            public long getLogistics_firm_id() {
                return logistics_firm_id;
            }

            public String getLogistics_firm_name() {
                return logistics_firm_name;
            }

            public String getOrder_source() {
                return order_source;
            }

            public String getPayment_method() {
                return payment_method;
            }

            public int getPayment_status() {
                return payment_status;
            }

            public String getRemark() {
                return remark;
            }

            public String getSendName() {
                return sendName;
            }

            public String getSend_address() {
                return send_address;
            }

            public String getSend_contact() {
                return send_contact;
            }

            public String getSend_coordinate() {
                return send_coordinate;
            }

            public String getSend_mobile() {
                return send_mobile;
            }

            public String getShipMinutesInfo() {
                return shipMinutesInfo;
            }

            public String getShipOrderType() {
                return shipOrderType;
            }

            public double getShip_distance() {
                return ship_distance;
            }

            public String getShip_order_time() {
                return ship_order_time;
            }

            public String getShip_status() {
                return ship_status;
            }

            public String getShip_status_name() {
                return ship_status_name;
            }

            public String getSn() {
                return sn;
            }

            public String getTakeName() {
                return takeName;
            }

            public String getTake_address() {
                return take_address;
            }

            public String getTake_contact() {
                return take_contact;
            }

            public String getTake_coordinate() {
                return take_coordinate;
            }

            public String getTake_mobile() {
                return take_mobile;
            }

            public int getUploadVoucherFlag() {
                return uploadVoucherFlag;
            }

            public boolean isShowPayBtn() {
                return showPayBtn;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public void setDriver_fee(double driver_fee) {
                this.driver_fee = driver_fee;
            }

            public void setGoods_prd_info(String goods_prd_info) {
                this.goods_prd_info = goods_prd_info;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setLabel_info(String label_info) {
                this.label_info = label_info;
            }

            public void setLogistics_firm_id(long logistics_firm_id) {
                this.logistics_firm_id = logistics_firm_id;
            }

            public void setLogistics_firm_name(String logistics_firm_name) {
                this.logistics_firm_name = logistics_firm_name;
            }

            public void setOrder_source(String order_source) {
                this.order_source = order_source;
            }

            public void setPayment_method(String payment_method) {
                this.payment_method = payment_method;
            }

            public void setPayment_status(int payment_status) {
                this.payment_status = payment_status;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSendName(String sendName) {
                this.sendName = sendName;
            }

            public void setSend_address(String send_address) {
                this.send_address = send_address;
            }

            public void setSend_contact(String send_contact) {
                this.send_contact = send_contact;
            }

            public void setSend_coordinate(String send_coordinate) {
                this.send_coordinate = send_coordinate;
            }

            public void setSend_mobile(String send_mobile) {
                this.send_mobile = send_mobile;
            }

            public void setShipMinutesInfo(String shipMinutesInfo) {
                this.shipMinutesInfo = shipMinutesInfo;
            }

            public void setShipOrderType(String shipOrderType) {
                this.shipOrderType = shipOrderType;
            }

            public void setShip_distance(double ship_distance) {
                this.ship_distance = ship_distance;
            }

            public void setShip_order_time(String ship_order_time) {
                this.ship_order_time = ship_order_time;
            }

            public void setShip_status(String ship_status) {
                this.ship_status = ship_status;
            }

            public void setShip_status_name(String ship_status_name) {
                this.ship_status_name = ship_status_name;
            }

            public void setShowPayBtn(boolean showPayBtn) {
                this.showPayBtn = showPayBtn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setTakeName(String takeName) {
                this.takeName = takeName;
            }

            public void setTake_address(String take_address) {
                this.take_address = take_address;
            }

            public void setTake_contact(String take_contact) {
                this.take_contact = take_contact;
            }

            public void setTake_coordinate(String take_coordinate) {
                this.take_coordinate = take_coordinate;
            }

            public void setTake_mobile(String take_mobile) {
                this.take_mobile = take_mobile;
            }

            public void setUploadVoucherFlag(int uploadVoucherFlag) {
                this.uploadVoucherFlag = uploadVoucherFlag;
            }
        }
    }
}
