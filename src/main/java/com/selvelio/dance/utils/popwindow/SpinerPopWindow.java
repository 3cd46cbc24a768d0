/*
 * Shows a full-width dropdown with a single ListView whose rows display each element's toString().
 * Row taps go straight to the AdapterView.OnItemClickListener passed to the constructor, so the
 * listener receives positions that index into list. setData swaps the backing list and redraws.
 */
package com.selvelio.dance.utils.popwindow;

import android.content.Context;
import android.graphics.Color;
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
 * 文件描述：弹出框
 */

public class SpinerPopWindow<T> extends PopupWindow {

    private LayoutInflater inflater;
    private ListView mListView;
    private List<T> list;
    private MyAdapter mAdapter;

    /**
     * list must not be null, because the adapter calls size on it and setData may clear it.
     */
    public SpinerPopWindow(Context mContext, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        init(clickListener);
    }

    /**
     * Replaces the backing list and redraws. A different previous list is cleared in place first, so the
     * list object passed in earlier is emptied for anyone else who still holds it.
     */
    public void setData(List<T> list) {
        // Uses an identity check, so passing the same list object again skips the clear. A caller
        // can edit that list in place and then call setData to redraw it without losing its
        // contents.
        if (this.list != list) {
            this.list.clear();
        }
        this.list = list;
        mAdapter.notifyDataSetChanged();
    }


    private void init(AdapterView.OnItemClickListener clickListener) {
        View view = inflater.inflate(R.layout.spiner_window_layout, null);

        setContentView(view);

        // Matches the parent's width while the height follows the rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(colorDrawable);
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
            // Returns the raw element, and getView shows it through its toString().
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered. Its holder is stored in
            // the view's tag so that reuse skips findViewById.
            if (null == convertView) {
                holder = new ViewHolder();
                // Because it is inflated with no parent, the row's root layout parameters from XML
                // are not applied.
                convertView = inflater.inflate(R.layout.item_name,null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvName.setText(getItem(position).toString());
            return convertView;
        }
    }


    /**
     * Caches the row's name label between reuses of the row.
     */
    private class ViewHolder {
        private TextView tvName;
    }


}
