/*
 * Plain data holder: a ListBean contains a list of CircleMessageBean records, each with six String
 * fields and matching getters and setters.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class CircleMessageEntity {
    /**
     * Non-null by default; only setList(null) makes getList return null.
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
         * Starts empty, and the getter hands out this list, not a copy.
         */
        private List<CircleMessageBean> circle_message = new ArrayList<>();

        public List<CircleMessageBean> getCircle_message() {
            return circle_message;
        }

        /**
         * Replaces the list reference; passing null makes later getCircle_message calls return
         * null.
         */
        public void setCircle_message(List<CircleMessageBean> circle_message) {
            this.circle_message = circle_message;
        }

        /**
         * Each record carries both its own comment_id and a circle_id; nothing in this class
         * checks that either is set.
         */
        public static class CircleMessageBean {
            private String comment_id;
            private String circle_id;
            private String name;
            private String content;
            /**
             * ctime and head_pic are plain Strings, stored and returned unchanged.
             */
            private String ctime;
            private String head_pic;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }
        }
    }
}
