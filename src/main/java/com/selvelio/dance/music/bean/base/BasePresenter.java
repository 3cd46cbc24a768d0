package com.selvelio.dance.music.bean.base;

import java.lang.ref.WeakReference;

/**
 * Base of the music presenters: holds the view weakly (so a closed screen can be collected) and
 * its data engine.
 *
 * @param <V> view
 * @param <E> engine (data source)
 */
public abstract class BasePresenter<V, E> {

    protected WeakReference<V> mViewRef;
    protected E mEngin;

    public BasePresenter() {
        mEngin = createEngin();
    }

    protected abstract E createEngin();
}
