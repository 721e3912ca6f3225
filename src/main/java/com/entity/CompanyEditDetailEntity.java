/*
 * Plain data holder for one company record: a ListBean with flat String fields, a certificate
 * list, and a list of CategoryBean entries that carry a check flag. Only CategoryBean implements
 * Serializable; the outer classes don't. No method does more than read or write one field.
 */
package com.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyEditDetailEntity {
    /**
     * Defaults to an empty ListBean, so getList is non-null unless setList(null) was called.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Holds the record's fields directly rather than in nested beans, except for the two lists.
     */
    public static class ListBean {
        private String company_id;
        private String category_id;
        private String name;
        private String business;
        private String logo;
        private String bgimg;
        private String area;
        private String address;
        /**
         * lat and lng are Strings; converting them to numbers is left to callers, and a null or
         * non-numeric value passes through unchanged.
         */
        private String lat;
        private String lng;
        /**
         * telephone and subphone are separate String fields with no format checks.
         */
        private String telephone;
        private String subphone;
        private String wechat;
        private String site;
        private String summary;
        private String contact_user;
        /**
         * introduction_bgimg is a separate String from bgimg, and each has its own getter and
         * setter.
         */
        private String introduction_bgimg;
        /**
         * Empty by default; each entry is a String, and getCertificate returns this list itself
         * rather than a copy.
         */
        private List<String> certificate = new ArrayList<>();
        /**
         * status and reason are free Strings; no code here ties one to the other.
         */
        private String status;
        private String reason;
        /**
         * Starts empty; its entries are CategoryBean objects whose check flag callers can change
         * in place through the returned list.
         */
        private List<CategoryBean> category = new ArrayList<>();

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getSubphone() {
            return subphone;
        }

        public void setSubphone(String subphone) {
            this.subphone = subphone;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getContact_user() {
            return contact_user;
        }

        public void setContact_user(String contact_user) {
            this.contact_user = contact_user;
        }

        public String getIntroduction_bgimg() {
            return introduction_bgimg;
        }

        public void setIntroduction_bgimg(String introduction_bgimg) {
            this.introduction_bgimg = introduction_bgimg;
        }

        public List<String> getCertificate() {
            return certificate;
        }

        /**
         * Replaces the list reference; null is accepted and later returned by getCertificate.
         */
        public void setCertificate(List<String> certificate) {
            this.certificate = certificate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        /**
         * Same rule as setCertificate: stores the reference given, null included.
         */
        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        /**
         * The only Serializable type in this file; its fields are Strings and a boolean, all of
         * which serialize by default.
         */
        public static class CategoryBean implements Serializable {
            private String category_id;
            private String name;
            /**
             * Stays false until setCheck(true) is called; the class never sets it otherwise.
             */
            private boolean check;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Read side of the check flag; the value comes only from setCheck or the false
             * default.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
