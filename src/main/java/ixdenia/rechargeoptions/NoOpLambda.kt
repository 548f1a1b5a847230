/*
 * Single shared function that ignores its argument and returns null.
 */
package ixdenia.rechargeoptions

internal object NoOpLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
