/*
 * Fills the three view fields of a CollectVideoItemAdapter.ViewHolder from an inflated row and
 * sets them back to null on unbind; the holder is kept until then so a repeated unbind can be
 * caught.
 */
package com.selvelio.dance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelio.dance.R;
import com.selvelio.dance.utils.roundedimageview.RoundedImageView;

public class CollectVideoItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CollectVideoItemAdapter.ViewHolder target;

    /**
     * Each lookup is required: an id missing from the source view, or a view of another type,
     * makes Utils.findRequiredViewAsType throw with the quoted field name in its message.
     */
    public CollectVideoItemAdapter$ViewHolder_ViewBinding(CollectVideoItemAdapter.ViewHolder target, View source) {
        this.target = target;
        target.view_item_title = Utils.findRequiredViewAsType(source, R.id.view_item_title, "field 'view_item_title'", TextView.class);
        target.view_item_times = Utils.findRequiredViewAsType(source, R.id.view_item_times, "field 'view_item_times'", TextView.class);
        target.item_iv_image = Utils.findRequiredViewAsType(source, R.id.item_iv_image, "field 'item_iv_image'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        CollectVideoItemAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so a second call to unbind throws
        // above instead of clearing again.
        this.target = null;

        target.view_item_title = null;
        target.view_item_times = null;
        target.item_iv_image = null;
    }
}
