/*
 * Holds four start-up strings, a flag, an image, a time and a url, under a single ListBean. There
 * are no lists. The time and the flag are plain text, so any comparison or arithmetic needs a
 * parse first.
 */
package com.entity;

public class WelcomeEntity {
    /**
     * Created eagerly, so getList() is usable before any values are set.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String start_flag;
        private String start_img;
        /**
         * Kept as text; nothing in this class converts it into a duration or a date.
         */
        private String start_time;
        private String start_url;

        public String getStart_flag() {
            return start_flag;
        }

        public void setStart_flag(String start_flag) {
            this.start_flag = start_flag;
        }

        public String getStart_img() {
            return start_img;
        }

        public void setStart_img(String start_img) {
            this.start_img = start_img;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_url() {
            return start_url;
        }

        public void setStart_url(String start_url) {
            this.start_url = start_url;
        }
    }
}
