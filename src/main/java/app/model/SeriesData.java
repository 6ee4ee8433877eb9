/*
 * Holds a ZXing BitMatrix together with a list of ResultPoint arrays, exposed both as public final
 * fields and through getters that return those same references.
 */
package app.model;

import java.util.List;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public final class SeriesData {
    public final BitMatrix bits;
    public final List<ResultPoint[]> points;

    public SeriesData(BitMatrix bits, List<ResultPoint[]> points) {
        this.bits = bits;
        this.points = points;
    }

    public BitMatrix getBits() {
        return bits;
    }

    public List<ResultPoint[]> getPoints() {
        return points;
    }
}
