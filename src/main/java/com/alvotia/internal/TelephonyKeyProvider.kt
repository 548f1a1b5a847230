package com.alvotia.internal

/** Supplies the name for [NetworkOperatorCollector]. */
internal object TelephonyKeyProvider : () -> String {
    /**
     * Called at most once per collector, through its lazy name property.
     */
    override fun invoke() = LazyStringCatalog.telephonyKey.value
}
