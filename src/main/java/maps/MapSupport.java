/*
 * Computes the initial hash map capacity for a known entry count.
 */
package maps;

public class MapSupport {
    /**
     * The initial capacity of a hash map that holds expectedSize entries without resizing at the
     * default load factor of 0.75.
     */
    public static int capacity(int expectedSize) {
        // For example, 2 gives 3, and 6 gives (int)(8 + 1) = 9.
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }
}
