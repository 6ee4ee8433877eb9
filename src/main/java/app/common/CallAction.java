package app.common;

/**
 * An action run later, e.g. when a countdown ends.
 */
public interface CallAction {
    void call();
}
