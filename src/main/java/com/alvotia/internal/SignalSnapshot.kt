package com.alvotia.internal

/**
 * Numeric and boolean fields default to 0L or false, not null, so omitting an argument differs
 * from passing null.
 */
internal data class SignalSnapshot(
    val windowStartMillis: Long? = 0L,
    val timeZoneId: String? = null,
    val screenOrientationLabel: String? = null,
    val identityToken: String? = null,
    val durationMinutes: Long? = 0L,
    val sampleCount: Long? = 0L,
    val batchIndex: Long? = 0L,
    val criticalityLabel: String? = null,
    val contextTag: List<String>? = null,
    val connectionTypeLabel: Long? = 0L,
    val coordinates: ScanSettings? = null,
    val languageTag: String? = null,
    val captureResult: List<KeyedValue3>? = null,
    val captures: List<UsageSummary>? = null,
    val previousSuccessAtMillis: Long? = 0L,
    val batteryChargingState: Boolean? = false,
) {
    /**
     * Replaces the generated data class toString, so field values are never printed.
     */
    override fun toString(): String = super.toString()

    /**
     * Property defaults mirror the constructor's: 0L, false or null.
     */
    class Builder {
        var timeZoneId: String? = null
        var screenOrientationLabel: String? = null
        var identityToken: String? = null
        var coordinates: ScanSettings? = null
        var criticalityLabel: String? = null
        var captureResult: List<KeyedValue3>? = null
        var languageTag: String? = null
        var batchIndex: Long? = 0L
        var contextTag: List<String>? = null
        var windowStartMillis: Long? = 0L
        var durationMinutes: Long? = 0L
        var sampleCount: Long? = 0L
        var connectionTypeLabel: Long? = 0L
        var previousSuccessAtMillis: Long? = 0L
        var batteryChargingState: Boolean? = false
    }
}
