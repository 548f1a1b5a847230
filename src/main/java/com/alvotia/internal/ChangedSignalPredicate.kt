/*
 * Decides whether a sensor reading is new by comparing it field by field with LocationController's
 * cached location.
 */
package com.alvotia.internal

/**
 * Returns false only when change checking is on and the reading matches the cached location.
 */
internal class ChangedSignalPredicate(
    val checkChanged: Boolean,
    val owner: LocationController
) : (SensorReading?) -> Boolean {

    override fun invoke(reading: SensorReading?): Boolean {
        return when {
            !checkChanged -> true

            // A null reading or no cached location makes this chain yield null, which is not true,
            // so the reading counts as changed.
            owner.locationRequester.run {
                LocationController.cachedLocation?.run {
                    reading?.let {
                        mocked == it.mocked &&
                                latitude == it.latitude &&
                                longitude == it.longitude &&
                                accuracy == it.accuracy &&
                                timestampMillis == it.timestampMillis &&
                                provider == it.provider
                    }
                }
            } == true -> false

            else -> true
        }
    }
}
