package com.alvotia.internal

internal class RecentEventFilter(
    private val owner: LocationController,
    private val windowMillis: Long
) : (SensorReading) -> Boolean {
    override fun invoke(reading: SensorReading): Boolean {
        val now = owner.providerGate.getCurrentTimeMillis()
        // The check is inclusive: with a 3000 window, age 3000 passes. Future timestamps give a
        // negative age and pass too.
        val age = now - reading.timestampMillis
        return age <= windowMillis
    }
}
