/*
 * Reports the sensor list from the given SensorCollector as an entry named by the sensors key, and
 * passes success or any thrown exception to the callback.
 */
package com.alvotia.internal

internal class ConfigFetcher(
    private val source: SensorCollector,
) : Callbacks<List<StringPair2>> {
    override val name: String by lazy { LazyStringCatalog.sensorsKey() }
    override fun dispatch(context: GuardedCheckRunner, callback: RetryCallback) {
        callback(
            runCatching {
                NamedListEntry(LazyStringCatalog.sensorsKey(), source.sensors)
            }
        )
    }
}
