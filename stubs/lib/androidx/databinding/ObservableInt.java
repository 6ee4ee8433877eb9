/*
 * Stand-in for androidx.databinding.ObservableInt (androidx.databinding:databinding-runtime,
 * not served here). Written from its callers: an int that notifies its callbacks when set to
 * another value.
 */
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
