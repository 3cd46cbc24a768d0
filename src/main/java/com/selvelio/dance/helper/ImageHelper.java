/*
 * Two static helpers set an ImageView's picture: a URL loaded through Glide tied to the view's
 * context, or a local resource id set directly.
 */
package com.selvelio.dance.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageHelper {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadMipmapResource(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }

}
