package me.goldze.mvvmhabit.binding.command;

/** Stand-in for MVVMHabit's BindingAction (library not served): a command body without argument. */
public interface BindingAction {
    void call();
}
