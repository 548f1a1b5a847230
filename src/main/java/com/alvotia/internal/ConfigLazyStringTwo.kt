package com.alvotia.internal

/**
 * Defers reading the second config label until the supplier is invoked.
 */
internal object ConfigLazyStringTwo : () -> String {
    override fun invoke(): String {
        return LazyStringCatalog.secondConfigLabel.value
    }
}
