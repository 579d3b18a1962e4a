package com.ixvalio.xcplogistics.vo;

import java.util.List;
import java.util.Map;

/**
 * Response holder for dictionary values: data maps each requested dict type to its entries.
 */
public class DictvaluesVO extends BaseVO {

    /**
     * Keyed by dict type. A requested type may have no entry in the map.
     */
    private Map<String, List<DataBean>> data;

    public Map<String, List<DataBean>> getData() {
        return data;
    }

    public void setData(Map<String, List<DataBean>> data) {
        this.data = data;
    }

    public static class DataBean {
        private String dict_label;
        private String dict_value;
        /**
         * Client-side selection state for the filter lists; false after parsing.
         */
        private boolean isSelect;

        public String getDict_label() {
            return dict_label;
        }

        public String getDict_value() {
            return dict_value;
        }

        public void setDict_label(String dict_label) {
            this.dict_label = dict_label;
        }

        public void setDict_value(String dict_value) {
            this.dict_value = dict_value;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The setter is named setSelect while the field is isSelect. Gson ignores accessors and
         * reads the field.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
