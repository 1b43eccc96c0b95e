/*
 * Checks how pairs become a map. No pairs give the shared empty map, and one pair gives an
 * unmodifiable single-entry map. Several pairs give a modifiable map in first-key order.
 */
package pairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import tuples.ValuePair;

public class PairMapKtTest {
    @Test
    public void pairsToMap() {
        ArrayList pairs = new ArrayList();
        assertSame(EmptyPairMap.INSTANCE, PairMapKt.pairsToMap(pairs));

        pairs.add(new ValuePair("a", 1));
        Map one = PairMapKt.pairsToMap(pairs);
        assertEquals(Map.of("a", 1), one);
        assertThrows(UnsupportedOperationException.class, () -> one.put("b", 2));

        pairs.add(new ValuePair("b", 2));
        // The duplicate key a keeps its first position but takes its last value, 3.
        pairs.add(new ValuePair("a", 3));
        Map several = PairMapKt.pairsToMap(pairs);
        assertEquals(List.of("a", "b"), new ArrayList(several.keySet()));
        assertEquals(List.of(3, 2), new ArrayList(several.values()));
        several.put("c", 4);
    }
}
