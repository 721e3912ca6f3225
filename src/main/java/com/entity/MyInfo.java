/*
 * Holds the member summary that FragmentMy parses from its aggregation response: one ListBean with
 * profile text, a message count and a list of sections, where each section holds title and href
 * pairs. FragmentMy shows the items of the first section in its icon grid and passes the whole
 * section list to its list adapter. Every scalar, the message count included, is kept as a string,
 * and every container starts non-null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class MyInfo {
    /**
     * Created eagerly so that FragmentMy can call getList() and read its fields before any
     * response has arrived.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String head_pic;
        private String username;
        /**
         * There is no company id here; FragmentMy reads company_id straight from the raw JSON
         * instead.
         */
        private String company_name;
        /**
         * Kept as text. FragmentMy hides its badge only for null, "" or "0", so a value such as
         * "00" still shows.
         */
        private String message_count;
        /**
         * Starts empty, but FragmentMy reads element 0 for its grid, so a parsed response needs at
         * least one section.
         */
        private List<SectionBean> section = new ArrayList<>();

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getMessage_count() {
            return message_count;
        }

        public void setMessage_count(String message_count) {
            this.message_count = message_count;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class SectionBean {
            private List<SectionItemsBean> section_items = new ArrayList<>();

            public List<SectionItemsBean> getSection_items() {
                return section_items;
            }

            public void setSection_items(List<SectionItemsBean> section_items) {
                this.section_items = section_items;
            }

            public static class SectionItemsBean {
                private String title;
                /**
                 * Used as a route key. FragmentMy matches it against fixed strings and ignores
                 * null or unmatched values.
                 */
                private String href;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }
            }
        }
    }
}
