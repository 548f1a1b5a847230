/*
 * Reads build and hardware properties from DeviceInfo into a SessionProfile. It hands the callback
 * a Result that holds either an ObjectValueBinding of that profile under the profileId name or the
 * failure. dispatch does not use its runner argument.
 */
package com.alvotia.internal

internal class ProfileFetcher : Callbacks<SessionProfile> {

    override val name: String by lazy { LazyStringCatalog.profileId.value }

    override fun dispatch(runner: GuardedCheckRunner, callback: RetryCallback) {
        // runCatching wraps every property read, so an exception from any one accessor gives a
        // failed Result rather than a partial profile. The callback receives the Result whether it
        // succeeded or failed.
        runCatching {
            // Unqualified names such as serial and socModel resolve on the DeviceInfo.INSTANCE
            // receiver; the others are read through DeviceInfo directly.
            with(DeviceInfo.INSTANCE) {
                SessionProfile(
                    board = DeviceInfo.board,
                    bootloader = DeviceInfo.bootloader,
                    brand = DeviceInfo.brand,
                    device = DeviceInfo.device,
                    fingerprint = DeviceInfo.fingerprint,
                    hardware = DeviceInfo.hardware,
                    host = DeviceInfo.host,
                    id = DeviceInfo.buildId,
                    mediaPerformanceClass = mediaPerformanceClass,
                    product = DeviceInfo.product,
                    radioVersion = DeviceInfo.radioVersion,
                    serialNumber = serial,
                    socManufacturer = socManufacturer,
                    socModel = socModel,
                    supportedAbis = supportedAbis,
                    supportedAbis32 = supportedAbis32,
                    supportedAbis64 = supportedAbis64,
                    tags = DeviceInfo.tags,
                    time = DeviceInfo.time,
                    user = DeviceInfo.user,
                    display = DeviceInfo.display,
                )
            }
        }.mapCatching { profile ->
            val snapshot = profile
            // The binding uses the same profileId key as name.
            ObjectValueBinding(LazyStringCatalog.profileId.value, snapshot)
        }.also {
            callback(it)
        }
    }
}
