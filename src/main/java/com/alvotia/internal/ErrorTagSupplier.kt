package com.alvotia.internal

/**
 * Supplies the key-store result name from LazyStringCatalog.
 */
internal object ErrorTagSupplier : () -> String {
    override fun invoke(): String {
        return LazyStringCatalog.keyStoreResultName.value
    }
}
