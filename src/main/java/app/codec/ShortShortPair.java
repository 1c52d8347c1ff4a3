/*
 * Pair holding both values as shorts; both casts drop high bits, so only values within short range
 * round-trip.
 */
package app.codec;

public class ShortShortPair extends AbstractPair {

    public short first;
    public short second;


    public ShortShortPair(CipherEntry CipherEntry, int first, long second) {

        this.first = (short) first;
        this.second = (short) second;

    }

    @Override
    public long getSecond() {
        return second;
    }

    @Override
    public int getFirst() {
        return first;
    }
}
