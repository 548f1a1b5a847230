package com.alvotia.internal

internal class DeferredStringSource(private val source: DisplayInfoProvider) : Callbacks<String> {
    override val name: String by lazy { LazyStringCatalog.defaultSourceName.value }
    override fun dispatch(context: GuardedCheckRunner, callback: RetryCallback) {
        // Any exception from getProductName is caught into the result and handed to the callback,
        // never thrown.
        val result = runCatching {
            val value = source.getProductName()
            NamedValue(name = name, value = value, metadata = SourceWrapper(StringValueSetter(value)))
        }
        callback(result)
    }
}
