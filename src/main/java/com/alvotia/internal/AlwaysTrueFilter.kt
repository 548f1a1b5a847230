package com.alvotia.internal

internal object AlwaysTrueFilter : (SensorReading) -> Boolean {

    /**
     * Accepts every SensorReading without inspecting it, so any input passes.
     */
    override fun invoke(msg: SensorReading): Boolean {
        return true
    }
}
