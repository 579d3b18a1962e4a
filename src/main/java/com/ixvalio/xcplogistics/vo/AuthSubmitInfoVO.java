/*
 * Holds the authentication details returned for the driver. BaseVO contributes success and msg.
 * data splits into driverUserInfo, with identity, region, audit and registration fields, and
 * driverVehicle, with licences, plate, vehicle images and the display names of its dictionary
 * values. Every field is a plain property whose getter and setter read and write it as given, with
 * no checks. hasVehicle is an int, so an absent value reads as 0, while absent strings, objects
 * and lists read as null.
 */
package com.ixvalio.xcplogistics.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response holder for the submitted authentication details: the driver's identity data and, for a
 * vehicle driver, the vehicle data.
 */
public class AuthSubmitInfoVO extends BaseVO {

    /**
     * Null until set; getData returns it as is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private DriverUserInfoBean driverUserInfo;
        /**
         * Null until set and independent of driverUserInfo, so either part may be null while the
         * other is present.
         */
        private DriverVehicleBean driverVehicle;

        public DriverUserInfoBean getDriverUserInfo() {
            return driverUserInfo;
        }

        public DriverVehicleBean getDriverVehicle() {
            return driverVehicle;
        }

        public void setDriverUserInfo(DriverUserInfoBean driverUserInfo) {
            this.driverUserInfo = driverUserInfo;
        }

        public void setDriverVehicle(DriverVehicleBean driverVehicle) {
            this.driverVehicle = driverVehicle;
        }

        public static class DriverUserInfoBean {
            private String address;
            private String auditDateStr;
            /**
             * auditResult, authType and the status value are raw strings. Their meanings are
             * decided by the code that reads them, not here.
             */
            private String auditResult;
            private String authType;
            private String cityName;
            private String districtName;
            /**
             * An int flag rather than a boolean. When unset it is 0, and callers decide which
             * values count as having a vehicle.
             */
            private int hasVehicle;
            private String idCardBack;
            private String idCardFront;
            private String idNo;
            private String name;
            private String provinceName;
            private String regTimeStr;
            /**
             * The JSON key "status" is mapped onto statusX, as in DeliverySendListVO.
             */
            @SerializedName("status")
            private String statusX;

            public String getAddress() {
                return address;
            }

            public String getAuditDateStr() {
                return auditDateStr;
            }

            public String getAuditResult() {
                return auditResult;
            }

            public String getAuthType() {
                return authType;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public int getHasVehicle() {
                return hasVehicle;
            }

            public String getIdCardBack() {
                return idCardBack;
            }

            public String getIdCardFront() {
                return idCardFront;
            }

            public String getIdNo() {
                return idNo;
            }

            public String getName() {
                return name;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getRegTimeStr() {
                return regTimeStr;
            }

            /**
             * The accessor names follow the Java field, while serialization uses the annotated
             * key. Renaming the field or these methods therefore does not change the key.
             */
            public String getStatusX() {
                return statusX;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAuditDateStr(String auditDateStr) {
                this.auditDateStr = auditDateStr;
            }

            public void setAuditResult(String auditResult) {
                this.auditResult = auditResult;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public void setHasVehicle(int hasVehicle) {
                this.hasVehicle = hasVehicle;
            }

            public void setIdCardBack(String idCardBack) {
                this.idCardBack = idCardBack;
            }

            public void setIdCardFront(String idCardFront) {
                this.idCardFront = idCardFront;
            }

            public void setIdNo(String idNo) {
                this.idNo = idNo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setRegTimeStr(String regTimeStr) {
                this.regTimeStr = regTimeStr;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }
        }

        /**
         * Vehicle part of the response: licence and plate strings, a nested ExtendBean of display
         * names and the list of vehicle images.
         */
        public static class DriverVehicleBean {
            private String drivingLicense;
            /**
             * Null until set, so extend itself must be checked before reading any name inside it.
             */
            private ExtendBean extend;
            private String plateNumber;
            private String riderLicense;
            /**
             * Held by reference. getVehicleImgList returns this same list, so changes made through
             * it change this bean.
             */
            private List<String> vehicleImgList;

            public String getDrivingLicense() {
                return drivingLicense;
            }

            public ExtendBean getExtend() {
                return extend;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getRiderLicense() {
                return riderLicense;
            }

            public List<String> getVehicleImgList() {
                return vehicleImgList;
            }

            public void setDrivingLicense(String drivingLicense) {
                this.drivingLicense = drivingLicense;
            }

            public void setExtend(ExtendBean extend) {
                this.extend = extend;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public void setRiderLicense(String riderLicense) {
                this.riderLicense = riderLicense;
            }

            /**
             * Stores the given list itself, not a copy.
             */
            public void setVehicleImgList(List<String> vehicleImgList) {
                this.vehicleImgList = vehicleImgList;
            }

            /**
             * Display names of the vehicle's dictionary values (model, length, load).
             */
            public static class ExtendBean {
                private String vehicleLengthName;
                private String vehicleLoadName;
                private String vehicleSpecName;

                public String getVehicleLengthName() {
                    return vehicleLengthName;
                }

                public String getVehicleLoadName() {
                    return vehicleLoadName;
                }

                public String getVehicleSpecName() {
                    return vehicleSpecName;
                }

                public void setVehicleLengthName(String vehicleLengthName) {
                    this.vehicleLengthName = vehicleLengthName;
                }

                public void setVehicleLoadName(String vehicleLoadName) {
                    this.vehicleLoadName = vehicleLoadName;
                }

                public void setVehicleSpecName(String vehicleSpecName) {
                    this.vehicleSpecName = vehicleSpecName;
                }
            }
        }
    }
}
