package com.alvotia.internal

import org.json.JSONObject

internal class SettingsSourceFactory(reader: BatteryStatusReader) : Factories<SensorConfig> {
    /**
     * Created once per factory; transport returns this same instance on every read.
     */
    private val helper = TokenFetcher2(reader)

    override val isEnabled: Boolean = true
    override val transport: Callbacks<SensorConfig>
        get() = helper
    /**
     * The first eight fields are required and throw IllegalArgumentException when their key is
     * missing or JSON null. The last two are optional and decode to null in that case. Present
     * values of the wrong type throw JSONException.
     */
    override val serializer: JsonConverter<SensorConfig> = JsonConverter(
        forward = { item -> SensorConfig.toJson(item) },
        reverse = { d: JSONObject ->
            SensorConfig(
                accelerometerEnabled = if (d.isNull(SensorConfig.enabledKey)) throw IllegalArgumentException(
                    "Non-nullable field missing in JSON."
                ) else d.getBoolean(SensorConfig.enabledKey),
                collectionActive = if (d.isNull(SensorConfig.activeKey)) throw IllegalArgumentException(
                    "Non-nullable field missing in JSON."
                ) else d.getBoolean(SensorConfig.activeKey),
                maxAgeSeconds = if (d.isNull(SensorConfig.maxAgeSecondsKey)) throw IllegalArgumentException(
                    "Non-nullable field missing in JSON."
                ) else d.getInt(SensorConfig.maxAgeSecondsKey),
                samplingRateMillis = if (d.isNull(SensorConfig.intervalMillisKey)) throw IllegalArgumentException(
                    "Non-nullable field missing in JSON."
                ) else d.getInt(SensorConfig.intervalMillisKey),
                maxSamples = if (d.isNull(SensorConfig.sampleCountKey)) throw IllegalArgumentException(
                    "Non-nullable field missing in JSON."
                ) else d.getInt(SensorConfig.sampleCountKey),
                accelerometerMagnitudeIncrementThreshold = if (d.isNull(SensorConfig.retryCountKey)) throw IllegalArgumentException(
                    "Non-nullable field missing in JSON."
                ) else d.getInt(SensorConfig.retryCountKey),
                gravityAboveOneDiff = if (d.isNull(SensorConfig.ratioKey)) throw IllegalArgumentException(
                    "Non-nullable field missing in JSON."
                ) else d.getDouble(SensorConfig.ratioKey),
                accelerometerSendingTimeoutMillis = if (d.isNull(SensorConfig.timeoutMillisKey)) throw IllegalArgumentException(
                    "Non-nullable field missing in JSON."
                ) else d.getInt(SensorConfig.timeoutMillisKey),
                googleAdsId = if (!d.isNull(SensorConfig.endpointKey)) d.getString(
                    SensorConfig.endpointKey
                ) else null,
                googleAdsIdLimitTrackingEnabled = if (!d.isNull(SensorConfig.versionKey)) d.getInt(
                    SensorConfig.versionKey
                ) else null,
            )
        },
    )
    /**
     * A new comparator is created on every read; no instance is kept.
     */
    override val comparator: EqualityChecker<SensorConfig>
        get() = InequalityComparator<SensorConfig>()
}
