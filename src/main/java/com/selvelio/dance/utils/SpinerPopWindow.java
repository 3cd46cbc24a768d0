/*
 * Shows a list of items as a dropdown-style popup. The constructor keeps the caller's list and an
 * inflater, then init inflates the popup layout, sizes it to its content, makes it focusable and
 * binds the inner adapter to the ListView. Each row shows its item's toString() in a recycled row
 * view. Row clicks go straight to the caller's listener, which gets the position and can index its
 * own list with it.
 */
package com.selvelio.dance.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvelio.dance.R;

import java.util.List;

/**
 * PopupWindow封装类，实现类似spiner的效果
 */

public class SpinerPopWindow<T> extends PopupWindow {
    private LayoutInflater inflater;
    private ListView mListView;
    /**
     * Held by reference, not copied, so the adapter reads the caller's current list contents each
     * time it counts or binds rows.
     */
    private List<T> list;
    private MyAdapter mAdapter;

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.list = list;
        init(clickListener);
    }

    private void init(AdapterView.OnItemClickListener clickListener) {
        // Inflated with no parent, so the root's layout params are ignored; the popup's size comes
        // from the WRAP_CONTENT calls that follow.
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the popup take touches and the back key, and together with the background
        // drawable set below lets a touch outside dismiss it.
        setFocusable(true);

//        设置点击外部背景为透明色
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);

        mListView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(clickListener);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow row order rather than identifying an
            // item.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no row is available for reuse, so a new row is inflated and
            // its holder is attached as the tag for later reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_name, null);
                convertView.setTag(holder);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // An item whose toString() is null, or a null item, fails here.
            holder.tvName.setText(getItem(position).toString());
            return convertView;
        }

    }

    private class ViewHolder {
        private TextView tvName;
    }
}
