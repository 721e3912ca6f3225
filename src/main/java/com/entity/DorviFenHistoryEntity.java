/*
 * Groups a history of posts by date: ListBean holds a List of CircleBean groups, each with day and
 * month strings and its own List of DataBean posts. Lists at every level start empty and are
 * returned by reference, so a reader can walk circle, then data, without null checks on a fresh
 * object. Nothing here sorts the groups or checks that the posts in one group share its date.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class DorviFenHistoryEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * setCircle stores the given list itself; a null argument makes getCircle return null
         * afterwards.
         */
        private List<CircleBean> circle = new ArrayList<>();

        public List<CircleBean> getCircle() {
            return circle;
        }

        public void setCircle(List<CircleBean> circle) {
            this.circle = circle;
        }

        /**
         * day and month are separate strings, so a date with day "05" and month "03" is kept as
         * two values and never parsed.
         */
        public static class CircleBean {
            private String day;
            private String month;
            private List<DataBean> data = new ArrayList<>();

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One post inside a date group, keyed by circle_id like DetailBean in
             * DorviFenDetailEntity.
             */
            public static class DataBean {
                private String circle_id;
                private String content;
                private String share_model;
                private String share_image;
                private String share_title;
                /**
                 * Empty by default, so a post without images yields a size of 0 rather than null.
                 */
                private List<String> img = new ArrayList<>();
                /**
                 * total is a string with no tie to img.size(); the class keeps whatever value was
                 * set.
                 */
                private String total;

                public String getCircle_id() {
                    return circle_id;
                }

                public void setCircle_id(String circle_id) {
                    this.circle_id = circle_id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getShare_model() {
                    return share_model;
                }

                public void setShare_model(String share_model) {
                    this.share_model = share_model;
                }

                public String getShare_image() {
                    return share_image;
                }

                public void setShare_image(String share_image) {
                    this.share_image = share_image;
                }

                public String getShare_title() {
                    return share_title;
                }

                public void setShare_title(String share_title) {
                    this.share_title = share_title;
                }

                public List<String> getImg() {
                    return img;
                }

                public void setImg(List<String> img) {
                    this.img = img;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }
            }
        }
    }
}
