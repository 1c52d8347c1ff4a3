/*
 * Pair holding a short first and an int second; both are narrowed by casting, and the getters
 * widen them back unchanged when in range.
 */
package app.codec;

public class ShortIntPair extends AbstractPair {

    public short first;
    public int second;


    public ShortIntPair(CipherEntry CipherEntry, int first, long second) {

        this.first = (short) first;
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
