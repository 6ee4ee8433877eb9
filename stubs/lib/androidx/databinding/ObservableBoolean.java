/*
 * Stand-in for androidx.databinding.ObservableBoolean (androidx.databinding:databinding-runtime,
 * not served here). Written from its callers: a boolean that notifies its callbacks when set to
 * another value.
 */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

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
