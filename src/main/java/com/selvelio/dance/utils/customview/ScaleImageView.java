/*
 * Shows picture URLs in a full-screen black dialog, with one ViewPager page per URL and an
 * "n/total" label. setUrls copies the list and the start index into fields. create then builds the
 * dialog, clamps the index, attaches the inner adapter and a page listener that rewrites the
 * label, and shows the dialog. The adapter, the label and the listener all read the same urls
 * list, and a tap on any page calls dismiss on that one dialog.
 */
package com.selvelio.dance.utils.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvelio.dance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer for a post's images: swipe between them, "n/total" shows where you
 * are, a tap on a picture closes it.
 * <pre>
 * ScaleImageView viewer = new ScaleImageView(activity);
 * viewer.setUrls(urls, tappedIndex);
 * viewer.create();
 * </pre>
 */
public class ScaleImageView {

    private final Context context;
    /**
     * This is the viewer's own list, which setUrls refills. Later changes to the list a caller
     * passed in do not reach it.
     */
    private final List<String> urls = new ArrayList<>();
    private int startPosition;
    /**
     * Null until create runs with at least one URL; dismiss and isShowing treat null as not
     * showing.
     */
    private Dialog dialog;

    public ScaleImageView(Context context) {
        this.context = context;
    }

    /**
     * The picture URLs and the index to open at (clamped to the list).
     */
    public void setUrls(List<String> urls, int startPosition) {
        // Clearing first means a second call replaces the URLs rather than adding to them. A null
        // argument leaves the list empty, so create then returns without building anything.
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        // Stored as given; create clamps it against the list size at the moment it runs.
        this.startPosition = startPosition;
    }

    /**
     * Builds and shows the viewer. Nothing happens with no URLs.
     */
    public void create() {
        if (urls.isEmpty()) {
            return;
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_scale_image);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        ViewPager pager = dialog.findViewById(R.id.vp_scale_image);
        final TextView indicator = dialog.findViewById(R.id.tv_scale_image_index);
        pager.setAdapter(new ImagePagerAdapter());
        // Clamps the index into 0..size-1. With 3 URLs, a start of 7 becomes 2 and a start of -1
        // becomes 0. The list is known to be non-empty here, so size-1 is never negative.
        int start = Math.max(0, Math.min(startPosition, urls.size() - 1));
        // Passing false skips the scroll animation, so the viewer opens directly on the requested
        // picture.
        pager.setCurrentItem(start, false);
        // The label is 1-based: index 2 of 3 shows "3/3".
        indicator.setText((start + 1) + "/" + urls.size());
        // The label is hidden when there is a single picture.
        indicator.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Builds each page on demand from urls. The object returned for a page is the ImageView
     * itself, which is why isViewFromObject compares by identity and destroyItem casts the object
     * back to a View.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Loads by the page's index into the shared list; if the load fails, the placeholder
            // drawable is shown instead.
            Glide.with(container.getContext())
                    .load(urls.get(position))
                    .apply(new RequestOptions().fitCenter().error(R.drawable.default_placeholder))
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
