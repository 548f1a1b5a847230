/*
 * Reports the cached boolean from a FlagStore as a NamedValue, under a name from
 * LazyStringCatalog, with a setter bound to that boolean.
 */
package com.alvotia.internal

internal class NameProbe(
    private val source: FlagStore
) : Callbacks<Boolean> {

    private val nameLazy: Lazy<String> = lazy {
        LazyStringCatalog.nameLazy.value
    }

    override val name: String
        get() = nameLazy.value

    override fun dispatch(request: GuardedCheckRunner, callback: RetryCallback) {
        // A throw from the store becomes a failed Result instead of escaping, and the callback
        // still runs once.
        val result = runCatching {
            val isJailbroken = source.getCachedValue().get()
            val id = name

            NamedValue(
                name = id,
                payload = isJailbroken,
                delegate = ConfigPayloadDelegate(BooleanFieldSetter(isJailbroken))
            )
        }

        callback(result)
    }
}
