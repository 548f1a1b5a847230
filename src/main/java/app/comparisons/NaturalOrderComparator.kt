/*
 * Singleton comparator that orders values by their own compareTo; reversing it yields
 * ReverseOrderComparator.
 */
package app.comparisons

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b);
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator;
    }

}
