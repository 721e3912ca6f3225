/*
 * Carries a list of company summaries in three layers: CompanyListEntity, then ListBean, then a
 * List of CompanyListBean entries that each hold four strings. The wrappers start non-null and the
 * list starts empty, so iterating getList().getCompany_list() works on a fresh object and finds
 * zero entries.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class CompanyListEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * getCompany_list returns this same list, so adding to it changes the bean;
         * setCompany_list stores the caller's list as is, and passing null makes later reads
         * return null.
         */
        private List<CompanyListBean> company_list = new ArrayList<>();

        public List<CompanyListBean> getCompany_list() {
            return company_list;
        }

        public void setCompany_list(List<CompanyListBean> company_list) {
            this.company_list = company_list;
        }

        public static class CompanyListBean {
            private String company_id;
            private String name;
            private String business;
            private String logo;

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
        }
    }
}
