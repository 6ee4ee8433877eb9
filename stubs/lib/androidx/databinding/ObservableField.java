/*
 * Stand-in for androidx.databinding.ObservableField (androidx.databinding:databinding-runtime, not
 * served here). Written from its callers: set() notifies only when given another instance than the
 * one held (a reference check), notifyChange() re-announces a value changed in place. A field built
 * on dependencies notifies whenever one of them changes.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField(Observable... dependencies) {
        OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyChange();
            }
        };
        for (Observable dependency : dependencies) {
            dependency.addOnPropertyChangedCallback(callback);
        }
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
