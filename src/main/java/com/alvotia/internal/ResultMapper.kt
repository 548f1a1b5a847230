package com.alvotia.internal

/**
 * A function value turning a SensorReading into its JSON form.
 */
internal object ResultMapper : (SensorReading) -> Any? {
    override fun invoke(error: SensorReading): Any? {
        return FeatureJson.toJson(error)
    }
}
