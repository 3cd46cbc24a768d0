/*
 * Builds one banner page per item: the item is taken as an image URL, loaded by Glide into a
 * stretched ImageView with rounded corners and a default banner image, and taps report the page
 * index to an optional listener. The listener is read when a tap happens, so it can be set before
 * or after the views are created.
 */
package com.selvelio.dance.utils.webview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.to.aboomy.banner.HolderCreator;
import com.selvelio.dance.R;

import java.nio.charset.StandardCharsets;

public class ImageHolderCreator implements HolderCreator {
    private OnBannerClickListener onBannerClickListener;


    @Override
    public View createView(Context context, final int index, Object data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The cast sits outside the try block, so a non-String item throws instead of being
        // logged.
        String url = (String) data;
        try {
            String url2 = new String(url.getBytes(StandardCharsets.UTF_8));
            // Corner radius is 20 pixels; the default banner image shows while loading and again
            // if the load fails.
            Glide.with(context).load(url2).apply(new RequestOptions().transform(new RoundedCorners(20)).placeholder(R.mipmap.default_banner).error(R.mipmap.default_banner)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The index is captured per view; a null listener makes taps do nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onItemClick(index);
                }
            }
        });
        return imageView;
    }


    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public interface OnBannerClickListener {
        void onItemClick(int index);
    }


}
