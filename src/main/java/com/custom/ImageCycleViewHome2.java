/*
 * Holds a list of maps and a listener, creates a page for each map through setPages without
 * captions, and starts cycling immediately. Images come from each map's "image" value through the
 * listener, and a click passes the map itself along with its position.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Carousel of the maps' "image" urls; starts cycling as soon as it gets them.
 */
public class ImageCycleViewHome2 extends BaseImageCycleView {
    private ArrayList<Map<String, String>> mList;
    private ImageCycleViewListener mListener;

    public ImageCycleViewHome2(Context context) {
        super(context, null);
    }

    public ImageCycleViewHome2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResources(ArrayList<Map<String, String>> list, ImageCycleViewListener listener) {
        // The list is stored by reference; a map lacking an "image" key gives the listener null.
        mList = list;
        mListener = listener;
        setPages(list.size(), null);
        startCycle();
    }

    @Override
    void displayImage(int position, ImageView imageView) {
        mListener.displayImage(mList.get(position).get("image"), imageView);
    }

    @Override
    void onImageClick(int position, View imageView) {
        mListener.onImageClick(mList.get(position), position, imageView);
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(Map<String, String> info, int position, View imageView);
    }
}
