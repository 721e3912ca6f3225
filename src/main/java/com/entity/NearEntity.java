/*
 * Plain holder for a list of entries, each with a company id, a name, business text, a logo, a
 * distance in meters, a coordinate pair and a list of phone numbers. Every scalar, distance and
 * coordinates included, is a string, so any numeric use needs a parse step first. Both lists start
 * empty rather than null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class NearEntity {
    /**
     * Starts empty, so getList() is usable until setList replaces it. setList stores the given
     * reference as is, so null can still be set.
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String company_id;
        private String name;
        private String business;
        private String logo;
        /**
         * Distance and the lat and lng pair below are text, not numbers, so "120" and "120.0"
         * compare as unequal strings.
         */
        private String meters;
        private String lat;
        private String lng;
        /**
         * One entry can carry several numbers. The list is empty by default.
         */
        private List<String> mobile = new ArrayList<>();

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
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

        public String getMeters() {
            return meters;
        }

        public void setMeters(String meters) {
            this.meters = meters;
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

        public List<String> getMobile() {
            return mobile;
        }

        public void setMobile(List<String> mobile) {
            this.mobile = mobile;
        }
    }
}
