/*
 * Builds comparators that order values by a list of selector functions, trying each selector in
 * turn until one gives a nonzero result. compareBy and compareValuesBy both route to
 * compareBySelectors, which ranks each pair of keys with compareNullable, so null keys sort first.
 */
package app.comparisons

fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // An empty selector list makes require throw IllegalArgumentException.
    require(selectors.size > 0);
    return Comparator { a, b -> compareWithSelectors(selectors, a, b) };
}

fun <T> compareWithSelectors(selectors: Array<out (T) -> Comparable<*>?>, a: T, b: T): Int {
    return compareBySelectors(a, b, selectors);
}

// Nulls sort before non-null values.
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identical references, including two nulls, compare equal before any null check runs.
    if (a === b) {
        return 0
    }
    if (a == null) {
        return -1
    }
    if (b == null) {
        return 1
    }
    return (a as Comparable<Any>).compareTo(b)
}

public fun <T> compareValuesBy(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {
    require(selectors.size > 0);
    return compareBySelectors(a, b, selectors);
}

fun <T> compareBySelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    for (selector in selectors) {
        // Example: with selectors (age, name), pairs with equal ages fall through to the name
        // comparison.
        val tmp = compareNullable(selector(a), selector(b));
        if (tmp != 0) {
            return tmp;
        }
    }
    return 0;
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>;
}
