package app.model;

import java.util.List;

import u1.i_2;
import y1.b_2;

/**
 * Both references are stored exactly as passed, and the list is not copied.
 */
public final class SeriesData {
    public final b_2 bits;
    public final List<i_2[]> points;

    public SeriesData(b_2 bits, List<i_2[]> points) {
        this.bits = bits;
        this.points = points;
    }

    public b_2 getBits() {
        return bits;
    }

    public List<i_2[]> getPoints() {
        return points;
    }
}
