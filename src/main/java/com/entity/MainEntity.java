/*
 * Holds one DataBean under the field data, which carries a list of carousel items with id, image
 * and pid strings. Both the holder and the list are created at construction, so reading the
 * carousel on a new instance gives an empty list.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class MainEntity {
    /**
     * This class nests its list under data rather than list, so code reading this shape must use
     * getData().
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CarouselBean> carousel = new ArrayList<>();

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        /**
         * A third CarouselBean shape, separate from those in HomeOneEntitly and InformationEntity;
         * it has image and pid instead of url or thumbnail.
         */
        public static class CarouselBean {
            private String id;
            private String image;
            private String pid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }
    }
}
