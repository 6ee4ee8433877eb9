package app.common;

/**
 * Result of a device command, by command type id.
 */
public interface ResultCallback {
    void onSuccess(int cmdTypeId);

    void onFail(int cmdTypeId);
}
