/*
 * Holds one company's album as a list of strings next to its id, name and edit_code, all inside a
 * ListBean created with the outer object.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class CompanyPhotoEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String edit_code;
        private String company_id;
        private String company_name;
        /**
         * Starts empty rather than null; getAlbum hands out this live list, and setAlbum stores
         * the argument itself, so later changes made by the caller show up here.
         */
        private List<String> album = new ArrayList<>();

        public String getEdit_code() {
            return edit_code;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }
    }
}
