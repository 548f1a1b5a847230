package com.alvotia.internal

/**
 * Position of one NFC antenna on the device (x and y, as AvailableNfcAntenna reports them).
 */
internal data class ScanEntry(@JvmField val first: Int, @JvmField val second: Int)
