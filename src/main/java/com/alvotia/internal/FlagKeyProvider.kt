package com.alvotia.internal

/** Supplies the name for [FlagCollector]. */
internal object FlagKeyProvider : () -> String {
    /**
     * Called at most once per FlagCollector, through its lazy name.
     */
    override fun invoke() = LazyStringCatalog.flagKey.value
}
