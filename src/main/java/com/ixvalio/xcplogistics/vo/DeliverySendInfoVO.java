/*
 * Holds the payload of a delivery detail response. The payload is one DataBean with flags, ids,
 * names and paging counts, plus a list of shipment orders and a list of transfer nodes, each held
 * in a static nested bean. Every class only stores and returns values; nothing validates, computes
 * or links one field to another.
 */
package com.ixvalio.xcplogistics.vo;

import java.util.List;

/**
 * Adds one payload field to what BaseVO carries.
 */
public class DeliverySendInfoVO extends BaseVO {

    private DataBean data;

    /**
     * Returns the stored object itself, so a caller that changes it changes this response; it is
     * null until setData is called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it and its nested beans can be created without an enclosing instance. Primitive
     * fields read 0 or false and object fields read null until set.
     */
    public static class DataBean {

        /**
         * A plain int that nothing here checks against the size of transferNodeList, so any code
         * indexing that list with it has to check bounds.
         */
        private int activeNodeIndex;
        /**
         * Booleans default to false, so an unset flag cannot be told apart from an explicit false.
         */
        private boolean confirmArrivalFlag;
        private boolean confirmSendCarFlag;
        /**
         * Held separately from id, and no code here relates the two values.
         */
        private long dispatchOrderId;
        /**
         * hasNext, pageNum and totalNum are stored as given; none of them is derived from the
         * length of shipOrderList.
         */
        private boolean hasNext;
        private long id;
        private String logiLineName;
        /**
         * Free text with no allowed set of values enforced here.
         */
        private String nodeFlag;
        private int pageNum;
        private String skdName;
        /**
         * Held independently of the sn inside each ShipOrderListBean entry.
         */
        private String sn;
        private int totalNum;
        private List<ShipOrderListBean> shipOrderList;
        private List<TransferNodeListBean> transferNodeList;

        public int getActiveNodeIndex() {
            return activeNodeIndex;
        }

        public boolean isConfirmArrivalFlag() {
            return confirmArrivalFlag;
        }

        public boolean isConfirmSendCarFlag() {
            return confirmSendCarFlag;
        }

