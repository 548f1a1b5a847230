/*
 * Replaces the holder's extras with the map of values given at construction.
 */
package com.alvotia.internal

internal class ConfigApplier(values: LinkedHashMap<String, String?>) : (ConfigPayloadHolder) -> Unit {
    private val values: Map<String, String?> = values

    override fun invoke(instance: ConfigPayloadHolder) {
        instance.extras = values
    }
}
