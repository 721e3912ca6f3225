/*
 * Plain data holder: a ListBean with a list of CollectBean records, each with eight String fields,
 * getters and setters, and no logic.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class CollectEntity {
    /**
     * Starts non-null; only setList(null) can make getList return null.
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
         * Empty by default; getCollect returns this list itself, so removing an entry through it
         * removes it from the bean.
         */
        private List<CollectBean> collect = new ArrayList<>();

        public List<CollectBean> getCollect() {
            return collect;
        }

        public void setCollect(List<CollectBean> collect) {
            // Stores the given reference as is, with no copy and no null check.
            this.collect = collect;
        }

        /**
         * Holds collect_id and aid as separate Strings; nothing here links them to each other.
         */
        public static class CollectBean {
            private String collect_id;
            private String aid;
            private String title;
            private String short_title;
            private String img;
            /**
             * ctime is stored unparsed.
             */
            private String ctime;
            /**
             * comment_count is a String, so counting or comparing it needs parsing by the caller.
             */
            private String comment_count;
            /**
             * price likewise stays a String and is returned as stored.
             */
            private String price;

            public String getCollect_id() {
                return collect_id;
            }

            public void setCollect_id(String collect_id) {
                this.collect_id = collect_id;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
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

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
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
