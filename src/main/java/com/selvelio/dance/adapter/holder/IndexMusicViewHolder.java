/*
 * Caches the views of a music cell (cover, title, anchor text and a root view) so that an adapter
 * can fill them directly.
 */
package com.selvelio.dance.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.music.player.lib.view.MusicRoundImageView;
import com.selvelio.dance.R;

public class IndexMusicViewHolder extends RecyclerView.ViewHolder {
    public MusicRoundImageView imageCover;
    public TextView textTitle;
    public TextView textAnchor;
    public View itemRootView;

    public IndexMusicViewHolder(View itemView) {
        super(itemView);
        // The layout must hold a MusicRoundImageView under view_item_cover, or this cast fails at
        // construction.
        this.imageCover = (MusicRoundImageView) itemView.findViewById(R.id.view_item_cover);
        this.textTitle = (TextView) itemView.findViewById(R.id.view_item_title);
        this.textAnchor = (TextView) itemView.findViewById(R.id.view_item_anchor);
        this.itemRootView = itemView.findViewById(R.id.item_root_view);
    }
}
