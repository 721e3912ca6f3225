/*
 * Keeps the url list and listener and passes the url count and caption list to setPages. It
 * answers the base class's displayImage and onImageClick callbacks by position through the
 * listener. startImageCycle only calls the base class's startCycle.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Carousel of images with a caption for each page.
 */
public class ImageCycleView extends BaseImageCycleView {
    private ArrayList<String> mUrls;
    private ImageCycleViewListener mListener;

    public ImageCycleView(Context context) {
        super(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResources(ArrayList<String> imageDescList, ArrayList<String> urlList, ImageCycleViewListener listener) {
        mUrls = urlList;
        mListener = listener;
        // The page count comes from the url list, so each position indexes mUrls directly.
        setPages(urlList.size(), imageDescList);
    }

    public void startImageCycle() {
        startCycle();
    }

    @Override
    void displayImage(int position, ImageView imageView) {
        mListener.displayImage(mUrls.get(position), imageView);
    }

    @Override
    void onImageClick(int position, View imageView) {
        mListener.onImageClick(position, imageView);
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);
    }
}
