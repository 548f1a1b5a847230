package com.alvotia.internal

/** Supplies the name for [SessionIdCollector]. */
internal object SessionKeyProvider : () -> String {
    /**
     * Called at most once per SessionIdCollector, through its lazy name.
     */
    override fun invoke() = LazyStringCatalog.sessionKey.value
}
