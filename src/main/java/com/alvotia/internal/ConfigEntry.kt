package com.alvotia.internal

/**
 * What LocationSnapshotter reads from a location beyond its coordinates: its text form and the int
 * from its parcel, each null when not read. LocationMapper copies them into the SensorReading.
 */
internal class ConfigEntry(@JvmField val key: String?, @JvmField val count: Int?)
