package drag;

/**
 * Told when a drag in a grid starts and where it ends.
 */
public interface DragListener {
    void startDrag(int position);

    void endDrag(int position);
}
