/*
 * Wraps a list of NeedListBean entries under a single ListBean, each entry a set of display
 * strings keyed by need_id. Both wrapper levels are created with the object and the list starts
 * empty, so a reader gets zero entries rather than null until a setter replaces them.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class CompanyNeddEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Returned by reference from getNeed_list, so callers can fill it in place; setNeed_list
         * swaps in the given list without copying it.
         */
        private List<NeedListBean> need_list = new ArrayList<>();

        public List<NeedListBean> getNeed_list() {
            return need_list;
        }

        public void setNeed_list(List<NeedListBean> need_list) {
            this.need_list = need_list;
        }

        public static class NeedListBean {
            private String need_id;
            private String title;
            private String short_title;
            private String img;
            /**
             * Kept as a string, so any numeric use such as sorting or summing needs the caller to
             * parse it first.
             */
            private String price;

            public String getNeed_id() {
                return need_id;
            }

            public void setNeed_id(String need_id) {
                this.need_id = need_id;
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
