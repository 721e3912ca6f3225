/*
 * Holds the category choices as a List of CategoryBean entries, each a cid, title and share_model
 * string, inside a ListBean made with the outer object.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class DorviFenPublish {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Starts empty and is returned by reference, so an unfilled object reports no categories
         * instead of null.
         */
        private List<CategoryBean> category = new ArrayList<>();

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean {
            private String cid;
            private String title;
            /**
             * share_model is stored per category as a plain string; this class does not compare it
             * with any other share_model field.
             */
            private String share_model;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShare_model() {
                return share_model;
            }

            public void setShare_model(String share_model) {
                this.share_model = share_model;
            }
        }
    }
}
