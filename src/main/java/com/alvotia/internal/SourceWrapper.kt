package com.alvotia.internal

internal class SourceWrapper(
    private val callback: (ConfigPayloadHolder) -> Unit,
) : (ConfigPayloadHolder) -> Unit {
    /**
     * Passes each payload unchanged to the wrapped callback.
     */
    override fun invoke(payload: ConfigPayloadHolder) {
        callback(payload)
    }
}
