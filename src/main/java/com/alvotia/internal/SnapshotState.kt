package com.alvotia.internal

/**
 * Every field defaults to null, so SnapshotState() is a valid empty state.
 */
internal data class SnapshotState(
    val header: RequestInfo? = null,
    val meta: GeoPoint? = null,
    val items: List<NamedValue2>? = null,
    val stats: Measurement? = null,
    val entries: List<EventRecord2>? = null,
    val options: LocationInfo? = null,
    val label: String? = null,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()
}
