/*
 * Holds two parallel lists, newslist and carousel, inside a nested ListBean. Each news item
 * carries strings plus a list of image strings. All three lists are created empty, so reads on an
 * unfilled instance give empty results rather than nulls.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class InformationEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Filled and read independently of carousel; nothing links entries in the two lists.
         */
        private List<NewslistBean> newslist = new ArrayList<>();
        /**
         * Holds this file's own CarouselBean (thumbnail, name, url), which is a different type
         * from HomeOneEntitly's two-field CarouselBean.
         */
        private List<CarouselBean> carousel = new ArrayList<>();

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        /**
         * Identified by a field called id here, not news_id as in HomeOneEntitly's NewsBean.
         */
        public static class NewslistBean {
            private String id;
            private String title;
            private String short_title;
            private String addtime;
            /**
             * Counts are stored as text; a value like "3" must be parsed by the caller, and
             * nothing checks it against any other list.
             */
            private String comment_count;
            private String collect_count;
            private String collect_code;
            /**
             * Starts empty, so an item with no pictures reports size 0; the getter returns the
             * live list, so adding to it changes the item.
             */
            private List<String> image = new ArrayList<>();

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }
        }

        /**
         * Three strings, stored exactly as set, with no validation of url.
         */
        public static class CarouselBean {
            private String thumbnail;
            private String name;
            private String url;

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
