/*
 * Pair holding a byte first and a full long second; only first is narrowed, so second always reads
 * back exactly as passed.
 */
package app.codec;

public class ByteLongPair extends AbstractPair {

    public byte first;
    public long second;


    public ByteLongPair(CipherEntry CipherEntry, int first, long second) {

        this.first = (byte) first;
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
