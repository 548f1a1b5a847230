package com.alvotia.internal

internal data class StateRecord(
    val startTime: Long,
    val endTime: Long,
    val retryCount: Int,
    val maxItems: Int,
    val sequence: Long,
    val label: String?,
    val region: String?,
    val enabled: Boolean?,
    val token: String?,
    val policy: SignalSnapshot?,
    val extra: DeviceSignalSnapshot?,
) {
    /**
     * Uses Any.toString, so field values are never printed.
     */
    override fun toString(): String = super.toString()
}
