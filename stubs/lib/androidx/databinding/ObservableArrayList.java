/*
 * Stand-in for androidx.databinding.ObservableArrayList (androidx.databinding:databinding-runtime,
 * not served here). Written from its callers: an ArrayList whose changes reach the registered
 * ObservableList callbacks.
 */
package androidx.databinding;

import java.util.ArrayList;

/**
 * Only add, add at an index, set, remove by index and clear notify callbacks here; addAll, remove
 * by object and removeRange change the list without telling any callback, unlike the library's
 * class, which reports those changes too.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    private static final int CHANGED = 0;
    private static final int INSERTED = 1;
    private static final int REMOVED = 2;

    private final transient ArrayList<OnListChangedCallback> mCallbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(
            OnListChangedCallback<? extends ObservableList<T>> callback) {
        synchronized (mCallbacks) {
            mCallbacks.add(callback);
        }
    }

    @Override
    public void removeOnListChangedCallback(
            OnListChangedCallback<? extends ObservableList<T>> callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        dispatch(INSERTED, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        dispatch(INSERTED, index, 1);
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        dispatch(CHANGED, index, 1);
        return old;
    }

    @Override
    public T remove(int index) {
        T old = super.remove(index);
        dispatch(REMOVED, index, 1);
        return old;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            dispatch(REMOVED, 0, count);
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatch(int what, int start, int count) {
        ArrayList<OnListChangedCallback> callbacks;
        synchronized (mCallbacks) {
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnListChangedCallback callback : callbacks) {
            if (what == INSERTED) {
                callback.onItemRangeInserted(this, start, count);
            } else if (what == REMOVED) {
                callback.onItemRangeRemoved(this, start, count);
            } else {
                callback.onItemRangeChanged(this, start, count);
            }
        }
    }
}
