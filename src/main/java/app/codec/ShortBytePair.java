/*
 * Pair holding a short first and a byte second; both are cast down, so callers must keep them
 * within those ranges.
 */
package app.codec;

public class ShortBytePair extends AbstractPair {

    public short first;
    public byte second;


    public ShortBytePair(CipherEntry CipherEntry, int first, long second) {

        this.first = (short) first;
        this.second = (byte) second;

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
