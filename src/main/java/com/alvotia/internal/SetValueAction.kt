package com.alvotia.internal

internal class SetValueAction(
    private val value: String
) : Function1<ConfigPayloadHolder, Unit> {
    /**
     * Overwrites the holder's packageName with the captured value on each call.
     */
    override fun invoke(target: ConfigPayloadHolder) {
        target.packageName = value
    }
}
