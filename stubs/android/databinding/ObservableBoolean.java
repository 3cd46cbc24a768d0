package android.databinding;

import java.io.Serializable;

/**
 * Stand-in for android.databinding.ObservableBoolean of the data binding runtime
 * (com.android.databinding:library, not served): an observable boolean holder.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
