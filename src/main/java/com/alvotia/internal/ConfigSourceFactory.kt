package com.alvotia.internal

import org.json.JSONObject

/**
 * Always enabled; values come from one DeviceInfoCollector built from the given user state.
 */
internal class ConfigSourceFactory(userState: UserState) : Factories<FeatureFlags2> {
    private val helper = DeviceInfoCollector(userState)
    override val isEnabled: Boolean = true
    override val transport: Callbacks<FeatureFlags2>
        get() = helper
    /**
     * Every flag is optional: a key that is absent or JSON null decodes to null instead of
     * throwing, so partial configs still load. A value that is present but cannot be coerced to
     * the expected type still throws JSONException.
     */
    override val serializer: JsonConverter<FeatureFlags2> = JsonConverter(
        forward = { item -> FeatureFlags2.toJson(item) },
        reverse = { d: JSONObject ->
                    FeatureFlags2(
                        r2eEnabled = if (!d.isNull(FeatureFlags2.r2eEnabled)) d.getBoolean(
                            FeatureFlags2.r2eEnabled
                        ) else null,
                        r2qEnabled = if (!d.isNull(FeatureFlags2.r2qEnabled)) d.getBoolean(
                            FeatureFlags2.r2qEnabled
                        ) else null,
                        r2iEnabled = if (!d.isNull(FeatureFlags2.r2iEnabled)) d.getBoolean(
                            FeatureFlags2.r2iEnabled
                        ) else null,
                        r2aEnabled = if (!d.isNull(FeatureFlags2.r2aEnabled)) d.getBoolean(
                            FeatureFlags2.r2aEnabled
                        ) else null,
                        r2aWhenR2iDisabled = if (!d.isNull(FeatureFlags2.r2aWhenR2iDisabled)) d.getBoolean(
                            FeatureFlags2.r2aWhenR2iDisabled
                        ) else null,
                        sendDataToSignalsAPI = if (!d.isNull(FeatureFlags2.sendDataToSignalsAPI)) d.getBoolean(
                            FeatureFlags2.sendDataToSignalsAPI
                        ) else null,
                        r2sEnabled = if (!d.isNull(FeatureFlags2.r2sEnabled)) d.getBoolean(
                            FeatureFlags2.r2sEnabled
                        ) else null,
                        sendLatestDeviceOsVersionCode = if (!d.isNull(FeatureFlags2.sendLatestDeviceOsVersionCode)) d.getBoolean(
                            FeatureFlags2.sendLatestDeviceOsVersionCode
                        ) else null,
                        additionalFlagEnabled = if (!d.isNull(FeatureFlags2.additionalFlagEnabled)) d.getBoolean(
                            FeatureFlags2.additionalFlagEnabled
                        ) else null,
                        latestDeviceOsVersionCodeMin = if (!d.isNull(FeatureFlags2.latestDeviceOsVersionCodeMin)) d.getInt(
                            FeatureFlags2.latestDeviceOsVersionCodeMin
                        ) else null,
                        securedStorageEnabled = if (!d.isNull(FeatureFlags2.securedStorageEnabled)) d.getBoolean(
                            FeatureFlags2.securedStorageEnabled
                        ) else null,
                    )
                },
    )
    /**
     * A new comparator is created on every read; no instance is kept.
     */
    override val comparator: EqualityChecker<FeatureFlags2>
        get() = InequalityComparator<FeatureFlags2>()
}
