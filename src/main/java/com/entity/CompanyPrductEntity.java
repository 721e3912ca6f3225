/*
 * Pairs a company's product list with a summary of that company in one ListBean. ListBean owns a
 * List of ProductListBean rows and one CompanyInfoBean, both created up front, so a fresh object
 * yields an empty list and a blank info block instead of nulls. Every value is a string, and no
 * method validates or transforms anything.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class CompanyPrductEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Live list: getProduct_list returns this reference and setProduct_list replaces it
         * without a copy.
         */
        private List<ProductListBean> product_list = new ArrayList<>();
        /**
         * Eagerly built so getCompany_info().getName() does not throw on a new object; it returns
         * null only after setCompany_info(null).
         */
        private CompanyInfoBean company_info = new CompanyInfoBean();

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        /**
         * One row per product, identified by product_id, with the same title, short_title, img and
         * price shape as the rows in CompanyNeddEntity.
         */
        public static class ProductListBean {
            private String product_id;
            private String title;
            private String short_title;
            private String img;
            /**
             * Stored as text, so a value like "12.50" stays exactly as given and must be parsed by
             * callers before any arithmetic.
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
         * Company header data for the product list; it repeats name, logo and bgimg as in
         * CompanyIntroduceEntitly but has no company_id or collect_code.
         */
        public static class CompanyInfoBean {
            private String edit_code;
            private String bgimg;
            private String logo;
            private String name;

            public String getEdit_code() {
                return edit_code;
            }

            public void setEdit_code(String edit_code) {
                this.edit_code = edit_code;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
