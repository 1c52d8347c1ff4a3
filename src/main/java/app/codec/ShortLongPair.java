/*
 * Pair holding a short first and a full long second; only first is narrowed, e.g. 70000 would read
 * back as 4464.
 */
package app.codec;

public class ShortLongPair extends AbstractPair {

    public short first;
    public long second;


    public ShortLongPair(CipherEntry CipherEntry, int first, long second) {

        this.first = (short) first;
        this.second = second;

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
