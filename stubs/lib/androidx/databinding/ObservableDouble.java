/*
 * Stand-in for androidx.databinding.ObservableDouble (androidx.databinding:databinding-runtime,
 * not served here). Written from its callers: a double that notifies its callbacks when set to
 * another value.
 */
package androidx.databinding;

public class ObservableDouble extends BaseObservable {

    private double mValue;

    public ObservableDouble() {
    }

    public ObservableDouble(double value) {
        mValue = value;
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
