package com.alvotia.internal

/**
 * Defers reading the config label until invoked; each call returns the catalog's lazy value.
 */
internal object ConfigLazyString : () -> String {
    override fun invoke(): String {
        return LazyStringCatalog.configLabel.value
    }
}
