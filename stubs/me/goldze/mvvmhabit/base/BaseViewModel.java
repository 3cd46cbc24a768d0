package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

/**
 * Stand-in for MVVMHabit's BaseViewModel (library not served): an AndroidViewModel that
 * BaseActivity creates when a screen supplies no view model of its own.
 */
public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
