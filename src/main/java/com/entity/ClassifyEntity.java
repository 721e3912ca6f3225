/*
 * A three-level tree sits under ListBean: each CategoryBean holds ChildBean entries, and each
 * ChildBean holds ThreeBeen entries. ThreeBeen has no child list, so the tree stops there. All
 * levels use cid and name, and the lower two add logo.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyEntity {
    /**
     * Empty ListBean by default, so getList is non-null until setList(null).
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
         * Top level of the tree; empty until set.
         */
        private List<CategoryBean> category = new ArrayList<>();

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean {
            private String cid;
            private String name;
            /**
             * Second level; it defaults to empty, so a CategoryBean with no children iterates
             * nothing instead of failing on null.
             */
            private List<ChildBean> child = new ArrayList<>();

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the list itself, so edits through it change this CategoryBean.
             */
            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * cid, name and logo repeat in ThreeBeen, but the two are separate types and only this
             * one has a child list.
             */
            public static class ChildBean {
                private String cid;
                private String name;
                private String logo;
                /**
                 * Named child like the field one level up, yet typed List<ThreeBeen>, so getChild
                 * on a ChildBean and on a CategoryBean returns different element types.
                 */
                private List<ThreeBeen> child = new ArrayList<>();

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public List<ThreeBeen> getChild() {
                    return child;
                }

                public void setChild(List<ThreeBeen> child) {
                    this.child = child;
                }

                /**
                 * Leaf of the tree: it has no child field, so walking the structure ends here.
                 */
                public static class ThreeBeen {
                    private String cid;
                    private String name;
                    private String logo;

                    public String getCid() {
                        return cid;
                    }

                    public void setCid(String cid) {
                        this.cid = cid;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }
                }
            }
        }
    }
}