        public long getDispatchOrderId() {
            return dispatchOrderId;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public long getId() {
            return id;
        }

        public String getLogiLineName() {
            return logiLineName;
        }

        public String getNodeFlag() {
            return nodeFlag;
        }

        public int getPageNum() {
            return pageNum;
        }

        public String getSkdName() {
            return skdName;
        }

        public String getSn() {
            return sn;
        }

        public int getTotalNum() {
            return totalNum;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean. It is null until setShipOrderList is called.
         */
        public List<ShipOrderListBean> getShipOrderList() {
            return shipOrderList;
        }

        /**
         * Like getShipOrderList, returns the live list, or null if it was never set.
         */
        public List<TransferNodeListBean> getTransferNodeList() {
            return transferNodeList;
        }

        /**
         * Assigns any value, including a negative one.
         */
        public void setActiveNodeIndex(int activeNodeIndex) {
            this.activeNodeIndex = activeNodeIndex;
        }

        public void setConfirmArrivalFlag(boolean confirmArrivalFlag) {
            this.confirmArrivalFlag = confirmArrivalFlag;
        }

        public void setConfirmSendCarFlag(boolean confirmSendCarFlag) {
            this.confirmSendCarFlag = confirmSendCarFlag;
        }

        public void setDispatchOrderId(long dispatchOrderId) {
            this.dispatchOrderId = dispatchOrderId;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLogiLineName(String logiLineName) {
            this.logiLineName = logiLineName;
        }

        public void setNodeFlag(String nodeFlag) {
            this.nodeFlag = nodeFlag;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setSkdName(String skdName) {
            this.skdName = skdName;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getShipOrderList.
         */
        public void setShipOrderList(List<ShipOrderListBean> shipOrderList) {
            this.shipOrderList = shipOrderList;
        }

        public void setTransferNodeList(List<TransferNodeListBean> transferNodeList) {
            this.transferNodeList = transferNodeList;
        }

        /**
         * One entry of transferNodeList, holding an id, a name and a full address stored without
         * checks.
         */
        public static class TransferNodeListBean {

            private String fullAddress;
            /**
             * A long id defaults to 0 when never set, which cannot be told apart from a real id of
             * 0.
             */
            private long id;
            private String name;

            public String getFullAddress() {
                return fullAddress;
            }

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One entry of shipOrderList, with sender and receiver details stored side by side as
         * send* and take* fields.
         */
        public static class ShipOrderListBean {

            /**
             * Held separately from DataBean's flag of the same name; nothing here keeps the two in
             * step.
             */
            private boolean confirmArrivalFlag;
            /**
             * Kept as text, with no date parsing or format check done here.
             */
            private String createDateStr;
            /**
             * Stored as a double, with no rounding or currency handling in this class.
             */
            private double driverFee;
            private long id;
            private String labelInfo;
            private String remark;
            private String sendContact;
            /**
             * Coordinates are kept as raw strings, and nothing here parses them or checks their
             * format.
             */
            private String sendCoordinate;
            private String sendFullAddress;
            private String sendMobile;
            private String sendName;
            private String serviceNetName;
            /**
             * Defaults to false when never set.
             */
            private boolean shipOrderPaymentFlag;
            private String shipOrderType;
            private String sn;
            private String takeContact;
            private String takeCoordinate;
            private String takeFullAddress;
            private String takeMobile;
            private String takeName;
            /**
             * An int rather than a boolean, so any value passes through unchanged; it reads 0 when
             * unset.
             */
            private int uploadVoucherFlag;

            public boolean isConfirmArrivalFlag() {
                return confirmArrivalFlag;
            }

            public String getCreateDateStr() {
                return createDateStr;
            }

            public double getDriverFee() {
                return driverFee;
            }

            public long getId() {
                return id;
            }

            public String getLabelInfo() {
                return labelInfo;
            }

            public String getRemark() {
                return remark;
            }

            public String getSendContact() {
                return sendContact;
            }

            public String getSendCoordinate() {
                return sendCoordinate;
            }

            public String getSendFullAddress() {
                return sendFullAddress;
            }

            public String getSendMobile() {
                return sendMobile;
            }

            public String getSendName() {
                return sendName;
            }

            public String getServiceNetName() {
                return serviceNetName;
            }

            public boolean isShipOrderPaymentFlag() {
                return shipOrderPaymentFlag;
            }

            public String getShipOrderType() {
                return shipOrderType;
            }

            public String getSn() {
                return sn;
            }

            public String getTakeContact() {
                return takeContact;
            }

            public String getTakeCoordinate() {
                return takeCoordinate;
            }

            public String getTakeFullAddress() {
                return takeFullAddress;
            }

            public String getTakeMobile() {
                return takeMobile;
            }

            public String getTakeName() {
                return takeName;
            }

            public int getUploadVoucherFlag() {
                return uploadVoucherFlag;
            }

            public void setConfirmArrivalFlag(boolean confirmArrivalFlag) {
                this.confirmArrivalFlag = confirmArrivalFlag;
            }

            public void setCreateDateStr(String createDateStr) {
                this.createDateStr = createDateStr;
            }

            public void setDriverFee(double driverFee) {
                this.driverFee = driverFee;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setLabelInfo(String labelInfo) {
                this.labelInfo = labelInfo;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSendContact(String sendContact) {
                this.sendContact = sendContact;
            }

            public void setSendCoordinate(String sendCoordinate) {
                this.sendCoordinate = sendCoordinate;
            }

            public void setSendFullAddress(String sendFullAddress) {
                this.sendFullAddress = sendFullAddress;
            }

            public void setSendMobile(String sendMobile) {
                this.sendMobile = sendMobile;
            }

            public void setSendName(String sendName) {
                this.sendName = sendName;
            }

            public void setServiceNetName(String serviceNetName) {
                this.serviceNetName = serviceNetName;
            }

            public void setShipOrderPaymentFlag(boolean shipOrderPaymentFlag) {
                this.shipOrderPaymentFlag = shipOrderPaymentFlag;
            }

            public void setShipOrderType(String shipOrderType) {
                this.shipOrderType = shipOrderType;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setTakeContact(String takeContact) {
                this.takeContact = takeContact;
            }

            public void setTakeCoordinate(String takeCoordinate) {
                this.takeCoordinate = takeCoordinate;
            }

            public void setTakeFullAddress(String takeFullAddress) {
                this.takeFullAddress = takeFullAddress;
            }

            public void setTakeMobile(String takeMobile) {
                this.takeMobile = takeMobile;
            }

            public void setTakeName(String takeName) {
                this.takeName = takeName;
            }

            /**
             * Stores the value with no range check.
             */
            public void setUploadVoucherFlag(int uploadVoucherFlag) {
                this.uploadVoucherFlag = uploadVoucherFlag;
            }
        }
    }
}
