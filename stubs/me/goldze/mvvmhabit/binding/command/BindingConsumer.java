package me.goldze.mvvmhabit.binding.command;

/** Stand-in for MVVMHabit's BindingConsumer (library not served): a command body taking one argument. */
public interface BindingConsumer<T> {
    void call(T t);
}
