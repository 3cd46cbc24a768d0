package com.selvelio.dance.base;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selvelio.dance.app.AppApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Base of the app's view models (MVVMHabit style). A view model opens a screen with
 * {@link #startActivity(Class)} / {@link #startActivity(Class, Bundle)}; the hosting activity or
 * fragment observes {@code getUC().getStartActivityEvent()} and starts the class found under
 * {@link ParameterField#CLASS} with the extras under {@link ParameterField#BUNDLE}:
 * <pre>
 * vm.getUC().getStartActivityEvent().observe(this, params -&gt; {
 *     Class&lt;?&gt; clz = (Class&lt;?&gt;) params.get(BaseVM.ParameterField.CLASS);
 *     Bundle bundle = (Bundle) params.get(BaseVM.ParameterField.BUNDLE);
 *     startActivity(clz, bundle);
 * });
 * </pre>
 * View models are created with {@code new}, so they take the application from AppApplication.
 */
public class BaseVM extends BaseViewModel {

    private UIChangeLiveData uc;

    public BaseVM() {
        super(AppApplication.app);
    }

    /**
     * The view model's UI events.
     */
    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * Asks the observing screen to start {@code clz} with {@code bundle} as extras (may be null).
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        getUC().startActivityEvent.send(params);
    }

    /**
     * Keys of the start-activity event's map.
     */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";

        private ParameterField() {
        }
    }

    /**
     * The events a view model sends to its screen.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }
    }

    /**
     * LiveData that hands each value to the observer once: a screen re-subscribing (e.g. after
     * rotation) does not get the last navigation again.
     */
    public static class SingleLiveEvent<T> extends MutableLiveData<T> {
        private final AtomicBoolean pending = new AtomicBoolean(false);

        @MainThread
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(@Nullable T t) {
                    if (pending.compareAndSet(true, false)) {
                        observer.onChanged(t);
                    }
                }
            });
        }

        @MainThread
        @Override
        public void setValue(@Nullable T t) {
            pending.set(true);
            super.setValue(t);
        }

        /**
         * setValue on the main thread, postValue from any other.
         */
        public void send(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }
    }
}
