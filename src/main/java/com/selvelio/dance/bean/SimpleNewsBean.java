package com.selvelio.dance.bean;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * One news row for the data-bound news list. The fields are observable, so a change shows at once.
 */
public class SimpleNewsBean {
    public final ObservableField<String> thumbnail = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableBoolean isGood = new ObservableBoolean();
}
