/*
 * Describes one shipment order in detail. A nested payload on top of BaseVO holds sender and
 * receiver contacts, addresses and coordinates, timing strings, status, payment data and fee
 * totals, plus two lists of nested beans for extra fees and shipped items. Every member is a plain
 * field with pass-through getters and setters, and nothing computes one value from another, so
 * totals such as totalLogiFee are not checked against the fee lists. Times and coordinates stay as
 * strings, so any parsing is left to the code that reads them.
 */
package com.ixvalio.xcplogistics.vo;

import java.util.List;

public class OrderDetailVO extends BaseVO {

    /**
     * Null until setData is called; getData never builds a default payload, so read it through a
     * null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested type, so instances exist independently of the outer result and can be built
     * directly, for example in tests.
     */
    public static class DataBean {
        private int arrivalFlag;
        /**
         * Time values are plain strings with no format enforced here, so comparing them as text
         * orders them correctly only under one fixed-width layout; for example, '9:05' sorts after
         * '10:05' as text.
         */
        private String collectedTime;
        private String createDate;
        private String disType;
        /**
         * Only this time field carries a Str suffix, but like the others it is plain text; no date
         * or time type is used anywhere in the payload.
         */
        private String dispatchVehicleTimeStr;
        /**
         * Amounts are binary doubles, so 0.1 + 0.2 gives 0.30000000000000004; a sum of driverFee
         * and the extra fees should be rounded before it is shown or compared with
         * totalPaymentAmount.
         */
        private double driverFee;
        /**
         * Holds the caller's list itself: the setter stores it and the getter hands it back
         * without copying, so changes made through either side show up in this object. It is null
         * until set.
         */
        private List<ExtraFeeInfoBean> extraFeeInfo;
        /**
         * This is an int, while RobNewListVO rows hold id as a long, so moving a row id into this
         * field needs a narrowing cast; 2147483648 cast to int becomes -2147483648.
         */
        private int id;
        private String logisticsFirmName;
        private String orderSource;
        /**
         * Stored as text and never decoded here; BarCodeInfoBean declares no fields, so this
         * string is the only member whose name refers to a bar code.
         */
        private String payBarCodeInfo;
        private String paymentMethod;
        private String paymentMethodName;
        /**
         * Payment status is an int while paymentMethod is a string; the code gives no meaning to
         * particular values, and an unset status reads as 0.
         */
        private int paymentStatus;
        private String robTime;
        private String sendContact;
        /**
         * Each coordinate is a single string, not a pair of numbers; splitting or parsing it is
         * left to the code that uses it.
         */
        private String sendCoordinate;
        private String sendFullAddress;
        private String sendMobile;
        private String sendName;
        private String sendedTime;
        /**
         * Distance is a double here, and nothing ties it to shipMinutesInfo, which is a separate
         * text field.
         */
        private double shipDistance;
        private String shipMinutesInfo;
        /**
         * The same sharing rule as extraFeeInfo applies: the list is stored and returned by
         * reference and is null, not empty, when never set, so iterate only after a null check.
         */
        private List<ShipOrderItemListBean> shipOrderItemList;
        private String shipOrderType;
        private String shipStatus;
        private String shipStatusName;
        /**
         * A stored flag, not derived from paymentStatus or paymentMethod; it keeps whatever value
         * was last set and is false by default.
         */
        private boolean showPayBtn;
        private String signTime;
        private String sn;
        private String takeContact;
        private String takeCoordinate;
        private String takeFullAddress;
        private String takeMobile;
        private String takeName;
        /**
         * Totals are stored as given and never recomputed from shipOrderItemList, so after items
         * are edited the totals must be set again to match.
         */
        private double totalCollectMoney;
        private double totalLogiFee;
        private double totalPaymentAmount;
        /**
         * An integer flag that reads as 0 when never set; no values are interpreted here.
         */
        private int uploadVoucherFlag;

        public int getArrivalFlag() {
            return arrivalFlag;
        }

