/*
 * Reports the global development_settings_enabled setting, read through the SettingsReader, as a
 * named signal. An exception from the read becomes a failed Result through runCatching, and that
 * Result is passed to the retry callback.
 */
package com.alvotia.internal

internal class DevelopmentSettingsProvider(
    private val settings: SettingsReader
): Callbacks<String?> {


    override val name by lazy {
        LazyStringCatalog.developmentSettingsSignalName.value as String
    }




    override fun dispatch(
        checkRunner: GuardedCheckRunner,
        callback: RetryCallback
    ) {
        return callback(
            runCatching {
                val value =
                    settings.getGlobalSetting(
                        "development_settings_enabled"
                    )
                NamedValue(
                    name,
                    value,
                    StringValueWrapper(DevSettingValue(value))
                )
            }
        )
    }
}
