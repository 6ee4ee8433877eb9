// Stand-in for Banner 1.4's ImageLoader (com.youth.banner:banner 1.4.x, not served): makes the
// ImageView of each banner page and fills it from the page's image (a path, URL or resource id).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
