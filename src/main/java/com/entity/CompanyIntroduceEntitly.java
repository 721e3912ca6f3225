/*
 * Holds one company record as plain strings inside a single nested ListBean, with no logic beyond
 * getters and setters. The outer object starts with an empty ListBean, so getList() returns a
 * usable object until setList(null) is called.
 */
package com.entity;

public class CompanyIntroduceEntitly {
    /**
     * Created eagerly so callers can write getList().setName(...) without a null check; setList
     * replaces this reference and does not copy the argument.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Every field starts as null and stays null until its setter runs; edit_code and collect_code
     * are kept as opaque strings with no checks on their values.
     */
    public static class ListBean {
        private String name;
        private String introduction;
        private String logo;
        private String company_id;
        private String bgimg;
        private String edit_code;
        private String collect_code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public String getEdit_code() {
            return edit_code;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }

        public String getCollect_code() {
            return collect_code;
        }

        public void setCollect_code(String collect_code) {
            this.collect_code = collect_code;
        }
    }
}
