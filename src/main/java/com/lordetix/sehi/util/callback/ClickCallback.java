package com.lordetix.sehi.util.callback;

/**
 * Called with the item that was clicked.
 */
public interface ClickCallback<T> {
    void call(T t);
}
