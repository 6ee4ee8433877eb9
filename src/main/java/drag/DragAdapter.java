package drag;

/**
 * Adapter of a grid whose items can be dragged to a new place.
 */
public interface DragAdapter {
    /**
     * Moves the item at fromPosition to toPosition.
     */
    void reOrder(int fromPosition, int toPosition);
}
