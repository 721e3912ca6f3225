/*
 * Serializable search-history entry that pairs a keyword with a search id. Two entries are equal
 * when both strings match, which lets SQLKeyWord drop duplicate rows through a HashSet.
 */
package com.db;

import java.io.Serializable;

public class KeyWordBean implements Serializable {
    private String keyword;
    private String search_id;

    public KeyWordBean() {
        super();

    }

    public KeyWordBean(String keyword, String search_id) {
        this.keyword = keyword;
        this.search_id = search_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    @Override
    public boolean equals(Object o) {
        // Both getters are dereferenced, so keyword and search_id must be non-null, otherwise this
        // throws a NullPointerException.
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o instanceof KeyWordBean) {
            KeyWordBean that = (KeyWordBean) o;
            if (this.getKeyword().equals(that.getKeyword())) {
                result = this.getSearch_id().equals(that.getSearch_id());
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal entries always get equal
        // hash codes.
        int result = this.getKeyword().hashCode();
        result = 31 * result + this.getSearch_id().hashCode();
        return result;
    }
}
