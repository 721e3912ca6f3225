/*
 * Holds a flat list of records, each with four string fields (cid, cname, type, flags), with no
 * wrapping ListBean object around the list.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class InformationclassEntity {
    /**
     * The list sits directly on the outer class here, whereas most other holders in this package
     * wrap their lists in a single ListBean. It starts empty, so callers can iterate at once.
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every value, including type and flags, is a raw String with no parsing or allowed set
     * enforced here.
     */
    public static class ListBean {
        private String cid;
        private String cname;
        private String type;
        private String flags;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFlags() {
            return flags;
        }

        public void setFlags(String flags) {
            this.flags = flags;
        }
    }
}
