package com.alvotia.internal

/**
 * The time window of an event context: its start and end, name, tags, duration and scan settings,
 * as PayloadParser reads and writes it and TimestampMapper builds it from a signal snapshot.
 */
internal data class SessionRecord3(
    @JvmField val startTime: Long?,
    @JvmField val name: String?,
    @JvmField val endTime: Long?,
    @JvmField val tags: List<String>?,
    @JvmField val durationMillis: Long?,
    @JvmField val location: ScanSettings?
) {
    /**
     * Uses Any's form, so the window's fields never appear in the string.
     */
    override fun toString(): String = super.toString()
}
