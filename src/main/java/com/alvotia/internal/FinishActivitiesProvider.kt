/*
 * Reads the always_finish_activities global setting and hands it, under name, to the callback as a
 * Result.
 */
package com.alvotia.internal

internal class FinishActivitiesProvider(private val settings: SettingsReader) : Callbacks<String> {
    override val name by lazy(FinishActivitiesKeyLambda)

    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        // An exception from the settings read is caught by runCatching and reaches k as a failed
        // Result instead of being thrown.
        val input =
            runCatching {
                val globalSetting = settings.getGlobalSetting("always_finish_activities")
                NamedValue(
                    name = name,
                    value = globalSetting,
                    metadata =
                        globalSetting.let(::StringSetter)
                            .let(::SourceWrapper),
                )
            }
        k(input)
    }
}
