package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/** Stand-in for com.to.aboomy.banner.HolderCreator (library not served): makes the view of one page. */
public interface HolderCreator {
    View createView(Context context, int index, Object o);
}
