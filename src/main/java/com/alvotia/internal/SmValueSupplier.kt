package com.alvotia.internal

object SmValueSupplier : () -> String {
    /**
     * Reads the catalog's smValue on every call; nothing is cached here.
     */
    override fun invoke(): String {
        return LazyStringCatalog.smValue.value
    }
}
