package com.alvotia.internal

internal data class ResultData(
    val key: String,
    val config: FlagSet,
    val onCancel: () -> Unit,
    val onUpdate: (ConfigPayloadHolder) -> Unit,
) {
    /**
     * Defers to Any, so the key and callbacks are not printed.
     */
    override fun toString(): String = super.toString()
}
