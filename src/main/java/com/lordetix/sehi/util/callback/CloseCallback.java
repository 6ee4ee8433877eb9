package com.lordetix.sehi.util.callback;

/**
 * Called when a view asks to be closed.
 */
public interface CloseCallback {
    void onCall();
}
