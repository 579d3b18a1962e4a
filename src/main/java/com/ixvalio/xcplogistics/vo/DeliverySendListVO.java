/*
 * Holds one page of delivery summaries, with paging fields, a list of summary rows and two lists
 * of filter options. Gson's @SerializedName maps the JSON key "status" onto statusX, and every
 * other field uses its own name. The two option beans carry an isSelect flag with a setter, so
 * they can also hold selection state set by callers. No class computes or checks anything.
 */
package com.ixvalio.xcplogistics.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds one payload field to what BaseVO carries; the payload is null until set.
 */
public class DeliverySendListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested bean. When the JSON lacks a field, a primitive stays 0 or false and a list
     * stays null.
     */
    public static class DataBean {

        /**
         * The paging values are stored as received; nothing here derives them from dataList.
         */
        private boolean hasNext;
        private int pageNum;
        private int totalNum;
        private List<DataListBean> dataList;
        private List<LogiLineListBean> logiLineList;
        private List<LogisticsFirmListBean> logisticsFirmList;

        public boolean isHasNext() {
            return hasNext;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this bean.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public List<LogiLineListBean> getLogiLineList() {
            return logiLineList;
        }

        public List<LogisticsFirmListBean> getLogisticsFirmList() {
            return logisticsFirmList;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setLogiLineList(List<LogiLineListBean> logiLineList) {
            this.logiLineList = logiLineList;
        }

        public void setLogisticsFirmList(List<LogisticsFirmListBean> logisticsFirmList) {
            this.logisticsFirmList = logisticsFirmList;
        }

        /**
         * One summary row in dataList.
         */
        public static class DataListBean {

            private boolean confirmArrivalFlag;
            private boolean confirmSendCarFlag;
            private String destSite;
            /**
             * driverFee and unitDriverFee are separate values; no product with orderNum or other
             * link between them is computed here.
             */
            private double driverFee;
            private long id;
            private String nodeFlag;
            private int orderNum;
            private String plateNumber;
            private String skdName;
            private String sn;
            private String sourceSite;
            /**
             * Gson reads and writes this field under the JSON name "status". Renaming the Java
             * field keeps the mapping, but changing the annotation value breaks it.
             */
            @SerializedName("status")
            private String statusX;
            /**
             * Held independently of statusX, and nothing keeps the two consistent.
             */
            private String statusName;
            private double unitDriverFee;

            public boolean isConfirmArrivalFlag() {
                return confirmArrivalFlag;
            }

            public boolean isConfirmSendCarFlag() {
                return confirmSendCarFlag;
            }

            public String getDestSite() {
                return destSite;
            }

            public double getDriverFee() {
                return driverFee;
            }

            public long getId() {
                return id;
            }

            public String getNodeFlag() {
                return nodeFlag;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getSkdName() {
                return skdName;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getStatusName() {
                return statusName;
            }

            public double getUnitDriverFee() {
                return unitDriverFee;
            }

            public void setConfirmArrivalFlag(boolean confirmArrivalFlag) {
                this.confirmArrivalFlag = confirmArrivalFlag;
            }

            public void setConfirmSendCarFlag(boolean confirmSendCarFlag) {
                this.confirmSendCarFlag = confirmSendCarFlag;
            }

            public void setDestSite(String destSite) {
                this.destSite = destSite;
            }

            public void setDriverFee(double driverFee) {
                this.driverFee = driverFee;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setNodeFlag(String nodeFlag) {
                this.nodeFlag = nodeFlag;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public void setSkdName(String skdName) {
                this.skdName = skdName;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setUnitDriverFee(double unitDriverFee) {
                this.unitDriverFee = unitDriverFee;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getSourceSite() {
                return sourceSite;
            }

            public void setSourceSite(String sourceSite) {
                this.sourceSite = sourceSite;
            }
        }

        /**
         * Filter option for a line: an id and a name, plus the isSelect flag.
         */
        public static class LogiLineListBean {
            /**
             * Gson would fill this from a JSON key "isSelect"; without one it stays false until
             * setSelect is called. The accessors are isSelect and setSelect, which a
             * JavaBeans-style tool reads as a property named select.
             */
            private boolean isSelect;
            private long logiLineId;
            private String logiLineName;

            public long getLogiLineId() {
                return logiLineId;
            }

            public String getLogiLineName() {
                return logiLineName;
            }

            public void setLogiLineId(long logiLineId) {
                this.logiLineId = logiLineId;
            }

            public void setLogiLineName(String logiLineName) {
                this.logiLineName = logiLineName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }

        /**
         * Same shape as LogiLineListBean, holding a firm's id and name.
         */
        public static class LogisticsFirmListBean {
            private boolean isSelect;
            private long logisticsFirmId;
            private String logisticsFirmName;

            public long getLogisticsFirmId() {
                return logisticsFirmId;
            }

            public String getLogisticsFirmName() {
                return logisticsFirmName;
            }

            public void setLogisticsFirmId(long logisticsFirmId) {
                this.logisticsFirmId = logisticsFirmId;
            }

            public void setLogisticsFirmName(String logisticsFirmName) {
                this.logisticsFirmName = logisticsFirmName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Only assigns this option's flag and does not clear the others, so keeping a single
             * selection is left to the caller.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
