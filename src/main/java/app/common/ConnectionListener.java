package app.common;

/**
 * State changes of a device connection.
 */
public interface ConnectionListener {
    void opend();

    void closed();

    void error();

    void failHeart();
}
