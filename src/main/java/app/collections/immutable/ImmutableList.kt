package app.collections.immutable

import counter.RangeChecks

/**
 * A generic ordered collection of elements that does not support structural modifications.
 */
public interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {

    /**
     * Returns a view of the portion of this list between the specified [fromIndex] (inclusive) and [toIndex] (exclusive).
     */
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = ImmutableSubList(this, fromIndex, toIndex)

    /**
     * A view, not a copy: it keeps a reference to source and maps each index onto it.
     */
    private class ImmutableSubList<E>(
        private val source: ImmutableList<E>,
        private val startIndex: Int,
        private val endIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {
        init {
            // Checked once at creation, so size is never negative afterwards.
            RangeChecks.checkRangeIndexes(startIndex, endIndex, source.size)
        }

        override val size: Int get() = endIndex - startIndex
        override fun get(index: Int): E {
            // Checked against the view's size so an index past endIndex cannot read source
            // elements outside the view.
            RangeChecks.checkElementIndex(index, size)
            return source[startIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            RangeChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Nesting is flattened onto the original source. subList(2, 8).subList(1, 3) covers
            // source indexes 3 until 5, not a wrapper of a wrapper.
            return ImmutableSubList(source, startIndex + fromIndex, startIndex + toIndex)
        }
    }
}
