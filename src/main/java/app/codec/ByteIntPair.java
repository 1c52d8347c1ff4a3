/*
 * Pair holding a byte first and an int second; the casts discard high bits, so only values already
 * in those ranges round-trip through the getters.
 */
package app.codec;

public class ByteIntPair extends AbstractPair {

    public byte first;
    public int second;


    public ByteIntPair(CipherEntry CipherEntry, int first, long second) {

        this.first = (byte) first;
        this.second = (int) second;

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
