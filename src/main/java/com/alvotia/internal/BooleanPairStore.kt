package com.alvotia.internal

/**
 * Persists debugger status as JSON. The comparator getter returns a fresh InequalityComparator on
 * each access.
 */
internal class BooleanPairStore(debugChecker: DebugChecker) : Factories<BooleanPair> {
    override val isEnabled: Boolean = true
    override val storage: Callbacks<BooleanPair> =
        com.alvotia.internal.DebuggerStatusRequester(debugChecker)
    override val cache: StringCodec<BooleanPair> =
        com.alvotia.internal.JsonConverter(
            com.alvotia.internal.BooleanPairSerializer,
            com.alvotia.internal.BooleanPairDeserializer
        )
    override val comparator: EqualityChecker<BooleanPair>
        get() = com.alvotia.internal.InequalityComparator()
}
