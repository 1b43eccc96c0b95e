/*
 * Builds a Map from a raw ArrayList of ValuePair elements, choosing the map's form by size. An
 * empty list gives the shared EmptyPairMap instance, one pair gives an immutable singleton map,
 * and larger lists give an insertion-ordered LinkedHashMap filled by putPairs.
 */
package pairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import maps.MapSupport;

import tuples.ValuePair;

public class PairMapKt extends MapSupport {
    public static final Map pairsToMap(ArrayList arrayList) {
        int size = arrayList.size();
        Map map = EmptyPairMap.INSTANCE;
        if (size != 0) {
            if (size != 1) {
                // The LinkedHashMap is pre-sized with MapSupport.capacity for the list size. Its
                // iteration order follows the first occurrence of each key.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapSupport.capacity(arrayList.size()));
                putPairs(arrayList, linkedHashMap);
                return linkedHashMap;
            }
            // Only this branch null-checks the element, and checkNotNullParameter throws if the
            // single pair is null.
            ValuePair pair = (ValuePair) arrayList.get(0);
            Intrinsics.checkNotNullParameter(pair, "pair");
            Map singletonMap = Collections.singletonMap(pair.first, pair.second);
            Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
            return singletonMap;
        }
        return map;
    }

    /**
     * Pairs are put in list order, so a repeated key keeps its original position but ends with the
     * value of its last pair.
     */
    public static final void putPairs(ArrayList arrayList, LinkedHashMap map) {
        for (ValuePair pair : (ArrayList<ValuePair>) arrayList) {
            map.put(pair.first, pair.second);
        }
    }
}
