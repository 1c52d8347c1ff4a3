/*
 * Pair holding both values as ints; second is cast from long, so values beyond int range lose
 * their high bits.
 */
package app.codec;

public class IntIntPair extends AbstractPair {

    public int first;
    public int second;


    public IntIntPair(CipherEntry CipherEntry, int first, long second) {

        this.first = first;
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
