package com.alvotia.internal

/**
 * Persists debugger status as JSON. The comparator getter returns a fresh InequalityComparator on
 * each access.
 */
internal class BooleanPairStore(debugChecker: DebugChecker) : Factories<BooleanPair> {
    override fun isEnabled(): Boolean = true
    private val storage: Callbacks<BooleanPair> =
        com.alvotia.internal.DebuggerStatusRequester(debugChecker)
    private val cache: StringCodec<BooleanPair> =
        com.alvotia.internal.JsonConverter(
            com.alvotia.internal.BooleanPairSerializer,
            com.alvotia.internal.BooleanPairDeserializer
        )
    override fun getTransport(): Callbacks<BooleanPair> = storage
    override fun getSerializer(): StringCodec<BooleanPair> = cache
    override fun getComparator(): EqualityChecker<BooleanPair> =
        com.alvotia.internal.InequalityComparator()
}
