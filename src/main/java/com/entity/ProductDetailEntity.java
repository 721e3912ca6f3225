/*
 * Holds the data for one product view under a single ListBean: a DetailBean with the product's
 * titles, price, links, contact numbers and content images, a list of carousel image strings, and
 * a list of RecommendBean summaries. The layout matches NeddDeatilEntity, but this DetailBean has
 * product_id in place of need_id and has no summary, days, num or share_img. Every nested bean and
 * list is created at construction, while the String fields start null until set.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailEntity {
    /**
     * Created eagerly, so getList() never starts out null.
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
         * Created eagerly, so getList().getDetail() can be read on a fresh instance. The setter
         * swaps the reference without copying.
         */
        private DetailBean detail = new DetailBean();
        /**
         * Plain image strings, unlike ProductEntity's carousel of url and thumbnail pairs.
         */
        private List<String> carousel = new ArrayList<>();
        /**
         * Starts empty, so no recommendations means an empty list, not null.
         */
        private List<RecommendBean> recommend = new ArrayList<>();

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * Full product record. Scalars are strings that stay null until set.
         */
        public static class DetailBean {
            private String product_id;
            private String company_id;
            private String company_name;
            private String title;
            private String short_title;
            private String logo;
            private String business;
            /**
             * Price is text, so "9.9" and "9.90" are different values unless they are parsed
             * first.
             */
            private String price;
            private String weburl;
            /**
             * Separate from weburl. Both are kept as raw strings with no checks.
             */
            private String shareurl;
            /**
             * Stored verbatim; nothing in this class reads or interprets it.
             */
            private String collect_code;
            /**
             * May hold several numbers. The list is empty by default.
             */
            private List<String> mobile = new ArrayList<>();
            /**
             * Ordered image strings for the body, kept apart from the carousel in ListBean.
             */
            private List<String> content_img = new ArrayList<>();

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public List<String> getMobile() {
                return mobile;
            }

            public void setMobile(List<String> mobile) {
                this.mobile = mobile;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }
        }

        /**
         * Same five string fields as ProductEntity's and ProductListEntity's ProductListBean, but
         * as a distinct class, so instances are not interchangeable without copying fields.
         */
        public static class RecommendBean {
            private String product_id;
            private String title;
            private String short_title;
            /**
             * One image string per recommendation.
             */
            private String img;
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
    }
}
