/*
 * Holds one device reading; every field is nullable and defaults to null, so partial snapshots
 * name only known values.
 */
package com.alvotia.internal

internal data class DeviceSignalSnapshot(
    val startTime: Long? = null,
    val endTime: Long? = null,
    val name: String? = null,
    val version: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    val carrier: String? = null,
    val batteryLevel: Long? = null,
    val storageFree: Long? = null,
    val ramTotal: Long? = null,
    val sensors: List<SignalSnapshot3>? = null,
    val uptime: Long? = null,
    val brightness: Long? = null,
    val volume: Long? = null
) {
    /**
     * Calls Any's toString, which replaces the data class's generated field listing with the class
     * name and hash.
     */
    override fun toString(): String = super.toString()
}
