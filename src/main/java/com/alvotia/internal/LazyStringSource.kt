package com.alvotia.internal

internal class LazyStringSource(private val source: ContextSourceB) : Callbacks<String> {
    override val name: String by lazy { LazyStringCatalog.displayNameSource.value }
    override fun dispatch(check: GuardedCheckRunner, callback: RetryCallback) {
        // Any exception from getDisplayName reaches the callback as a failure instead of
        // propagating.
        callback.invoke(runCatching {
            val raw = source.getDisplayName()
            NamedValue(name, raw, SourceWrapper(StringFieldSetter4(raw)))
        })
    }
}
