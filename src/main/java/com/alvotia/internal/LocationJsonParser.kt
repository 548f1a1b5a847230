package com.alvotia.internal

import org.json.JSONObject as b_2

/**
 * cachedLocation reads stored JSON through this into a SensorReading.
 */
internal object LocationJsonParser : (b_2) -> SensorReading {
    override fun invoke(json: b_2): SensorReading = FeatureJson.fromJson(json)
}
