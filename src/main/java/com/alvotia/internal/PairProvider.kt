package com.alvotia.internal

internal class PairProvider(private val source: PairSource) : AsyncTask2<KeyValue2> {
    override val name2 by lazy(PairKeyLambda)

    /**
     * Reading pairs.value happens inside runCatching, so an exception there reaches k as a
     * failure.
     */
    override fun dispatch(c: Context2, k: RetryCallback) {
        val input =
            runCatching {
                KeyedValue2(
                    key = name2,
                    value = source.pairs.value,
                )
            }
        k(input)
    }
}
