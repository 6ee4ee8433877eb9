/*
 * Stand-in for androidx.databinding.ObservableField (androidx.databinding:databinding-runtime, not
 * served here). Written from its callers: set() notifies only when given another instance than the
 * one held (a reference check), notifyChange() re-announces a value changed in place.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
