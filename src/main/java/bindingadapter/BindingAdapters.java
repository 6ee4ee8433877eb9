package bindingadapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the app's layouts that the data-binding library has no adapter for.
 */
public class BindingAdapters {

    /** Tints the image with the colour given (an ARGB value, not a resource id). */
    @BindingAdapter("tint")
    public static void bindTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }
}
