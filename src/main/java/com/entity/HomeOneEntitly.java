/*
 * Carries seven independent lists (carousel, top, category, company, news, need, product) inside
 * one nested ListBean, each item a small record of strings. There is no logic. Each list is
 * created empty at construction, so an instance nobody has filled reads as seven empty lists
 * rather than nulls. Getters return the stored list itself, so adding to the result changes the
 * entity. Setters keep whatever reference they are given, including null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class HomeOneEntitly {
    /**
     * Starts as a fresh ListBean, so getList().getCarousel() on a new instance yields an empty
     * list instead of throwing; replacing it through setList(null) removes that guarantee.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Each of the seven lists is filled and read on its own; nothing here relates an entry in one
     * list to an entry in another, for example a TopBean to a NewsBean with the same news_id.
     */
    public static class ListBean {
        /**
         * Every list field below is initialised eagerly for the same reason: callers can iterate
         * or call size() on a new instance and get 0.
         */
        private List<CarouselBean> carousel = new ArrayList<>();
        private List<TopBean> top = new ArrayList<>();
        private List<CategoryBean> category = new ArrayList<>();
        private List<CompanyBean> company = new ArrayList<>();
        private List<NewsBean> news = new ArrayList<>();
        private List<NeedBean> need = new ArrayList<>();
        private List<ProductBean> product = new ArrayList<>();

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        /**
         * Stores the caller's list by reference; later changes the caller makes to that list show
         * through getCarousel(), and passing null makes getCarousel() return null.
         */
        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<TopBean> getTop() {
            return top;
        }

        public void setTop(List<TopBean> top) {
            this.top = top;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<CompanyBean> getCompany() {
            return company;
        }

        public void setCompany(List<CompanyBean> company) {
            this.company = company;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public List<NeedBean> getNeed() {
            return need;
        }

        public void setNeed(List<NeedBean> need) {
            this.need = need;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * Holds a url and a thumbnail string. It is a different type from the CarouselBean classes
         * nested in InformationEntity and MainEntity, whose fields differ, so instances cannot be
         * passed between them.
         */
        public static class CarouselBean {
            private String url;
            private String thumbnail;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }

        /**
         * Holds only an id and a title, a smaller shape than NewsBean even though both carry a
         * news_id.
         */
        public static class TopBean {
            private String news_id;
            private String title;

            public String getNews_id() {
                return news_id;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * CategoryBean and CompanyBean have the same name and logo fields and differ only in their
         * id field, but they are separate types.
         */
        public static class CategoryBean {
            private String category_id;
            private String name;
            private String logo;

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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        public static class CompanyBean {
            private String company_id;
            private String name;
            private String logo;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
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

        /**
         * addtime is kept as a plain String; no parsing or format check happens here, so any
         * ordering or date handling falls to the caller.
         */
        public static class NewsBean {
            private String news_id;
            private String title;
            private String short_title;
            private String img;
            private String addtime;

            public String getNews_id() {
                return news_id;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }

        /**
         * Same five-string shape as ProductBean apart from the id field name. price is a String,
         * so arithmetic or sorting needs an explicit conversion by the caller, and a non-numeric
         * value is accepted as-is.
         */
        public static class NeedBean {
            private String need_id;
            private String title;
            private String short_title;
            private String img;
            private String price;

            public String getNeed_id() {
                return need_id;
            }

            public void setNeed_id(String need_id) {
                this.need_id = need_id;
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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Mirrors NeedBean with product_id in place of need_id. Keeping them as separate types
         * means a list of one cannot be assigned to the other's setter.
         */
        public static class ProductBean {
            private String product_id;
            private String title;
            private String short_title;
            private String img;
            private String price;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                // Stores the text unchanged; for example "12.50" and "12.5" stay different strings
                // even if they name the same amount.
                this.price = price;
            }
        }
    }
}
