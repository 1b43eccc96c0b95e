/*
 * Holds one shared empty map that callers can return instead of building a new one.
 */
package pairs;

import java.util.Collections;
import java.util.Map;

public final class EmptyPairMap {
    /** The shared empty, unmodifiable map. */
    public static final Map INSTANCE = Collections.emptyMap();
}
