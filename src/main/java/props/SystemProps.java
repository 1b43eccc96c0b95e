/*
 * Keeps one mutable, process-wide int that starts at zero.
 */
package props;

public final class SystemProps {
    /** Not final, so reading it is a real field access that initialises this class. */
    public static int state = 0;
}
