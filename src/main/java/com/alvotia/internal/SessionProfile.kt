package com.alvotia.internal

/**
 * The device's build profile as ProfileFetcher reads it from DeviceInfo (android.os.Build) and
 * ProfileRepository stores it. Only [supportedAbis] and [time] are required.
 */
data class SessionProfile(
    val board: String? = null,
    val bootloader: String? = null,
    val brand: String? = null,
    val device: String? = null,
    val fingerprint: String? = null,
    val hardware: String? = null,
    val host: String? = null,
    val id: String? = null,
    val mediaPerformanceClass: Int? = null,
    val product: String? = null,
    val radioVersion: String? = null,
    val serialNumber: String? = null,
    val socManufacturer: String? = null,
    val socModel: String? = null,
    val supportedAbis: List<String>,
    val supportedAbis32: List<String>? = null,
    val supportedAbis64: List<String>? = null,
    val tags: String? = null,
    val time: Long,
    val user: String? = null,
    val display: String? = null,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()
}
