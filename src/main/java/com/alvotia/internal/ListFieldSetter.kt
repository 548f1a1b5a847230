package com.alvotia.internal

internal class ListFieldSetter(
    val values: List<String>,
) : (ConfigPayloadHolder) -> Unit {
    /**
     * Stores the list reference as given, changing the holder in place.
     */
    override fun invoke(config: ConfigPayloadHolder) {
        config.wifiSsids = values
    }
}
