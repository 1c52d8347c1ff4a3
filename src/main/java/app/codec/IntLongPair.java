/*
 * Widest pair: neither value is narrowed, so any int first and long second read back exactly as
 * given.
 */
package app.codec;

public class IntLongPair extends AbstractPair {

    public int first;
    public long second;


    public IntLongPair(CipherEntry CipherEntry, int first, long second) {

        this.first = first;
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
