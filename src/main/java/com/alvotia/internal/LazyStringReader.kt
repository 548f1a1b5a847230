package com.alvotia.internal

internal object LazyStringReader : () -> String {
    /**
     * Reads the catalog entry on every call. Nothing is cached here.
     */
    override fun invoke(): String {
        return LazyStringCatalog.thermalInfo.value
    }
}
