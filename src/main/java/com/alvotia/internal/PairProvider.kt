/*
 * Wraps PairSource's current pairs value under name and delivers it, or any thrown exception, to
 * the callback as a Result.
 */
package com.alvotia.internal

internal class PairProvider(private val source: PairSource) : Callbacks<KeyValue2> {
    override val name by lazy(PairKeyLambda)

    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        val input =
            runCatching {
                KeyedValue2(
                    key = name,
                    value = source.pairs.value,
                )
            }
        k(input)
    }
}
