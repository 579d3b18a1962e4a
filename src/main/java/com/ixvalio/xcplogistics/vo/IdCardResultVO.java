/*
 * Holds a url string next to a nested IdCardBean whose nine fields, such as address, name, number,
 * birth and validity, are all plain strings with getters and setters. Nothing parses dates, checks
 * the number or validates any value.
 */
package com.ixvalio.xcplogistics.vo;

public class IdCardResultVO {

    /**
     * The field name is capitalised, so a mapper matching by field name would need the key
     * "IdCard" exactly. It stays null until set.
     */
    private IdCardBean IdCard;

    private String url;

    public IdCardBean getIdCard() {
        return IdCard;
    }

    public String getUrl() {
        return url;
    }

    public void setIdCard(IdCardBean IdCard) {
        this.IdCard = IdCard;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static nested, so it can be built without an IdCardResultVO; every field reads null until
     * set.
     */
    public static class IdCardBean {

        private String Address;
        private String AdvancedInfo;
        private String Authority;
        /**
         * Birth and ValidDate are kept as received text, with no date parsing or format check.
         */
        private String Birth;
        private String IdNum;
        private String Name;
        private String Nation;
        private String Sex;
        private String ValidDate;

        public String getAddress() {
            return Address;
        }

        public String getAdvancedInfo() {
            return AdvancedInfo;
        }

        public String getAuthority() {
            return Authority;
        }

        public String getBirth() {
            return Birth;
        }

        public String getIdNum() {
            return IdNum;
        }

        public String getName() {
            return Name;
        }

        public String getNation() {
            return Nation;
        }

        public String getSex() {
            return Sex;
        }

        public String getValidDate() {
            return ValidDate;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAdvancedInfo(String AdvancedInfo) {
            this.AdvancedInfo = AdvancedInfo;
        }

        public void setAuthority(String Authority) {
            this.Authority = Authority;
        }

        public void setBirth(String Birth) {
            this.Birth = Birth;
        }

        /**
         * Stores the value as given; no length or checksum check happens here.
         */
        public void setIdNum(String IdNum) {
            this.IdNum = IdNum;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNation(String Nation) {
            this.Nation = Nation;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public void setValidDate(String ValidDate) {
            this.ValidDate = ValidDate;
        }
    }
}
