package com.alvotia

/**
 * The options the Alvotia client starts with: the app's client id and four switches, in the order
 * the SDK compares them (enabled, debug, verbose, strict). The SDK's internal code knows them as
 * ScanOptions, and stores them with the testing flag.
 */
class AlvotiaOptions(
    @JvmField val label: String = "",
    @JvmField val enabled: Boolean,
    @JvmField val debug: Boolean,
    @JvmField val verbose: Boolean,
    @JvmField val strict: Boolean,
    @JvmField val testing: Boolean = false,
)