        public String getCollectedTime() {
            return collectedTime;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDisType() {
            return disType;
        }

        public String getDispatchVehicleTimeStr() {
            return dispatchVehicleTimeStr;
        }

        public double getDriverFee() {
            return driverFee;
        }

        public List<ExtraFeeInfoBean> getExtraFeeInfo() {
            return extraFeeInfo;
        }

        public int getId() {
            return id;
        }

        public String getLogisticsFirmName() {
            return logisticsFirmName;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public String getPayBarCodeInfo() {
            return payBarCodeInfo;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getRobTime() {
            return robTime;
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

        public String getSendedTime() {
            return sendedTime;
        }

        public double getShipDistance() {
            return shipDistance;
        }

        public String getShipMinutesInfo() {
            return shipMinutesInfo;
        }

        public List<ShipOrderItemListBean> getShipOrderItemList() {
            return shipOrderItemList;
        }

        public String getShipOrderType() {
            return shipOrderType;
        }

        public String getShipStatus() {
            return shipStatus;
        }

        public String getShipStatusName() {
            return shipStatusName;
        }

        public String getSignTime() {
            return signTime;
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

        public double getTotalCollectMoney() {
            return totalCollectMoney;
        }

        public double getTotalLogiFee() {
            return totalLogiFee;
        }

        public double getTotalPaymentAmount() {
            return totalPaymentAmount;
        }

        public int getUploadVoucherFlag() {
            return uploadVoucherFlag;
        }

        public boolean isShowPayBtn() {
            return showPayBtn;
        }

        public void setArrivalFlag(int arrivalFlag) {
            this.arrivalFlag = arrivalFlag;
        }

        public void setCollectedTime(String collectedTime) {
            this.collectedTime = collectedTime;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDisType(String disType) {
            this.disType = disType;
        }

        public void setDispatchVehicleTimeStr(String dispatchVehicleTimeStr) {
            this.dispatchVehicleTimeStr = dispatchVehicleTimeStr;
        }

        public void setDriverFee(double driverFee) {
            this.driverFee = driverFee;
        }

        public void setExtraFeeInfo(List<ExtraFeeInfoBean> extraFeeInfo) {
            this.extraFeeInfo = extraFeeInfo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogisticsFirmName(String logisticsFirmName) {
            this.logisticsFirmName = logisticsFirmName;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public void setPayBarCodeInfo(String payBarCodeInfo) {
            this.payBarCodeInfo = payBarCodeInfo;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setRobTime(String robTime) {
            this.robTime = robTime;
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

        public void setSendedTime(String sendedTime) {
            this.sendedTime = sendedTime;
        }

        public void setShipDistance(double shipDistance) {
            this.shipDistance = shipDistance;
        }

        public void setShipMinutesInfo(String shipMinutesInfo) {
            this.shipMinutesInfo = shipMinutesInfo;
        }

        public void setShipOrderItemList(List<ShipOrderItemListBean> shipOrderItemList) {
            this.shipOrderItemList = shipOrderItemList;
        }

        public void setShipOrderType(String shipOrderType) {
            this.shipOrderType = shipOrderType;
        }

        public void setShipStatus(String shipStatus) {
            this.shipStatus = shipStatus;
        }

        public void setShipStatusName(String shipStatusName) {
            this.shipStatusName = shipStatusName;
        }

        public void setShowPayBtn(boolean showPayBtn) {
            this.showPayBtn = showPayBtn;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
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

        public void setTotalCollectMoney(double totalCollectMoney) {
            this.totalCollectMoney = totalCollectMoney;
        }

        public void setTotalLogiFee(double totalLogiFee) {
            this.totalLogiFee = totalLogiFee;
        }

        public void setTotalPaymentAmount(double totalPaymentAmount) {
            this.totalPaymentAmount = totalPaymentAmount;
        }

        public void setUploadVoucherFlag(int uploadVoucherFlag) {
            this.uploadVoucherFlag = uploadVoucherFlag;
        }

        /**
         * One extra charge: fee is a double amount, while name and typeName are free text, and
         * nothing here limits typeName to a fixed set.
         */
        public static class ExtraFeeInfoBean {
            private double fee;
            private String name;
            private String typeName;

            public double getFee() {
                return fee;
            }

            public String getName() {
                return name;
            }

            public String getTypeName() {
                return typeName;
            }

            /**
             * Stores the amount unchanged, so zero and negative fees are accepted.
             */
            public void setFee(double fee) {
                this.fee = fee;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        /**
         * One shipped item. collectMoney and collectMoneyFee are separate stored amounts, and fee
         * is independent of ExtraFeeInfoBean.fee.
         */
        public static class ShipOrderItemListBean {
            private double collectMoney;
            private double collectMoneyFee;
            private double fee;
            /**
             * Held by reference like the outer lists; a null labelList means none was ever set,
             * which is a different state from an empty list.
             */
            private List<String> labelList;
            private String name;

            public double getCollectMoney() {
                return collectMoney;
            }

            public double getCollectMoneyFee() {
                return collectMoneyFee;
            }

            public double getFee() {
                return fee;
            }

            public List<String> getLabelList() {
                return labelList;
            }

            public String getName() {
                return name;
            }

            public void setCollectMoney(double collectMoney) {
                this.collectMoney = collectMoney;
            }

            public void setCollectMoneyFee(double collectMoneyFee) {
                this.collectMoneyFee = collectMoneyFee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            /**
             * Stores the given list itself, so a caller must not reuse one list for another item,
             * or both items would share the same labels.
             */
            public void setLabelList(List<String> labelList) {
                this.labelList = labelList;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class BarCodeInfoBean {
        }
    }
}
