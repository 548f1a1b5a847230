package com.alvotia.internal

internal class ConverterSource(
    private val config: PendingResultProvider,
) : Factories<PairValue> {

    private val codec = JsonConverter(
        encode = ProfileToJsonFunc,
        decode = ProfileFromJsonFunc,
    )
    private val differ = AlwaysEqualChecker<PairValue>()

    /**
     * Values come from the given provider, and this source can never be turned off.
     */
    override val transport: Callbacks<out PairValue> get() = config
    override val serializer: StringCodec<PairValue> get() = codec
    override val isEnabled: Boolean get() = true
    override val comparator: EqualityChecker<PairValue> get() = differ
}
