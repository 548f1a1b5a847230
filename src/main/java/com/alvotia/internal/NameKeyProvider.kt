package com.alvotia.internal

/** Supplies the name for [SessionEntryCollector]. */
internal object NameKeyProvider : () -> String {
    /**
     * Invoked lazily, so the catalog entry is read on first use.
     */
    override fun invoke() = LazyStringCatalog.nameKey.value
}
