/*
 * Attaches throttled click handlers to views. The first click in each time window reaches the
 * listener, and further clicks until the window ends are dropped.
 */
package app.helper;

import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * {@link View} 重复点击
 */
public final class ViewClicks {

  /**
   * 连续点击 {@link View} 防抖动处理
   */
  public static void bind(View v, OnViewClickListener l) {
    bind(v, 500, TimeUnit.MILLISECONDS, l);
  }

  public static void bindViews(OnViewClickListener l, View... views) {
    for (View v : views) {
      bind(v, l);
    }
  }

  /**
   * Unlike bind(v, l), this overload counts in seconds, so passing 500 means 500 seconds, not
   * milliseconds.
   */
  public static void bind(View v, long debounceTime, OnViewClickListener l) {
    bind(v, debounceTime, TimeUnit.SECONDS, l);
  }

  public static void bind(View view, long debounceTime, TimeUnit timeUnit, OnViewClickListener l) {
    com.jakewharton.rxbinding2.view.RxView.clicks(view)
        .throttleFirst(debounceTime, timeUnit)
        .subscribe(o -> {
          if (l != null) {
            l.onViewClick(view);
          }
        });
  }

  public interface OnViewClickListener {
    void onViewClick(View view) throws Exception;
  }
}
