/*
 * LiveData that delivers each value only once. setValue raises the pending flag, and each observer
 * is wrapped so that it forwards a change only if it can clear that flag. As a result, a
 * re-attached observer does not get an already consumed value, and with several observers only the
 * first one dispatched receives it.
 */
package com.lordetix.sehi.base.mvvm.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent() {
    }

    /**
     * The LiveData constructor stores this value without going through setValue, so pending stays
     * false and the value is not delivered.
     */
    public SingleLiveEvent(T value) {
        super(value);
    }

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        hasActiveObservers();
        //数据监听
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                //并未发生改变，不通知
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @Nullable
    public T getValue() {
        return super.getValue();
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void call() {
        // Fires the event with no payload; observers receive null.
        setValue(null);
    }
}
