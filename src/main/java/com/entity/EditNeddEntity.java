/*
 * Carries one record keyed by need_id in editable detail form, together with a flat list of
 * categories to pick from. ListBean builds its DetailBean and an empty category list on creation,
 * so a new object holds a blank record and no choices. DetailBean adds summary, category_pic, a
 * pic_url list, days and num to the title, short_title and price seen in list rows, and every
 * scalar is a string.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class EditNeddEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Built eagerly so getDetail().setTitle(...) works on a fresh object; setDetail swaps the
         * whole DetailBean rather than merging fields.
         */
        private DetailBean detail = new DetailBean();
        /**
         * Flat list of CategoryBean pairs with no child level, unlike the three-level tree in
         * EditProductEntity.
         */
        private List<CategoryBean> category = new ArrayList<>();

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        /**
         * All String fields start null; only pic_url starts as an empty list.
         */
        public static class DetailBean {
            private String need_id;
            private String business;
            private String company_logo;
            private String company_name;
            private String title;
            private String short_title;
            /**
             * price is text, so a value like "99" must be parsed before any arithmetic and is not
             * checked for format.
             */
            private String price;
            private String summary;
            private String category_pic;
            /**
             * pic_url is returned by reference and set without a copy, so adding an entry through
             * getPic_url changes this bean directly.
             */
            private List<String> pic_url = new ArrayList<>();
            /**
             * days and num are strings too, and nothing here checks that they hold digits.
             */
            private String days;
            private String num;

            public String getNeed_id() {
                return need_id;
            }

            public void setNeed_id(String need_id) {
                this.need_id = need_id;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getCategory_pic() {
                return category_pic;
            }

            public void setCategory_pic(String category_pic) {
                this.category_pic = category_pic;
            }

            public List<String> getPic_url() {
                return pic_url;
            }

            public void setPic_url(List<String> pic_url) {
                this.pic_url = pic_url;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        /**
         * One selectable category as a cid and a name; the class does not link cid to category_pic
         * or any other DetailBean field.
         */
        public static class CategoryBean {
            private String cid;
            private String name;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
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
