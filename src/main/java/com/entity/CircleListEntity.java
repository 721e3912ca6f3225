/*
 * Plain data holder whose list holds ListBean items directly, with no wrapping bean in between.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class CircleListEntity {
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        /**
         * Defaults to an empty list, so a ListBean with no images gives size 0 rather than null.
         */
        private List<String> image = new ArrayList<>();
        /**
         * ctime is kept as a String; no date parsing happens here.
         */
        private String ctime;
        private String cname;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored list itself, so callers share it with the bean.
         */
        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
