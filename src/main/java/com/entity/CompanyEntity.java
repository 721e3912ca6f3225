/*
 * Plain data holder for a company page: a ListBean combines one CompanyInfoBean, one
 * CompanyContactBean, an introduction String, and lists of CompanyProductBean and
 * CompanyNavigationBean. Nested beans and lists start non-null, while the introduction starts
 * null. Getters return the stored objects themselves, so edits through them change this entity.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class CompanyEntity {
    /**
     * Empty by default; getList is null only after setList(null).
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Created eagerly so callers can reach company_info and company_contact without a null
         * check on the beans themselves; their String fields stay null until set.
         */
        private CompanyInfoBean company_info = new CompanyInfoBean();
        private CompanyContactBean company_contact = new CompanyContactBean();
        /**
         * The only field at this level with no default, so getCompany_introduction returns null
         * until it is set.
         */
        private String company_introduction;
        /**
         * Both lists start empty, so iterating them on a fresh bean yields nothing.
         */
        private List<CompanyProductBean> company_product = new ArrayList<>();
        private List<CompanyNavigationBean> company_navigation = new ArrayList<>();

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        /**
         * Returns the same CompanyContactBean stored at construction or by the setter.
         */
        public CompanyContactBean getCompany_contact() {
            return company_contact;
        }

        public void setCompany_contact(CompanyContactBean company_contact) {
            this.company_contact = company_contact;
        }

        public String getCompany_introduction() {
            return company_introduction;
        }

        public void setCompany_introduction(String company_introduction) {
            this.company_introduction = company_introduction;
        }

        /**
         * Returns the live list, so adding or removing products through it changes this ListBean.
         */
        public List<CompanyProductBean> getCompany_product() {
            return company_product;
        }

        /**
         * Stores the given list reference; null is accepted and returned later.
         */
        public void setCompany_product(List<CompanyProductBean> company_product) {
            this.company_product = company_product;
        }

        public List<CompanyNavigationBean> getCompany_navigation() {
            return company_navigation;
        }

        public void setCompany_navigation(List<CompanyNavigationBean> company_navigation) {
            this.company_navigation = company_navigation;
        }

        /**
         * Wider than AskToBuyEntity.ListBean.CompanyInfoBean, adding company_id, share_url and
         * collect_code; the two are separate types.
         */
        public static class CompanyInfoBean {
            private String company_id;
            private String name;
            private String logo;
            private String bgimg;
            /**
             * share_url is stored as a String; nothing here validates it.
             */
            private String share_url;
            /**
             * edit_code and collect_code are Strings, and no code in this class reads their
             * values.
             */
            private String edit_code;
            private String collect_code;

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

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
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

        /**
         * Holds just telephone and address; CompanyEditDetailEntity.ListBean has these fields too,
         * among others, but the two share no type.
         */
        public static class CompanyContactBean {
            private String telephone;
            private String address;

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * Same field set as the NeedListBean types, but keyed by product_id instead of need_id;
         * none of these types is shared.
         */
        public static class CompanyProductBean {
            private String product_id;
            private String title;
            private String short_title;
            private String img;
            /**
             * price stays a String, as in the other beans.
             */
            private String price;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Each navigation entry is a company_flag, a name and a logo, all Strings with no
         * defaults.
         */
        public static class CompanyNavigationBean {
            /**
             * company_flag is returned as stored; no code here interprets it.
             */
            private String company_flag;
            private String name;
            private String logo;

            public String getCompany_flag() {
                return company_flag;
            }

            public void setCompany_flag(String company_flag) {
                this.company_flag = company_flag;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
