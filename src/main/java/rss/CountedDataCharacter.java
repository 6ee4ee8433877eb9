/*
 * Adds a running count and its source pair to a data character. Equality and hashing stay those of
 * DataCharacter, so count and pair never affect them.
 */
package rss;

public final class CountedDataCharacter extends DataCharacter {

    public final RssPair pair;
    public int count;

    public CountedDataCharacter(int value, int checksumPortion, RssPair pair) {
        super(value, checksumPortion);
        this.pair = pair;
    }

    public int getCount() {
        return count;
    }

    public void incrementCount() {
        count++;
    }

    public RssPair getPair() {
        return pair;
    }
}
