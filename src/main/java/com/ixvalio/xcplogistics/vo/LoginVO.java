/*
 * Holds the result of a driver login. The class adds one nested payload to what BaseVO carries,
 * and that payload keeps the driver's profile, balances, flags and token as plain fields. Each
 * getter returns its field and each setter stores its argument unchanged, with no checks, so
 * values are exactly what was put there. Unset reference fields read as null, numbers as 0 and
 * booleans as false.
 */
package com.ixvalio.xcplogistics.vo;

public class LoginVO extends BaseVO {

    /**
     * Null until setData is called, and getData never creates a payload, so callers must check for
     * null before reading any driver field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without a LoginVO instance and passed between
     * results through setData.
     */
    public static class DataBean {
        private String authType;
        private boolean bindWxFlag;
        /**
         * Balances are binary doubles: 0.1 + 0.2 evaluates to 0.30000000000000004, so any sum of
         * canDrawAmount and unsettleAmount should be rounded before display or comparison.
         */
        private double canDrawAmount;
        /**
         * These flags are integers, not booleans; nothing here gives meaning to particular values,
         * and a flag that was never set reads as 0.
         */
        private int delFlag;
        private long driverId;
        private String driverName;
        private int grabOrderFlag;
        private boolean gzhSpotFlag;
        private String headImage;
        /**
         * The field name starts with is, but its accessors are isPlatDriver and setPlatDriver, so
         * under JavaBeans naming the property is platDriver, not isPlatDriver.
         */
        private boolean isPlatDriver;
        private String mobile;
        private String onlineStatus;
        private int shipOrderFlag;
        private String status;
        /**
         * The underscored name is used as it stands; getTim_id and setTim_id repeat it, which
         * makes the bean property tim_id.
         */
        private String tim_id;
        private String token;
        private double unsettleAmount;

        public String getAuthType() {
            return authType;
        }

        public double getCanDrawAmount() {
            return canDrawAmount;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public long getDriverId() {
            return driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public int getGrabOrderFlag() {
            return grabOrderFlag;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public int getShipOrderFlag() {
            return shipOrderFlag;
        }

        public String getStatus() {
            return status;
        }

        public String getTim_id() {
            return tim_id;
        }

        public String getToken() {
            return token;
        }

        public double getUnsettleAmount() {
            return unsettleAmount;
        }

        public boolean isBindWxFlag() {
            return bindWxFlag;
        }

        public boolean isGzhSpotFlag() {
            return gzhSpotFlag;
        }

        public boolean isPlatDriver() {
            return isPlatDriver;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setBindWxFlag(boolean bindWxFlag) {
            this.bindWxFlag = bindWxFlag;
        }

        public void setCanDrawAmount(double canDrawAmount) {
            this.canDrawAmount = canDrawAmount;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setDriverId(long driverId) {
            this.driverId = driverId;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setGrabOrderFlag(int grabOrderFlag) {
            this.grabOrderFlag = grabOrderFlag;
        }

        public void setGzhSpotFlag(boolean gzhSpotFlag) {
            this.gzhSpotFlag = gzhSpotFlag;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setPlatDriver(boolean isPlatDriver) {
            this.isPlatDriver = isPlatDriver;
        }

        public void setShipOrderFlag(int shipOrderFlag) {
            this.shipOrderFlag = shipOrderFlag;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTim_id(String tim_id) {
            this.tim_id = tim_id;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUnsettleAmount(double unsettleAmount) {
            this.unsettleAmount = unsettleAmount;
        }
    }
}
