/*
 * Holds a list of comments, each with a nested list of replies, all as strings apart from the two
 * lists. Both lists start empty, so a freshly built instance can be walked comment by comment and
 * reply by reply with no null checks. Counts such as praise_count and reply_count are stored as
 * text next to the data they describe, and nothing here keeps them in step.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class InformationDetailsEntity {
    /**
     * Created eagerly so getList().getComment() is never null unless setList(null) is called.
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
         * Order is whatever order the list was filled in; nothing here sorts by ctime or
         * comment_id.
         */
        private List<CommentBean> comment = new ArrayList<>();

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * One comment with its author fields, counters and replies. Unlike ReplyBean it has no
         * company_id field.
         */
        public static class CommentBean {
            private String comment_id;
            private String username;
            private String company_name;
            private String content;
            private String ctime;
            private String head_pic;
            private String praise_code;
            /**
             * Kept as a String; turning it into a number is the caller's job, and a non-numeric
             * value would only fail there.
             */
            private String praise_count;
            /**
             * Independent of the reply list: reply_count could read "5" while reply holds 2
             * entries, since no code here derives one from the other.
             */
            private String reply_count;
            /**
             * Stored verbatim under this name with no interpretation in this class.
             */
            private String delect_code;
            /**
             * Starts empty per comment, so a comment with no replies reports size 0 rather than
             * null.
             */
            private List<ReplyBean> reply = new ArrayList<>();

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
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

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getPraise_code() {
                return praise_code;
            }

            public void setPraise_code(String praise_code) {
                this.praise_code = praise_code;
            }

            public String getPraise_count() {
                return praise_count;
            }

            public void setPraise_count(String praise_count) {
                this.praise_count = praise_count;
            }

            public String getReply_count() {
                return reply_count;
            }

            public void setReply_count(String reply_count) {
                this.reply_count = reply_count;
            }

            public String getDelect_code() {
                return delect_code;
            }

            public void setDelect_code(String delect_code) {
                this.delect_code = delect_code;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            /**
             * Replaces the list by reference; the caller's list becomes the comment's replies, and
             * null is stored as given.
             */
            public void setReply(List<ReplyBean> reply) {
                this.reply = reply;
            }

            /**
             * Besides the author and content fields a comment has, a reply also carries
             * company_id, and it has no id, counters or nested replies, so replies are one level
             * deep.
             */
            public static class ReplyBean {
                private String head_pic;
                private String username;
                private String company_name;
                private String company_id;
                private String content;
                private String ctime;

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

                public String getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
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
}
