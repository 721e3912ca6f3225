/*
 * Plain data holder: a ListBean with a list of CategoryBean entries, each a category_id and a name
 * as Strings.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class CategoryEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Empty by default, so iterating getCategory on a fresh bean does nothing rather than
         * failing.
         */
        private List<CategoryBean> category = new ArrayList<>();

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        /**
         * Unlike ClassifyEntity.ListBean.CategoryBean, this type has no child list and uses
         * category_id instead of cid.
         */
        public static class CategoryBean {
            private String category_id;
            private String name;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
