/*
 * An immutable pair of int bounds that prints as lower..upper, for example 0..10.
 */
package ranges;

public final class IntBounds {
    public final int lower;
    public final int upper;

    public IntBounds(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public String toString() {
        return lower + ".." + upper;
    }
}
