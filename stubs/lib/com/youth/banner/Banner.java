// Stand-in for Banner 1.4's Banner (com.youth.banner:banner 1.4.x, not served): a ViewPager of
// images, one page per item of setImages, each filled by the ImageLoader, with a row of dots
// marking the current page; the row is placed by setIndicatorGravity (android.view.Gravity
// flags). Pages change by swiping; they do not turn by themselves. Written from this app's
// callers.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * start() must follow setImages and setImageLoader, since it builds a new adapter over the stored
 * list and rebuilds the dots; the page-change listener then recolours the dots, making the current
 * one white.
 */
public class Banner extends FrameLayout {
    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        int pad = dp(8);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        mIndicator.setGravity(gravity);
        return this;
    }

    /** (Re)builds the pages and dots from the images given and shows the first page. */
    public Banner start() {
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // There is one page per image and no wrap-around, so swiping stops at the first
                // and last page, whereas the library's Banner loops by default.
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = mImageLoader != null ? mImageLoader.createImageView(getContext())
                        : new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mImageLoader != null) {
                    mImageLoader.displayImage(getContext(), mImages.get(position), image);
                }
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(dot, lp);
        }
        mIndicator.setVisibility(mImages.size() > 1 ? VISIBLE : GONE);
        mPager.setCurrentItem(0, false);
        markDot(0);
        return this;
    }

    private void markDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : Color.argb(128, 255, 255, 255));
            mIndicator.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
