/*
 * Shared value semantics for every pair class: equality, hashing and text all go through getFirst
 * and getSecond, so subclasses only supply storage.
 */
package app.codec;

import java.util.Objects;

public abstract class AbstractPair implements CipherEntry.Pair {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so ByteBytePair(1,2) never equals ShortShortPair(1,2)
        // even though their values are equal.
        if (o == null || getClass() != o.getClass()) return false;
        final CipherEntry.Pair other = (CipherEntry.Pair) o;
        return (getFirst() == other.getFirst()) && (getSecond() == other.getSecond());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getFirst(), getSecond());
    }

    @Override
    public String toString() {
        return "P(" + getFirst() + '|' + getSecond() + ')';
    }
}
