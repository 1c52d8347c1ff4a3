/*
 * Pair holding an int first and a byte second; only second is narrowed by casting, e.g. second 130
 * would read back as -126.
 */
package app.codec;

public class IntBytePair extends AbstractPair {

    public int first;
    public byte second;


    public IntBytePair(CipherEntry CipherEntry, int first, long second) {

        this.first = first;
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
