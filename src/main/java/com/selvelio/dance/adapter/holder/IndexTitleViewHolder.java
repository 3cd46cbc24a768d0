/*
 * Holds the single title TextView of a section-heading cell, found once at construction.
 */
package com.selvelio.dance.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvelio.dance.R;

public class IndexTitleViewHolder extends RecyclerView.ViewHolder {
    public TextView textTitle;

    public IndexTitleViewHolder(View itemView) {
        super(itemView);
        textTitle = (TextView) itemView.findViewById(R.id.item_music_title);
    }
}
