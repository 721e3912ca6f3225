/*
 * Holds a flat list of entries. Each has author, company and content strings, share fields, two
 * string lists, count and flag strings, and one int, dynamicType. There is no logic. List fields
 * start empty, string fields start null, and dynamicType starts at 0 until set.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class MomentsInfo {
    /**
     * Sits directly on the outer class without a wrapping ListBean, and starts empty.
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each entry is independent; nothing relates one entry's data_id or company_id to another's.
     */
    public static class ListBean {
        private String id;
        private String logo;
        private String username;
        private String company_name;
        private String company_id;
        private String cname;
        private String content;
        private String ctime;
        private String share_model;
        private String share_title;
        private String share_image;
        private String data_id;
        /**
         * Both list fields start as new empty lists per entry, so an entry with no images or
         * numbers reports size 0.
         */
        private List<String> image = new ArrayList<>();
        /**
         * Kept as a list of strings with no format check on the entries.
         */
        private List<String> mobile = new ArrayList<>();
        /**
         * Counts are text; for example comment_count "10" must be parsed by the caller before any
         * arithmetic.
         */
        private String comment_count;
        private String praise_count;
        private String praise_code;
        private String collect_code;
        /**
         * The only primitive field in the package, so it reads as 0 rather than null when never
         * set.
         */
        private int dynamicType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getShare_model() {
            return share_model;
        }

        public void setShare_model(String share_model) {
            this.share_model = share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public List<String> getImage() {
            return image;
        }

        /**
         * Replaces the list by reference and accepts null, after which getImage() returns null
         * instead of an empty list.
         */
        public void setImage(List<String> image) {
            this.image = image;
        }

        public List<String> getMobile() {
            return mobile;
        }

        public void setMobile(List<String> mobile) {
            this.mobile = mobile;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(String praise_count) {
            this.praise_count = praise_count;
        }

        public String getPraise_code() {
            return praise_code;
        }

        public void setPraise_code(String praise_code) {
            this.praise_code = praise_code;
        }

        public String getCollect_code() {
            return collect_code;
        }

        public void setCollect_code(String collect_code) {
            this.collect_code = collect_code;
        }

        public int getDynamicType() {
            return dynamicType;
        }

        /**
         * Any int is accepted; no range or allowed set is checked here.
         */
        public void setDynamicType(int dynamicType) {
            this.dynamicType = dynamicType;
        }
    }
}
