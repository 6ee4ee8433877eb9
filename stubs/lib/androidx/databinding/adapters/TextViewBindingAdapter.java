/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (androidx.databinding:
 * databinding-adapters, not served here). Written from its callers, the generated bindings'
 * android:text: plain text is set only when its characters differ from those shown.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        boolean same = text == null ? old.length() == 0
                : !(text instanceof Spanned) && TextUtils.equals(text, old);
        if (same) {
            return;
        }
        view.setText(text);
    }
}
