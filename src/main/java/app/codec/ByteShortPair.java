/*
 * Pair holding a byte first and a short second; the getters widen back to int and long, so
 * in-range values read back unchanged.
 */
package app.codec;

public class ByteShortPair extends AbstractPair {

    public byte first;
    public short second;


    public ByteShortPair(CipherEntry CipherEntry, int first, long second) {

        this.first = (byte) first;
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
