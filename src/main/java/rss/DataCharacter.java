/*
 * Holds a character value together with its checksum portion; two instances are equal when both
 * numbers match.
 */
package rss;

public class DataCharacter {

    public final int value;
    public final int checksumPortion;

    public DataCharacter(int value, int checksumPortion) {
        this.value = value;
        this.checksumPortion = checksumPortion;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getChecksumPortion() {
        return this.checksumPortion;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DataCharacter)) {
            return false;
        } else {
            DataCharacter other = (DataCharacter) o;
            return this.value == other.value && this.checksumPortion == other.checksumPortion;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the XOR of the two fields, so (3, 5) and (5, 3) share hash 6 yet are unequal. The
        // methods are final, which keeps equality the same in subclasses.
        return this.value ^ this.checksumPortion;
    }

    @Override
    public final String toString() {
        return value + "(" + checksumPortion + ')';
    }
}
