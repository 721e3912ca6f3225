/*
 * Models one post together with its comments: ListBean holds a single DetailBean for the post and
 * a List of CommentBean entries beneath it. Both are created when ListBean is, so a new object
 * reads as a blank post with zero comments rather than null. DetailBean and CommentBean share the
 * same author fields (username, company_name, company_id, ctime, content, delete_code), and the
 * post keeps its image and mobile values as string lists. All members are plain getters and
 * setters that store and return references as given.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class DorviFenDetailEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Created up front so getDetail() needs no null check on a fresh object; setDetail
         * replaces it wholesale rather than merging fields.
         */
        private DetailBean detail = new DetailBean();
        /**
         * Starts empty; getComment returns this live list, so appending a CommentBean through it
         * updates the bean, while setComment stores the caller's list without copying.
         */
        private List<CommentBean> comment = new ArrayList<>();

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * Every String field starts as null, and only the two lists begin as empty ArrayLists, so
         * callers must check the two kinds of field differently.
         */
        public static class DetailBean {
            /**
             * circle_id is the post's own key as a string; CommentBean rows hold no copy of it, so
             * their link to this post comes only from sitting in the same ListBean.
             */
            private String circle_id;
            private String head_pic;
            private String username;
            private String company_name;
            private String company_id;
            /**
             * ctime is held as an unparsed string, so ordering or formatting it is left to the
             * caller.
             */
            private String ctime;
            private String cname;
            private String content;
            /**
             * share_model, share_title and share_image are three separate strings with no link
             * enforced between them; setting one leaves the others unchanged.
             */
            private String share_model;
            private String share_title;
            private String share_image;
            /**
             * data_id is a separate string from circle_id, and the class does not relate the two.
             */
            private String data_id;
            /**
             * image and mobile both start as empty lists and are handed out by reference, so
             * callers can add entries directly.
             */
            private List<String> image = new ArrayList<>();
            private List<String> mobile = new ArrayList<>();
            /**
             * Counts are strings here, so a comment_count of "3" must be parsed before adding 1,
             * and it is not updated when the comment list changes.
             */
            private String comment_count;
            private String praise_count;
            /**
             * praise_code, collect_code and delete_code are opaque strings; this class neither
             * reads nor checks them.
             */
            private String praise_code;
            private String collect_code;
            private String delete_code;

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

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

            public String getShare_model() {
                return share_model;
            }

            public void setShare_model(String share_model) {
                this.share_model = share_model;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            public List<String> getMobile() {
                return mobile;
            }

            public void setMobile(List<String> mobile) {
                this.mobile = mobile;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getPraise_count() {
                return praise_count;
            }

            public void setPraise_count(String praise_count) {
                this.praise_count = praise_count;
            }

            public String getPraise_code() {
                return praise_code;
            }

            public void setPraise_code(String praise_code) {
                this.praise_code = praise_code;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getDelete_code() {
                return delete_code;
            }

            public void setDelete_code(String delete_code) {
                this.delete_code = delete_code;
            }
        }

        /**
         * One comment row. It repeats the author fields of DetailBean and adds comment_id,
         * reply_object and reply_company_id, which are plain strings holding no reference to
         * another CommentBean.
         */
        public static class CommentBean {
            private String comment_id;
            /**
             * Each comment carries its own delete_code, separate from the post's delete_code in
             * DetailBean.
             */
            private String delete_code;
            private String username;
            private String company_name;
            private String company_id;
            private String content;
            private String ctime;
            /**
             * reply_object and reply_company_id default to null, and nothing here ties
             * reply_company_id to any company_id in the list.
             */
            private String reply_object;
            private String reply_company_id;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getDelete_code() {
                return delete_code;
            }

            public void setDelete_code(String delete_code) {
                this.delete_code = delete_code;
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

            public String getReply_object() {
                return reply_object;
            }

            public void setReply_object(String reply_object) {
                this.reply_object = reply_object;
            }

            public String getReply_company_id() {
                return reply_company_id;
            }

            public void setReply_company_id(String reply_company_id) {
                this.reply_company_id = reply_company_id;
            }
        }
    }
}
