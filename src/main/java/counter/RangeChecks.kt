/*
 * Checks list-view indices and throws on a bad one instead of returning a result.
 */
package counter

/**
 * Index checks for list views.
 */
object RangeChecks {

    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * The end index is exclusive: fromIndex 2, toIndex 5, size 5 passes and toIndex 6 throws; an
     * inverted pair such as 4 and 2 passes the bounds test and throws IllegalArgumentException.
     */
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }
}
