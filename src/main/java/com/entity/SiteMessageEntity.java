/*
 * Holds a list of site messages, each with an id, a title, content and a time, all as strings.
 * Only the inner SiteMessageBean implements Serializable; the outer two classes do not. A single
 * message can therefore be passed where a Serializable is required, for example through
 * Bundle.putSerializable, but a whole SiteMessageEntity cannot.
 */
package com.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiteMessageEntity {
    /**
     * Created eagerly, so getList() is never null on a fresh instance.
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
         * Starts empty rather than null.
         */
        private List<SiteMessageBean> site_message = new ArrayList<>();

        public List<SiteMessageBean> getSite_message() {
            return site_message;
        }

        public void setSite_message(List<SiteMessageBean> site_message) {
            this.site_message = site_message;
        }

        /**
         * Serializable works here because every field is a String.
         */
        public static class SiteMessageBean implements Serializable {
            private String message_id;
            private String title;
            private String content;
            /**
             * The time is kept as text, so ordering by it is string ordering unless it is parsed.
             */
            private String ctime;

            public String getMessage_id() {
                return message_id;
            }

            public void setMessage_id(String message_id) {
                this.message_id = message_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
        }
    }
}
