/*
 * Holds a list of strings, imgUrl, inside a nested ListBean. Both the holder and its list start
 * non-null and empty, so reads need no null check until a setter stores null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class GetImageUrlEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<String> imgUrl = new ArrayList<>();

        public List<String> getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(List<String> imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
