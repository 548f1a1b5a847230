package di;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Presized collections for SetFactory: the set is sized so that the expected number of elements
 * fits without rehashing.
 */
final class CollectionBuilders {
    private static final int MAX_POWER_OF_TWO = 1 << (Integer.SIZE - 2);

    private CollectionBuilders() {
    }

    static <T> Set<T> newHashSet(int expectedSize) {
        return new HashSet<T>(capacity(expectedSize));
    }

    static <T> List<T> newArrayList(int size) {
        return new ArrayList<T>(size);
    }

    private static int capacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < MAX_POWER_OF_TWO) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
