/*
 * Holds an iv byte array and an optional array of pairs, computes their encoded length, and builds
 * pairs through createPair, which picks the narrowest storage class for each value. equals and
 * hashCode compare both arrays element by element, relying on the pairs' own value equality.
 */
package app.codec;

import java.util.Arrays;

public class CipherEntry {

    public byte[] iv = new byte[0];
    public CipherEntry.Pair[] pairs = null;

    /**
     * Counts the iv bytes plus, only when pairs is non-empty, two bytes and six per pair; e.g. a
     * 12-byte iv with 3 pairs gives 12+2+18=32, while a null or empty pairs array adds nothing.
     */
    public int encodedSize() {

        int rv = iv.length;
        if (pairs != null && pairs.length > 0) {
            rv += 2;
            rv += (pairs.length * 6);
        }
        return rv;
    }

    /**
     * Chooses the class by the range of first, then of second: first 5 with second 40000 gives
     * ByteIntPair because 40000 exceeds Short.MAX_VALUE, and first 200 with second -3 gives
     * ShortBytePair.
     */
    public Pair createPair(int first, long second) {

        if (first >= Byte.MIN_VALUE && first <= Byte.MAX_VALUE) {
            if (second >= Byte.MIN_VALUE && second <= Byte.MAX_VALUE) return new ByteBytePair(this, first, second);
            if (second >= Short.MIN_VALUE && second <= Short.MAX_VALUE) return new ByteShortPair(this, first, second);
            // Any long inside int range is handled here, so ByteLongPair is reached only for
            // values beyond it.
            if (second >= Integer.MIN_VALUE && second <= Integer.MAX_VALUE) return new ByteIntPair(this, first, second);
            return new ByteLongPair(this, first, second);
        } else if (first >= Short.MIN_VALUE && first <= Short.MAX_VALUE) {
            if (second >= Byte.MIN_VALUE && second <= Byte.MAX_VALUE) return new ShortBytePair(this, first, second);
            if (second >= Short.MIN_VALUE && second <= Short.MAX_VALUE) return new ShortShortPair(this, first, second);
            if (second >= Integer.MIN_VALUE && second <= Integer.MAX_VALUE) return new ShortIntPair(this, first, second);
            return new ShortLongPair(this, first, second);
        }

        if (second >= Byte.MIN_VALUE && second <= Byte.MAX_VALUE) return new IntBytePair(this, first, second);
        if (second >= Short.MIN_VALUE && second <= Short.MAX_VALUE) return new IntShortPair(this, first, second);
        if (second >= Integer.MIN_VALUE && second <= Integer.MAX_VALUE) return new IntIntPair(this, first, second);

        return new IntLongPair(this, first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CipherEntry.class != o.getClass()) return false;

        final CipherEntry CipherEntry = (CipherEntry) o;

        if (!Arrays.equals(iv, CipherEntry.iv)) return false;

        // A null pairs array equals only another null one, not an empty array.
        return (pairs != null) ? Arrays.equals(pairs, CipherEntry.pairs) : CipherEntry.pairs == null;
    }

    @Override
    public int hashCode() {
        int result = iv != null ? Arrays.hashCode(iv) : 0;

        result = 31 * result + (pairs != null ? Arrays.hashCode(pairs) : 0);

        return result;
    }

    public interface Pair {

        long getSecond();

        int getFirst();
    }

    @Override
    public String toString() {
        return "Entry{" +
                "iv=" + app.util.HexEncoder.encode(iv) +
                ", pairs=" + Arrays.toString(pairs) +
                '}';
    }

}
