package app.chart;

/**
 * Delivers one value of type T together with an integer id.
 */
public interface ValueCallback<T> {
    void call(T t, int id);
}
