/*
 * Adapts a View click into a call on a shared Listener, passing along a fixed source id so one
 * Listener can tell which view fired.
 */
package com.selvelio.dance.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(mSourceId, view);
    }
}
