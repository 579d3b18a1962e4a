/*
 * Holds one area list response. success and msg come from BaseVO, and data.areaList gives each
 * area's id and display name.
 */
package com.ixvalio.xcplogistics.vo;

import java.util.List;

/**
 * Response holder for one level of the area list (province, city or district).
 */
public class AuthAreaVO extends BaseVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set. getAreaList returns this same list object, not a copy.
         */
        private List<AreaListBean> areaList;

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        public static class AreaListBean {
            /**
             * Ids are strings and are used as given, with no numeric parsing here.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
