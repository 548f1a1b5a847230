package com.alvotia.internal

/** Supplies the name for [VersionCollector]. */
internal object VersionKeyProvider : () -> String {
    /**
     * Called at most once per VersionCollector, through its lazy name.
     */
    override fun invoke() = LazyStringCatalog.versionKey.value
}
