/*
 * Wraps a StringIntPair in an ObjectEntry typed with the source's name2 and always passes it to
 * the callback as a success.
 */
package com.alvotia.internal

internal class ResultCallbackLambda(
    private val callback: RetryCallback,
    private val source: NamedSource,
) : (StringIntPair) -> Unit {
    override fun invoke(p1: StringIntPair) {
        callback(
            Result.success(
                ObjectEntry(
                    type = source.name2,
                    data = p1,
                ),
            ),
        )
    }
}
