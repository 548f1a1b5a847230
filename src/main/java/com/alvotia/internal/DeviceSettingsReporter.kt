package com.alvotia.internal

import android.os.Build
import java.util.Locale

internal class DeviceSettingsReporter(
    private val telemetry: EmptyHolder2,
    private val settingsReader: SettingsReader,
    private val telephony: CallStateHandler
) : Callbacks<DeviceDetails> {
    override val name by lazy { LazyStringCatalog.settingsName }
    /**
     * All reads share one runCatching, so a single throwing reader fails the whole report instead
     * of leaving a field empty.
     */
    override fun dispatch(context: GuardedCheckRunner, callback: RetryCallback) =
        callback(
            runCatching {
                val data = DeviceDetails(
                    hasDataRoamingEnabled = if (DeviceInfo.require(max = Build.VERSION_CODES.S)) {
                        settingsReader.getGlobalSetting("data_roaming")
                    } else {
                        @Suppress("DEPRECATION")
                        telephony.getCallState().toString()
                    },
                    hasDefaultLocale = try {
                        Locale.getDefault().language
                    } catch (e: Throwable) {
                        null
                    },
                    hasAccessibilityServicesEnabled = settingsReader.getAccessibilityEnabled(),
                    hasDisplayInversionEnabled = if (DeviceInfo.require(Build.VERSION_CODES.LOLLIPOP)) {
                        settingsReader.getSecureSetting(
                            "accessibility_display_inversion_enabled"
                        )
                    } else {
                        null
                    },
                    hasScreenBrightness = settingsReader.getSystemSetting(
                        "screen_brightness"
                    ),
                    hasScreenBrightnessMode = settingsReader.getSystemSetting(
                        "screen_brightness_mode"
                    ),
                    hasDtmfToneType = if (DeviceInfo.require(Build.VERSION_CODES.M)) {
                        settingsReader.getSystemSetting("dtmf_tone_type")
                    } else {
                        null
                    },
                    hasDtmfToneEnabled = settingsReader.getSystemSetting(
                        "dtmf_tone"
                    ),
                    hasSoundEffectsEnabled = settingsReader.getSystemSetting(
                        "sound_effects_enabled"
                    ),
                    hasAccelerometerRotationEnabled = settingsReader.getSystemSetting(
                        "accelerometer_rotation"
                    ),
                    hasTime12_24 = settingsReader.getSystemSetting("time_12_24"),
                    hasFontScale = settingsReader.getSystemSetting("font_scale"),
                    hasEndButtonBehavior = settingsReader.getSystemSetting(
                        "end_button_behavior"
                    ),
                    hasVibrateOnEnabled = settingsReader.getSystemSetting("vibrate_on"),
                    hasVibrateWhenRingingEnabled = if (DeviceInfo.require(Build.VERSION_CODES.M)) {
                        settingsReader.getSystemSetting("vibrate_when_ringing")
                    } else {
                        null
                    },
                    hasDeviceProvisioned = settingsReader.getGlobalSetting(
                        "device_provisioned"
                    ),
                    hasHttpProxy = settingsReader.getGlobalSetting("http_proxy"),
                    hasAutoTimeEnabled = settingsReader.getGlobalSetting(
                        "auto_time"
                    ),
                    airplaneModeRadios = settingsReader.getGlobalSetting(
                        "airplane_mode_radios"
                    ),
                    hasAdbEnabled = settingsReader.getGlobalSetting("adb_enabled"),
                    policy = if (DeviceInfo.require(max = Build.VERSION_CODES.Q)) {
                        @Suppress("DEPRECATION")
                        settingsReader.getGlobalSetting("wifi_sleep_policy")
                    } else {
                        null
                    }
                )
                Result.success(ParamEntry(name, data))
            }.getOrElse { t -> Result.failure(t) }
        )
}
