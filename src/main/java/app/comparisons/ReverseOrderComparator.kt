/*
 * Singleton comparator that swaps the compareTo arguments for descending order; reversing it
 * yields NaturalOrderComparator.
 */
package app.comparisons

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a);
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator;
    }

}
