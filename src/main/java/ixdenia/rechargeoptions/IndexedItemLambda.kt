/*
 * Turns an item function into an index function over the list.
 */
package ixdenia.rechargeoptions

internal class IndexedItemLambda<T, R>(
    private val function: (T) -> R,
    private val list: List<T>,
) : (Int) -> R {
    /**
     * Out-of-range indexes throw.
     */
    override fun invoke(index: Int): R = function.invoke(list[index])
}
