package com.alvotia.internal

internal class ConverterSource(
    private val config: PendingResultProvider,
) : Factories<PairValue> {

    private val codec = JsonConverter(
        @Suppress("UNCHECKED_CAST") (ProfileToJsonFunc as (PairValue) -> org.json.JSONObject),
        ProfileFromJsonFunc,
    )
    private val differ = AlwaysEqualChecker<PairValue>()

    /**
     * Values come from the given provider, and this source can never be turned off.
     */
    override fun getTransport(): Callbacks<PairValue> = config
    override fun getSerializer(): StringCodec<PairValue> = codec
    override fun isEnabled(): Boolean = true
    override fun getComparator(): EqualityChecker<PairValue> = differ
}
