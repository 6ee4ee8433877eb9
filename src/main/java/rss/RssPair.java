/*
 * Ties a value to a start/end array and two result points; equality and hashing use the value
 * alone.
 */
package rss;

import com.google.zxing.ResultPoint;

public final class RssPair {
    public final int value;
    public final int[] startEnd;
    public final ResultPoint[] resultPoints;

    public RssPair(int value, int[] startEnd, int firstrowY, int secondRowY, int centerRowY) {
        this.value = value;
        // The array reference itself is stored, so later changes made by the caller show through
        // getStartEnd.
        this.startEnd = startEnd;

        // The two points take firstrowY and secondRowY as their x coordinates and share centerRowY
        // as y.
        this.resultPoints = new ResultPoint[]{
                new ResultPoint(firstrowY, centerRowY), new ResultPoint(secondRowY, centerRowY)
        };
    }

    public int getValue() {
        return this.value;
    }

    public int[] getStartEnd() {
        return this.startEnd;
    }

    public ResultPoint[] getResultPoints() {
        return this.resultPoints;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RssPair)) {
            return false;
        } else {
            RssPair other = (RssPair) o;
            return this.value == other.value;
        }
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
