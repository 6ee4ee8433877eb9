package app.common;

/**
 * Checks a form before it is sent; false stops the send.
 */
public interface Validator {
    boolean check();
}
