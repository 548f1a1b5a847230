package com.alvotia.internal

internal class SetTimestampsAction(
    private val timestamps: List<Long>
) : Function1<ConfigPayloadHolder, Unit> {
    /**
     * Replaces the holder's durations with the captured list on each call.
     */
    override fun invoke(target: ConfigPayloadHolder) {
        target.durations = timestamps
    }
}
