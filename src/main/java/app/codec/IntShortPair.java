/*
 * Pair holding an int first and a short second; second is cast, so e.g. 40000 would read back as
 * -25536.
 */
package app.codec;

public class IntShortPair extends AbstractPair {

    public int first;
    public short second;


    public IntShortPair(CipherEntry CipherEntry, int first, long second) {

        this.first = first;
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
