/*
 * Data holder for four nullable fields; the no-argument constructor sets all four to null.
 */
package com.alvotia.internal

data class SignalSnapshot2(
    val label: String?,
    val traceId: String?,
    val metadata: Int?,
    val telemetry: Float?
) {
    constructor() : this(
        label = null,
        traceId = null,
        metadata = null,
        telemetry = null
    )
}
