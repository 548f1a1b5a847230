package com.alvotia.internal

internal data class EventRecord6(
    val startTime: Long,
    val endTime: Long,
    val sampleCount: Int,
    val status: Int,
    val duration: Long,
    val label: String?,
    val token: String?,
    val enabled: Boolean?,
    val source: DeviceSignalSnapshot?,
    val extras: SessionRecord3?
) {
    // Field values are intentionally not exposed in the string form.
    override fun toString(): String {
        // Any.toString yields only the class name and identity hash. equals and hashCode still use
        // every field.
        return super.toString()
    }
}
