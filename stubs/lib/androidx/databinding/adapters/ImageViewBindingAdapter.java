/*
 * Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter (androidx.databinding:
 * databinding-adapters, not served here). Written from its caller, a generated binding's
 * android:src with a Drawable.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    private ImageViewBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
