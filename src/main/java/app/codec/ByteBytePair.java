/*
 * Pair that stores both values as bytes; the constructor truncates by casting, e.g. first 300
 * becomes 44, so callers must check ranges first.
 */
package app.codec;

public class ByteBytePair extends AbstractPair {

    public byte first;
    public byte second;


    public ByteBytePair(CipherEntry CipherEntry, int first, long second) {

        this.first = (byte) first;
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
