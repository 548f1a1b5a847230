package com.alvotia.internal

internal class LazyStringSource(private val source: ContextSourceB) : AsyncTask2<String> {
    override val name2: String by lazy { LazyStringCatalog.displayNameSource.value }
    override fun dispatch(check: GuardedCheckRunner, callback: RetryCallback) {
        // Any exception from getDisplayName reaches the callback as a failure instead of
        // propagating.
        callback.invoke(runCatching {
            val raw = source.getDisplayName()
            NamedValue(name2, raw, SourceWrapper(StringFieldSetter4(raw)))
        })
    }
}
