package app.common;

/**
 * Outcome of a cloud request: answered "ok", answered with another code, or not answered.
 */
public interface RequestCallback {
    void onSuccess();

    void onFailue();

    void onError();
}
