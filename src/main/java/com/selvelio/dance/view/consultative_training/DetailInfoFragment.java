/*
 * Shows one HTML snippet, passed in the "Info" argument, in a WebView. A style rule added in front
 * of the snippet limits images to the view's width.
 */
package com.selvelio.dance.view.consultative_training;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.selvelio.dance.R;

public class DetailInfoFragment extends Fragment {
    Context mContext;
    private String TAG = DetailInfoFragment.class.getSimpleName();
    String HtmlData;
    Activity activity;
    WebView contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_train_detail, container, false);
        contentView = root.findViewById(R.id.content_view);
        // getArguments() must be set before the view is created, and "Info" must hold a String, or
        // this cast fails.
        HtmlData = (String) getArguments().getSerializable("Info");
        HtmlData = "<style>img{max-width:100%}\r\n</style>"+HtmlData;
        // With a null base URL, only absolute links and image sources in the snippet can be
        // resolved.
        contentView.loadDataWithBaseURL(null,HtmlData,"text/html","utf-8",null);
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
